/*
 * Declares the contract for submitting a reservation form for a service. The Model call takes the
 * service id plus name, phone, date, time, address and comment, all as strings. It returns an
 * Observable of HttpResult wrapping SubmitServiceSuccessResult, which the View receives through
 * submitServiceSuccess.
 */
package com.galsalia.aiyou.mvp.student.contract;

import com.galsalia.aiyou.entity.student.SubmitServiceSuccessResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class ReservationServiceDetailsContract {

    public interface Model extends IModel {

        Observable<HttpResult<SubmitServiceSuccessResult>> submitService(String id, String name,
                                                                          String phone, String date, String time, String address, String comment);
    }

    public interface View extends IView {

        void submitServiceSuccess(SubmitServiceSuccessResult submitServiceSuccessResult);
    }

    public interface Presenter {

        void submitService(String id, String name, String phone, String date, String time, String address, String comment);
    }
}
