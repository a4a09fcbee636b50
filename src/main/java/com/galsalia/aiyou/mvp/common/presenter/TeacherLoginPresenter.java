/*
 * Drives the teacher login screen. Account and password login and third-party login go through the
 * model as Rx streams, and the WeChat access token is fetched through WxPayUtil's callback. Every
 * outcome is forwarded to the fragment, and errors usually arrive as a plain message to failure().
 * Only socialLogin inspects the server's error code: one code sends the view to a separate handler
 * that receives the original login arguments.
 */
package com.galsalia.aiyou.mvp.common.presenter;

import com.galsalia.aiyou.entity.common.CRegisterSuccessResult;
import com.galsalia.aiyou.entity.common.CSocialLoginSuccessResult;
import com.galsalia.aiyou.mvp.common.contract.TeacherLoginContract;
import com.galsalia.aiyou.mvp.common.model.TeacherLoginModel;
import com.galsalia.aiyou.mvp.common.view.LoginTeacherFragment;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.aiyou.util.wxpay.WXAccessTokenResult;
import com.galsalia.aiyou.util.wxpay.WxPayUtil;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;

public class TeacherLoginPresenter extends BasePresenter<LoginTeacherFragment, TeacherLoginModel> implements TeacherLoginContract.Presenter {

    /**
     * BasePresenter gets its model from this override and hands it back through getModel(). Each
     * call returns a new TeacherLoginModel.
     */
    @Override
    protected TeacherLoginModel crateModel() {
        return new TeacherLoginModel();
    }

    @Override
    public void login(String account, String password, int loginType) {
        // The stream is composed with RxUtil.translate for the view, and this observer is also
        // given the view. The server's error code is dropped, so failure() gets only the message.
        getModel()
                .login(account, password, loginType)
                .compose(RxUtil.<CRegisterSuccessResult>translate(getView()))
                .subscribe(new RxObserver<CRegisterSuccessResult>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(CRegisterSuccessResult data) {
                        getView().loginSuccess(data);
                    }
                });
    }

    @Override
    public void getWxAccessToken(String code) {
        // No model or Rx stream is used here. The authorization code goes straight to WxPayUtil,
        // and its two callbacks map one-to-one onto the view's failure and token-success methods.
        WxPayUtil.getWxAccessToken(code, new WxPayUtil.GetAccessTokenResultCallback() {
            @Override
            public void failed(String error) {
                getView().failure(error);
            }

            @Override
            public void success(WXAccessTokenResult data) {
                getView().getWxAccessTokenSuccess(data);
            }
        });
    }

    @Override
    public void socialLogin(String openid, String thirdUnionId, int loginType, int userType) {
        // Only thirdUnionId, loginType and userType reach the model. openid is kept in the closure
        // so it can be handed back to the view on the error path. Unlike login, this observer is
        // built without the view.
        getModel()
                .socialLogin(thirdUnionId, loginType, userType)
                .compose(RxUtil.<CSocialLoginSuccessResult>translate(getView()))
                .subscribe(new RxObserver<CSocialLoginSuccessResult>() {
                    @Override
                    protected void error(String code, String message) {
                        // Error code 10007 gets its own handler: the view receives all four
                        // original arguments through socialLoginFailed instead of a message, while
                        // any other code shows the message. code is dereferenced here, so it must
                        // not be null.
                        if (code.equals("10007")) {
                            getView().socialLoginFailed(openid, thirdUnionId, loginType, userType);
                        } else {
                            getView().failure(message);
                        }

                    }

                    @Override
                    protected void success(CSocialLoginSuccessResult data) {
                        getView().socialLoginSuccess(data);
                    }
                });
    }


}
