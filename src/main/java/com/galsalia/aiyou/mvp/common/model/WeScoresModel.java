/*
 * Loads one page of integral records from the personal-center API. currentPage and pageSize go
 * through unchanged, so whether pages start at zero or one is left to the caller and the API.
 */
package com.galsalia.aiyou.mvp.common.model;

import com.galsalia.aiyou.api.common.CPersonalCenterApi;
import com.galsalia.aiyou.entity.common.CIntegralResult;
import com.galsalia.aiyou.mvp.common.contract.WeScoresContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class WeScoresModel implements WeScoresContract.Model {
    @Override
    public Observable<HttpResult<CIntegralResult>> getIntegral(int currentPage, int pageSize) {
        return Http.get().apiService(CPersonalCenterApi.class).getIntegral(currentPage, pageSize);
    }
}
