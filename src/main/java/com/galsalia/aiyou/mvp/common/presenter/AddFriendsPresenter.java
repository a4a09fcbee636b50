/*
 * Looks up users by phone number for the add-friends screen: searchUserByPhone passes the phone
 * string to AddFriendsMode, composes the resulting stream with RxUtil.translate for the view, and
 * delivers either the list of matches or the error message to the view.
 */
package com.galsalia.aiyou.mvp.common.presenter;

import com.galsalia.aiyou.entity.common.CSearchUserByPhoneResult;
import com.galsalia.aiyou.mvp.common.contract.AddFriendsContract;
import com.galsalia.aiyou.mvp.common.model.AddFriendsMode;
import com.galsalia.aiyou.mvp.common.view.AddFriendsActivity;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;

import java.util.List;

public class AddFriendsPresenter extends BasePresenter<AddFriendsActivity, AddFriendsMode> implements AddFriendsContract.Presenter {

    @Override
    protected AddFriendsMode crateModel() {
        return new AddFriendsMode();
    }

    @Override
    public void searchUserByPhone(String phone) {
        // The phone string goes to the model unchanged, and this presenter does no format or empty
        // check.
        getModel().searchUserByPhone(phone)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<CSearchUserByPhoneResult>>() {
                    // The error code is discarded, and only the message reaches the view.
                    @Override
                    protected void error(String code, String errorMsg) {
                        getView().failure(errorMsg);
                    }

                    @Override
                    protected void success(List<CSearchUserByPhoneResult> result) {
                        getView().searchSuccess(result);
                    }
                });
    }
}
