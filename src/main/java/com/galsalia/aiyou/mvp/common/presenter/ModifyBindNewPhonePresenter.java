/*
 * Drives the two-step check of a new mobile number: getCode asks the model to send a code to the
 * number, and validCode asks it to verify a typed code against that number. Each request passes
 * through RxUtil.translate with the view, then reports back in one of two ways: on success the
 * server's message goes to a success callback, and on error only the error text goes to failure.
 * The presenter keeps no state between the two calls, so the view decides their order and supplies
 * the number both times.
 */
package com.galsalia.aiyou.mvp.common.presenter;

import com.galsalia.aiyou.mvp.common.contract.ModifyBindNewPhoneContract;
import com.galsalia.aiyou.mvp.common.model.ModifyBindNewPhoneModel;
import com.galsalia.aiyou.mvp.common.view.ModifyBindNewPhoneActivity;
import com.galsalia.aiyou.net.RxObserver1;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;

public class ModifyBindNewPhonePresenter extends BasePresenter<ModifyBindNewPhoneActivity, ModifyBindNewPhoneModel> implements ModifyBindNewPhoneContract.Presenter {
    @Override
    protected ModifyBindNewPhoneModel crateModel() {
        return new ModifyBindNewPhoneModel();
    }

    @Override
    public void getCode(String mobile) {
        // On success only the server's message from the HttpResult is handed to getCodeSuccess,
        // not a parsed payload.
        getModel().getCode(mobile).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1() {
                    @Override
                    protected void error(String code, String error) {
                        getView().failure(error);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().getCodeSuccess(result.getMessage());
                    }
                });
    }

    @Override
    public void validCode(String mobile, String code) {
        // Inside error below, the name code is the observer's error code, which hides the code
        // argument of validCode; that error code is dropped and only the text reaches failure.
        getModel().validCode(mobile, code).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1() {
                    @Override
                    protected void error(String code, String error) {
                        getView().failure(error);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().validCodeSuccess(result.getMessage());
                    }
                });
    }
}
