/*
 * Loads one page of system messages through the model and gives the list to the view, sending any
 * error text to failure. When the observer reports completion, the view's complete method is
 * called as well, after the base completion logic.
 */
package com.galsalia.aiyou.mvp.common.presenter;

import com.galsalia.aiyou.entity.common.CSystemMessageListResult;
import com.galsalia.aiyou.mvp.common.contract.MsgCenterContract;
import com.galsalia.aiyou.mvp.common.model.MsgCenterModel;
import com.galsalia.aiyou.mvp.common.view.MsgCenterActivity;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;

import java.util.List;

public class MsgCenterPresenter extends BasePresenter<MsgCenterActivity, MsgCenterModel> implements MsgCenterContract.Presenter {
    @Override
    protected MsgCenterModel crateModel() {
        return new MsgCenterModel();
    }

    @Override
    public void getSystemMsgList(int page, int pageSize) {
        // page and pageSize reach the model unchanged; this presenter keeps no page counter, so
        // the view tracks which page to ask for next.
        getModel().getSystemMsgList(page, pageSize).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<CSystemMessageListResult>>(getView()) {
                    @Override
                    protected void error(String code, String error) {
                        getView().failure(error);
                    }

                    @Override
                    protected void success(List<CSystemMessageListResult> object) {
                        getView().getSystemMsgListSuccess(object);
                    }

                    @Override
                    protected void complete() {
                        // The inherited completion runs first, then the view is told the request
                        // has finished.
                        super.complete();
                        getView().complete();
                    }
                });
    }
}
