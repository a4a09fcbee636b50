package com.galsalia.aiyou.mvp.common.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class RetrievedPhoneContract {

    public interface View extends IView {
        /**
         * 获取验证码成功
         *
         * @param message
         */
        void getCodeSuccess(String message);

        /**
         * 验证成功
         */
        void validationSuccess();
    }

    /**
     * type 2 means resend in getCode but finish in validation. scene picks domestic (1) or foreign
     * (2) and is only taken when requesting a code; validation has no scene.
     */
    public interface Presenter {
        /**
         * 获取验证码
         *
         * @param tel   手机号码
         * @param type  按钮点击类型 1:下一步 2:重新获取
         * @param scene 1：国内  2：国外
         */
        void getCode(String tel, int type, int scene);

        /**
         * 验证方法
         *
         * @param tel     手机号
         * @param captcha 验证码
         * @param type    按钮点击类型 1:下一步 2:完成
         */
        void validation(String tel, String captcha, int type);
    }

    /**
     * Same parameters and codes as the Presenter. Both calls return untyped HttpResult.
     * getCodeSuccess gets a String message, and validationSuccess gets nothing.
     */
    public interface Model extends IModel {

        /**
         * 获取验证码
         *
         * @param tel   手机号码
         * @param type  按钮点击类型 1:下一步 2:重新获取
         * @param scene 1：国内  2：国外
         * @return
         */
        Observable<HttpResult> getCode(String tel, int type, int scene);

        /**
         * 验证方法
         *
         * @param tel     手机号
         * @param captcha 验证码
         * @param type    按钮点击类型 1:下一步 2:完成
         * @return
         */
        Observable<HttpResult> validation(String tel, String captcha, int type);
    }

}
