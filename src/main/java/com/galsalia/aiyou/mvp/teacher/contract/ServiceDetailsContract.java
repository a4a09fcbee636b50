/*
 * Declares the contract to load one teacher service order by orderId and to pick that order.
 * pickOrderSuccess is handed the orderId, so the view can tell which order was taken, and error
 * reports failures of either call.
 */
package com.galsalia.aiyou.mvp.teacher.contract;

import com.galsalia.aiyou.entity.teacher.TTeacherServiceOrderResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class ServiceDetailsContract {
    public interface Model extends IModel {
        Observable<HttpResult<TTeacherServiceOrderResult>> getTeacherServiceOrder(String orderId);
        Observable<HttpResult> pickOrder(String orderId);
    }

    public interface View extends IView {
        void getTeacherServiceOrderSuccess(TTeacherServiceOrderResult result);
        /**
         * The pick response has no typed body, so the view learns only the id it asked for.
         */
        void pickOrderSuccess(String orderId);
        void error(String msg);
    }

    public interface Presenter {
        void getTeacherServiceOrder(String orderId);
        void pickOrder(String orderId);
    }

}
