/*
 * Loads one page of recording messages as a list for the view and sends any error text to failure.
 * When the observer reports completion, the view's complete method is called as well, after the
 * base completion logic.
 */
package com.galsalia.aiyou.mvp.common.presenter;

import com.galsalia.aiyou.entity.common.CRecordingMsgListResult;
import com.galsalia.aiyou.mvp.common.contract.RecordingShowMsgContract;
import com.galsalia.aiyou.mvp.common.model.RecordingShowMsgModel;
import com.galsalia.aiyou.mvp.common.view.RecordingShowMsgActivity;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;

import java.util.List;

public class RecordingShowMsgPresenter extends BasePresenter<RecordingShowMsgActivity, RecordingShowMsgModel> implements RecordingShowMsgContract.Presenter {
    @Override
    protected RecordingShowMsgModel crateModel() {
        return new RecordingShowMsgModel();
    }

    @Override
    public void getMsgList(int page, int pageSize) {
        // page and pageSize reach the model unchanged; this presenter keeps no paging state, so
        // each page request comes from the view.
        getModel().getMsgList(page, pageSize).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<CRecordingMsgListResult>>() {
                    @Override
                    protected void error(String code, String error) {
                        getView().failure(error);
                    }

                    @Override
                    protected void success(List<CRecordingMsgListResult> object) {
                        // The list is handed over as received, with no filtering or merging with
                        // earlier pages.
                        getView().getMsgListSuccess(object);
                    }

                    @Override
                    protected void complete() {
                        // The base completion runs before the view's complete hook; swapping the
                        // two would let the view act before the inherited handling finishes.
                        super.complete();
                        getView().complete();
                    }
                });
    }
}
