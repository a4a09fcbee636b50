/*
 * Declares the MVP roles for a teacher reviewing students in a live session: the presenter loads
 * the student list for a session id and submits a review note. The view gets the bare list, a
 * success message or an error message.
 */
package com.galsalia.aiyou.mvp.common.contract;

import com.galsalia.aiyou.entity.teacher.TOnlinePusherStudentListResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class TeacherToStudentEvaluationContract {
    public interface View extends IView {
        /**
         *  获取直播学生列表成功
         *
         * @param result
         */
        void getStudentListSuccess(List<TOnlinePusherStudentListResult> result);

        /**
         * 点评学生成功
         *
         * @param message
         */
        void commentToStudentSuccess(String message);
        /**
         * Takes only a message string and is not tied to either request.
         */
        void error(String message);
    }

    public interface Presenter {

        /**
         * 获取直播学生列表
         *
         * @param liveSessionId
         */
        void getStudentList(String liveSessionId);

        /**
         * 点评学生
         */
        void commentToStudent(String studentLiveInfoNote);
    }

    /**
     * The whole review travels as one String, and its HttpResult has no payload type.
     */
    public interface Model extends IModel {
        /**
         * 获取直播学生列表
         *
         * @param liveSessionId
         */
        Observable<HttpResult<List<TOnlinePusherStudentListResult>>> getStudentList(String liveSessionId);

        /**
         * 点评学生
         *
         * @param LiveInfoNote
         * @return
         */
        Observable<HttpResult> commentToStudent(String LiveInfoNote);
    }
}
