/*
 * Fetches one voice checkpoint by id through the model and hands it to the listening fragment, or
 * hands the error message to failure().
 */
package com.galsalia.aiyou.mvp.common.presenter;

import com.galsalia.aiyou.entity.student.SVoiceCheckpointResult;
import com.galsalia.aiyou.mvp.common.contract.VoiceListenContract;
import com.galsalia.aiyou.mvp.common.model.VoiceListenModel;
import com.galsalia.aiyou.mvp.common.view.VoiceListenFragment;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;

public class VoiceListenPresenter extends BasePresenter<VoiceListenFragment, VoiceListenModel> implements VoiceListenContract.Presenter {
    @Override
    protected VoiceListenModel crateModel() {
        return new VoiceListenModel();
    }

    @Override
    public void getCheckPoint(String checkpoint_id) {
        // The checkpoint id reaches the model unchanged, and the stream is composed with
        // RxUtil.translate for the view. The observer is created without the view, and the error
        // code is discarded, so only the message is shown.
        getModel()
                .getCheckPoint(checkpoint_id)
                .compose(RxUtil.<SVoiceCheckpointResult>translate(getView()))
                .subscribe(new RxObserver<SVoiceCheckpointResult>() {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(SVoiceCheckpointResult data) {
                        getView().getVoiceCheckPointSuccess(data);
                    }
                });
    }
}
