/*
 * Wraps the Tencent QQ SDK for login, sharing and fetching the user's profile. create must be
 * called first, because it stores the Tencent instance in a static field that every other method
 * reads. Most methods do nothing, or show a toast, while that field is still null. Login results
 * arrive on the given IUiListener, and shareResult forwards the activity result to the SDK.
 * getUserInfo takes a login response, loads its token into the shared instance and returns the
 * parsed profile through GetUserInfoCallback.
 */
package com.galsalia.aiyou.util.qq;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.galsalia.aiyou.R;
import com.galsalia.go.common.utils.ToastUtil;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * QQ登录与分享工具类
 */

public class QQUtil {

    public static final String APP_ID = "YOUR_QQ_APP_ID";

    /**
     * Shared by all methods; set only by create and replaced on each call.
     */
    private static Tencent tencent;

    public static Tencent create(Application application) {
        tencent = Tencent.createInstance(APP_ID, application);
        return tencent;
    }

    public static void shareQQ(Activity activity, String title, String summary, String targetUrl, String imageUrl, IUiListener listener) {
        Bundle bundle = new Bundle();
        //分享类型
        bundle.putInt("req_type", 1);
        //分享的标题。
        bundle.putString("title", title);
        //分享的消息摘要
        bundle.putString("summary", summary);
        //这条分享消息被好友点击后的跳转URL。
        bundle.putString("targetUrl", targetUrl);
        //分享图片链接。
        bundle.putString("imageUrl", imageUrl);
        if (tencent != null) tencent.shareToQQ(activity, bundle, listener);
    }

    public static void login(Activity activity, IUiListener listener) {
        // Login goes ahead only when an instance exists and the SDK reports QQ single sign-on
        // support; otherwise the user sees the no-QQ toast.
        boolean qq = tencent != null && tencent.isSupportSSOLogin(activity);
        if (qq) {
            // A still-valid session is logged out first, so login starts a new authorization.
            if (tencent.isSessionValid()) tencent.logout(activity);
            tencent.login(activity, "get_user_info", listener);
        } else {
            //没qq
            ToastUtil.toast(activity.getResources().getString(R.string.error_third_no_qq));
        }
    }

    /**
     * Non-static, unlike the other methods, so it needs a QQUtil instance, yet it acts on the
     * shared static Tencent.
     */
    public void logout(Context context) {
        if (tencent != null) tencent.logout(context);
    }

    /**
     * 回调信息
     */
    public static void shareResult(int requestCode, int resultCode, Intent data, IUiListener listener) {
        // Must be called from the hosting screen's onActivityResult so the SDK can deliver the
        // share or login result to listener.
        if (tencent != null) Tencent.onActivityResultData(requestCode, resultCode, data, listener);
    }

    public static void login(Fragment fragment, IUiListener listener) {
        if (tencent != null) {
            if (tencent.isSessionValid()) tencent.logout(fragment.getContext());
            // Requests the "all" scope, whereas the Activity overload requests "get_user_info";
            // this overload does not check SSO support.
            tencent.login(fragment, "all", listener);
        } else {
            ToastUtil.toast(fragment.getResources().getString(R.string.error_third_no_qq));
        }
    }

    public static void getUserInfo(Context context, JSONObject response, GetUserInfoCallback callback) {
        try {
            // Expects the login JSON. A ret of 0 goes on to read openid, access_token and
            // expires_in, and any other ret reports "failed". A missing key throws JSONException,
            // whose message is reported. tencent must already be set by create.
            if (response.getInt("ret") == 0) {
                String openId = response.getString("openid");
                String access_token = response.getString("access_token");
                String expires_in = response.getString("expires_in");
                tencent.setOpenId(openId);
                tencent.setAccessToken(access_token, expires_in);
                QQToken qqToken = tencent.getQQToken();
                UserInfo userInfo = new UserInfo(context, qqToken);
                userInfo.getUserInfo(new IUiListener() {
                    @Override
                    public void onComplete(Object o) {
                        try {
                            // The cast and the Gson parsing sit inside the try, so a non-object
                            // response or a parse error reaches callback.failed instead of
                            // escaping.
                            JSONObject data = (JSONObject) o;
                            QQUserInfoResult result = new Gson().fromJson(data.toString(), QQUserInfoResult.class);
                            if (callback != null) callback.success(openId, result);
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (callback != null) callback.failed(e.getMessage());
                        }
                    }

                    @Override
                    public void onError(UiError uiError) {
                        if (callback != null) callback.failed(uiError.errorMessage);
                    }

                    // A cancelled profile request calls neither callback method.
                    @Override
                    public void onCancel() {

                    }
                });
            } else {
                if (callback != null) callback.failed("failed");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (callback != null) callback.failed(e.getMessage());
        }
    }

    public interface GetUserInfoCallback {
        void success(String openId, QQUserInfoResult result);

        void failed(String msg);
    }
}
