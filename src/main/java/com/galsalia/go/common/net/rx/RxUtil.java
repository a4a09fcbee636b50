/*
 * Shared transformer that applies the usual thread hops to request streams.
 */
package com.galsalia.go.common.net.rx;

import com.galsalia.go.common.mvp.view.IView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtil {

    /**
     * Runs the request on the io scheduler and delivers its result on the main thread.
     * T names the payload type for the caller; the transformer itself works on any stream
     * (typed HttpResult&lt;T&gt; or raw HttpResult), hence the raw return type.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <T> ObservableTransformer translate(IView view) {
        return new ObservableTransformer() {
            @Override
            public ObservableSource apply(Observable upstream) {
                // subscribeOn(io) runs the request off the main thread, and unsubscribeOn(io)
                // keeps disposal, which can cancel the call, off it as well. observeOn(mainThread)
                // then delivers the results where views can be touched. The transformer is applied
                // with compose on the caller's Observable.
                return upstream.subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
