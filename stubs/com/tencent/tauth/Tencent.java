// Stand-in for the QQ open SDK (Tencent tauth/connect; not obtainable here): sign-in and share with no QQ client.
// login() signs in at once: the listener gets (on the main thread) a JSONObject identity made from the app id,
// the app's package and the scope: {ret:0, openid: MD5(appId:package), access_token: MD5(openid:scope:time),
// expires_in: 7776000}. shareToQQ hands back what it was given. onActivityResultData/handleResultData answer only
// for an Intent carrying a "key_response" JSON extra.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.tencent.connect.auth.QQToken;

import org.json.JSONObject;

import java.security.MessageDigest;

public class Tencent {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context context;
    private final QQToken token;

    private Tencent(String appId, Context context) {
        this.context = context.getApplicationContext();
        this.token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    /**
     * Always true in this stub, whereas the SDK answers by whether a QQ client that can sign in is
     * installed.
     */
    public boolean isSupportSSOLogin(Activity activity) {
        return true;
    }

    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    public void logout(Context context) {
        token.setOpenId(null);
        token.setAccessToken(null, "0");
    }

    /**
     * The activity is not used in this stub; the SDK starts its sign-in screen from it and
     * delivers the result through onActivityResult.
     */
    public int login(Activity activity, String scope, IUiListener listener) {
        return signIn(scope, listener);
    }

    public int login(Fragment fragment, String scope, IUiListener listener) {
        return signIn(scope, listener);
    }

    private int signIn(String scope, IUiListener listener) {
        try {
            String openId = md5(token.getAppId() + ":" + context.getPackageName());
            String accessToken = md5(openId + ":" + scope + ":" + System.currentTimeMillis());
            JSONObject o = new JSONObject();
            o.put("ret", 0);
            o.put("openid", openId);
            o.put("access_token", accessToken);
            o.put("expires_in", "7776000");
            o.put("pay_token", "");
            o.put("msg", "");
            token.setOpenId(openId);
            token.setAccessToken(accessToken, "7776000");
            MAIN.post(() -> listener.onComplete(o));
            return 0;
        } catch (Exception e) {
            MAIN.post(() -> listener.onError(new UiError(-1, e.getMessage(), null)));
            return -1;
        }
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        MAIN.post(() -> {
            if (TextUtils.isEmpty(params.getString("targetUrl"))) {
                listener.onError(new UiError(-6, "targetUrl is empty", null));
                return;
            }
            try {
                JSONObject o = new JSONObject();
                for (String key : params.keySet()) o.put(key, String.valueOf(params.get(key)));
                o.put("ret", 0);
                listener.onComplete(o);
            } catch (Exception e) {
                listener.onError(new UiError(-1, e.getMessage(), null));
            }
        });
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public QQToken getQQToken() {
        return token;
    }

    /**
     * requestCode and resultCode are ignored in this stub: any Intent with a key_response extra is
     * handled.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return handleResultData(data, listener);
    }

    public static boolean handleResultData(Intent data, IUiListener listener) {
        if (data == null || listener == null || !data.hasExtra("key_response")) return false;
        try {
            listener.onComplete(new JSONObject(data.getStringExtra("key_response")));
        } catch (Exception e) {
            listener.onError(new UiError(-4, "bad response: " + e.getMessage(), null));
        }
        return true;
    }

    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
        StringBuilder sb = new StringBuilder();
        for (byte b : d) sb.append(String.format("%02X", b));
        return sb.toString();
    }
}
