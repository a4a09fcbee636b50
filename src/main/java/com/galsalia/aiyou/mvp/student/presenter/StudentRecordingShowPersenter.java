/*
 * Presenter for the recording list screen: it requests pages of shared recordings, the unread
 * comment count, likes, ratings and single-recording details from StudentRecordingShowModel. Each
 * stream is composed with RxUtil.translate on the view and its result is forwarded to
 * StudentRecordingShowActivity. Several callbacks echo caller arguments (shareId, rating, the list
 * item, its position) back to the view, so it can update the row that started the request without
 * searching for it.
 */
package com.galsalia.aiyou.mvp.student.presenter;

import com.galsalia.aiyou.entity.student.SRecordingShowDetailsResult;
import com.galsalia.aiyou.entity.student.SRecordingShowListResult;
import com.galsalia.aiyou.mvp.student.contract.StudentRecordingShowContract;
import com.galsalia.aiyou.mvp.student.model.StudentRecordingShowModel;
import com.galsalia.aiyou.mvp.student.view.StudentRecordingShowActivity;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.aiyou.net.RxObserver1;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;

import java.util.List;

/**
 * 学生秀录音列表
 */

public class StudentRecordingShowPersenter extends BasePresenter<StudentRecordingShowActivity, StudentRecordingShowModel>
        implements StudentRecordingShowContract.Presenter {

    /**
     * Supplies the model that every request method reaches through getModel().
     */
    @Override
    protected StudentRecordingShowModel crateModel() {
        return new StudentRecordingShowModel();
    }

    /**
     * Fetches one page of the list, with page, pageSize and infoType passed straight through. The
     * list goes to getShareListSuccess and errors go to view.failure.
     */
    @Override
    public void getShareList(int page, int pageSize, int infoType) {
        getModel().getShareList(page, pageSize, infoType).compose(RxUtil.<List<SRecordingShowListResult>>translate(getView()))
                .subscribe(new RxObserver<List<SRecordingShowListResult>>() {
                    @Override
                    protected void success(List<SRecordingShowListResult> sRecordingShowListResults) {
                        getView().getShareListSuccess(sRecordingShowListResults);
                    }

                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    // Base completion runs before view.complete(). This is the only request in the
                    // class that tells the view it has finished.
                    @Override
                    protected void complete() {
                        super.complete();
                        getView().complete();
                    }
                });
    }

    /**
     * Reads the count from the untyped object of the HttpResult rather than from a typed result.
     */
    @Override
    public void getUnreadCommentCount() {
        getModel().getUnreadCommentCount().compose(RxUtil.<HttpResult>translate(getView()))
                .subscribe(new RxObserver1() {
                    @Override
                    protected void success(HttpResult httpResult) {
                        String integer = String.valueOf(httpResult.getObject());
                        // The object is turned into text and parsed as a double before truncating.
                        // A value decoded as 3.0 gives "3.0" and then 3, and 2.7 would give 2. A
                        // null object becomes "null", for which Double.valueOf throws
                        // NumberFormatException.
                        getView().getUnreadCommentSuccess(Double.valueOf(integer).intValue());
                    }

                    @Override
                    protected void error(String code, String message) {
                        getView().error(message);
                    }
                });
    }

    /**
     * shareId is final so the observer can pass it back to likeSuccess, telling the view which
     * item the like belongs to.
     */
    @Override
    public void like(final String shareId) {
        getModel().like(shareId).compose(RxUtil.<HttpResult>translate(getView()))
                .subscribe(new RxObserver1() {
                    @Override
                    protected void success(HttpResult httpResult) {
                        getView().likeSuccess(shareId);
                    }

                    @Override
                    protected void error(String code, String message) {
                        getView().error(message);
                    }
                });
    }

    /**
     * Only id, infoType and rating are sent to the model. rating, the list item and its position
     * are held by the observer and handed to reviewSuccess, so the view can update that exact row
     * once the server accepts the rating.
     */
    @Override
    public void review(String id, int infoType, final int rating, final SRecordingShowListResult sRecordingShowListResult, final int position) {
        getModel().review(id, infoType, rating).compose(RxUtil.<HttpResult>translate(getView()))
                .subscribe(new RxObserver1() {
                    @Override
                    protected void success(HttpResult httpResult) {
                        getView().reviewSuccess(rating, sRecordingShowListResult, position);
                    }

                    @Override
                    protected void error(String code, String message) {
                        getView().error(message);
                    }
                });
    }

    /**
     * Loads one recording's details and passes the result object unchanged to getDetailsSuccess.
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

                    }
                });
    }
}
