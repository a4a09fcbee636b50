/*
 * Lazily built singleton that owns one Retrofit instance and caches the API interfaces it creates.
 * The OkHttp client has fixed timeouts and one interceptor that reads the current token from
 * UserSP on every request, so a change to the stored token takes effect on the next call without
 * rebuilding the client. Retrofit parses replies with Gson and returns RxJava2 types, which RxUtil
 * then moves between threads.
 */
package com.galsalia.go.common.net;

import com.galsalia.go.common.app.BaseApi;
import com.galsalia.go.common.utils.UserSP;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client on {@link BaseApi#BASE_API} (OkHttp, Gson, RxJava2).
 * Session: when the user is signed in, every request carries the session token saved in
 * {@link UserSP#getToken()} as the HTTP header "sessionId" (the same header the web pages get).
 */
public class Http {
    public static final String SESSION_HEADER = "sessionId";

    /**
     * volatile so that a thread reading instance in get() sees a fully constructed Http, as the
     * double-checked lock requires.
     */
    private static volatile Http instance;
    private final Retrofit retrofit;
    /**
     * One proxy per interface class; access is guarded by apiService being synchronized.
     */
    private final Map<Class<?>, Object> services = new HashMap<>();

    private Http() {
        // Allows 15 s to connect and 30 s each for reading and writing; a timeout reaches the
        // caller as an IOException from the request.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // Read on every request, so the header follows the latest stored token.
                        String token = UserSP.get().getToken();
                        // A null or empty token leaves the request unchanged.
                        if (token != null && token.length() > 0) {
                            // header() replaces any sessionId the request already carries instead
                            // of adding a second one.
                            request = request.newBuilder().header(SESSION_HEADER, token).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
        // The base URL is fixed when Http is first built, from the constants BaseApi computed when
        // it loaded.
        retrofit = new Retrofit.Builder()
                .baseUrl(BaseApi.BASE_API)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static Http get() {
        // The unsynchronised first check keeps the common path free of locking; the second check
        // inside the lock stops two threads from each building a client.
        if (instance == null) {
            synchronized (Http.class) {
                if (instance == null) {
                    instance = new Http();
                }
            }
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T apiService(Class<T> service) {
        // retrofit.create builds a dynamic proxy; caching it means each interface is created once
        // for the singleton.
        Object api = services.get(service);
        if (api == null) {
            api = retrofit.create(service);
            services.put(service, api);
        }
        // The unchecked cast holds because the map only stores the proxy created for that same
        // class.
        return (T) api;
    }
}
