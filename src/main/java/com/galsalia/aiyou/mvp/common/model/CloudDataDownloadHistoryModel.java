/*
 * Requests one page of cloud data records from CPersonalCenterApi for the download history screen,
 * forwarding the paging, status, ordering, pattern and sex values unchanged.
 */
package com.galsalia.aiyou.mvp.common.model;

import com.galsalia.aiyou.api.common.CPersonalCenterApi;
import com.galsalia.aiyou.entity.common.CCloudDataWarrantResResult;
import com.galsalia.aiyou.mvp.common.contract.CloudDataDownloadHistoryContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class CloudDataDownloadHistoryModel implements CloudDataDownloadHistoryContract.Model {

    @Override
    public Observable<HttpResult<List<CCloudDataWarrantResResult>>> getCloudData(int pageNum, int pageSize, String whichStatus, String orderType, int pattern, int sex) {
        // Makes the same call as CloudDataWarrantResModel.getCloudData; pageNum and pageSize get
        // no range checks, so zero or negative values are forwarded as given.
        return Http.get().apiService(CPersonalCenterApi.class)
                .getCloudDataList(pageNum, pageSize, whichStatus, orderType, pattern, sex);
    }
}
