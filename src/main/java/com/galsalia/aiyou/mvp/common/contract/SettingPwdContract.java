package com.galsalia.aiyou.mvp.common.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class SettingPwdContract {
    public interface View extends IView {
        /**
         * 修改密码成功
         *
         * @param message
         */
        void updatePwdSuccess(String message);
    }

    /**
     * Both new password entries are sent, along with the old password and the captcha. pwdToken is
     * an int here and in Model, so the two signatures must change together.
     */
    public interface Presenter {
        /**
         * @param oldpwd   旧密码
         * @param newPwd   新密码
         * @param newPwd2  确定新密码
         * @param captcha  验证码
         * @param pwdToken 验证码校验后返回的用户凭证
         */
        void updatePwd(String oldpwd, String newPwd, String newPwd2, String captcha, int pwdToken);
    }

    public interface Model extends IModel {
        /**
         * @param oldpwd   旧密码
         * @param newPwd   新密码
         * @param newPwd2  确定新密码
         * @param captcha  验证码
         * @param pwdToken 验证码校验后返回的用户凭证
         * @return
         */
        Observable<HttpResult> updatePwd(String oldpwd, String newPwd, String newPwd2, String captcha, int pwdToken);

    }
}
