/*
 * Declares the MVP roles for binding a phone number to a third-party social login: the presenter
 * requests a verification code, and bindAccount sends the code the user received together with the
 * social ids, role and profile fields. The model returns a CSocialLoginSuccessResult that reaches
 * the view's bindAccountSuccess.
 */
package com.galsalia.aiyou.mvp.common.contract;

import com.galsalia.aiyou.entity.common.CSocialLoginSuccessResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class SocialBindPhoneContract {
    /**
     * getCodeSuccess takes no argument, matching the model's getCode, whose HttpResult has no
     * payload type.
     */
    public interface View extends IView {
        /**
         * 获取验证码成功
         */
        void getCodeSuccess();

        /**
         * 校验手机号成功
         *
         * @param result
         */
        void bindAccountSuccess(CSocialLoginSuccessResult result);
    }

    /**
     * Both methods take their parameters in the same order as the model's methods of the same
     * name, so the presenter can forward them unchanged.
     */
    public interface Presenter {
        /**
         * 获取验证码
         */
        void getCode(String phone, int type, int scene);

        /**
         * 校验手机号
         */
        void bindAccount(String openId,
                         String unionId,
                         String mobileNo,
                         String verificationCode,
                         int role,
                         int thirdType,
                         String nickname,
                         String head);
    }

    public interface Model extends IModel {
        /**
         * 获取验证码
         */
        Observable<HttpResult> getCode(String phone, int type, int scene);

        /**
         * 校验手机号
         */
        Observable<HttpResult<CSocialLoginSuccessResult>> bindAccount(String openId,
                                                                      String unionId,
                                                                      String mobileNo,
                                                                      String verificationCode,
                                                                      int role,
                                                                      int thirdType,
                                                                      String nickname,
                                                                      String head);
    }
}
