/*
 * Declares the contract for the student settings screen. The Model reads settings as a
 * CSettingResult and updates one setting by an int group and a String key, which returns a raw
 * HttpResult. The View also declares new-version success and failure callbacks, and no Model
 * method here returns a version.
 */
package com.galsalia.aiyou.mvp.student.contract;

import com.galsalia.aiyou.entity.common.CSettingResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class StudentSettingContract {

    public interface Model extends IModel {

        Observable<HttpResult<CSettingResult>> getSetting();

        Observable<HttpResult> update(int group, String key);
    }

    public interface View extends IView {

        void getSettingSuccess(CSettingResult cSettingResult);

        void getNewVersionSuccess(String versionCode);

        void getNewVersionFailed();
    }

    public interface Presenter {

        void getSetting();

        void update(int group, String key);
    }
}
