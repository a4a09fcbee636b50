/*
 * Declares the contract for a student's course schedule: the dates for a course, the lessons for a
 * date, one lesson's details, a join-live check and a leave request. Model methods return
 * Observables of HttpResult, typed where a payload is parsed and raw for isJoinLive and leave. The
 * View has three separate outcomes for the join check: allowJoinLive with a name, joinPlayback
 * with a URL, or removeLive. It also has complete and error callbacks.
 */
package com.galsalia.aiyou.mvp.student.contract;

import com.galsalia.aiyou.entity.student.SCourseDateInfoResult;
import com.galsalia.aiyou.entity.student.SLessonDetailsResult;
import com.galsalia.aiyou.entity.student.SLessonListResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class CourseStudentContract {

    public interface Model extends IModel {

        Observable<HttpResult<List<SCourseDateInfoResult>>> getDateInfo(String courseId);

        Observable<HttpResult<List<SLessonListResult>>> getLessonList(String date, int courseId, int lessonId);

        /**
         * Takes a single String named extra rather than a lesson id, and
         * Presenter.getLessonDetails has the same signature.
         */
        Observable<HttpResult<SLessonDetailsResult>> getLessonDetails(String extra);

        Observable<HttpResult> isJoinLive(String lessonId);

        Observable<HttpResult> leave(String lessonId);
    }

    public interface View extends IView {

        void getDateInfoSuccess(List<SCourseDateInfoResult> sCourseDateInfoResults);

        void getLessonListSuccess(List<SLessonListResult> sLessonListResults);

        void getLessonDetailsSuccess(SLessonDetailsResult result);

        void allowJoinLive(String name);

        void joinPlayback(String url);

        void removeLive();

        void leaveSuccess(String lessonId);

        void complete();

        void error(String errMsg);
    }

    public interface Presenter {

        void getDateInfo(String courseId);

        void getLessonList(String date, int courseId, int lessonId);

        void getLessonDetails(String extra);

        void isJoinLive(String lessonId);

        void leave(String lessonId);
    }
}
