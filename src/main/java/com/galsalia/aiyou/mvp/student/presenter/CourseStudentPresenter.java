/*
 * Drives the student course screen: the day information for a date, a paged lesson list, a single
 * lesson's details, asking for leave, and deciding how to enter a lesson's live room. Each method
 * wraps the matching CourseStudentModel observable with RxUtil.translate and the
 * StudentCourseFragment view, then subscribes an observer that forwards to view callbacks.
 * Failures in this presenter go to view.error rather than failure. isJoinLive is the one place
 * with branching logic: it reads the numeric response code and picks between joining live,
 * removing the live entry, joining playback, or showing the message.
 */
package com.galsalia.aiyou.mvp.student.presenter;

import com.galsalia.aiyou.entity.student.SCourseDateInfoResult;
import com.galsalia.aiyou.entity.student.SLessonDetailsResult;
import com.galsalia.aiyou.entity.student.SLessonListResult;
import com.galsalia.aiyou.mvp.student.contract.CourseStudentContract;
import com.galsalia.aiyou.mvp.student.model.CourseStudentModel;
import com.galsalia.aiyou.mvp.student.view.StudentCourseFragment;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.aiyou.net.RxObserver1;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;

import java.util.List;

public class CourseStudentPresenter extends BasePresenter<StudentCourseFragment, CourseStudentModel> implements CourseStudentContract.Presenter {
    @Override
    protected CourseStudentModel crateModel() {
        return new CourseStudentModel();
    }

    /**
     * date is passed to the model as the caller's string; its format is not checked here.
     */
    @Override
    public void getDateInfo(String date) {
        getModel().getDateInfo(date)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<SCourseDateInfoResult>>() {
                    @Override
                    protected void error(String code, String message) {
                        getView().error(message);
                    }

                    @Override
                    protected void success(List<SCourseDateInfoResult> result) {
                        getView().getDateInfoSuccess(result);
                    }
                });
    }

    @Override
    public void getLessonList(String classId, int page, int pageSize) {
        getModel().getLessonList(classId, page, pageSize)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<SLessonListResult>>() {
                    @Override
                    protected void error(String code, String message) {
                        getView().error(message);
                    }

                    @Override
                    protected void success(List<SLessonListResult> result) {
                        getView().getLessonListSuccess(result);
                    }

                    // Of the five requests here, only the lesson list also reports completion to
                    // the view. super.complete runs first, so the base observer's handling is
                    // kept.
                    @Override
                    protected void complete() {
                        super.complete();
                        getView().complete();
                    }
                });
    }

    @Override
    public void getLessonDetails(String lessonId) {
        getModel().getLessonDetails(lessonId)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<SLessonDetailsResult>() {
                    @Override
                    protected void error(String code, String message) {
                        getView().error(message);
                    }

                    @Override
                    protected void success(SLessonDetailsResult result) {
                        getView().getLessonDetailsSuccess(result);
                    }
                });
    }

    @Override
    public void leave(String lessonId) {
        getModel().leave(lessonId)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1() {
                    @Override
                    protected void error(String code, String message) {
                        getView().error(message);
                    }

                    // On success, the server's message text is what leaveSuccess receives, not any
                    // data object.
                    @Override
                    protected void success(HttpResult httpResult) {
                        getView().leaveSuccess(httpResult.getMessage());
                    }
                });
    }

    /**
     * lessonId is captured by the anonymous observer and handed back in allowJoinLive and
     * joinPlayback, so the view receives the lesson the decision applies to.
     */
    @Override
    public void isJoinLive(String lessonId) {
        getModel().isJoinLive(lessonId)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1() {
                    // The same code mapping also runs on the error path, so a response reported as
                    // an error can still open the live or playback room. code must be a decimal
                    // integer string; otherwise Integer.parseInt throws NumberFormatException.
                    @Override
                    protected void error(String code, String message) {
                        int c = Integer.parseInt(code);
                        if (c == 1) {//允许加入直播
                            getView().allowJoinLive(lessonId);
                        } else if (c == 11007) {
                            getView().removeLive();
                        } else if (c == 11008) {//加入回放间
                            getView().joinPlayback(lessonId);
                        } else {
                            getView().error(message);
                        }
                    }

                    // Codes map as follows: 1 to allowJoinLive, 11007 to removeLive, 11008 to
                    // joinPlayback, and anything else to error with the server message. For
                    // example, code "11008" parses to 11008 and calls joinPlayback(lessonId),
                    // while "0" falls through to error.
                    @Override
                    protected void success(HttpResult result) {
                        int c = Integer.parseInt(result.getCode());
                        if (c == 1) {//允许加入直播
                            getView().allowJoinLive(lessonId);
                        } else if (c == 11007) {
                            getView().removeLive();
                        } else if (c == 11008) {//加入回放间
                            getView().joinPlayback(lessonId);
                        } else {
                            getView().error(result.getMessage());
                        }

                    }
                });
    }
}
