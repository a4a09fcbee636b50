/*
 * Sends the final registration request that creates an account from an account string and a
 * password, with one method per channel: phone or email. Both take the same path: the model builds
 * the request, RxUtil.translate adapts it with the view, and an RxObserver typed to
 * CRegisterSuccessResult and built with the view forwards either the parsed result to
 * registerSuccess or the error message to failure. Both methods end in the same view callbacks, so
 * those callbacks alone do not show which channel was used.
 */
package com.galsalia.aiyou.mvp.common.presenter;

import com.galsalia.aiyou.entity.common.CRegisterSuccessResult;
import com.galsalia.aiyou.mvp.common.contract.RegisterSetPwdContract;
import com.galsalia.aiyou.mvp.common.model.RegisterSetPwdModel;
import com.galsalia.aiyou.mvp.common.view.RegisterSetPwdActivity;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;

public class RegisterSetPwdPresenter extends BasePresenter<RegisterSetPwdActivity, RegisterSetPwdModel> implements RegisterSetPwdContract.Presenter {

    @Override
    protected RegisterSetPwdModel crateModel() {
        return new RegisterSetPwdModel();
    }

    @Override
    public void registerByPhone(String account, String password) {
        getModel().registerByPhone(account, password)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<CRegisterSuccessResult>(getView()) {

                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(CRegisterSuccessResult entry) {
                        getView().registerSuccess(entry);
                    }
                });
    }

    @Override
    public void registerByEmail(String account, String password) {
        getModel().registerByEmail(account, password)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<CRegisterSuccessResult>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(CRegisterSuccessResult entry) {
                        getView().registerSuccess(entry);
                    }
                });
    }

}
