/*
 * Starts payment of an order and queries its payment status, both through SReservationServiceApi.
 */
package com.galsalia.aiyou.mvp.common.model;

import com.galsalia.aiyou.api.student.SReservationServiceApi;
import com.galsalia.aiyou.mvp.common.contract.PayContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class PayModel implements PayContract.Model {
    @Override
    public Observable<HttpResult> payOrder(int payType, String orderId) {
        // payType and orderId go to both calls in the same order; nothing here polls, so any
        // repeated isPaySuccess check is up to the caller.
        return Http.get().apiService(SReservationServiceApi.class).pay(payType, orderId);
    }

    @Override
    public Observable<HttpResult> isPaySuccess(int payType, String orderId) {
        return Http.get().apiService(SReservationServiceApi.class).isPaySuccess(payType, orderId);
    }
}
