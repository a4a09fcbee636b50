/*
 * Loads replay data for a single id and hands it to ReplayActivity. The model's request goes
 * through RxUtil.translate, and an RxObserver typed to SReplayDataResult sends the result to
 * getReplaySuccess or the error message to failure.
 */
package com.galsalia.aiyou.mvp.common.presenter;

import com.galsalia.aiyou.entity.student.SReplayDataResult;
import com.galsalia.aiyou.mvp.common.contract.ReplayContract;
import com.galsalia.aiyou.mvp.common.model.ReplayModel;
import com.galsalia.aiyou.mvp.common.view.ReplayActivity;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;

public class ReplayPresenter extends BasePresenter<ReplayActivity, ReplayModel> implements ReplayContract.Presenter {

    @Override
    protected ReplayModel crateModel() {
        return new ReplayModel();
    }

    @Override
    public void getReplay(String id) {
        getModel().getReplay(id)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<SReplayDataResult>() {

                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(SReplayDataResult entry) {
                        getView().getReplaySuccess(entry);
                    }
                });
    }

}
