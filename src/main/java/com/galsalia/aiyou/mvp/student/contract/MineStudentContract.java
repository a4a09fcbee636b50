/*
 * Declares the contract for loading the student's personal data. The Model returns an Observable
 * of HttpResult wrapping CPersonalDataResult, and the View receives that result along with a
 * separate complete callback.
 */
package com.galsalia.aiyou.mvp.student.contract;

import com.galsalia.aiyou.entity.common.CPersonalDataResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class MineStudentContract {

    public interface Model extends IModel {

        Observable<HttpResult<CPersonalDataResult>> getPersonalData();
    }

    public interface View extends IView {

        void getPersonalDataSuccess(CPersonalDataResult cPersonalDataResult);

        void complete();
    }

    public interface Presenter {

        void getPersonalData();
    }
}
