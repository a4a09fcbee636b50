/*
 * Declares the contract for loading the details of one reservable service by id. The Model returns
 * an Observable of HttpResult wrapping the details. The View's getServiceDetails receives that
 * result, and its error method receives a message.
 */
package com.galsalia.aiyou.mvp.student.contract;

import com.galsalia.aiyou.entity.student.SReservationServiceDetailsResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class ReservationServiceInfoContract {

    public interface Model extends IModel {

        Observable<HttpResult<SReservationServiceDetailsResult>> getServiceDetails(String id);
    }

    public interface View extends IView {

        void getServiceDetails(SReservationServiceDetailsResult result);

        void error(String errMsg);
    }

    public interface Presenter {

        void getServiceDetails(String id);
    }
}
