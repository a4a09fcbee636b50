/*
 * Declares the contract for logging in with an account and a password. The Model returns an
 * Observable of HttpResult wrapping CRegisterSuccessResult, and the View receives that result
 * through loginSuccess.
 */
package com.galsalia.aiyou.mvp.student.contract;

import com.galsalia.aiyou.entity.common.CRegisterSuccessResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

/**
 * 类描述：切换账号
 */
public class SwitchAccountContract {

    public interface Model extends IModel {

        Observable<HttpResult<CRegisterSuccessResult>> login(String account, String password);
    }

    public interface View extends IView {

        void loginSuccess(CRegisterSuccessResult cRegisterSuccessResult);
    }

    public interface Presenter {

        void login(String account, String password);
    }
}
