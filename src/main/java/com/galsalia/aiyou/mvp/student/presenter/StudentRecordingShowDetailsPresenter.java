/*
 * Presenter for a recording detail screen: each public method asks
 * StudentRecordingShowDetailsModel for one request, runs the stream through RxUtil.translate with
 * the view, and subscribes an observer that hands the outcome to
 * StudentRecordingShowDetailsActivity. A failed details load goes to view.failure. Failed comment
 * loads, likes, comment posts and token requests go to view.error. getToken echoes the file path
 * and voice length it was given back to the view with the token, so those values travel with the
 * reply rather than being stored in the presenter.
 */
package com.galsalia.aiyou.mvp.student.presenter;

import com.galsalia.aiyou.entity.common.CQNTokenResult;
import com.galsalia.aiyou.entity.student.SRecordingShowDetailsCommentResult;
import com.galsalia.aiyou.entity.student.SRecordingShowDetailsResult;
import com.galsalia.aiyou.mvp.student.contract.StudentRecordingShowDetailsContract;
import com.galsalia.aiyou.mvp.student.model.StudentRecordingShowDetailsModel;
import com.galsalia.aiyou.mvp.student.view.StudentRecordingShowDetailsActivity;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.aiyou.net.RxObserver1;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;

import java.util.List;

/**
 * 学生秀录音详情
 */

public class StudentRecordingShowDetailsPresenter extends BasePresenter<StudentRecordingShowDetailsActivity, StudentRecordingShowDetailsModel>
        implements StudentRecordingShowDetailsContract.Presenter {

    /**
     * Supplies a new StudentRecordingShowDetailsModel each time it is called; the request methods
     * below reach the model through getModel().
     */
    @Override
    protected StudentRecordingShowDetailsModel crateModel() {
        return new StudentRecordingShowDetailsModel();
    }

    /**
     * Loads one recording's details. On success the result object goes to getDetailsSuccess
     * unchanged. On error only the message is passed on, to failure rather than error, and the
     * code is dropped.
     */
    @Override
    public void getDetails(String recordingId) {
        getModel().getDetails(recordingId).compose(RxUtil.<SRecordingShowDetailsResult>translate(getView()))
                .subscribe(new RxObserver<SRecordingShowDetailsResult>() {
                    @Override
                    protected void success(SRecordingShowDetailsResult sRecordingShowDetailsResult) {
                        getView().getDetailsSuccess(sRecordingShowDetailsResult);
                    }

                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }
                });
    }

    /**
     * Loads one page of comments for a recording, with type and page forwarded as given. The list
     * goes to getDetailsCommentsSuccess, and errors go to view.error without their code.
     */
    @Override
    public void getDetailsComments(String recordingId, int type, int page) {
        getModel().getDetailsComments(recordingId, type, page).compose(RxUtil.<List<SRecordingShowDetailsCommentResult>>translate(getView()))
                .subscribe(new RxObserver<List<SRecordingShowDetailsCommentResult>>() {
                    @Override
                    protected void success(List<SRecordingShowDetailsCommentResult> sRecordingShowDetailsCommentResults) {
                        getView().getDetailsCommentsSuccess(sRecordingShowDetailsCommentResults);
                    }

                    @Override
                    protected void error(String code, String message) {
                        getView().error(message);
                    }

                    // Runs the base completion first, then calls view.complete(). Only this
                    // request in the class overrides complete, so the comment page load is the
                    // only one that tells the view it has finished.
                    @Override
                    protected void complete() {
                        super.complete();
                        getView().complete();
                    }
                });
    }

    /**
     * Sends the like through the model's like call. Success reads nothing from the HttpResult body
     * and only calls likeSuccess, so the view gets no updated count from here.
     */
    @Override
    public void like(String recordingId) {
        getModel().like(recordingId)
                .compose(RxUtil.<HttpResult>translate(getView()))
                .subscribe(new RxObserver1() {
                    @Override
                    protected void success(HttpResult httpResult) {
                        getView().likeSuccess();
                    }

                    @Override
                    protected void error(String code, String message) {
                        getView().error(message);
                    }
                });
    }


    /**
     * A separate like request through the model's likeRecording call, reported to
     * likeRecordingSuccess instead of likeSuccess. The view can tell the two kinds of like apart
     * only by which callback fires.
     */
    @Override
    public void likeRecording(String recordingId) {
        getModel().likeRecording(recordingId)
                .compose(RxUtil.<HttpResult>translate(getView()))
                .subscribe(new RxObserver1() {
                    @Override
                    protected void success(HttpResult httpResult) {
                        getView().likeRecordingSuccess();
                    }

                    @Override
                    protected void error(String code, String message) {
                        getView().error(message);
                    }
                });
    }


    /**
     * All eight arguments are forwarded in order to the model. Success ignores the response body
     * and just calls commentSuccess. validityDay is an int while soundType and voiceLength are
     * strings, so callers pass those values already formatted as text.
     */
    @Override
    public void comments(int type, String shareId, String content, String filePath, String fileType, int validityDay, String soundType, String voiceLength) {
        getModel().comments(type, shareId, content, filePath, fileType, validityDay, soundType, voiceLength)
                .compose(RxUtil.<HttpResult>translate(getView()))
                .subscribe(new RxObserver1() {
                    @Override
                    protected void success(HttpResult httpResult) {
                        getView().commentSuccess();
                    }

                    @Override
                    protected void error(String code, String message) {
                        getView().error(message);
                    }
                });
    }

    /**
     * The model's token call takes no arguments. filePath and voiceLength are captured by the
     * observer and handed to getTokenSuccess, so the view gets back exactly the values it passed
     * in. On error only the message is returned and those values are not.
     */
    @Override
    public void getToken(String filePath, String voiceLength) {
        getModel().getToken()
                .compose(RxUtil.<CQNTokenResult>translate(getView()))
                .subscribe(new RxObserver<CQNTokenResult>() {
                    @Override
                    protected void success(CQNTokenResult cqnTokenResult) {
                        getView().getTokenSuccess(cqnTokenResult, filePath, voiceLength);
                    }

                    @Override
                    protected void error(String code, String message) {
                        getView().error(message);
                    }
                });
    }

}
