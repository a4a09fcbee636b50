/*
 * Checks a password with the server through the model and reports to the view. The server's
 * message goes to validPwdSuccess, and any error goes to failure as text only, with its error code
 * dropped.
 */
package com.galsalia.aiyou.mvp.common.presenter;

import com.galsalia.aiyou.mvp.common.contract.ModifyPwdContract;
import com.galsalia.aiyou.mvp.common.model.ModifyPwdModel;
import com.galsalia.aiyou.mvp.common.view.ModifyPwdActivity;
import com.galsalia.aiyou.net.RxObserver1;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;

public class ModifyPwdPresenter extends BasePresenter<ModifyPwdActivity, ModifyPwdModel> implements ModifyPwdContract.Presenter {
    @Override
    protected ModifyPwdModel crateModel() {
        return new ModifyPwdModel();
    }

    @Override
    public void validPwd(String pwd) {
        // The password string goes to the model unchanged; nothing here checks it for null or
        // empty first.
        getModel().validPwd(pwd).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1() {
                    @Override
                    protected void error(String code, String error) {
                        getView().failure(error);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().validPwdSuccess(result.getMessage());
                    }
                });
    }
}
