/*
 * Runs the verification of a mobile number in two calls: getCode has the model send a code to the
 * number, and validCode has it check the code the user entered. Both route the server's message to
 * the matching success callback on the view and any error text to failure. Nothing is stored
 * between the calls, so the view passes the number again to validCode.
 */
package com.galsalia.aiyou.mvp.common.presenter;

import com.galsalia.aiyou.mvp.common.contract.ModifyValidPhoneContract;
import com.galsalia.aiyou.mvp.common.model.ModifyValidPhoneModel;
import com.galsalia.aiyou.mvp.common.view.ModifyValidPhoneActivity;
import com.galsalia.aiyou.net.RxObserver1;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;

public class ModifyValidPhonePresenter extends BasePresenter<ModifyValidPhoneActivity, ModifyValidPhoneModel> implements ModifyValidPhoneContract.Presenter {
    @Override
    protected ModifyValidPhoneModel crateModel() {
        return new ModifyValidPhoneModel();
    }

    @Override
    public void getCode(String mobile) {
        // Only result.getMessage() is forwarded on success; the rest of the HttpResult is ignored.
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
        getModel().validCode(mobile, code).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1() {
                    // Here code means the observer's error code, which hides the code argument of
                    // validCode.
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
