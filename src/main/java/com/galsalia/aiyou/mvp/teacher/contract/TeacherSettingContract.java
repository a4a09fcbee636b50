/*
 * Defines the View, Presenter and Model roles for loading settings. Model.getSetting yields an
 * Observable of the wrapped CSettingResult, and Presenter.getSetting returns nothing. The result
 * therefore reaches the screen only through View.getSettingSuccess.
 */
package com.galsalia.aiyou.mvp.teacher.contract;

import com.galsalia.aiyou.entity.common.CSettingResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class TeacherSettingContract {

    public interface View extends IView {
        void getSettingSuccess(CSettingResult result);
    }

    public interface Presenter {
        void getSetting();
    }

    public interface Model extends IModel {
        Observable<HttpResult<CSettingResult>> getSetting();
    }

}
