/*
 * Turns each reply of a typed request into exactly one call of success or error. Replies are
 * judged by the server's code, and transport failures by codeOf and describe. RxObserver1 and
 * RxObserver2 reuse these two static helpers and the codes, so all three report failures the same
 * way. Subclasses implement success and error and may override complete, which runs only from
 * onComplete.
 */
package com.galsalia.aiyou.net;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.app.App;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Observer of a typed server reply. Code {@link #CODE_SUCCESS} hands the reply's object to
 * {@link #success(Object)}; any other code goes to {@link #error(String, String)} with the
 * server's code and message. A request that gets no usable reply (no connection, HTTP error,
 * unreadable body) also goes to error(), with {@link #CODE_NETWORK} (or the HTTP status) and a
 * readable message.
 */
public abstract class RxObserver<T> implements Observer<HttpResult<T>> {

    /** The server's code for a request that succeeded. */
    public static final String CODE_SUCCESS = "10000";
    /** The server's code for "no permission" (e.g. a normal user starting a level). */
    public static final String CODE_NO_PERMISSION = "10088";
    /** Code given to error() when no reply could be read. */
    public static final String CODE_NETWORK = "-1";

    /** The view the request was made for, when the presenter passed it. */
    private IView mView;

    public RxObserver() {
    }

    public RxObserver(IView view) {
        this.mView = view;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(HttpResult<T> result) {
        // A null reply counts as no usable reply: code "-1" and the network text.
        if (result == null) {
            error(CODE_NETWORK, describe(null));
        } else if (CODE_SUCCESS.equals(result.getCode())) {
            // The reply's object is passed on as is, so success can receive null when the reply
            // carries no object.
            success(result.getObject());
        } else {
            error(result.getCode(), result.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        error(codeOf(e), describe(e));
    }

    @Override
    public void onComplete() {
        // RxJava calls onComplete only after a normal end and never after onError, so complete()
        // does not run when the transport fails.
        complete();
    }

    /** Called after the reply has been handed on, e.g. to stop a refresh. */
    protected void complete() {
    }

    protected abstract void error(String code, String message);

    protected abstract void success(T result);

    static String codeOf(Throwable e) {
        // An HttpException yields its status as text, for example 404 gives "404"; any other
        // throwable, such as a socket or parse error, gives "-1".
        return e instanceof HttpException ? String.valueOf(((HttpException) e).code()) : CODE_NETWORK;
    }

    /**
     * Text shown for a request that got no usable reply.
     */
    static String describe(Throwable e) {
        // When the app context is available, the readable network-error string is used whatever
        // the throwable. Only without it is the throwable's own message returned, or "" when there
        // is none.
        if (App.getContext() != null) {
            return App.getContext().getString(R.string.app_net_error);
        }
        return e == null || e.getMessage() == null ? "" : e.getMessage();
    }
}
