/*
 * Provides three reads from the course API: the date info for a class, a page of that class's
 * lessons, and the details of one lesson. The first two are keyed by classesId and the third by
 * lessonId. Each method forwards its arguments in order and returns the Observable without
 * subscribing. The date info and lesson list come back as lists, the details as one object.
 */
package com.galsalia.aiyou.mvp.teacher.model;

import com.galsalia.aiyou.api.teacher.TCourseApi;
import com.galsalia.aiyou.entity.teacher.TCourseDateInfoResult;
import com.galsalia.aiyou.entity.teacher.TCourseLessonListResult;
import com.galsalia.aiyou.entity.teacher.TLessonDetailsResult;
import com.galsalia.aiyou.mvp.teacher.contract.TeacherCourseContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class TeacherCourseModel implements TeacherCourseContract.Model{
    @Override
    public Observable<HttpResult<List<TCourseDateInfoResult>>> getDateInfo(String classesId) {
        return Http.get().apiService(TCourseApi.class).getDateInfo(classesId);
    }

    @Override
    public Observable<HttpResult<List<TCourseLessonListResult>>> getLessonList(String classesId, int pageNum, int pageSize) {
        return Http.get().apiService(TCourseApi.class).getLessonList(classesId, pageNum, pageSize);
    }

    @Override
    public Observable<HttpResult<TLessonDetailsResult>> getLessonDetails(String lessonId) {
        return Http.get().apiService(TCourseApi.class).getLessonDetails(lessonId);
    }
}
