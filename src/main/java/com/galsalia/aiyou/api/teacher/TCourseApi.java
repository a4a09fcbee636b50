/*
 * Declares the Retrofit endpoints a teacher client uses to run lessons. They cover the monthly
 * calendar and paged day list, lesson details, student search, and ending a lesson or dismissing
 * chosen students early. They also cover in-class commands, comments, courseware authorisation and
 * cloud upload, lesson questions, live tokens, the teacher's cloud drive, class membership and the
 * drag records. All calls are POSTs returning an RxJava Observable of HttpResult. All but
 * getCourseware send query parameters; getCourseware sends a form field in the request body.
 * leaveEarly and command post to student/course paths. Two paths are shared with THomeApi, and one
 * path appears twice here with different result types.
 */
package com.galsalia.aiyou.api.teacher;

import com.galsalia.aiyou.entity.StuDragInfo;
import com.galsalia.aiyou.entity.common.COnlineStudentListResult;
import com.galsalia.aiyou.entity.teacher.TCourseDateInfoResult;
import com.galsalia.aiyou.entity.teacher.TCourseLessonListResult;
import com.galsalia.aiyou.entity.teacher.TLessonDetailsResult;
import com.galsalia.aiyou.entity.teacher.TLessonQuestionResult;
import com.galsalia.aiyou.entity.teacher.TOnlinePusherStudentListResult;
import com.galsalia.aiyou.entity.teacher.TStudentListResult;
import com.galsalia.aiyou.entity.teacher.TUploadTeacherCloudResult;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Wire names come from the annotations, not the Java parameters. question sends id as lessonId and
 * question as content; getTeacherCloud sends page and row as pageNumber and pageSize;
 * getTeacherCloudTree sends id as parentId. getStudentList and getOnlineStudentList post to the
 * same teacher/courseManage/studentList.json and differ only in how the list is typed, so that
 * response must parse as both TOnlinePusherStudentListResult and
 * COnlineStudentListResult.ListBean. command passes every flag as a String, so the caller supplies
 * the exact text values.
 */
public interface TCourseApi {

    /**
     * 获取包含课程的日期数据
     *
     * @param startTime 开始时间 (yyyyMM)
     */
    @POST("teacher/courseManage/dateInfo.json")
    Observable<HttpResult<List<TCourseDateInfoResult>>> getDateInfo(@Query("startTime") String startTime);

    /**
     * 获取课程列表
     *
     * @param startTime  开始时间 (yyyyMMdd)
     * @param pageNumber 第几页
     * @param pageSize   达到数量
     */
    @POST("teacher/courseManage/lessonList.json")
    Observable<HttpResult<List<TCourseLessonListResult>>> getLessonList(@Query("startTime") String startTime,
                                                                        @Query("pageNumber") int pageNumber,
                                                                        @Query("pageSize") int pageSize);

    /**
     * 获取课程详情
     *
     * @param id 课程ID
     */
    @POST("teacher/courseManage/lessonDetail.json")
    Observable<HttpResult<TLessonDetailsResult>> getLessonDetails(@Query("id") String id);

    /**
     * 获取学生列表
     *
     * @param keywords   搜索关键字
     * @param pageNumber 第几页
     * @param pageSize   达到数量
     */
    @POST("teacher/classManage/stuList.json")
    Observable<HttpResult<List<TStudentListResult>>> getStuList(@Query("keywords") String keywords,
                                                                @Query("pageNumber") int pageNumber,
                                                                @Query("pageSize") int pageSize);

    /**
     * 课程结束
     *
     * @param id 课程ID
     */
    @POST("teacher/courseManage/endLesson.json")
    Observable<HttpResult> endLesson(@Query("id") String id);

    /**
     * 提前下课
     *
     * @param lessonId 课程ID
     * @param stuIds   需要下课的学生列表ID，以分隔符，分开
     */
    @POST("student/course/leaveEarly.json")
    Observable<HttpResult> leaveEarly(@Query("lessonId") String lessonId,
                                      @Query("stuIds") String stuIds);

    /**
     * 获取推流学生列表
     *
     * @param lessonId 课程ID
     */
    @POST("teacher/courseManage/studentList.json")
    Observable<HttpResult<List<TOnlinePusherStudentListResult>>> getStudentList(@Query("lessonId") String lessonId);

    /**
     * 教师执行课堂命令
     *
     * @param lessonId      课程ID
     * @param studentOnlyId 唯一ID
     * @param yichuStatus   是否移除
     * @param xiataiStatus  是否下台
     * @param banStatus     是否禁止
     * @param micStatus     1：关闭麦克风，0：打开麦克风
     * @param cameraStatus  1：关闭摄像机，0：打开摄像机
     */
    @POST("student/course/command.json")
    Observable<HttpResult> command(@Query("lessonId") String lessonId,
                                   @Query("studentOnlyId") String studentOnlyId,
                                   @Query("yichuStatus") String yichuStatus,
                                   @Query("xiataiStatus") String xiataiStatus,
                                   @Query("banStatus") String banStatus,
                                   @Query("micStatus") String micStatus,
                                   @Query("cameraStatus") String cameraStatus,
                                   @Query("firstaward") String firstaward,
                                   @Query("awardNum") String awardNum,
                                   @Query("firstjushou") String firstjushou,
                                   @Query("jushouNum") String jushouNum
    );

