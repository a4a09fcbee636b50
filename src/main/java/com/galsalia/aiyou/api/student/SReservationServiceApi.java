/*
 * Declares the Retrofit endpoints for a student booking paid services. The student browses the
 * paged service hall, views one service, and submits an order with time, addresses, contact name,
 * phone and remark. The student then pays, checks whether payment succeeded, and lists and views
 * their own orders. Every call is a POST with query parameters that returns an RxJava Observable
 * of HttpResult. pay and isPaySuccess take the same payType and orderSn pair; payType is an int,
 * while the other identifiers are strings.
 */
package com.galsalia.aiyou.api.student;

import com.galsalia.aiyou.entity.student.SMyReservationServiceDetailsResult;
import com.galsalia.aiyou.entity.student.SMyReservationServiceListResult;
import com.galsalia.aiyou.entity.student.SReservationServiceDetailsResult;
import com.galsalia.aiyou.entity.student.SReservationServiceListResult;
import com.galsalia.aiyou.entity.student.SubmitServiceSuccessResult;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SReservationServiceApi {

    /**
     * 获取服务列表
     *
     * @param pageNumber
     * @param pageSize
     */
    @POST("service/student/hall.json")
    Observable<HttpResult<List<SReservationServiceListResult>>> getReservationServiceList(
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize);

    /**
     * 获取服务详情
     *
     * @param id
     */
    @POST("service/student/view.json")
    Observable<HttpResult<SReservationServiceDetailsResult>> getReservationServiceDetails(
            @Query("id") String id);

    /**
     * 预约服务
     */
    @POST("service/student/submitOrder.json")
    Observable<HttpResult<SubmitServiceSuccessResult>> submitService(@Query("serviceId") String serviceId,
                                                                     @Query("orderTime") String orderTime,
                                                                     @Query("currentAddress") String currentAddress,
                                                                     @Query("studyAddress") String studyAddress,
                                                                     @Query("name") String name,
                                                                     @Query("phone") String phone,
                                                                     @Query("remark") String remark);

    /**
     * 订单支付接口
     */
    @POST("service/student/payOrder.json")
    Observable<HttpResult> pay(@Query("payType") int payType, @Query("orderSn") String orderSn);

    /**
     * 订单查询支付是否成功
     */
    @POST("service/student/queryOrderStatus.json")
    Observable<HttpResult> isPaySuccess(@Query("payType") int payType, @Query("orderSn") String orderSn);

    /**
     * 获取我的服务订单列表
     */
    @POST("service/student/serviceList.json")
    Observable<HttpResult<List<SMyReservationServiceListResult>>> getMyReservationServiceList(
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize);

    /**
     * 获取服务订单详情
     *
     * @param orderId 服务订单Id
     */
    @POST("service/student/serviceView.json")
    Observable<HttpResult<SMyReservationServiceDetailsResult>> getMyReservationServiceDetails(
            @Query("orderId") String orderId);
}
