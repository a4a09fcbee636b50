/*
 * Presenter for submitting a wish. getToken fetches an upload token, and submitWishList sends the
 * title, image URL, memo and tags through WishListModel. Both report failures to view.failure with
 * the error code dropped.
 */
package com.galsalia.aiyou.mvp.student.presenter;

import com.galsalia.aiyou.entity.common.CQNTokenResult;
import com.galsalia.aiyou.mvp.student.contract.WishListContract;
import com.galsalia.aiyou.mvp.student.model.WishListModel;
import com.galsalia.aiyou.mvp.student.view.WishListActivity;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.aiyou.net.RxObserver1;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;

/**
 * 学生提交心愿
 */

public class WishListPresenter extends BasePresenter<WishListActivity, WishListModel>
        implements WishListContract.Presenter {

    @Override
    protected WishListModel crateModel() {
        return new WishListModel();
    }

    /**
     * The four strings go to the model unchanged. Success ignores the response body and only calls
     * submitWishListSuccess, so the view receives no id or data for the new entry.
     */
    @Override
    public void submitWishList(String title, String imgUrl, String memo, String tags) {
        getModel().submitWishList(title, imgUrl, memo, tags)
                .compose(RxUtil.<HttpResult>translate(getView()))
                .subscribe(new RxObserver1() {
                    @Override
                    protected void success(HttpResult httpResult) {
                        getView().submitWishListSuccess();
                    }

                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }
                });
    }

    /**
     * The token goes to getTokenSuccess with nothing else attached. This presenter does not link
     * the token to imgUrl, so anything done with the token between the two calls happens outside
     * it.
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
