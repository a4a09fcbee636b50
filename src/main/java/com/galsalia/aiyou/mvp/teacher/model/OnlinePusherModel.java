/*
 * Gathers every remote call of the OnlinePusher contract, drawing on three API services. The
 * teacher course API handles the live token, ending a lesson, saving and listing drag info, and
 * leaving early. The common API supplies the upload token, and the student course API lists the
 * online students. Each method only forwards its arguments in order and returns the Observable
 * without subscribing.
 */
package com.galsalia.aiyou.mvp.teacher.model;

import com.galsalia.aiyou.api.common.CCommonApi;
import com.galsalia.aiyou.api.student.SCourseApi;
import com.galsalia.aiyou.api.teacher.TCourseApi;
import com.galsalia.aiyou.entity.StuDragInfo;
import com.galsalia.aiyou.entity.common.COnlineStudentListResult;
import com.galsalia.aiyou.entity.common.CQNTokenResult;
import com.galsalia.aiyou.mvp.teacher.contract.OnlinePusherContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class OnlinePusherModel implements OnlinePusherContract.Model {

    @Override
    public Observable<HttpResult> getLiveToken(String uid, String roomId) {
        return Http.get().apiService(TCourseApi.class).getLiveToken(uid, roomId);
    }

    @Override
    public Observable<HttpResult> endLesson(String lessonId) {
        return Http.get().apiService(TCourseApi.class).endLesson(lessonId);
    }

    /**
     * All eight parameters are Strings forwarded by position, so swapping two at a call site still
     * compiles. Keep the order identical here, in the contract, and in the API declaration.
     */
    @Override
    public Observable<HttpResult> saveStuDragInfo(String enterpriseCode, String couponTypeCode, String title,
                                                  String content, String orderCode, String importance, String endTime,
                                                  String areaId) {
        return Http.get().apiService(TCourseApi.class).saveStuDragInfo(enterpriseCode, couponTypeCode, title,
                content, orderCode, importance, endTime, areaId);
    }

    @Override
    public Observable<HttpResult> leaveEarly(String courseId, String classId) {
        return Http.get().apiService(TCourseApi.class).leaveEarly(courseId, classId);
    }

    /**
     * pageSize is a String here, unlike the int page sizes in the other models, and it is
     * forwarded unchanged.
     */
    @Override
    public Observable<HttpResult<List<StuDragInfo>>> stuDragInfo(String courseId,String pageSize) {
        return Http.get().apiService(TCourseApi.class).stuDragInfo(courseId,pageSize);
    }

    @Override
    public Observable<HttpResult<CQNTokenResult>> getToken() {
        return Http.get().apiService(CCommonApi.class).getQNToken();
    }

    @Override
    public Observable<HttpResult<COnlineStudentListResult>> getOnlineStudentList(String lessonId) {
        return Http.get().apiService(SCourseApi.class).getOnlineStudentList(lessonId);
    }
}
