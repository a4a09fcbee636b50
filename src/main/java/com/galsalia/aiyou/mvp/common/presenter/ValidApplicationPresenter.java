/*
 * Sends a friend request with a verification message through the model and tells the activity
 * whether it succeeded.
 */
package com.galsalia.aiyou.mvp.common.presenter;

import com.galsalia.aiyou.mvp.common.contract.ValidApplicationContract;
import com.galsalia.aiyou.mvp.common.model.ValidApplicationModel;
import com.galsalia.aiyou.mvp.common.view.ValidApplicationActivity;
import com.galsalia.aiyou.net.RxObserver1;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;

public class ValidApplicationPresenter extends BasePresenter<ValidApplicationActivity, ValidApplicationModel> implements ValidApplicationContract.Presenter {

    @Override
    protected ValidApplicationModel crateModel() {
        return new ValidApplicationModel();
    }

    @Override
    public void addFriend(String toUserId, String verifyMessage) {
        // The observer is built without the view. On success the HttpResult body is ignored and
        // the view is simply notified. On error, only the message is passed to failure() and the
        // code is discarded.
        getModel()
                .addFriend(toUserId, verifyMessage)
                .compose(RxUtil.<HttpResult>translate(getView()))
                .subscribe(new RxObserver1() {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult data) {
                        getView().addFriendSuccess();
                    }
                });
    }
}
