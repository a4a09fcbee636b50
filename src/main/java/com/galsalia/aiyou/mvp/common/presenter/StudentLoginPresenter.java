/*
 * Handles student sign-in in three ways: account and password login, a WeChat access token
 * exchange, and social login. login and socialLogin go through the model and RxUtil.translate with
 * the view and come back as RxObserver callbacks. getWxAccessToken does not use the model; it
 * calls WxPayUtil with its own callback. socialLogin turns one server error code into a separate
 * socialLoginFailed callback that gets back all four identity values. Every other failure goes to
 * failure with only the message.
 */
package com.galsalia.aiyou.mvp.common.presenter;

import com.galsalia.aiyou.entity.common.CRegisterSuccessResult;
import com.galsalia.aiyou.entity.common.CSocialLoginSuccessResult;
import com.galsalia.aiyou.mvp.common.contract.StudentLoginContract;
import com.galsalia.aiyou.mvp.common.model.StudentLoginModel;
import com.galsalia.aiyou.mvp.common.view.LoginStudentFragment;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.aiyou.util.wxpay.WXAccessTokenResult;
import com.galsalia.aiyou.util.wxpay.WxPayUtil;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;

public class StudentLoginPresenter extends BasePresenter<LoginStudentFragment, StudentLoginModel> implements StudentLoginContract.Presenter {

    @Override
    protected StudentLoginModel crateModel() {
        return new StudentLoginModel();
    }

    @Override
    public void login(String account, String pwd, int type) {
        getModel().login(account, pwd, type)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<CRegisterSuccessResult>(getView()) {

                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(CRegisterSuccessResult entry) {
                        getView().loginSuccess(entry);
                    }
                });
    }

    @Override
    public void getWxAccessToken(String code) {
        WxPayUtil.getWxAccessToken(code, new WxPayUtil.GetAccessTokenResultCallback() {

            @Override
            public void failed(String error) {
                getView().failure(error);
            }

            @Override
            public void success(WXAccessTokenResult result) {
                getView().getWxAccessTokenSuccess(result);
            }

        });
    }

    @Override
    public void socialLogin(String openId, String unionId, int type, int openType) {
        getModel().socialLogin(unionId, type, openType)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<CSocialLoginSuccessResult>() {

                    @Override
                    protected void error(String code, String message) {
                        // When the error code equals "10007", socialLoginFailed gets the original
                        // openId, unionId, type and openType; for example, error "10007" calls
                        // socialLoginFailed while any other code shows the message through
                        // failure.
                        if (code.equals("10007")) {
                            getView().socialLoginFailed(openId, unionId, type, openType);
                        } else {
                            getView().failure(message);
                        }
                    }

                    @Override
                    protected void success(CSocialLoginSuccessResult entry) {
                        // The successful CSocialLoginSuccessResult is forwarded whole to the view
                        // without any check here.
                        getView().socialLoginSuccess(entry);
                    }

                });
    }

}
