/*
 * Submits a wish-list entry through CPersonalCenterApi and fetches an upload token from
 * CCommonApi, returning each request as an Observable.
 */
package com.galsalia.aiyou.mvp.student.model;

import com.galsalia.aiyou.api.common.CCommonApi;
import com.galsalia.aiyou.api.common.CPersonalCenterApi;
import com.galsalia.aiyou.entity.common.CQNTokenResult;
import com.galsalia.aiyou.mvp.student.contract.WishListContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

/**
 * 描述：心愿单MODEL层实现
 */
public class WishListModel implements WishListContract.Model {

    /**
     * studentName, phone, schoolName and remark are passed in order with no checks to the API's
     * addWishList, which is named differently from this method.
     */
    @Override
    public Observable<HttpResult> submitWishList(String studentName, String phone, String schoolName, String remark) {
        return Http.get().apiService(CPersonalCenterApi.class).addWishList(studentName, phone, schoolName, remark);
    }

    @Override
    public Observable<HttpResult<CQNTokenResult>> getToken() {
        return Http.get().apiService(CCommonApi.class).getQNToken();
    }
}
