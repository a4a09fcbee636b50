/*
 * Declares two operations for one class. The first lists TOfflineClassListResult entries by
 * classId. The second saves a comment for a student. Both model calls return Observables of
 * HttpResult, but the comment response carries no typed body, so the view only gets
 * saveCommentSuccess, error or complete.
 */
package com.galsalia.aiyou.mvp.teacher.contract;

import com.galsalia.aiyou.entity.teacher.TOfflineClassListResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class OffLineClassInfoContract {
    public interface Model extends IModel {

        Observable<HttpResult<List<TOfflineClassListResult>>> getOfflineClassList(String classId);

        /**
         * All five values are Strings, including score, and content, score and courseId follow the
         * class and student ids in this order in both model and presenter.
         */
        Observable<HttpResult> saveComment(String classId, String studentId, String content,String score ,String courseId);
    }

    public interface View extends IView {
        void getOfflineClassListSuccess(List<TOfflineClassListResult> tOfflineClassListResultss);
        void saveCommentSuccess();
        void error(String msg);
        void complete();
    }

    public interface Presenter {
        void getOfflineClassList(String classId);
        void saveComment(String classId, String studentId, String content,String score ,String courseId);
    }
}
