/*
 * Declares the view, presenter and model roles for checking a password with validPwd. On success
 * the view receives a tip String, while the model's HttpResult has no type argument.
 */
package com.galsalia.aiyou.mvp.common.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class ModifyPwdContract {
    public interface View extends IView {
        void validPwdSuccess(String tip);
    }

    public interface Presenter {

        void validPwd(String pwd);
    }

    public interface Model extends IModel {

        Observable<HttpResult> validPwd(String pwd);

    }
}
