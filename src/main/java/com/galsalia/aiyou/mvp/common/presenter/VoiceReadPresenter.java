/*
 * Fetches one voice checkpoint by id through the model and hands it to the reading fragment, or
 * hands the error message to failure().
 */
package com.galsalia.aiyou.mvp.common.presenter;

import com.galsalia.aiyou.entity.student.SVoiceCheckpointResult;
import com.galsalia.aiyou.mvp.common.contract.VoiceReadContract;
import com.galsalia.aiyou.mvp.common.model.VoiceReadModel;
import com.galsalia.aiyou.mvp.common.view.VoiceReadFragment;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.rx.RxUtil;

public class VoiceReadPresenter extends BasePresenter<VoiceReadFragment, VoiceReadModel> implements VoiceReadContract.Presenter {
    @Override
    protected VoiceReadModel crateModel() {
        return new VoiceReadModel();
    }

    @Override
    public void getCheckPoint(String checkpoint_id) {
        // The stream is composed with RxUtil.translate for the view, but the observer itself is
        // built without the view. The error code is discarded, so only the message is shown.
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
