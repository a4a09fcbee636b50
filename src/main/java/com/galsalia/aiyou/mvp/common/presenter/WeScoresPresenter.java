/*
 * Requests one page of CIntegralResult data for a given page number and page size, forwarding the
 * result or error message to the activity and signalling the view when the request completes.
 */
package com.galsalia.aiyou.mvp.common.presenter;

import com.galsalia.aiyou.entity.common.CIntegralResult;
import com.galsalia.aiyou.mvp.common.contract.WeScoresContract;
import com.galsalia.aiyou.mvp.common.model.WeScoresModel;
import com.galsalia.aiyou.mvp.common.view.WeScoresActivity;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;

public class WeScoresPresenter extends BasePresenter<WeScoresActivity, WeScoresModel> implements WeScoresContract.Presenter {
    @Override
    protected WeScoresModel crateModel() {
        return new WeScoresModel();
    }

    @Override
    public void getIntegral(int page, int pageSize) {
        // page and pageSize pass to the model unchanged. The observer is built with the view, and
        // errors reach error() with only their message.
        getModel()
                .getIntegral(page, pageSize)
                .compose(RxUtil.<CIntegralResult>translate(getView()))
                .subscribe(new RxObserver<CIntegralResult>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().error(message);
                    }

                    @Override
                    protected void success(CIntegralResult data) {
                        getView().getIntegralSuccess(data);
                    }

                    // Calling super.complete() keeps RxObserver's own completion handling, which
                    // this override would otherwise replace. The view's complete() runs only after
                    // that.
                    @Override
                    protected void complete() {
                        super.complete();
                        getView().complete();
                    }
                });
    }
}
