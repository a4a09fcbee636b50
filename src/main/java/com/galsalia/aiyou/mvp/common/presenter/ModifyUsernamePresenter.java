/*
 * Submits a set of seven profile values to the model in one request and tells the view whether it
 * worked. Success carries no payload, and failure passes only the error text.
 */
package com.galsalia.aiyou.mvp.common.presenter;

import com.galsalia.aiyou.mvp.common.contract.ModifyUsernameContract;
import com.galsalia.aiyou.mvp.common.model.ModifyUsernameModel;
import com.galsalia.aiyou.mvp.common.view.ModifyUsernameActivity;
import com.galsalia.aiyou.net.RxObserver1;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;

public class ModifyUsernamePresenter extends BasePresenter<ModifyUsernameActivity, ModifyUsernameModel> implements ModifyUsernameContract.Presenter {
    @Override
    protected ModifyUsernameModel crateModel() {
        return new ModifyUsernameModel();
    }

    @Override
    public void modifyUserInfo(String nickname, String avatar, String gender, String birthday, String address, String signature, String wisdom) {
        // All seven values are forwarded on each call in this order, whatever they hold; the
        // presenter neither fills in nor checks any of them, so the caller decides each one.
        getModel().modifyUserInfo(nickname, avatar, gender, birthday, address, signature, wisdom)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1() {
                    @Override
                    protected void error(String code, String error) {
                        getView().failure(error);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().modifyUserInfoSuccess();
                    }
                });
    }
}
