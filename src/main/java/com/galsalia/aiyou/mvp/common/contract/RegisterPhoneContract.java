/*
 * Declares the view, presenter and model roles for phone registration in two steps: getCode takes
 * the phone, an areaId and a module, and validation takes the phone, the Code and a module. The
 * first step reports a tip String, while validationSuccess carries no data.
 */
package com.galsalia.aiyou.mvp.common.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class RegisterPhoneContract {
    public interface View extends IView {
        void getCodeSuccess(String tip);
        void validationSuccess();
    }

    public interface Presenter {
        /**
         * 获取验证码
         * @param phone
         * @param areaId
         * @param module
         */
        void getCode(String phone, int areaId, int module);
        /**
         * 验证验证码
         * @param phone
         * @param Code
         * @param module
         */
        void validation(String phone, String Code, int module);
    }

    public interface Model extends IModel {
        Observable<HttpResult> getCode(String phone, int areaId, int module);
        Observable<HttpResult> validation(String phone, String Code, int module);
    }
}
