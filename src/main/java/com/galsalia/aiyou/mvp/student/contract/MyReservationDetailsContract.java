/*
 * Declares the contract for loading one reserved service by its string id. The Model returns an
 * Observable of HttpResult wrapping SMyReservationServiceDetailsResult, which the View receives
 * through getServiceSuccess.
 */
package com.galsalia.aiyou.mvp.student.contract;

import com.galsalia.aiyou.entity.student.SMyReservationServiceDetailsResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class MyReservationDetailsContract {

    public interface Model extends IModel {

        Observable<HttpResult<SMyReservationServiceDetailsResult>> getServiceDetails(String serviceId);
    }

    public interface View extends IView {

        void getServiceSuccess(SMyReservationServiceDetailsResult result);
    }

    public interface Presenter {

        void getServiceDetails(String serviceId);
    }
}
