/*
 * Declares the view, presenter and model roles for email registration in two steps: getCode takes
 * the email, a type and a module, and validation checks the email with the verifyCode and a
 * module. Presenter and model share both signatures. Only the first step carries a tip String to
 * the view.
 */
package com.galsalia.aiyou.mvp.common.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class RegisterEmailContract {
    public interface View extends IView {
        void getCodeSuccess(String tip);
        void validationSuccess();
    }

    public interface Presenter {
        /**
         * 获取验证码
         * @param email
         * @param type
         * @param module
         */
        void getCode(String email, int type, int module);
        /**
         * 验证验证码
         * @param email
         * @param verifyCode
         * @param module
         */
        void validation(String email, String verifyCode, int module);
    }

    public interface Model extends IModel {
        Observable<HttpResult> getCode(String email, int type , int module);
        Observable<HttpResult> validation(String email, String verifyCode, int module);
    }
}
