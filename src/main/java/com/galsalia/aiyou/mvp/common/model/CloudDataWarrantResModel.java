/*
 * Lists cloud data records page by page and records a download for an order, both through
 * CPersonalCenterApi; the class is stateless, so the two calls are independent.
 */
package com.galsalia.aiyou.mvp.common.model;

import com.galsalia.aiyou.api.common.CPersonalCenterApi;
import com.galsalia.aiyou.entity.common.CCloudDataWarrantResResult;
import com.galsalia.aiyou.mvp.common.contract.CloudDataWarrantResContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class CloudDataWarrantResModel implements CloudDataWarrantResContract.Model {
    @Override
    public Observable<HttpResult<List<CCloudDataWarrantResResult>>> getCloudData(int pageNum, int pageSize, String whichStatus, String orderType, int pattern, int sex) {
        // All six arguments are forwarded in the order the API method declares them; no filtering
        // or defaulting happens here.
        return Http.get().apiService(CPersonalCenterApi.class)
                .getCloudDataList(pageNum, pageSize, whichStatus, orderType, pattern, sex);
    }

    @Override
    public Observable<HttpResult> downloadRecord(String orderId) {
        // The result uses the raw HttpResult type, so callers get only the wrapper and no typed
        // payload.
        return Http.get().apiService(CPersonalCenterApi.class)
                .downloadRecord(orderId);
    }
}
