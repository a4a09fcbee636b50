package com.galsalia.aiyou.api.common;

import com.galsalia.aiyou.entity.common.CSystemMessageDetailsResult;
import com.galsalia.aiyou.entity.common.CSystemMessageListResult;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 系统通知相关接口
 */
public interface CSystemMessageApi {

    /**
     * 消息推送列表
     */
    @POST("message/list.json")
    Observable<HttpResult<List<CSystemMessageListResult>>> getSystemMsgList(@Query("pageNumber") int pageNumber,
                                                                            @Query("pageSize") int pageSize);


    /**
     * 推送详情
     */
    @POST("message/messageView.json")
    Observable<HttpResult<CSystemMessageDetailsResult>> getSystemMsgDetails(@Query("messageId") String messageId);
}
