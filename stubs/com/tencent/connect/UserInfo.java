// Stand-in for the QQ open SDK (Tencent tauth/connect; not obtainable here): the signed-in user's profile. With a valid token it answers
// (on the main thread) a profile made from the token: nickname "QQ" + the first 6 characters of the open id,
// no avatar; otherwise an error.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (token == null || !token.isSessionValid()) {
                listener.onError(new UiError(100030, "token invalid or expired", null));
                return;
            }
            try {
                JSONObject o = new JSONObject();
                o.put("ret", 0);
                o.put("msg", "");
                o.put("nickname", "QQ" + token.getOpenId().substring(0, Math.min(6, token.getOpenId().length())));
                o.put("figureurl_qq", "");
                o.put("figureurl_qq_1", "");
                o.put("figureurl_qq_2", "");
                o.put("gender", "");
                listener.onComplete(o);
            } catch (Exception e) {
                listener.onError(new UiError(-1, e.getMessage(), null));
            }
        });
    }
}
