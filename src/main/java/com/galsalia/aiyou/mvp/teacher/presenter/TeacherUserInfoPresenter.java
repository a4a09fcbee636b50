/*
 * Supports the teacher user-info activity with three requests: loading personal data, saving
 * edited profile fields, and obtaining an upload token. Every request composes the model's stream
 * with a transformer built from the view, and each reports errors through failure(). Saving uses
 * RxObserver1, which hands success the raw HttpResult. The profile load passes the view to its
 * observer, while the save and token observers are built without it.
 */
package com.galsalia.aiyou.mvp.teacher.presenter;

import com.galsalia.aiyou.entity.common.CPersonalDataResult;
import com.galsalia.aiyou.entity.common.CQNTokenResult;
import com.galsalia.aiyou.mvp.teacher.contract.TeacherUserInfoContract;
import com.galsalia.aiyou.mvp.teacher.model.TeacherUserInfoModel;
import com.galsalia.aiyou.mvp.teacher.view.TeacherUserInfoActivity;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.aiyou.net.RxObserver1;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;

public class TeacherUserInfoPresenter extends BasePresenter<TeacherUserInfoActivity, TeacherUserInfoModel> implements TeacherUserInfoContract.Presenter {
    @Override
    protected TeacherUserInfoModel crateModel() {
        return new TeacherUserInfoModel();
    }

    @Override
    public void getPersonalData() {
        // This is the same personal-data request as in the "mine" presenter, but it has no
        // completion override.
        getModel().getPersonalData().compose(RxUtil.translate(getView())).subscribe(new RxObserver<CPersonalDataResult>(getView()) {
            @Override
            protected void error(String code, String message) {
                getView().failure(message);
            }

            @Override
            protected void success(CPersonalDataResult result) {
                getView().getPersonalDataSuccess(result);
            }
        });
    }

    @Override
    public void modifyUserInfo(String key, String username, String nickName, String userSex, String userBirth, String city, String photoID) {
        // All seven arguments reach the model in the same order. The response has no typed
        // payload, so success only signals the view.
        getModel().modifyUserInfo(key,username, nickName, userSex, userBirth, city, photoID).compose(RxUtil.translate(getView())).subscribe(new RxObserver1() {
            @Override
            protected void error(String code, String message) {
                getView().failure(message);
            }

            @Override
            protected void success(HttpResult result) {
                // The HttpResult is not read, because reaching success is taken as confirmation
                // that the change was saved.
                getView().modifyUserInfoSuccess();
            }
        });
    }

    @Override
    public void getToken() {
        // The token result is forwarded whole to the view. The observer is built without the view.
        getModel().getToken().compose(RxUtil.translate(getView())).subscribe(new RxObserver<CQNTokenResult>() {
            @Override
            protected void error(String code, String message) {
                getView().failure(message);
            }

            @Override
            protected void success(CQNTokenResult result) {
                getView().getTokenSuccess(result);
            }
        });
    }
}
