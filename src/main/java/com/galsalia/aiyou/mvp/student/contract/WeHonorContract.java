/*
 * Declares the contract for loading the student's hour record. The Model returns an Observable of
 * HttpResult wrapping CPersonalHourResult, and the View receives it through getHourSuccess.
 */
package com.galsalia.aiyou.mvp.student.contract;

import com.galsalia.aiyou.entity.common.CPersonalHourResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class WeHonorContract {

    public interface Model extends IModel {

        Observable<HttpResult<CPersonalHourResult>> getHour();
    }

    public interface View extends IView {

        void getHourSuccess(CPersonalHourResult cPersonalHourResult);
    }

    public interface Presenter {

        void getHour();
    }
}
