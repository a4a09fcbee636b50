/*
 * Loads a page of orders through the reservation-service API. The contract's getMyOrderList maps
 * to the endpoint getTeacherMyOrderList, with pageNum and pageSize passed through and the
 * Observable returned unsubscribed.
 */
package com.galsalia.aiyou.mvp.teacher.model;

import com.galsalia.aiyou.api.teacher.TReservationServiceApi;
import com.galsalia.aiyou.entity.teacher.TServiceMyOrderResult;
import com.galsalia.aiyou.mvp.teacher.contract.StudentServiceMyOrderContract;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public class StudentServiceMyOrderModel implements StudentServiceMyOrderContract.Model {
    @Override
    public Observable<HttpResult<List<TServiceMyOrderResult>>> getMyOrderList(int pageNum, int pageSize) {
        return Http.get().apiService(TReservationServiceApi.class).getTeacherMyOrderList(pageNum, pageSize);
    }
}
