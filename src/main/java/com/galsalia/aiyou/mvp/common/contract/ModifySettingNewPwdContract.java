/*
 * Declares the view, presenter and model roles for changing a password from old, new and
 * confirmation values. Presenter and model take them in that same order, and success carries no
 * data.
 */
package com.galsalia.aiyou.mvp.common.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class ModifySettingNewPwdContract {
    public interface View extends IView {
        void modifyPwdSuccess();
    }

    public interface Presenter {
        void modifyPwd(String oldPwd, String newPwd, String confirmPwd);
    }

    public interface Model extends IModel {
        Observable<HttpResult> modifyPwd(String oldPwd, String newPwd, String confirmPwd);
    }
}
