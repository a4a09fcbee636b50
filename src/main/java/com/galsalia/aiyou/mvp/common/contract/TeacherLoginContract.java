/*
 * Declares the MVP roles for teacher sign-in by account and password or through a third-party
 * platform. The presenter calls the model's login or socialLogin and reports to the view through
 * loginSuccess, socialLoginSuccess or socialLoginFailed. The presenter also fetches an access
 * token from a given url.
 */
package com.galsalia.aiyou.mvp.common.contract;

import com.galsalia.aiyou.entity.common.CRegisterSuccessResult;
import com.galsalia.aiyou.entity.common.CSocialLoginSuccessResult;
import com.galsalia.aiyou.util.wxpay.WXAccessTokenResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class TeacherLoginContract {
    public interface View extends IView {
        /**
         * 登陆请求成功
         *
         * @param result
         */
        void loginSuccess(CRegisterSuccessResult result);

        /**
         * 第三方登陆成功
         *
         * @param result
         */
        void socialLoginSuccess(CSocialLoginSuccessResult result);

        /**
         * 第三方登录失败
         */
        void socialLoginFailed(String openId, String unionId, int platform, int role);

        /**
         * 获取微信access_token
         *
         * @param result
         */
        void getWxAccessTokenSuccess(WXAccessTokenResult result);
    }

    /**
     * The model's socialLogin takes no unionId, yet socialLoginFailed hands unionId back to the
     * view, so the presenter must keep the one it was given in order to report a failure.
     */
    public interface Presenter {
        /**
         * 登陆
         *
         * @param account  账户
         * @param password 密码
         * @param role     参与成员类型，0：学生 1：教师
         */
        void login(String account, String password, int role);

        /**
         * 第三方登录
         */
        void socialLogin(String openId, String unionId, int platform, int role);
        /**
         * 获取微信access_token
         */
        void getWxAccessToken(String url);

    }

    /**
     * socialLogin here takes platform before role, the reverse of StudentLoginContract's model.
     * Neither method here serves getWxAccessToken.
     */
    public interface Model extends IModel {
        /**
         * 登陆
         *
         * @param user     账户
         * @param password 密码
         * @param role     参与成员类型，0：学生 1：教师
         * @return
         */
        Observable<HttpResult<CRegisterSuccessResult>> login(String user, String password, int role);

        /**
         * 第三方登录
         */
        Observable<HttpResult<CSocialLoginSuccessResult>> socialLogin(String openId, int platform, int role);
    }
}
