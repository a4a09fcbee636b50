/*
 * Declares the view, presenter and model roles for paying an order and checking its status, both
 * keyed by payType and orderNo. A single payOrder call has to end in either payOrderWxSuccess or
 * payOrderAliSuccess, and the check ends in isPaySuccess with a boolean.
 */
package com.galsalia.aiyou.mvp.common.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class PayContract {
    public interface View extends IView {
        void payOrderWxSuccess(String orderInfo);
        void payOrderAliSuccess(String orderInfo);
        void isPaySuccess(boolean isSuccess);
    }

    public interface Presenter {
        void payOrder(int payType, String orderNo);
        void isPaySuccess(int payType, String orderNo);
    }

    public interface Model extends IModel {
        Observable<HttpResult> payOrder(int payType, String orderNo);
        Observable<HttpResult> isPaySuccess(int payType, String orderNo);
    }
}
