/*
 * Fetches a page of ranking entries from CPersonalCenterApi.getRankingList.
 */
package com.galsalia.aiyou.mvp.common.model;

import com.galsalia.aiyou.api.common.CPersonalCenterApi;
import com.galsalia.aiyou.entity.common.CRankingListResult;
import com.galsalia.aiyou.mvp.common.contract.RankingContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class RankingModel implements RankingContract.Model {
    @Override
    public Observable<HttpResult<List<CRankingListResult>>> getRankingList(int pageNum, int pageSize) {
        // pageNum and pageSize are forwarded without checks, and results are not merged across
        // pages here.
        return Http.get().apiService(CPersonalCenterApi.class)
                .getRankingList(pageNum, pageSize);
    }
}
