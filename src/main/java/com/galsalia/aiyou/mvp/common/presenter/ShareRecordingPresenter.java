/*
 * Backs a screen that shares a recording. getShareData loads a CVoiceQueryShareResult for a token
 * and user id, and share sends the share request with a tonicID and friendID. Both requests pass
 * through RxUtil.translate with the view. The two methods report errors through different view
 * callbacks: failure for loading and error for sharing. Only getShareData builds its observer with
 * the view.
 */
package com.galsalia.aiyou.mvp.common.presenter;

import com.galsalia.aiyou.entity.common.CVoiceQueryShareResult;
import com.galsalia.aiyou.mvp.common.contract.ShareRecordingContract;
import com.galsalia.aiyou.mvp.common.model.ShareRecordingModel;
import com.galsalia.aiyou.mvp.common.view.ShareRecordingActivity;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.aiyou.net.RxObserver1;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;

public class ShareRecordingPresenter extends BasePresenter<ShareRecordingActivity, ShareRecordingModel> implements ShareRecordingContract.Presenter {

    @Override
    protected ShareRecordingModel crateModel() {
        return new ShareRecordingModel();
    }

    @Override
    public void getShareData(String token, String userId) {
        getModel().getShareData(token, userId)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<CVoiceQueryShareResult>(getView()) {

                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(CVoiceQueryShareResult entry) {
                        getView().getShareDataSuccess(entry);
                    }
                });
    }

    @Override
    public void share(String token, String userId, String tonicID, String friendID) {
        getModel().share(token, userId, tonicID, friendID)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1() {

                    @Override
                    protected void error(String code, String message) {
                        getView().error(message);
                    }

                    @Override
                    protected void success(HttpResult entry) {
                        getView().shareSuccess();
                    }
                });
    }

}
