/*
 * Posts the student's end-of-course star rating and comment for a teacher through SCourseApi and
 * returns the untyped result as an Observable.
 */
package com.galsalia.aiyou.mvp.student.model;

import com.galsalia.aiyou.api.student.SCourseApi;
import com.galsalia.aiyou.mvp.student.contract.StudentToTeacherEvaluationContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

/**
 * 描述：课程结束学生评价老师MODEL层实现类
 */
public class StudentToTeacherEvaluationModel implements StudentToTeacherEvaluationContract.Model {

    /**
     * The star rating is sent as a string, unchanged, together with courseId and content.
     */
    @Override
    public Observable<HttpResult> comment(String courseId, String star, String content) {
        return Http.get().apiService(SCourseApi.class).studentToTeacherComment(courseId, star, content);
    }
}
