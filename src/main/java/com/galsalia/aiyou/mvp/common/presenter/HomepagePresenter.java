/*
 * Drives a user's homepage screen: it loads the homepage info for a user id and type, pages
 * through read records, and sends like and review actions on single records. Every request takes a
 * stream from HomepageModel, composes it with RxUtil.translate for the activity, and routes
 * failures to the activity's error method with the message only. The read-record list is the only
 * request that also forwards completion to the activity.
 */
package com.galsalia.aiyou.mvp.common.presenter;

import com.galsalia.aiyou.entity.common.CHomepageInfoResult;
import com.galsalia.aiyou.entity.common.CReadRecordResult;
import com.galsalia.aiyou.mvp.common.contract.HomepageContract;
import com.galsalia.aiyou.mvp.common.model.HomepageModel;
import com.galsalia.aiyou.mvp.common.view.HomepageActivity;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.aiyou.net.RxObserver1;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;

import java.util.List;

public class HomepagePresenter extends BasePresenter<HomepageActivity, HomepageModel> implements HomepageContract.Presenter {

    @Override
    protected HomepageModel crateModel() {
        return new HomepageModel();
    }

    @Override
    public void getHomepageInfo(String userId, String userType) {
        // userId and userType are passed through unchanged, and the result object goes straight to
        // the activity.
        getModel().getHomepageInfo(userId, userType)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<CHomepageInfoResult>() {
                    @Override
                    protected void error(String code, String errorMsg) {
                        getView().error(errorMsg);
                    }

                    @Override
                    protected void success(CHomepageInfoResult result) {
                        getView().getHomepageInfoSuccess(result);
                    }
                });
    }

    /**
     * For example, pageSize 20 and curPage 3 reach the model as curPage 3 and then pageSize 20.
     * Callers keep the contract's order while the model gets its own.
     */
    @Override
    public void getReadRecordList(String userId, String filterType, String filterWord, int pageSize, int curPage) {
        // the model takes the two paging arguments in the opposite order
        getModel().getReadRecordList(userId, filterType, filterWord, curPage, pageSize)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<CReadRecordResult>>() {
                    @Override
                    protected void error(String code, String errorMsg) {
                        getView().error(errorMsg);
                    }

                    @Override
                    protected void success(List<CReadRecordResult> result) {
                        getView().getReadRecordListSuccess(result);
                    }

                    // The base completion runs before the activity's complete() is called.
                    @Override
                    protected void complete() {
                        super.complete();
                        getView().complete();
                    }
                });
    }

    /**
     * Likes a record. Success carries no data, only the likeSuccess signal.
     */
    @Override
    public void like(String recordId) {
        getModel().like(recordId)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1() {
                    @Override
                    protected void error(String code, String errorMsg) {
                        getView().error(errorMsg);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().likeSuccess();
                    }
                });
    }

    /**
     * rate and status are forwarded as plain ints with no range check here, and the server's reply
     * is not read.
     */
    @Override
    public void review(String recordId, int rate, int status) {
        getModel().review(recordId, rate, status)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1() {
                    @Override
                    protected void error(String code, String errorMsg) {
                        getView().error(errorMsg);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().reviewSuccess();
                    }
                });
    }
}
