/*
 * Backs the live classroom: it gets a live token for a lesson and nickname, leaves the room, lists
 * online students, posts classroom commands and reads student drag info. The token, exit and
 * student-list calls go through SCourseApi, while command posting and drag info go through the
 * teacher-side TCourseApi, so changes to either interface affect this class. Every method returns
 * the API Observable unchanged.
 */
package com.galsalia.aiyou.mvp.student.model;

import com.galsalia.aiyou.api.student.SCourseApi;
import com.galsalia.aiyou.api.teacher.TCourseApi;
import com.galsalia.aiyou.entity.StuDragInfo;
import com.galsalia.aiyou.entity.common.COnlineStudentListResult;
import com.galsalia.aiyou.mvp.student.contract.OnlinePlayContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * 描述：直播间MODEL层实现类
 */
public class OnlinePlayModel implements OnlinePlayContract.Model {
    @Override
    public Observable<HttpResult> getLiveToken(String lessonId, String nickname) {
        return Http.get().apiService(SCourseApi.class).getLiveToken(lessonId, nickname);
    }

    @Override
    public Observable<HttpResult> exitRoom(String lessonId) {
        return Http.get().apiService(SCourseApi.class).exitRoom(lessonId);
    }

    @Override
    public Observable<HttpResult<COnlineStudentListResult>> getOnlineStudentList(String lessonId) {
        return Http.get().apiService(SCourseApi.class).getOnlineStudentList(lessonId);
    }

    /**
     * After the two ids, the nine string flags keep their order, from createHands through
     * updateTeaInfo.
     */
    @Override
    public Observable<HttpResult> postCommand(String courseId, String lessonId, String createHands, String createFormula, String createWord, String classTurn,
                                              String hwContains, String studentSound, String assist, String updateStuInfo, String updateTeaInfo) {
        // 接口参数顺序与本方法前两个参数相反
        return Http.get().apiService(TCourseApi.class).command(lessonId, courseId, createHands, createFormula, createWord, classTurn, hwContains, studentSound, assist, updateStuInfo, updateTeaInfo);
    }

    /**
     * Unlike postCommand, both ids pass through here in the order they are received.
     */
    @Override
    public Observable<HttpResult<List<StuDragInfo>>> stuDragInfo(String lessonId, String openId) {
        return Http.get().apiService(TCourseApi.class).stuDragInfo(lessonId, openId);
    }
}
