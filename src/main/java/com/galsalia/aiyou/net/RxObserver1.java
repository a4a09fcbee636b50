/*
 * Handles replies like RxObserver, but for untyped replies and with a wider success set. Because
 * both "10000" and "10088" reach success, an implementation must check result.getCode() to tell a
 * real success from the no-permission answer. Transport failures go through RxObserver.codeOf and
 * describe, so codes and texts match the typed observer. There is no completion hook.
 */
package com.galsalia.aiyou.net;

import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of an untyped server reply whose caller reads the reply itself (message, object or
 * code). Success ("10000") and the "no permission" answer ("10088", which screens show as a
 * call-us dialog rather than as a failure) hand the whole reply to {@link #success(HttpResult)};
 * every other code goes to {@link #error(String, String)} with the server's code and message.
 * No usable reply goes to error() as in {@link RxObserver}.
 */
public abstract class RxObserver1 implements Observer<HttpResult> {

    /** The view the request was made for, when the presenter passed it. */
    private IView mView;

    public RxObserver1() {
    }

    public RxObserver1(IView view) {
        this.mView = view;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(HttpResult result) {
        if (result == null) {
            error(RxObserver.CODE_NETWORK, RxObserver.describe(null));
        } else if (RxObserver.CODE_SUCCESS.equals(result.getCode())
                || RxObserver.CODE_NO_PERMISSION.equals(result.getCode())) {
            // The whole reply is passed, not its object, so the caller reads message, object or
            // code itself.
            success(result);
        } else {
            error(result.getCode(), result.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        error(RxObserver.codeOf(e), RxObserver.describe(e));
    }

    /**
     * Nothing runs on completion, unlike RxObserver.complete().
     */
    @Override
    public void onComplete() {
    }

    protected abstract void error(String code, String message);

    protected abstract void success(HttpResult result);
}
