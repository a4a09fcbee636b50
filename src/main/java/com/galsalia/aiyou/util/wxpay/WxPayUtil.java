/*
 * Drives the WeChat Open SDK through one lazily created, process-wide IWXAPI. Sign-in, pay and
 * share requests go out through sendReq. Answers come back only when an entry Activity passes its
 * intent to handleIntent, where EVENT_HANDLER turns them into EventBus posts. Subscribers must be
 * registered before a request starts, because a plain EventBus post reaches only the subscribers
 * present at that moment. The two sign-in follow-up calls share one OkHttpClient and one response
 * check, and every result is delivered on the main thread.
 */
package com.galsalia.aiyou.util.wxpay;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.app.App;
import com.galsalia.aiyou.entity.event.WXSLoginResultEvent;
import com.galsalia.aiyou.entity.event.WxPayCallbackEvent;
import com.galsalia.aiyou.wxapi.WXPayBean;
import com.galsalia.go.common.app.BaseApi;
import com.galsalia.go.common.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * WeChat sign-in, pay and share. WeChat's answers, which reach WXEntryActivity and
 * WXPayEntryActivity, become EventBus events: sign-in gives a
 * {@link WXSLoginResultEvent} (success and the one-time code), pay a {@link WxPayCallbackEvent}.
 * The code is exchanged for a token and the user's profile through WeChat's OAuth API
 * ("sns/oauth2/access_token", "sns/userinfo"), reached on the app's server address
 * ({@link BaseApi#BASE_API}), as the upload host is.
 */
public class WxPayUtil {

    /**
     * Used to create and register the API and as the appid fallback in pay.
     */
    public static final String APP_ID = "YOUR_WX_APP_ID";
    public static final String APP_SECRET = "YOUR_WX_APP_SECRET";

    /**
     * Edge in pixels of the share thumbnail; the picture is scaled to exactly this square whatever
     * its aspect ratio.
     */
    private static final int THUMB_SIZE = 150;

    /**
     * Created on first use by api(Context) under the class lock, then kept for the life of the
     * process.
     */
    private static IWXAPI api;
    /**
     * Created on the first get() call; a single client lets every request share its connection
     * pool.
     */
    private static OkHttpClient client;
    /**
     * Bridges results back to the UI thread, because OkHttp runs enqueue callbacks on its own
     * worker threads.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Turns WeChat's answers into the app's events.
     */
    private static final IWXAPIEventHandler EVENT_HANDLER = new IWXAPIEventHandler() {
        @Override
        public void onReq(BaseReq req) {
        }

        @Override
        public void onResp(BaseResp resp) {
            // Any code other than ERR_OK counts as failure, a user cancel included.
            boolean ok = resp.errCode == BaseResp.ErrCode.ERR_OK;
            if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                // The cast to SendAuth.Resp reaches the one-time code. The code is posted even
                // when ok is false, so subscribers must check ok before using it.
                EventBus.getDefault().post(new WXSLoginResultEvent(ok, ((SendAuth.Resp) resp).code));
            } else if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                EventBus.getDefault().post(new WxPayCallbackEvent(ok));
            }
        }
    };

    /**
     * Uses the application context so the static field does not keep an Activity alive, and falls
     * back to the given context when there is none. Because the method is synchronized, two first
     * callers still create and register only one instance.
     */
    private static synchronized IWXAPI api(Context context) {
        if (api == null) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            api = WXAPIFactory.createWXAPI(app, APP_ID, true);
            api.registerApp(APP_ID);
        }
        return api;
    }

    /**
     * WeChat sends its answer to the app's wxapi entry screens, which hand their intent here.
     */
    public static void handleIntent(Activity activity) {
        api(activity).handleIntent(activity.getIntent(), EVENT_HANDLER);
    }

    /**
     * Opens WeChat sign-in; the answer arrives as a WXSLoginResultEvent.
     */
    public static void loginToWX(Context context, int userType) {
        IWXAPI wxApi = api(context);
        // Without WeChat installed, the user sees a toast and no event will arrive for this
        // attempt.
        if (!wxApi.isWXAppInstalled()) {
            ToastUtil.toast(context.getString(R.string.app_wx_not_installed));
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state echoes the user type, so userType 2 gives aiyou_login_2; EVENT_HANDLER never
        // reads it back.
        req.state = "aiyou_login_" + userType;
        wxApi.sendReq(req);
    }

    /**
     * Starts WeChat Pay for the order the server prepared (appid, partnerid, prepayid, package,
     * noncestr, timestamp, sign); the answer arrives as a WxPayCallbackEvent.
     */
    public static void pay(Activity activity, WXPayBean bean, String extData) {
        // Serializing the bean to a JSON tree lets the fields be read by their serialized names
        // rather than their Java field names.
        JsonObject json = new Gson().toJsonTree(bean).getAsJsonObject();
        PayReq req = new PayReq();
        // A missing or JSON-null key falls back: appid to APP_ID, package to Sign=WXPay, and every
        // other key to an empty string. Numbers come back as their text, so a timestamp of 42
        // becomes "42".
        req.appId = text(json, "appid", APP_ID);
        req.partnerId = text(json, "partnerid", "");
        req.prepayId = text(json, "prepayid", "");
        req.packageValue = text(json, "package", "Sign=WXPay");
        req.nonceStr = text(json, "noncestr", "");
        req.timeStamp = text(json, "timestamp", "");
        req.sign = text(json, "sign", "");
        req.extData = extData;
        IWXAPI wxApi = api(activity);
        // The request is built before this check, so a missing WeChat costs only the toast and
        // nothing is sent.
        if (!wxApi.isWXAppInstalled()) {
            ToastUtil.toast(activity.getString(R.string.app_wx_not_installed));
            return;
        }
        wxApi.sendReq(req);
    }

    /**
     * Shares a picture: scene 1 to Moments, anything else to a chat.
     */
    public static void shareBitmap(Bitmap bitmap, int scene) {
        IWXAPI wxApi = api(App.getContext());
        if (!wxApi.isWXAppInstalled()) {
            ToastUtil.toast(App.getContext().getString(R.string.app_wx_not_installed));
            return;
        }
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        // The thumbnail is stretched to exactly 150x150, so a 300x150 picture loses its aspect
        // ratio. It is then compressed as JPEG at quality 80 into thumbData.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 80, out);
        message.thumbData = out.toByteArray();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The millisecond clock gives each share its own transaction tag.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = message;
        // Only the value 1 picks Moments; 0, 2 or any other value sends to a chat.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }

    /**
     * Exchanges the sign-in code for an access token (with openid and unionid).
     */
    public static void getWxAccessToken(String code, final GetAccessTokenResultCallback callback) {
        // HttpUrl.get throws IllegalArgumentException unless BASE_API is a valid http or https
        // URL. The path segments are appended after BASE_API's own path.
        HttpUrl url = HttpUrl.get(BaseApi.BASE_API).newBuilder()
                .addPathSegments("sns/oauth2/access_token")
                .addQueryParameter("appid", APP_ID)
                .addQueryParameter("secret", APP_SECRET)
                .addQueryParameter("code", code)
                .addQueryParameter("grant_type", "authorization_code")
                .build();
        get(url, new JsonCallback() {
            @Override
            public void onJson(String body) {
                // This runs on the main thread because get() posts onJson through MAIN. Gson
                // leaves any missing field at its default instead of failing.
                WXAccessTokenResult result = new Gson().fromJson(body, WXAccessTokenResult.class);
                // A null callback is accepted; the result is then dropped.
                if (callback != null) callback.success(result);
            }

            @Override
            public void onFailed(String reason) {
                if (callback != null) callback.failed(reason);
            }
        });
    }

    /**
     * Reads the WeChat profile (nickname, head image, openid) of a signed-in user.
     */
    public static void getUserInfo(String accessToken, String openId, final GetUserInfoCallback callback) {
        // Needs the access token and openid returned by a successful getWxAccessToken.
        HttpUrl url = HttpUrl.get(BaseApi.BASE_API).newBuilder()
                .addPathSegments("sns/userinfo")
                .addQueryParameter("access_token", accessToken)
                .addQueryParameter("openid", openId)
                .build();
        get(url, new JsonCallback() {
            @Override
            public void onJson(String body) {
                WXUserInfoResult result = new Gson().fromJson(body, WXUserInfoResult.class);
                if (callback != null) callback.success(result);
            }

            @Override
            public void onFailed(String reason) {
                if (callback != null) callback.failed(reason);
            }
        });
    }

    /**
     * The internal result pair for get(); whichever method is called, it runs on the main thread.
     */
    private interface JsonCallback {
        void onJson(String body);

        void onFailed(String reason);
    }

    /**
     * GETs url and hands the JSON body, or the reason of the failure (WeChat's errmsg when it
     * answers with an errcode), to the callback on the main thread.
     */
    private static void get(HttpUrl url, final JsonCallback callback) {
        // Client creation holds the same class lock as the synchronized api(), so parallel first
        // calls still build only one client.
        synchronized (WxPayUtil.class) {
            if (client == null) {
                client = new OkHttpClient();
            }
        }
        client.newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFailure(callback, App.getContext().getString(R.string.app_net_error));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before close(), because close() releases it. A missing body
                // becomes "", which then fails JSON parsing and is reported as a network error.
                final String body = response.body() != null ? response.body().string() : "";
                response.close();
                // A non-2xx status becomes the generic network-error text; errmsg is taken only
                // from bodies with a 2xx status.
                if (!response.isSuccessful()) {
                    deliverFailure(callback, App.getContext().getString(R.string.app_net_error));
                    return;
                }
                try {
                    JSONObject json = new JSONObject(body);
                    // A non-zero errcode makes errmsg the failure reason, so an answer of errcode
                    // 40029 delivers its errmsg text. A body without errcode reads as 0 and
                    // passes.
                    if (json.optInt("errcode", 0) != 0) {
                        deliverFailure(callback, json.optString("errmsg"));
                        return;
                    }
                } catch (JSONException e) {
                    deliverFailure(callback, App.getContext().getString(R.string.app_net_error));
                    return;
                }
                // Hands over the raw string, which the callback parses again, this time on the
                // main thread.
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onJson(body);
                    }
                });
            }
        });
    }

    /**
     * Always posts through MAIN, so failures reach the caller on the same thread as successes.
     */
    private static void deliverFailure(final JsonCallback callback, final String reason) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailed(reason);
            }
        });
    }

    private static String text(JsonObject json, String key, String fallback) {
        JsonElement e = json.get(key);
        // getAsString on a nested JSON object throws UnsupportedOperationException instead of
        // returning the fallback.
        return e == null || e.isJsonNull() ? fallback : e.getAsString();
    }

    /**
     * Both methods run on the main thread. failed receives either WeChat's errmsg or the app's
     * network-error text.
     */
    public interface GetAccessTokenResultCallback {
        void failed(String error);

        void success(WXAccessTokenResult result);
    }

    /**
     * Same threading and failure text as GetAccessTokenResultCallback.
     */
    public interface GetUserInfoCallback {
        void failed(String reason);

        void success(WXUserInfoResult result);
    }
}
