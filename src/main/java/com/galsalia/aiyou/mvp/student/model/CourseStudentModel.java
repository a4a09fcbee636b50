/*
 * Backs the my-courses screen by fetching course-date info for a date, a paged lesson list for a
 * date and one lesson's details, and by sending leave and live-join requests, all through
 * SCourseApi. Each method is a stateless pass-through that returns the API's Observable, so call
 * order and threading are left to the presenter.
 */
package com.galsalia.aiyou.mvp.student.model;

import com.galsalia.aiyou.api.student.SCourseApi;
import com.galsalia.aiyou.entity.student.SCourseDateInfoResult;
import com.galsalia.aiyou.entity.student.SLessonDetailsResult;
import com.galsalia.aiyou.entity.student.SLessonListResult;
import com.galsalia.aiyou.mvp.student.contract.CourseStudentContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * 描述：我的课程MODEL层实现
 */
public class CourseStudentModel implements CourseStudentContract.Model {

    @Override
    public Observable<HttpResult<List<SCourseDateInfoResult>>> getDateInfo(String date) {
        return Http.get().apiService(SCourseApi.class).getDateInfo(date);
    }

    /**
     * Takes a date string like getDateInfo, plus a page index and page size.
     */
    @Override
    public Observable<HttpResult<List<SLessonListResult>>> getLessonList(String date, int pageIndex, int pageSize) {
        return Http.get().apiService(SCourseApi.class).getLessonList(date, pageIndex, pageSize);
    }

    @Override
    public Observable<HttpResult<SLessonDetailsResult>> getLessonDetails(String lessonId) {
        return Http.get().apiService(SCourseApi.class).lessonDetails(lessonId);
    }

    /**
     * Leave requests and live-join checks both return an untyped HttpResult and are keyed only by
     * lessonId.
     */
    @Override
    public Observable<HttpResult> leave(String lessonId) {
        return Http.get().apiService(SCourseApi.class).askLeave(lessonId);
    }

    @Override
    public Observable<HttpResult> isJoinLive(String lessonId) {
        return Http.get().apiService(SCourseApi.class).isJoinLesson(lessonId);
    }
}
