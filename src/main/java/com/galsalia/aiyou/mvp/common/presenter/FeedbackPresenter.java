/*
 * Submits user feedback text: feedback sends the content through FeedbackModel, composes the call
 * with RxUtil.translate bound to the activity, and reports either the server's message or the
 * error text back to the activity.
 */
package com.galsalia.aiyou.mvp.common.presenter;

import com.galsalia.aiyou.mvp.common.contract.FeedbackContract;
import com.galsalia.aiyou.mvp.common.model.FeedbackModel;
import com.galsalia.aiyou.mvp.common.view.FeedbackActivity;
import com.galsalia.aiyou.net.RxObserver1;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;

public class FeedbackPresenter extends BasePresenter<FeedbackActivity, FeedbackModel> implements FeedbackContract.Presenter {

    @Override
    protected FeedbackModel crateModel() {
        return new FeedbackModel();
    }

    @Override
    public void feedback(String content) {
        // The content is forwarded as given, with no trimming or empty check here.
        getModel().feedback(content)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String errorMsg) {
                        getView().failure(errorMsg);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        // A null result triggers no callback, so the activity gets nothing back.
                        // Otherwise the message from the HttpResult is shown.
                        if (result != null)
                            getView().feedbackSuccess(result.getMessage());
                    }
                });
    }
}
