/*
 * Declares the view, presenter and model roles for a user's homepage: profile info, a list of read
 * records, and like and review actions on a record. Each presenter method returns nothing and
 * mirrors a model method with the same parameters. Results reach the screen through the view's
 * success callbacks, with error and complete for other outcomes.
 */
package com.galsalia.aiyou.mvp.common.contract;

import com.galsalia.aiyou.entity.common.CHomepageInfoResult;
import com.galsalia.aiyou.entity.common.CReadRecordResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class HomepageContract {
    public interface View extends IView {
        void getHomepageInfoSuccess(CHomepageInfoResult homepageInfo);
        void getReadRecordListSuccess(List<CReadRecordResult> readRecordList);
        void likeSuccess();
        void reviewSuccess();
        void error(String msg);
        void complete();
    }

    public interface Presenter {
        void getHomepageInfo(String otherUserId, String userDeviceId);
        /**
         * The read record list takes five values, and none of them is a page size or page number.
         */
        void getReadRecordList(String userId, String recordTime, String orderNum, int isAsk, int recordId);
        void like(String recordId);
        void review(String recordId, int type, int userId);
    }

    public interface Model extends IModel {
        Observable<HttpResult<CHomepageInfoResult>> getHomepageInfo(String otherUserId, String userDeviceId);
        Observable<HttpResult<List<CReadRecordResult>>> getReadRecordList(String userId, String recordTime, String orderNum, int isAsk, int recordId);
        Observable<HttpResult> like(String recordId);
        Observable<HttpResult> review(String recordId, int type, int userId);
    }
}
