/*
 * Declares the three roles for the teacher's personal-data screen. The Model returns the
 * personal-data request as an Observable, and the Presenter's void getPersonalData starts it. The
 * result can reach the screen only through the View's callbacks.
 */
package com.galsalia.aiyou.mvp.teacher.contract;

import com.galsalia.aiyou.entity.common.CPersonalDataResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class TeacherMineContract {

    public interface View extends IView{
        void getPersonalDataSuccess(CPersonalDataResult result);
        void complete();
    }

    public interface Presenter{
        void getPersonalData();
    }

    public interface Model extends IModel{
        Observable<HttpResult<CPersonalDataResult>> getPersonalData();
    }

}
