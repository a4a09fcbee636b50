/*
 * Declares the contract for a live lesson screen. It covers the online student list, sending a
 * student off early, ending the lesson, fetching a live token and an upload token, and saving and
 * reading back where a student's view was dragged. Most model calls return a raw HttpResult, and
 * the view callbacks carry only whatever data the presenter extracts.
 */
package com.galsalia.aiyou.mvp.teacher.contract;

import com.galsalia.aiyou.entity.StuDragInfo;
import com.galsalia.aiyou.entity.common.COnlineStudentListResult;
import com.galsalia.aiyou.entity.common.CQNTokenResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class OnlinePusherContract {
    public interface Model extends IModel {

        /**
         * The presenter version takes a lessonId and a showLoading flag, and the view has separate
         * callbacks for a first load and a refresh of the same COnlineStudentListResult.
         */
        Observable<HttpResult<COnlineStudentListResult>> getOnlineStudentList(String teacherId);

        Observable<HttpResult> leaveEarly(String lessonId, String studentId);

        Observable<HttpResult> endLesson(String lessonId);

        /**
         * The model returns an untyped HttpResult, while the view's getLiveTokenSuccess receives
         * the token as a plain String.
         */
        Observable<HttpResult> getLiveToken(String lessonId, String studentId);

        /**
         * The model call takes no arguments, whereas the presenter takes a teacherId and the view
         * receives an opUid alongside the CQNTokenResult.
         */
        Observable<HttpResult<CQNTokenResult>> getToken();

      /**
       * Every value is passed as a String, including the move and right-edge coordinates and
       * screen_type. stuDragInfo reads the saved positions back as a list of StuDragInfo for one
       * lesson and student.
       */
      Observable<HttpResult> saveStuDragInfo(String teacherId, String lessonId, String studentId, String moveX, String moveY, String right_x, String right_y, String screen_type);

      Observable<HttpResult<List<StuDragInfo>>> stuDragInfo(String lessonId, String studentId);
    }

    public interface View extends IView {
        void getOnlineStudentListSuccess(COnlineStudentListResult cOnlineStudentListResult);

        void refreshOnlineStudentListSuccess(COnlineStudentListResult cOnlineStudentListResult);

        void leaveEarlySuccess();

        void endLessonSuccess();

        void getLiveTokenSuccess(String token);

        void getTokenSuccess(String opUid,CQNTokenResult cqnTokenResult);

        void saveStuDragInfoSuccess();

        void stuDragInfoSuccess(List<StuDragInfo> stuDragInfos);
    }

    public interface Presenter {
        void getOnlineStudentList(String lessonId,boolean showLoading);

        void leaveEarly(String lessonId, String stuId);

        void endLesson(String teacherId);

        void getLiveToken(String lessonId, String studentId);

        void getToken(String teacherId);
        void saveStuDragInfo(String teacherId, String lessonId, String studentId, String moveX, String moveY, String right_x, String right_y, String screen_type);
      void stuDragInfo(String lessonId, String studentId);
    }
}
