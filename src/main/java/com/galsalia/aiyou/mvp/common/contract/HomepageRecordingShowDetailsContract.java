/*
 * Declares the view, presenter and model roles for a recording details page: details, a paged
 * comment list, likes, posting comments and a token request. Most presenter methods mirror a model
 * method with the same parameters and report through a matching view success callback, with error
 * and complete for other outcomes.
 */
package com.galsalia.aiyou.mvp.common.contract;

import com.galsalia.aiyou.entity.common.CHomepageRecordingDetailsCommentResult;
import com.galsalia.aiyou.entity.common.CHomepageRecordingDetailsResult;
import com.galsalia.aiyou.entity.common.CQNTokenResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class HomepageRecordingShowDetailsContract {
    public interface View extends IView {
        /**
         * The token callback also takes lessonId and comment, which Model.getToken never receives.
         * The presenter therefore has to keep the values given to its own getToken and hand them
         * back together with the token.
         */
        void getTokenSuccess(CQNTokenResult qnToken, String lessonId, String comment);
        void getDetailsSuccess(CHomepageRecordingDetailsResult result);
        void likeSuccess();
        void commentSuccess();
        void getDetailsCommentsSuccess(List<CHomepageRecordingDetailsCommentResult> results);
        void likeRecordingSuccess();

        void error(String msg);
        void complete();
    }

    public interface Presenter {
        void getToken(String lessonId, String comment);
        void getDetails(String lessonId);
        void like(String lessonId);
        void comments(int commentId, String lessonId, String userId, String replyId, String doubleString, int pageSize, String url, String content);
        /**
         * Comment paging takes pageSize and pageNum, unlike getDetails, which loads the whole
         * details result for a lessonId.
         */
        void getDetailsComments(String lessonId, int pageSize, int pageNum);
        void likeRecording(String lessonId, String commentId);
    }

    public interface Model extends IModel {
        Observable<HttpResult<CQNTokenResult>> getToken();
        Observable<HttpResult<CHomepageRecordingDetailsResult>> getDetails(String lessonId);
        Observable<HttpResult> like(String lessonId);
        Observable<HttpResult> comments(int commentId, String lessonId, String userId, String replyId, String doubleString, int pageSize, String url, String content);
        Observable<HttpResult<List<CHomepageRecordingDetailsCommentResult>>> getDetailsComments(String lessonId, int pageSize, int pageNum);
        Observable<HttpResult> likeRecording(String lessonId, String commentId);
    }
}
