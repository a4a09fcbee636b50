/*
 * Serves the detail screen of a single service order through the reservation-service API. It reads
 * the order by orderId and picks the order with the same id. The pick call returns an untyped
 * HttpResult, so no typed order data comes back from it.
 */
package com.galsalia.aiyou.mvp.teacher.model;

import com.galsalia.aiyou.api.teacher.TReservationServiceApi;
import com.galsalia.aiyou.entity.teacher.TTeacherServiceOrderResult;
import com.galsalia.aiyou.mvp.teacher.contract.ServiceDetailsContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class ServiceDetailsModel implements ServiceDetailsContract.Model {

    @Override
    public Observable<HttpResult<TTeacherServiceOrderResult>> getTeacherServiceOrder(String orderId) {
        return Http.get().apiService(TReservationServiceApi.class).getTeacherServiceOrder(orderId);
    }

    @Override
    public Observable<HttpResult> pickOrder(String orderId) {
        return Http.get().apiService(TReservationServiceApi.class).pickOrder(orderId);
    }

}
