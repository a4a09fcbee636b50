/*
 * Loads one page of the ranking list and passes it to the view, sending any error text to failure.
 * When the observer reports completion, the view's complete method is also called, after the base
 * completion logic.
 */
package com.galsalia.aiyou.mvp.common.presenter;

import com.galsalia.aiyou.entity.common.CRankingListResult;
import com.galsalia.aiyou.mvp.common.contract.RankingContract;
import com.galsalia.aiyou.mvp.common.model.RankingModel;
import com.galsalia.aiyou.mvp.common.view.RankingActivity;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;

import java.util.List;

public class RankingPresenter extends BasePresenter<RankingActivity, RankingModel> implements RankingContract.Presenter {
    @Override
    protected RankingModel crateModel() {
        return new RankingModel();
    }

    @Override
    public void getRankingList(int page, int pageSize) {
        // page and pageSize pass through unchanged; nothing here stores them, so the view keeps
        // track of which page comes next.
        getModel().getRankingList(page, pageSize).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<CRankingListResult>>() {
                    @Override
                    protected void error(String code, String error) {
                        getView().failure(error);
                    }

                    @Override
                    protected void success(List<CRankingListResult> object) {
                        getView().getRankingListSuccess(object);
                    }

                    @Override
                    protected void complete() {
                        // The inherited completion runs first, then the view's complete hook, the
                        // same order as in the message-center and recording-message presenters.
                        super.complete();
                        getView().complete();
                    }
                });
    }
}
