/*
 * Links a social login to a phone account in two server steps: getCode requests a verification
 * code, and bindAccount submits that code along with the social identity details. Both requests go
 * from the model through RxUtil.translate with the view. Each is handled by an observer built with
 * no view argument. bindAccount returns a CSocialLoginSuccessResult, the same type
 * StudentLoginPresenter uses for a social login, and passes it to bindAccountSuccess. Failures
 * from both steps reach the same failure callback with only the message.
 */
package com.galsalia.aiyou.mvp.common.presenter;

import com.galsalia.aiyou.entity.common.CSocialLoginSuccessResult;
import com.galsalia.aiyou.mvp.common.contract.SocialBindPhoneContract;
import com.galsalia.aiyou.mvp.common.model.SocialBindPhoneModel;
import com.galsalia.aiyou.mvp.common.view.SocialBindPhoneActivity;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.aiyou.net.RxObserver1;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;

public class SocialBindPhonePresenter extends BasePresenter<SocialBindPhoneActivity, SocialBindPhoneModel> implements SocialBindPhoneContract.Presenter {

    @Override
    protected SocialBindPhoneModel crateModel() {
        return new SocialBindPhoneModel();
    }

    @Override
    public void getCode(String account, int type, int scene) {
        getModel().getCode(account, type, scene)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1() {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult entry) {
                        getView().getCodeSuccess();
                    }
                });
    }

    @Override
    public void bindAccount(String account, String code, String openId, String unionId, int type, int openType, String nickName, String photo) {
        getModel().bindAccount(account, code, openId, unionId, type, openType, nickName, photo)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<CSocialLoginSuccessResult>() {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(CSocialLoginSuccessResult entry) {
                        getView().bindAccountSuccess(entry);
                    }
                });
    }

}
