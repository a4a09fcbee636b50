/*
 * Only supplies a new RegisterModel for RegisterActivity through crateModel and declares no
 * requests of its own.
 */
package com.galsalia.aiyou.mvp.common.presenter;

import com.galsalia.aiyou.mvp.common.contract.RegisterContract;
import com.galsalia.aiyou.mvp.common.model.RegisterModel;
import com.galsalia.aiyou.mvp.common.view.RegisterActivity;
import com.galsalia.go.common.mvp.presenter.BasePresenter;

public class RegisterPresenter extends BasePresenter<RegisterActivity, RegisterModel> implements RegisterContract.Presenter {

    @Override
    protected RegisterModel crateModel() {
        return new RegisterModel();
    }

}
