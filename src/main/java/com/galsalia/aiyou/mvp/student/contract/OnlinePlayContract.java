/*
 * Declares the contract for a student in a live online class: listing online students, posting
 * classroom commands, leaving the room, fetching a live token and reading drag info for a student.
 * Model methods return Observables of HttpResult, raw for the command, exit and token calls. The
 * View has a success callback for each call. It has failure callbacks only for the student list
 * and for exit, plus a separate refresh callback for the list.
 */
package com.galsalia.aiyou.mvp.student.contract;

import com.galsalia.aiyou.entity.StuDragInfo;
import com.galsalia.aiyou.entity.common.COnlineStudentListResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class OnlinePlayContract {

    public interface Model extends IModel {

        Observable<HttpResult<COnlineStudentListResult>> getOnlineStudentList(String lessonId);

        Observable<HttpResult> postCommand(String seq, String lesson_log_id, String name, String method,
                                           String params, String stu_uid, String stu_lesson_log_id, String select, String cls, String roomType,
                                           String handsupDelCLs);

        Observable<HttpResult> exitRoom(String lessonLogId);

        Observable<HttpResult> getLiveToken(String mtmToken, String lessonLogId);

        Observable<HttpResult<List<StuDragInfo>>> stuDragInfo(String lessonLogId, String stuId);
    }

    public interface View extends IView {

        void getOnlineStudentListSuccess(COnlineStudentListResult result);

        void getOnlineStudentListFailed(String errMsg);


        void refreshOnlineStudentListSuccess(COnlineStudentListResult result);

        void postCommandSuccess();

        void exitRoomSuccess();

        void exitRoomFailed(String msg);

        void getLiveTokenSuccess(String qiniuToken);

        void stuDragInfoSuccess(List<StuDragInfo> list);
    }

    public interface Presenter {

        /**
         * Model.getOnlineStudentList has no isRefresh parameter. The View declares
         * getOnlineStudentListSuccess and refreshOnlineStudentListSuccess as the two ways a list
         * can be delivered.
         */
        void getOnlineStudentList(String lessonId, boolean isRefresh);

        /**
         * @param select            true则是黑板,false则是学生
         * @param cls               classroom_id
         * @param handsupDelCLs     0为不传,1为传
         */
        void postCommand(String seq, String lesson_log_id, String name, String method,
                         String params, String stu_uid, String stu_lesson_log_id, String select,
                         String stuUid, String cls, String handsupDelCLs);

        void exitRoom(String lessonLogId);

        /**
         * Takes a lesson log id and a student id, while Model.getLiveToken takes an mtmToken and a
         * lesson log id. The View receives the token as a plain String.
         */
        void getLiveToken(String lessonLogId, String stuId);

        void stuDragInfo(String lessonLogId, String stuId);
    }
}
