/*
 * Reads a page of students in a class and adds students to it, both through the course API. The
 * contract's getStudentList and addStudent map to the differently named endpoints getStuList and
 * saveClassStudents. studentCodes is sent as one String, so any joining of several codes has to
 * happen before this call.
 */
package com.galsalia.aiyou.mvp.teacher.model;

import com.galsalia.aiyou.api.teacher.TCourseApi;
import com.galsalia.aiyou.entity.teacher.TStudentListResult;
import com.galsalia.aiyou.mvp.teacher.contract.StudentListContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class StudentListModel implements StudentListContract.Model {
    @Override
    public Observable<HttpResult<List<TStudentListResult>>> getStudentList(String classesId, int pageNum, int pageSize) {
        return Http.get().apiService(TCourseApi.class).getStuList(classesId, pageNum, pageSize);
    }

    @Override
    public Observable<HttpResult> addStudent(String classesId, String studentCodes) {
        return Http.get().apiService(TCourseApi.class).saveClassStudents(classesId, studentCodes);
    }
}
