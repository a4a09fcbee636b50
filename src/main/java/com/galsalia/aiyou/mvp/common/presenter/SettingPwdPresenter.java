/*
 * Sends a password change and reports the outcome to ForgotPwdSetActivity. The model builds the
 * request from account, old and new password, verification code and secType. RxUtil.translate
 * adapts it with the view, and an RxObserver1 built with the view passes the server's message to
 * updatePwdSuccess or to failure.
 */
package com.galsalia.aiyou.mvp.common.presenter;

import com.galsalia.aiyou.mvp.common.contract.SettingPwdContract;
import com.galsalia.aiyou.mvp.common.model.SettingPwdModel;
import com.galsalia.aiyou.mvp.common.view.ForgotPwdSetActivity;
import com.galsalia.aiyou.net.RxObserver1;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;

public class SettingPwdPresenter extends BasePresenter<ForgotPwdSetActivity, SettingPwdModel> implements SettingPwdContract.Presenter {

    @Override
    protected SettingPwdModel crateModel() {
        return new SettingPwdModel();
    }

    @Override
    public void updatePwd(String account, String oldPassword, String newPassword, String verifyCode, int secType) {
        getModel().updatePwd(account, oldPassword, newPassword, verifyCode, secType)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {

                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult entry) {
                        getView().updatePwdSuccess(entry.getMessage());
                    }
                });
    }

}
