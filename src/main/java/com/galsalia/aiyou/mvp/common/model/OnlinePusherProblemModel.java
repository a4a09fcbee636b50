/*
 * Handles lesson questions through TCourseApi: it fetches one question, sends an answer id, posts
 * a new question for a book and likes an answer. Each method maps to one API call, and the class
 * shares no state between them.
 */
package com.galsalia.aiyou.mvp.common.model;

import com.galsalia.aiyou.api.teacher.TCourseApi;
import com.galsalia.aiyou.entity.teacher.TLessonQuestionResult;
import com.galsalia.aiyou.mvp.common.contract.OnlinePusherProblemContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class OnlinePusherProblemModel implements OnlinePusherProblemContract.Model {
    @Override
    public Observable<HttpResult<TLessonQuestionResult>> getQuestion(String qid) {
        return Http.get().apiService(TCourseApi.class)
                .getQuestion(qid);
    }

    @Override
    public Observable<HttpResult> answer(String answerId) {
        return Http.get().apiService(TCourseApi.class)
                .answer(answerId);
    }

    @Override
    public Observable<HttpResult> sendQuestion(String book_id, String content) {
        // book_id and content are forwarded in that order to TCourseApi.question; empty content is
        // not rejected here.
        return Http.get().apiService(TCourseApi.class)
                .question(book_id, content);
    }

    @Override
    public Observable<HttpResult> questionLike(String answerId) {
        // The like is keyed by an answer id, passed on unchanged.
        return Http.get().apiService(TCourseApi.class)
                .questionLike(answerId);
    }
}
