package com.galsalia.aiyou.api.common;

import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.POST;

/**
 * 积分商城相关接口
 */
public interface CMallApi {

    /**
     * 进入商城 (自动登录)
     */
    @POST("jifen/jifenManage/getUrl.json")
    Observable<HttpResult> mallAutoLogin();
}
