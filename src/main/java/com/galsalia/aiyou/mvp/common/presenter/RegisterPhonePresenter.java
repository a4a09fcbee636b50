/*
 * Handles the phone side of registration with the same two requests as the email flow: getCode
 * asks the server for a verification code and validation checks the code entered. Each request
 * goes from the model through RxUtil.translate to an RxObserver1 built with the view, and the
 * outcome goes back through failure, getCodeSuccess or validationSuccess. Error codes are dropped
 * and only the message text reaches the view.
 */
package com.galsalia.aiyou.mvp.common.presenter;

import com.galsalia.aiyou.mvp.common.contract.RegisterPhoneContract;
import com.galsalia.aiyou.mvp.common.model.RegisterPhoneModel;
import com.galsalia.aiyou.mvp.common.view.RegisterPhoneFragment;
import com.galsalia.aiyou.net.RxObserver1;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;

public class RegisterPhonePresenter extends BasePresenter<RegisterPhoneFragment, RegisterPhoneModel> implements RegisterPhoneContract.Presenter {

    @Override
    protected RegisterPhoneModel crateModel() {
        return new RegisterPhoneModel();
    }

    @Override
    public void getCode(String account, int type, int scene) {
        getModel().getCode(account, type, scene)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult entry) {
                        getView().getCodeSuccess(entry.getMessage());
                    }
                });
    }

    @Override
    public void validation(String account, String code, int type) {
        getModel().validation(account, code, type)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {

                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult entry) {
                        getView().validationSuccess();
                    }
                });
    }

}
