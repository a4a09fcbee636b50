/*
 * Declares the teacher home info load, which takes no arguments. The view has
 * getTeacherHomeInfoSuccess, which receives a THomeInfoResult, and refreshTeacherHomeInfoSuccess,
 * which receives no data, both served by the single presenter method.
 */
package com.galsalia.aiyou.mvp.teacher.contract;

import com.galsalia.aiyou.entity.teacher.THomeInfoResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class TeacherHomeContract {
    public interface Model extends IModel {

        Observable<HttpResult<THomeInfoResult>> getTeacherHomeInfo();

    }

    public interface View extends IView {
        void getTeacherHomeInfoSuccess(THomeInfoResult tHomeInfoResult);
        void refreshTeacherHomeInfoSuccess();
    }

    public interface Presenter {
        void getTeacherHomeInfo();
    }
}
