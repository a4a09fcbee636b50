/*
 * Declares the Retrofit endpoints a student client uses for lessons. They cover the monthly
 * calendar, the paged list for a day, lesson details, replay, leave, exiting the classroom, rating
 * the teacher, the online roster, join checks, learning reports and live tokens. Each method maps
 * to a POST whose arguments all travel as URL query parameters. Each returns an RxJava Observable
 * wrapping an HttpResult. Dates are passed as plain strings in the formats the comments give, and
 * nothing here checks them.
 */
package com.galsalia.aiyou.api.student;

import com.galsalia.aiyou.entity.common.COnlineStudentListResult;
import com.galsalia.aiyou.entity.student.SCourseDateInfoResult;
import com.galsalia.aiyou.entity.student.SLearnReportResult;
import com.galsalia.aiyou.entity.student.SLessonDetailsResult;
import com.galsalia.aiyou.entity.student.SLessonListResult;
import com.galsalia.aiyou.entity.student.SReplayDataResult;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SCourseApi {

    /**
     * 根据年月获取该月的有课程日期
     *
     * @param yearMonth 要查询的年月 （yyyyMM）
     */
    @POST("student/course/calendar.json")
    Observable<HttpResult<List<SCourseDateInfoResult>>> getDateInfo(@Query("yearMonth") String yearMonth);

    /**
     * 获取某天的的课程列表
     *
     * @param time       要查询的天（yyyyMMdd）
     * @param pageNumber 第几页
     * @param pageSize   每页达到数量
     */
    @POST("student/course/list.json")
    Observable<HttpResult<List<SLessonListResult>>> getLessonList(@Query("time") String time,
                                                                  @Query("pageNumber") int pageNumber,
                                                                  @Query("pageSize") int pageSize);

    /**
     * 课程详情
     *
     * @param lessonId 课程ID
     */
    @POST("student/course/lessonData.json")
    Observable<HttpResult<SLessonDetailsResult>> lessonDetails(@Query("lessonId") String lessonId);

    /**
     * 查看课程回放
     *
     * @param lessonId 课程ID
     */
    @POST("student/course/playback.json")
    Observable<HttpResult<SReplayDataResult>> getReplay(@Query("lessonId") String lessonId);

    /**
     * 请假
     */
    @POST("student/course/askLeave.json")
    Observable<HttpResult> askLeave(@Query("lessonId") String lessonId);

    /**
     * 退出
     */
    @POST("student/course/exitClassroom.json")
    Observable<HttpResult> exitRoom(@Query("lessonId") String lessonId);

    /**
     * 学生给课程的教师评论
     */
    @POST("student/course/studentComment.json")
    Observable<HttpResult> studentToTeacherComment(@Query("lessonId") String id,
                                                   @Query("score") String score,
                                                   @Query("comments") String comments);

    /**
     * 获取当前学生在线列表
     */
    @POST("student/course/stuList.json")
    Observable<HttpResult<COnlineStudentListResult>> getOnlineStudentList(@Query("lessonId") String lessonId);

    /**
     * 查询是否可以加入课程
     *
     * @param id 课程ID
     */
    @POST("student/course/isLesson.json")
    Observable<HttpResult> isJoinLesson(@Query("lessonId") String id);

    /**
     * 获取学习报告
     *
     * @param lessonId 课程ID
     */
    @POST("teacher/courseManage/learningReport.json")
    Observable<HttpResult<SLearnReportResult>> learningReport(@Query("lessonId") String lessonId);

    /**
     * This overload takes no arguments and posts to student/course/sdkToken.json, separate from
     * the channelName/uid variant below. Both return a raw HttpResult with no declared payload
     * type, so the caller must read the token out of the response data itself.
     */
    @POST("student/course/sdkToken.json")
    Observable<HttpResult> getLiveToken();

    /**
     * 获取播放直播RTMPToken
     *
     * @param channelName
     * @param uid
     */
    @POST("teacher/courseManage/getToken.json")
    Observable<HttpResult> getLiveToken(@Query("channelName") String channelName, @Query("uid") String uid);
}
