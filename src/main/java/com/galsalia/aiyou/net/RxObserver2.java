/*
 * Unlike RxObserver1, "10088" counts as an error here, so a no-permission answer reaches error
 * with its code and message. There is no view-taking constructor and no completion hook; transport
 * failures map through RxObserver.codeOf and describe.
 */
package com.galsalia.aiyou.net;

import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of an untyped reply for requests made outside a presenter (no view): only code "10000"
 * is a success and reaches {@link #success(HttpResult)}; any other code, and no usable reply,
 * goes to {@link #error(String, String)}.
 */
public abstract class RxObserver2 implements Observer<HttpResult> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(HttpResult result) {
        if (result == null) {
            error(RxObserver.CODE_NETWORK, RxObserver.describe(null));
        } else if (RxObserver.CODE_SUCCESS.equals(result.getCode())) {
            // success receives the whole reply, so the caller reads its object or message itself.
            success(result);
        } else {
            error(result.getCode(), result.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        error(RxObserver.codeOf(e), RxObserver.describe(e));
    }

    @Override
    public void onComplete() {
    }

    protected abstract void error(String code, String message);

    protected abstract void success(HttpResult result);
}
