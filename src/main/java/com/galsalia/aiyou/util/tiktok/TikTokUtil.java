/*
 * Handles TikTok login in two stages: init registers CLIENT_KEY with TikTokOpenApiFactory, request
 * opens the TikTok authorization page, and create passes the Intent the Activity was started with
 * to a TikTokApiEventHandler. Once that handler has an authorization code, getAccessToken trades
 * it over HTTP for an access token and open id. It then calls getUserInfo, which fetches the
 * profile and reports it through OnGetUserInfoCallback. create and request both get their api
 * object from the factory that init sets up, so init comes first. Both HTTP calls are enqueued, so
 * the callback runs on an OkHttp background thread and not on the caller's thread.
 */
package com.galsalia.aiyou.util.tiktok;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.open.aweme.TikTokOpenApiFactory;
import com.bytedance.sdk.open.aweme.TikTokOpenConfig;
import com.bytedance.sdk.open.aweme.api.TikTokApiEventHandler;
import com.bytedance.sdk.open.aweme.api.TiktokOpenApi;
import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.google.gson.Gson;
import com.galsalia.aiyou.tiktokapi.TikTokAccessToken;
import com.galsalia.aiyou.tiktokapi.TikTokUserInfo;
import com.galsalia.go.common.app.BaseApi;
import com.galsalia.go.common.utils.logs.Logger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class TikTokUtil {

    public static final String CLIENT_KEY = "YOUR_CLIENT_KEY";
    public static final String CLIENT_SECRET = "YOUR_CLIENT_SECRET";

    // 授权时传给 TikTokOpenApiFactory.create 的目标客户端
    public static final int targetAppId = 1;

    /**
     * Holds the api from the latest create call, and each call replaces it. request builds its own
     * local instance instead.
     */
    private TiktokOpenApi ttOpenApi;

    /**
     * Holder idiom: class initialization builds INSTANCE once, the first time get() touches
     * Singleton.
     */
    private static class Singleton {
        private static final TikTokUtil INSTANCE = new TikTokUtil();
    }

    private TikTokUtil() {}

    public static TikTokUtil get() {
        return TikTokUtil.Singleton.INSTANCE;
    }

    public void init() {
        // 初始化 TikTokOpenApi，clientKey 是应用的唯一标识。
        TikTokOpenConfig ttOpenConfig = new TikTokOpenConfig(CLIENT_KEY);
        TikTokOpenApiFactory.init(ttOpenConfig);
    }

    /**
     *  获取 TikTokOpenApi 实例，并处理 Activity 的 Intent。
     * */
    public void create(Activity activity, TikTokApiEventHandler handler) {

        // The Activity must be the one TikTok returns to, because the result arrives in that
        // Activity's intent. handleIntent reads the intent and passes the outcome to handler.
        ttOpenApi = TikTokOpenApiFactory.create(activity);
        // 接收TikTok客户端返回的数据
        ttOpenApi.handleIntent(activity.getIntent(), handler);
    }



    public boolean request(Context context) {

        // Uses the two-argument factory with targetAppId and keeps the api local, apart from the
        // ttOpenApi field.
        TiktokOpenApi ttApi = TikTokOpenApiFactory.create(context, targetAppId);

        Authorization.Request request = new Authorization.Request();
        // Asks only for the user_info scope. state is a fixed value that TikTok sends back with
        // the authorization response.
        request.scope = "user_info";
        request.state = "ww";
        // The return value says whether the authorization page could be opened, not whether the
        // user granted access. The grant arrives later through the handler given to create.
        return ttApi.authorize(request);// 拉起登录页面
    }

    /**
     * 获取token
     */
    public void getAccessToken(String code, OnGetUserInfoCallback callback) {

        //获取到 code 以后自行请求
        StringBuffer jsonData = new StringBuffer();
        // Builds the token-exchange GET URL by plain concatenation. For example, code abc gives
        // BASE_API +
        // "oauth/access_token?client_key=…&client_secret=…&code=abc&grant_type=authorization_code".
        jsonData.append(BaseApi.BASE_API + "oauth/access_token")
                .append("?client_key=")
                .append(CLIENT_KEY)
                .append("&client_secret=")
                .append(CLIENT_SECRET)
                .append("&code=")
                .append(code)
                .append("&grant_type=authorization_code");
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request  = new Request.Builder()
                .url(jsonData.toString())
                .get()
                .build();
        // enqueue returns at once, and later exactly one of onFailure or onResponse runs.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Transport failures such as no connection or a timeout arrive here. The exception
                // message is logged and forwarded, and it can be null.
                Logger.get().d(e.getMessage());
                if (callback != null) {
                    callback.failed(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status reports its code and stops before the body is read. For
                // example, 401 gives "access_token request failed: 401".
                if (!response.isSuccessful()) {
                    if (callback != null) {
                        callback.failed("access_token request failed: " + response.code());
                    }
                    return;
                }

                // Reads the whole body as a string and maps it with Gson. An empty body makes Gson
                // return null, which the next check reports as "access empty".
                TikTokAccessToken tikTokAccessToken = new Gson().fromJson(response.body().string(), TikTokAccessToken.class);
                if (tikTokAccessToken == null) {
                    if (callback != null) {
                        callback.failed("access empty");
                    }
                    return;
                }
                // Expects the token JSON to hold a data object with access_token and open_id. Both
                // are passed unchanged to getUserInfo, so the callback is handed on to the second
                // request.
                String accessToken = tikTokAccessToken.getData().getAccess_token();
                String open_id = tikTokAccessToken.getData().getOpen_id();
                //然后使用access_token去请求用户信息
                getUserInfo(accessToken, open_id, callback);
            }
        });
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(String token, String openId, OnGetUserInfoCallback callback) {
        StringBuffer jsonData = new StringBuffer();
        // Same GET pattern as getAccessToken, with the token and open id in the query string, for
        // example "oauth/userinfo?access_token=T&open_id=O".
        jsonData.append(BaseApi.BASE_API + "oauth/userinfo")
                .append("?access_token=")
                .append(token)
                .append("&open_id=")
                .append(openId);
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request  = new Request.Builder()
                .url(jsonData.toString())
                .get()
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.get().d(e.getMessage());
                if (callback != null) {
                    callback.failed(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // success is called only for a 2xx response whose body parses to a non-null
                // TikTokUserInfo. Every other path calls failed once, provided a callback was
                // given.
                if (response.isSuccessful()) {
                    //用户信息
                    TikTokUserInfo tikTokUserInfo = new Gson().fromJson(response.body().string(), TikTokUserInfo.class);
                    if (tikTokUserInfo == null) {
                        if (callback != null) {
                            callback.failed("tikTokUserInfo empty");
                        }
                        return;
                    }
                    if (callback != null) {
                        callback.success(tikTokUserInfo);
                    }
                } else if (callback != null) {
                    callback.failed("userinfo request failed: " + response.code());
                }
            }
        });
    }

    /**
     * Receives the result of the whole login chain. failed can come from either request, but
     * success comes only from getUserInfo.
     */
    public interface OnGetUserInfoCallback {
        void success(TikTokUserInfo tikTokUserInfo);

        void failed(String msg);
    }


}
