/*
 * Declares the view, presenter and model roles for a paged ranking list requested by pageSize and
 * pageNum. Each page reaches View.getRankingListSuccess, and the view also has a separate complete
 * callback.
 */
package com.galsalia.aiyou.mvp.common.contract;

import com.galsalia.aiyou.entity.common.CRankingListResult;
import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class RankingContract {
    public interface View extends IView {
        void getRankingListSuccess(List<CRankingListResult> rankingList);
        void complete();
    }

    public interface Presenter {
        void getRankingList(int pageSize, int pageNum);
    }

    public interface Model extends IModel {
        Observable<HttpResult<List<CRankingListResult>>> getRankingList(int pageSize, int pageNum);
    }
}
