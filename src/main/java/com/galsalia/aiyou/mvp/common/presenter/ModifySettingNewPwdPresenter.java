/*
 * Sends a password change to the model and tells the view how it went. The change is made of the
 * old password, the new one and a second copy of the new one. Success carries no data to the view,
 * and failure passes only the error text.
 */
package com.galsalia.aiyou.mvp.common.presenter;

import com.galsalia.aiyou.mvp.common.contract.ModifySettingNewPwdContract;
import com.galsalia.aiyou.mvp.common.model.ModifySettingNewPwdModel;
import com.galsalia.aiyou.mvp.common.view.ModifySettingNewPwdActivity;
import com.galsalia.aiyou.net.RxObserver1;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;

public class ModifySettingNewPwdPresenter extends BasePresenter<ModifySettingNewPwdActivity, ModifySettingNewPwdModel> implements ModifySettingNewPwdContract.Presenter {
    @Override
    protected ModifySettingNewPwdModel crateModel() {
        return new ModifySettingNewPwdModel();
    }

    @Override
    public void modifyPwd(String passwordOld, String passwordNew, String passwordSub) {
        // All three strings are forwarded as given, in this order; no check that the new password
        // matches its copy happens in this presenter.
        getModel().modifyPwd(passwordOld, passwordNew, passwordSub).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1() {
                    @Override
                    protected void error(String code, String error) {
                        getView().failure(error);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().modifyPwdSuccess();
                    }
                });
    }
}
