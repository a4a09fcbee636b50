/*
 * Handles the question panel of a lesson for a fragment view. getQuestion loads the questions for
 * a lesson as one TLessonQuestionResult, and sendQuestion posts new text for a lesson. answer and
 * questionLike each act on one question by its id. Each call goes to the model, passes through
 * RxUtil.translate with the fragment, and ends in one view callback: a success callback, or
 * failure with the error text. None of the write calls return data, so showing their effect is up
 * to the view, for example by calling getQuestion again.
 */
package com.galsalia.aiyou.mvp.common.presenter;

import com.galsalia.aiyou.entity.teacher.TLessonQuestionResult;
import com.galsalia.aiyou.mvp.common.contract.OnlinePusherProblemContract;
import com.galsalia.aiyou.mvp.common.model.OnlinePusherProblemModel;
import com.galsalia.aiyou.mvp.common.view.OnlinePusherProblemFragment;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.aiyou.net.RxObserver1;
import com.galsalia.go.common.mvp.presenter.BasePresenter;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.net.rx.RxUtil;

public class OnlinePusherProblemPresenter extends BasePresenter<OnlinePusherProblemFragment, OnlinePusherProblemModel> implements OnlinePusherProblemContract.Presenter {
    @Override
    protected OnlinePusherProblemModel crateModel() {
        return new OnlinePusherProblemModel();
    }

    @Override
    public void getQuestion(String lessonId) {
        // The whole result object goes to the view; the presenter reads none of its fields.
        getModel().getQuestion(lessonId).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<TLessonQuestionResult>() {
                    @Override
                    protected void error(String code, String error) {
                        getView().failure(error);
                    }

                    @Override
                    protected void success(TLessonQuestionResult object) {
                        getView().getQuestionSuccess(object);
                    }
                });
    }

    @Override
    public void answer(String questionId) {
        // Success carries only the signal; on error the code is dropped and only its text reaches
        // failure.
        getModel().answer(questionId).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1() {
                    @Override
                    protected void error(String code, String error) {
                        getView().failure(error);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().answerSuccess();
                    }
                });
    }

    @Override
    public void sendQuestion(String lessonId, String content) {
        // lessonId and content are sent as given; empty or null text is not checked here.
        getModel().sendQuestion(lessonId, content).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1() {
                    @Override
                    protected void error(String code, String error) {
                        getView().failure(error);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().sendQuestionSuccess();
                    }
                });
    }

    @Override
    public void questionLike(String questionId) {
        // Each call sends one like request, so calling it twice for the same id sends two; nothing
        // here guards against repeats.
        getModel().questionLike(questionId).compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1() {
                    @Override
                    protected void error(String code, String error) {
                        getView().failure(error);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().questionLikeSuccess();
                    }
                });
    }
}
