/*
 * Declares the view, presenter and model roles for lesson questions: sending a question status for
 * a lesson, fetching questions by ids, answering and liking. Each presenter method mirrors a model
 * method with the same parameters. Only getQuestion returns data, a TLessonQuestionResult passed
 * to getQuestionSuccess.
 */
package com.galsalia.aiyou.mvp.common.contract;

import com.galsalia.aiyou.entity.teacher.TLessonQuestionResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class OnlinePusherProblemContract {
    public interface View extends IView {
        void sendQuestionSuccess();
        void getQuestionSuccess(TLessonQuestionResult questionList);
        void answerSuccess();
        void questionLikeSuccess();
    }

    public interface Presenter {
        void sendQuestion(String waitQuestionStatus, String lessonId);
        void getQuestion(String ids);
        void answer(String s);
        void questionLike(String lessonId);
    }

    public interface Model extends IModel {
        Observable<HttpResult> sendQuestion(String waitQuestionStatus, String lessonId);
        Observable<HttpResult<TLessonQuestionResult>> getQuestion(String ids);
        Observable<HttpResult> answer(String s);
        Observable<HttpResult> questionLike(String lessonId);
    }
}
