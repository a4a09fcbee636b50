/*
 * Runs a friend search by keyword and returns the matching CSearchFriendClassResult list to
 * SearchFriendActivity. The model builds the request, RxUtil.translate adapts it with the view,
 * and an RxObserver built with no view argument sends the list to getSearchFriendSuccess or the
 * error message to failure.
 */
package com.galsalia.aiyou.mvp.common.presenter;

import com.galsalia.aiyou.entity.common.CSearchFriendClassResult;
import com.galsalia.aiyou.mvp.common.contract.SearchFriendContract;
import com.galsalia.aiyou.mvp.common.model.SearchFriendModel;
import com.galsalia.aiyou.mvp.common.view.SearchFriendActivity;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;

import java.util.List;

public class SearchFriendPresenter extends BasePresenter<SearchFriendActivity, SearchFriendModel> implements SearchFriendContract.Presenter {

    @Override
    protected SearchFriendModel crateModel() {
        return new SearchFriendModel();
    }

    @Override
    public void getSearchFriend(String keyword) {
        getModel().getSearchFriend(keyword)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<CSearchFriendClassResult>>() {

                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(List<CSearchFriendClassResult> entry) {
                        getView().getSearchFriendSuccess(entry);
                    }
                });
    }

}
