package com.galsalia.aiyou.api.common;

import com.galsalia.aiyou.entity.common.CHomepageInfoResult;
import com.galsalia.aiyou.entity.common.CHomepageRecordingDetailsCommentResult;
import com.galsalia.aiyou.entity.common.CHomepageRecordingDetailsResult;
import com.galsalia.aiyou.entity.common.CReadRecordResult;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 通讯录-相关接口
 */
public interface CAddressBookApi {

    /**
     * 获取当前用户首页信息
     */
    @POST("chat/accountInfo.json")
    Observable<HttpResult<CHomepageInfoResult>> accountInfo(@Query("userId") String userId,
                                                            @Query("userType") String userType);

    /**
     * C/L  点赞
     */
    @POST("chat/giveReLike.json")
    Observable<HttpResult> like(@Query("recordId") String recordId);

    /**
     * C/L  点赞评论
     */
    @POST("chat/giveComLike.json")
    Observable<HttpResult> giveComLike(@Query("id") String id,
                                       @Query("recordId") String recordId);

    /**
     * C/L  查询指定年月朗读数据
     */
    @POST("chat/homePageCalendar.json")
    Observable<HttpResult<List<String>>> homePageCalendar(@Query("time") String time,
                                                          @Query("userId") String userId,
                                                          @Query("userType") String userType);

    /**
     * Returns one page of reading records for the given user, filtered by time and language type.
     * Note the argument order, pageSize then pageNumber. Swapping these two ints still compiles
     * but requests the wrong page.
     */
    @POST("chat/readRecord.json")
    Observable<HttpResult<List<CReadRecordResult>>> readRecord(@Query("languageType") String languageType,
                                                               @Query("userId") String userId,
                                                               @Query("userType") String userType,
                                                               @Query("time") String time,
                                                               @Query("pageSize") int pageSize,
                                                               @Query("pageNumber") int pageNumber);

    /**
     * Fetches the details of the single record named by recordId, in the requested language type.
     */
    @POST("chat/readRecordView.json")
    Observable<HttpResult<CHomepageRecordingDetailsResult>> readRecordView(@Query("languageType") String languageType,
                                                                           @Query("recordId") String recordId);

    /**
     * Takes pageNumber before pageSize, the reverse of readRecord. Callers reusing paging values
     * between the two must match each signature's order.
     */
    @POST("chat/recordCommentsList.json")
    Observable<HttpResult<List<CHomepageRecordingDetailsCommentResult>>> recordCommentsList(@Query("languageType") String languageType,
                                                                                            @Query("recordId") String recordId,
                                                                                            @Query("pageNumber") int pageNumber,
                                                                                            @Query("pageSize") int pageSize);

    /**
     * 添加评论
     */
    @POST("chat/record/comments.json")
    Observable<HttpResult> comments(@Query("type") int type,
                                    @Query("parentId") String parentId,
                                    @Query("recordId") String recordId,
                                    @Query("byUserId") String byUserId,
                                    @Query("byUserType") String byUserType,
                                    @Query("contentType") int contentType,
                                    @Query("content") String content,
                                    @Query("hours") String hours);


}
