/*
 * Declares the view, presenter and model roles for finishing registration with a password, by
 * phone or by email. Both routes return CRegisterSuccessResult and report through the single
 * View.registerSuccess callback, so the callback alone does not tell the view which route was
 * taken.
 */
package com.galsalia.aiyou.mvp.common.contract;

import com.galsalia.aiyou.entity.common.CRegisterSuccessResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class RegisterSetPwdContract {
    public interface View extends IView {
        void registerSuccess(CRegisterSuccessResult registerSuccessResult);
    }

    public interface Presenter {
        void registerByPhone(String phone, String password );
        void registerByEmail(String email, String password );
    }

    public interface Model extends IModel {
        Observable<HttpResult<CRegisterSuccessResult>> registerByPhone(String phone, String password );
        Observable<HttpResult<CRegisterSuccessResult>> registerByEmail(String email, String password );
    }
}
