/*
 * Declares the contract for a paged feed of shared recordings, covering details, an unread comment
 * count, likes and reviews. Model methods return Observables of HttpResult, typed for the list and
 * the details and raw for the count, like and review calls. The View receives the parsed values
 * and has complete and error callbacks.
 */
package com.galsalia.aiyou.mvp.student.contract;

import com.galsalia.aiyou.entity.student.SRecordingShowDetailsResult;
import com.galsalia.aiyou.entity.student.SRecordingShowListResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * 类描述：录音秀
 */

public class StudentRecordingShowContract {

    public interface Model extends IModel {

        Observable<HttpResult<List<SRecordingShowListResult>>> getShareList(int page, int pageSize, int
                refresh);

        Observable<HttpResult<SRecordingShowDetailsResult>> getDetails(String id);

        Observable<HttpResult> getUnreadCommentCount();

        Observable<HttpResult> like(String shareId);

        Observable<HttpResult> review(String shareId, int status, int commentType);
    }

    public interface View extends IView {

        void getShareListSuccess(List<SRecordingShowListResult> sRecordingShowListResults);

        void getDetailsSuccess(SRecordingShowDetailsResult result);

        void getUnreadCommentSuccess(int commentCount);

        void likeSuccess(String shareId);

        void reviewSuccess(int likeCount, SRecordingShowListResult result, int commentCnt);

        void complete();

        void error(String errMsg);
    }

    public interface Presenter {

        void getShareList(int page, int pageSize, int refresh);

        void getDetails(String id);

        void getUnreadCommentCount();

        void like(String shareId);

        /**
         * Besides the three values the Model review call uses, this also takes the list item and
         * its like count. View.reviewSuccess receives a like count, a list item and a comment
         * count.
         */
        void review(final String shareId, int status, final int commentType, final SRecordingShowListResult result, final int likeCount);
    }
}
