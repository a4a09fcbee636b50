package com.galsalia.aiyou.mvp.common.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class RetrievedEmailContract {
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
     * type 2 means resend in getCode but finish in validation, so its meaning depends on the
     * method. day has no default in the signature; callers pass it, 7 for the documented default.
     */
    public interface Presenter {
        /**
         * 获取验证码
         *
         * @param mailbox 邮箱账号
         * @param type    按钮类型 1:下一步 2:重新获取
         * @param day     邮件有效时间,单位：天。默认为7天
         */
        void getCode(String mailbox, int type, int day);

        /**
         * 验证方法
         *
         * @param mailbox 邮箱账号
         * @param captcha 验证码
         * @param type    按钮类型 1:下一步 2:完成
         */
        void validation(String mailbox, String captcha, int type);
    }

    /**
     * Mirrors the Presenter with identical parameters and codes. Both calls return untyped
     * HttpResult.
     */
    public interface Model extends IModel {
        /**
         * 获取验证码
         *
         * @param mailbox 邮箱账号
         * @param type    按钮类型 1:下一步 2:重新获取
         * @param day     邮件有效时间,单位：天。默认为7天
         * @return
         */
        Observable<HttpResult> getCode(String mailbox, int type, int day);

        /**
         * 验证方法
         *
         * @param mailbox 邮箱账号
         * @param captcha 验证码
         * @param type    按钮类型 1:下一步 2:完成
         */
        Observable<HttpResult> validation(String mailbox, String captcha, int type);
    }

}
