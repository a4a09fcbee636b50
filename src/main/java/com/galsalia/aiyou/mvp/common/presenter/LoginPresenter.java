/*
 * Pairs LoginActivity with a LoginModel and adds no requests. crateModel simply returns a new
 * LoginModel each time it is called.
 */
package com.galsalia.aiyou.mvp.common.presenter;

import com.galsalia.aiyou.mvp.common.contract.LoginContract;
import com.galsalia.aiyou.mvp.common.model.LoginModel;
import com.galsalia.aiyou.mvp.common.view.LoginActivity;
import com.galsalia.go.common.mvp.presenter.BasePresenter;

public class LoginPresenter extends BasePresenter<LoginActivity, LoginModel> implements LoginContract.Presenter {

    @Override
    protected LoginModel crateModel() {
        return new LoginModel();
    }

}
