/*
 * Backs the new-friends screen with two requests. getNewFriendList fetches a list of
 * CNewFriendResult entries for the view, and accept approves one request by its id. The two report
 * errors differently: a failed list load goes to the view's failure method, while a failed accept
 * goes to its error method, so each reaches the view on its own path.
 */
package com.galsalia.aiyou.mvp.common.presenter;

import com.galsalia.aiyou.entity.common.CNewFriendResult;
import com.galsalia.aiyou.mvp.common.contract.NewFriendsContract;
import com.galsalia.aiyou.mvp.common.model.NewFriendsModel;
import com.galsalia.aiyou.mvp.common.view.NewFriendsActivity;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.aiyou.net.RxObserver1;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;

import java.util.List;

public class NewFriendsPresenter extends BasePresenter<NewFriendsActivity, NewFriendsModel> implements NewFriendsContract.Presenter {
    @Override
    protected NewFriendsModel crateModel() {
        return new NewFriendsModel();
    }

    @Override
    public void getNewFriendList() {
        // The list is handed over as received; no filtering or sorting happens here.
        getModel().getNewFriendList().compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<CNewFriendResult>>() {
                    @Override
                    protected void error(String code, String error) {
                        getView().failure(error);
                    }

                    @Override
                    protected void success(List<CNewFriendResult> object) {
                        getView().getNewFriendListSuccess(object);
                    }
                });
    }

    @Override
    public void accept(String requestId) {
        // requestId goes to the model as given; on success the view gets no data, so any change to
        // the shown list is up to the view.
        getModel().accept(requestId).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1() {
                    @Override
                    protected void error(String code, String error) {
                        // This goes to getView().error rather than failure, unlike the list
                        // request above.
                        getView().error(error);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().acceptSuccess();
                    }
                });
    }
}
