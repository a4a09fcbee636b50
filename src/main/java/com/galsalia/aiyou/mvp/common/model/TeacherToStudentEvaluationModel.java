/*
 * Supports a teacher evaluating students through the teacher course API. getStudentList loads the
 * students of a course by course id, and commentToStudent posts an evaluation for one student id.
 * Neither call depends on the other inside this class.
 */
package com.galsalia.aiyou.mvp.common.model;

import com.galsalia.aiyou.api.teacher.TCourseApi;
import com.galsalia.aiyou.entity.teacher.TOnlinePusherStudentListResult;
import com.galsalia.aiyou.mvp.common.contract.TeacherToStudentEvaluationContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class TeacherToStudentEvaluationModel implements TeacherToStudentEvaluationContract.Model {

    @Override
    public Observable<HttpResult<List<TOnlinePusherStudentListResult>>> getStudentList(String courseId) {
        return Http.get().apiService(TCourseApi.class).getStudentList(courseId);
    }

    /**
     * Only the student id is sent; no comment text passes through this method.
     */
    @Override
    public Observable<HttpResult> commentToStudent(String studentId) {
        return Http.get().apiService(TCourseApi.class).commentToStudent(studentId);
    }
}
