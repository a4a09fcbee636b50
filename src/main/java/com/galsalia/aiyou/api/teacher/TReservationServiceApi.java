/*
 * Declares the Retrofit endpoints for the teacher side of service orders. They cover a paged list
 * of orders open for picking, one order's details, picking an order, and a paged list of the
 * teacher's own picked orders. Each is a POST with query parameters that returns an RxJava
 * Observable of HttpResult.
 */
package com.galsalia.aiyou.api.teacher;

import com.galsalia.aiyou.entity.teacher.TServiceMyOrderResult;
import com.galsalia.aiyou.entity.teacher.TTeacherServiceListResult;
import com.galsalia.aiyou.entity.teacher.TTeacherServiceOrderResult;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getTeacherServiceOrder and pickOrder both key on the same orderId string. pickOrder returns a
 * raw HttpResult, so whether the pick succeeded must be read from the untyped result rather than a
 * typed payload.
 */
public interface TReservationServiceApi {

    /**
     * 获取老师服务列表（抢单）
     *
     * @param pageNumber
     * @param pageSize
     */
    @POST("service/teacher/serviceList.json")
    Observable<HttpResult<List<TTeacherServiceListResult>>> getTeacherServiceList(@Query("pageNumber") int pageNumber,
                                                                                  @Query("pageSize") int pageSize);

    /**
     * 老师获取服务订单详情
     *
     * @param orderId
     */
    @POST("service/teacher/orderView.json")
    Observable<HttpResult<TTeacherServiceOrderResult>> getTeacherServiceOrder(@Query("orderId") String orderId);

    /**
     * 老师抢他人发布服务订单
     *
     * @param orderId
     */
    @POST("service/teacher/pickOrder.json")
    Observable<HttpResult> pickOrder(@Query("orderId") String orderId);

    /**
     * 获取我抢到的订单列表
     */
    @POST("service/teacher/myList.json")
    Observable<HttpResult<List<TServiceMyOrderResult>>> getTeacherMyOrderList(@Query("pageNumber") int pageNumber,
                                                                              @Query("pageSize") int pageSize);


}