    /**
     * 教师给课程的学生评论
     */
    @POST("teacher/courseManage/saveComment.json")
    Observable<HttpResult> commentToStudent(@Query("commentInfo") String commentInfo);

    /**
     * 授权课件
     *
     * @param lessonCloudIds 需要授权的课件的ID
     */
    @FormUrlEncoded
    @POST("teacher/courseManage/kejian.json")
    Observable<HttpResult<List<TUploadTeacherCloudResult>>> getCourseware(@Field("lessonCloudIds") String lessonCloudIds);

    /**
     * 上传云端数据
     *
     * @param id       课程ID
     * @param cloudIds 授权课件的ID
     */
    @POST("teacher/courseManage/updateCloud.json")
    Observable<HttpResult> uploadCloudData(@Query("id") String id,
                                           @Query("cloudIds") String cloudIds);

    /**
     * 老师点赞某个提问
     *
     * @param lessonQuestionId 提问ID
     */
    @POST("teacher/courseManage/dianzan.json")
    Observable<HttpResult> questionLike(@Query("lessonQuestionId") String lessonQuestionId);

    /**
     * 老师将提问标记为已解决
     *
     * @param lessonQuestionId 提问ID
     */
    @POST("teacher/courseManage/jiejue.json")
    Observable<HttpResult> answer(@Query("lessonQuestionId") String lessonQuestionId);

    /**
     * 老师发送问题
     *
     * @param id       课程ID
     * @param question 问题内容
     */
    @POST("teacher/courseManage/saveLessonQuestion.json")
    Observable<HttpResult> question(@Query("lessonId") String id,
                                    @Query("content") String question);

    /**
     * 根据课程id获取提问列表
     *
     * @param id 课程ID
     */
    @POST("teacher/courseManage/lessonQuestionList.json")
    Observable<HttpResult<TLessonQuestionResult>> getQuestion(@Query("lessonId") String id);

    /**
     * 获取当前学生在线列表
     */
    @POST("teacher/courseManage/studentList.json")
    Observable<HttpResult<List<COnlineStudentListResult.ListBean>>> getOnlineStudentList(@Query("lessonId") String lessonId);

    /**
     * 获取播放直播RTMPToken
     *
     * @param channelName
     * @param uid
     */
    @POST("teacher/courseManage/getToken.json")
    Observable<HttpResult> getLiveToken(@Query("channelName") String channelName, @Query("uid") String uid);

    /**
     * 查询老师云盘
     */
    @POST("teacher/courseManage/teacherCloud.json")
    Observable<HttpResult<List<TUploadTeacherCloudResult>>> getTeacherCloud(@Query("pageNumber") int page, @Query("pageSize") int row);

    /**
     * 查询云盘文件树
     */
    @POST("teacher/courseManage/cloudTree.json")
    Observable<HttpResult<List<TUploadTeacherCloudResult>>> getTeacherCloudTree(@Query("parentId") String id);

    /**
     * 把当前学生添加到班级
     *
     * @param classId 班级id
     * @param stuId   当前学生的id
     */
    @POST("teacher/classManage/saveClassStudent.json")
    Observable<HttpResult> addStuToClass(@Query("classId") String classId,
                                         @Query("studentId") String stuId);

    /**
     * 批量把学生添加到班级
     *
     * @param classId    班级id
     * @param studentIds 学生的id列表
     */
    @POST("teacher/classManage/saveClassStudents.json")
    Observable<HttpResult> saveClassStudents(@Query("classId") String classId,
                                             @Query("studentIds") String studentIds);

    /**
     * 给学生评论
     *
     * @param classId 班级Id
     * @param stuId   学生Id
     * @param score   评论分数
     * @param content 评论内容
     */
    @POST("teacher/classManage/saveComment.json")
    Observable<HttpResult> saveComment(@Query("classId") String classId,
                                       @Query("stuId") String stuId,
                                       @Query("score") String score,
                                       @Query("content") String content,
                                       @Query("date") String date);

    /**
     * Posts one drag record for a lesson to drag/saveStuDragInfo.json, carrying the sending and
     * receiving user ids, x, y, scale, auth_state and msg. All of these are String query
     * parameters whose Java names match the wire names one to one. Numeric positions and the scale
     * must therefore be formatted as text by the caller before the call. The response is a raw
     * HttpResult with no declared payload type, so no typed data comes back.
     */
    @POST("drag/saveStuDragInfo.json")
    Observable<HttpResult> saveStuDragInfo(@Query("lessonId") String lessonId,
                                           @Query("send_user_id") String send_user_id,
                                           @Query("rev_user_id") String rev_user_id,
                                           @Query("x") String x,
                                           @Query("y") String y,
                                           @Query("scale") String scale,
                                           @Query("auth_state") String auth_state,
                                           @Query("msg") String msg);

    /**
     * Reads records from the drag/ endpoints as a typed list of StuDragInfo, sending stuIds and
     * lessonId. Here stuIds comes first, while saveStuDragInfo takes lessonId first; both are
     * Strings, so swapping them by position still compiles. stuIds is a single string, so several
     * ids must be joined into it by the caller.
     */
    @POST("drag/stuDragInfo.json")
    Observable<HttpResult<List<StuDragInfo>>> stuDragInfo(@Query("stuIds") String stuIds,
                                                          @Query("lessonId") String lessonId);
}
