/*
 * Fetches a page of system messages from CSystemMessageApi for the message center.
 */
package com.galsalia.aiyou.mvp.common.model;

import com.galsalia.aiyou.api.common.CSystemMessageApi;
import com.galsalia.aiyou.entity.common.CSystemMessageListResult;
import com.galsalia.aiyou.mvp.common.contract.MsgCenterContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class MsgCenterModel implements MsgCenterContract.Model {
    @Override
    public Observable<HttpResult<List<CSystemMessageListResult>>> getSystemMsgList(int pageNum, int pageSize) {
        // pageNum and pageSize are forwarded unchanged, so whether the first page is 0 or 1 is
        // settled by the caller and the API.
        return Http.get().apiService(CSystemMessageApi.class)
                .getSystemMsgList(pageNum, pageSize);
    }
}
