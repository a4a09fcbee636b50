/*
 * Backs a recording detail screen: it loads the recording's details, pages its comments, likes the
 * recording or a single comment, posts a comment, and fetches an upload token. Each action takes a
 * stream from HomepageRecordingShowDetailsModel, composes it with RxUtil.translate for the
 * activity, and reports back through a matching success method. Loading details reports failures
 * through failure, while every other request uses error. The token request carries content and
 * duration past the network call, so the activity gets them back together with the token.
 */
package com.galsalia.aiyou.mvp.common.presenter;

import com.galsalia.aiyou.entity.common.CHomepageRecordingDetailsCommentResult;
import com.galsalia.aiyou.entity.common.CHomepageRecordingDetailsResult;
import com.galsalia.aiyou.entity.common.CQNTokenResult;
import com.galsalia.aiyou.mvp.common.contract.HomepageRecordingShowDetailsContract;
import com.galsalia.aiyou.mvp.common.model.HomepageRecordingShowDetailsModel;
import com.galsalia.aiyou.mvp.common.view.HomepageRecordingShowDetailsActivity;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.aiyou.net.RxObserver1;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;

import java.util.List;

public class HomepageRecordingShowDetailsPresenter extends BasePresenter<HomepageRecordingShowDetailsActivity, HomepageRecordingShowDetailsModel> implements HomepageRecordingShowDetailsContract.Presenter {

    @Override
    protected HomepageRecordingShowDetailsModel crateModel() {
        return new HomepageRecordingShowDetailsModel();
    }

    @Override
    public void getDetails(String recordId) {
        getModel().getDetails(recordId)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<CHomepageRecordingDetailsResult>() {
                    // Details failures go to failure, and this is the only request in this class
                    // that does so.
                    @Override
                    protected void error(String code, String errorMsg) {
                        getView().failure(errorMsg);
                    }

                    @Override
                    protected void success(CHomepageRecordingDetailsResult result) {
                        getView().getDetailsSuccess(result);
                    }
                });
    }

    @Override
    public void getDetailsComments(String recordId, int curPage, int pageSize) {
        // The paging values pass through in the order received.
        getModel().getDetailsComments(recordId, curPage, pageSize)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<CHomepageRecordingDetailsCommentResult>>() {
                    @Override
                    protected void error(String code, String errorMsg) {
                        getView().error(errorMsg);
                    }

                    @Override
                    protected void success(List<CHomepageRecordingDetailsCommentResult> result) {
                        getView().getDetailsCommentsSuccess(result);
                    }

                    // super.complete() is kept first so the base observer's completion handling
                    // still runs before the activity's complete().
                    @Override
                    protected void complete() {
                        super.complete();
                        getView().complete();
                    }
                });
    }

    /**
     * isLike is a String passed through as is, and the presenter does not interpret it.
     */
    @Override
    public void likeRecording(String recordId, String isLike) {
        getModel().likeRecording(recordId, isLike)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1() {
                    @Override
                    protected void error(String code, String errorMsg) {
                        getView().error(errorMsg);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().likeRecordingSuccess();
                    }
                });
    }

    /**
     * This targets a comment id, not a record id, and reports through likeSuccess rather than
     * likeRecordingSuccess.
     */
    @Override
    public void like(String commentId) {
        getModel().like(commentId)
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
     * All eight values go to the model in the same order. commentsType, replyId and the file
     * fields are not checked or combined here, and the reply body is ignored.
     */
    @Override
    public void comments(int commentsType, String recordId, String recordCommentId, String replyId, String commentContent, int commentTime, String fileName, String fileKey) {
        getModel().comments(commentsType, recordId, recordCommentId, replyId, commentContent, commentTime, fileName, fileKey)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1() {
                    @Override
                    protected void error(String code, String errorMsg) {
                        getView().error(errorMsg);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().commentSuccess();
                    }
                });
    }

    @Override
    public void getToken(String content, String duration) {
        // content and duration are not sent with the token request. The anonymous observer
        // captures them and hands them to getTokenSuccess along with the CQNTokenResult, so the
        // caller need not store them while the request runs.
        getModel().getToken()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<CQNTokenResult>() {
                    @Override
                    protected void error(String code, String errorMsg) {
                        getView().error(errorMsg);
                    }

                    @Override
                    protected void success(CQNTokenResult result) {
                        getView().getTokenSuccess(result, content, duration);
                    }
                });
    }
}
