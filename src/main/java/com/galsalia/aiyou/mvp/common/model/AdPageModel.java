/*
 * Fetches ad information for the ad page through the CCommonApi service of the shared Http client;
 * the class holds no state.
 */
package com.galsalia.aiyou.mvp.common.model;

import com.galsalia.aiyou.api.common.CCommonApi;
import com.galsalia.aiyou.entity.common.CAdInfoResult;
import com.galsalia.aiyou.mvp.common.contract.AdPageContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class AdPageModel implements AdPageContract.Model {
    @Override
    public Observable<HttpResult<CAdInfoResult>> getAdInfo() {
        // The returned Observable is not subscribed here, so the caller decides when the request
        // runs and on which thread.
        return Http.get().apiService(CCommonApi.class)
                .getAdInfo();
    }
}
