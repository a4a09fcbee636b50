/*
 * Presenter for the user profile screen: it loads personal data, saves edited fields and fetches
 * an upload token, each through UserInfoModel. Every stream is composed with RxUtil.translate on
 * the view. Every failure, whatever the request, goes to view.failure with the error code dropped.
 */
package com.galsalia.aiyou.mvp.student.presenter;

import com.galsalia.aiyou.entity.common.CPersonalDataResult;
import com.galsalia.aiyou.entity.common.CQNTokenResult;
import com.galsalia.aiyou.mvp.student.contract.StudentUserInfoContract;
import com.galsalia.aiyou.mvp.student.model.UserInfoModel;
import com.galsalia.aiyou.mvp.student.view.StudentUserInfoActivity;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.aiyou.net.RxObserver1;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;

/**
 * 用户信息
 */

public class UserInfoPresenter extends BasePresenter<StudentUserInfoActivity, UserInfoModel>
        implements StudentUserInfoContract.Presenter {

    @Override
    protected UserInfoModel crateModel() {
        return new UserInfoModel();
    }

    /**
     * The loaded CPersonalDataResult goes unchanged to getPersonalDataSuccess.
     */
    @Override
    public void getPersonalData() {
        getModel().getPersonalData()
                .compose(RxUtil.<CPersonalDataResult>translate(getView()))
                .subscribe(new RxObserver<CPersonalDataResult>() {
                    @Override
                    protected void success(CPersonalDataResult cPersonalDataResult) {
                        getView().getPersonalDataSuccess(cPersonalDataResult);
                    }

                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }
                });
    }

    /**
     * All seven fields are forwarded in order to the model. Success ignores the response body and
     * only calls modifyUserInfoSuccess, so nothing from the server reply reaches the view.
     */
    @Override
    public void modifyUserInfo(String userId, String nickName, String realName, String signature, String memo, String address, String listImgUrl) {
        getModel().modifyUserInfo(userId, nickName, realName, signature, memo, address, listImgUrl)
                .compose(RxUtil.<HttpResult>translate(getView()))
                .subscribe(new RxObserver1() {
                    @Override
                    protected void success(HttpResult httpResult) {
                        getView().modifyUserInfoSuccess();
                    }

                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }
                });
    }

    /**
     * This token request carries no file data, unlike the recording detail presenter's version.
     * The view receives only the token through getTokenSuccess.
     */
    @Override
    public void getToken() {
        getModel().getToken()
                .compose(RxUtil.<CQNTokenResult>translate(getView()))
                .subscribe(new RxObserver<CQNTokenResult>() {
                    @Override
                    protected void success(CQNTokenResult cqnTokenResult) {
                        getView().getTokenSuccess(cqnTokenResult);
                    }

                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }
                });
    }
}
