/*
 * Declares the contract for one recording's detail page: fetching details and paged comments,
 * getting an upload token, posting comments, and liking either the recording or a comment. Model
 * methods return Observables of HttpResult, typed for the details, token and comment list and raw
 * for the comment and like calls. The View receives the token together with a key and a token
 * string, and has complete and error callbacks.
 */
package com.galsalia.aiyou.mvp.student.contract;

import com.galsalia.aiyou.entity.common.CQNTokenResult;
import com.galsalia.aiyou.entity.student.SRecordingShowDetailsCommentResult;
import com.galsalia.aiyou.entity.student.SRecordingShowDetailsResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class StudentRecordingShowDetailsContract {

    public interface Model extends IModel {

        Observable<HttpResult<SRecordingShowDetailsResult>> getDetails(String reviewId);

        Observable<HttpResult<CQNTokenResult>> getToken();

        Observable<HttpResult> comments(int type, String reviewId, String content, String audio, String picture, int length, String parentId, String commentId);

        Observable<HttpResult> likeRecording(String reviewId);

        Observable<HttpResult> like(String commentId);

        Observable<HttpResult<List<SRecordingShowDetailsCommentResult>>> getDetailsComments(String reviewId, int page, int refresh);
    }

    public interface View extends IView {

        void getDetailsSuccess(SRecordingShowDetailsResult result);

        void getTokenSuccess(CQNTokenResult cqnTokenResult, String key, String token);

        void commentSuccess();

        void likeRecordingSuccess();

        void likeSuccess();

        void getDetailsCommentsSuccess(List<SRecordingShowDetailsCommentResult> results);

        void complete();

        void error(String errMsg);
    }

    public interface Presenter {

        void getDetails(String reviewId);

        /**
         * Takes a file name and a local path, while Model.getToken takes no arguments. The View's
         * getTokenSuccess receives the token result plus a key and a token string.
         */
        void getToken(String fileName, String path);

        /**
         * @param type      留言类型：0文字，1语音，2图片
         * @param reviewId  点评id
         * @param text      文字留言
         * @param realPath  语音或者图片路径
         * @param sec       如果是语音，时长为秒
         * @param parentId  如果是回复，则是对那条留言的回复
         */
        void comments(int type, String reviewId, String text, String realPath,
                      String key, int sec, String parentId, String commentId);

        void likeRecording(String reviewId);

        void like(String commentId);

        /**
         * Takes a review id, a page and an int named refresh, the same parameter types as
         * Model.getDetailsComments.
         */
        void getDetailsComments(String review_id, int page, int refresh);
    }
}
