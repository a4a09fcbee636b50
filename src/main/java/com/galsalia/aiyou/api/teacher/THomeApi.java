/*
 * Declares the Retrofit endpoints behind the teacher home screen. They cover teacher profile info,
 * the paged course library for a label, WeClass lists by an int class type, and one class's
 * details. They also cover removing or adding a class student, commenting on an offline class, and
 * listing offline classes for a date. Each is a POST with query parameters that returns an RxJava
 * Observable of HttpResult.
 */
package com.galsalia.aiyou.api.teacher;

import com.galsalia.aiyou.entity.teacher.TClassInfoResult;
import com.galsalia.aiyou.entity.teacher.THomeInfoResult;
import com.galsalia.aiyou.entity.teacher.TLibraryResult;
import com.galsalia.aiyou.entity.teacher.TOfflineClassListResult;
import com.galsalia.aiyou.entity.teacher.TWeClassListResult;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * addStudentToClass and offlineClassComment post to the same paths as TCourseApi's addStuToClass
 * and saveComment; offlineClassComment omits the date parameter that saveComment sends. Wire names
 * come from the annotations, so addStudentToClass sends stuId as studentId and getOfflineClassList
 * sends time as createTime. delStudentFromClass sends a single id with no classId.
 */
public interface THomeApi {

    /**
     * 获取老师首页信息
     */
    @POST("teacher/home/teacherInfo.json")
    Observable<HttpResult<THomeInfoResult>> getTeacherHomeInfo();

    /**
     * 获取老师课程分类数据
     */
    @POST("teacher/home/cateList.json")
    Observable<HttpResult<TLibraryResult>> getLibrary(@Query("labelId") String labelId,
                                                      @Query("pageNumber") int pageNumber,
                                                      @Query("pageSize") int pageSize);

    /**
     * 获取WeClass课堂列表
     *
     * @param classType 班级类型
     */
    @POST("teacher/home/classList.json")
    Observable<HttpResult<List<TWeClassListResult>>> getWeClassList(@Query("classType") int classType);

    /**
     * 获取老师的班级信息
     *
     * @param classId 班级Id
     */
    @POST("teacher/home/classInfo.json")
    Observable<HttpResult<TClassInfoResult>> getClassInfo(@Query("classId") String classId);

    /**
     * 删除班级里面的学生
     *
     * @param id 学生Id
     */
    @POST("teacher/classManage/deleteStu.json")
    Observable<HttpResult> delStudentFromClass(@Query("id") String id);

    /**
     * 把当前学生添加到班级
     *
     * @param classId 班级id
     * @param stuId   当前学生的id
     */
    @POST("teacher/classManage/saveClassStudent.json")
    Observable<HttpResult> addStudentToClass(@Query("classId") String classId,
                                             @Query("studentId") String stuId);

    /**
     * 评论线下课
     *
     * @param classId 班级Id
     * @param stuId   学生Id
     * @param score   评论分数
     * @param content 评论内容
     */
    @POST("teacher/classManage/saveComment.json")
    Observable<HttpResult> offlineClassComment(@Query("classId") String classId,
                                               @Query("stuId") String stuId,
                                               @Query("score") String score,
                                               @Query("content") String content);

    /**
     * 获取老师信息和老师的线下课
     *
     * @param time 日期
     */
    @POST("teacher/classManage/xinaxiaClass.json")
    Observable<HttpResult<List<TOfflineClassListResult>>> getOfflineClassList(@Query("createTime") String time);

}
