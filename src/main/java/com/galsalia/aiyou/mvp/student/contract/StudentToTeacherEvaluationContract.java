/*
 * Declares the contract for rating a teacher for a student lesson. The Model call sends the
 * student lesson id, the stars and a remark as strings and returns a raw HttpResult. On success
 * the View gets the stars back.
 */
package com.galsalia.aiyou.mvp.student.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class StudentToTeacherEvaluationContract {

    public interface Model extends IModel {

        Observable<HttpResult> comment(String stuLessonId, String stars, String remark);
    }

    public interface View extends IView {

        void getCommentSuccess(String stars);
    }

    public interface Presenter {

        void comment(String stuLessonId, String stars, String remark);
    }
}
