package com.galsalia.aiyou.mvp.common.contract;

import com.galsalia.aiyou.entity.common.CRegisterSuccessResult;
import com.galsalia.aiyou.entity.common.CSocialLoginSuccessResult;
import com.galsalia.aiyou.util.wxpay.WXAccessTokenResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class StudentLoginContract {
    /**
     * socialLoginFailed receives all four socialLogin inputs back, openId and unionId included.
     */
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
         *
         * @param platform
         * @param role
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
     * role is 0 for student, 1 for teacher. The getWxAccessToken result reaches the view as a
     * WXAccessTokenResult through getWxAccessTokenSuccess.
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
         *
         * @param platform
         * @param role
         */
        void socialLogin(String openId, String unionId, int platform, int role);

        /**
         * 获取微信access_token
         */
        void getWxAccessToken(String url);
    }

    /**
     * Model.socialLogin takes (openId, role, platform). It has no unionId, and role comes before
     * platform, the reverse of the Presenter and of TeacherLoginContract.Model. Both are ints, so
     * a swap compiles.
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
         *
         * @param openId
         * @param role
         * @param platform
         * @return
         */
        Observable<HttpResult<CSocialLoginSuccessResult>> socialLogin(String openId, int role, int platform);
    }
}
