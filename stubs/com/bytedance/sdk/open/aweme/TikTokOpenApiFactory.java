// Stand-in for the TikTok / Douyin open SDK (com.bytedance.sdk.open.aweme; not obtainable here) with no TikTok client. authorize() plays the client: it opens the app's <package>.tiktokapi.TikTokEntryActivity (false if the app has none or init was not called) with an auth code made from the client key, state, scope and time, in the extras "tiktok_auth_code", "tiktok_state", "tiktok_granted_permissions", "tiktok_error_code" (0). handleIntent hands such an Intent to the handler as an Authorization.Response (onErrorIntent for a malformed one) and returns false for other Intents.
package com.bytedance.sdk.open.aweme;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.bytedance.sdk.open.aweme.api.TikTokApiEventHandler;
import com.bytedance.sdk.open.aweme.api.TiktokOpenApi;
import com.bytedance.sdk.open.aweme.authorize.model.Authorization;

import java.security.MessageDigest;

public class TikTokOpenApiFactory {
    public static final String EXTRA_AUTH_CODE = "tiktok_auth_code", EXTRA_STATE = "tiktok_state",
            EXTRA_PERMISSIONS = "tiktok_granted_permissions", EXTRA_ERROR_CODE = "tiktok_error_code";
    private static TikTokOpenConfig config;

    public static boolean init(TikTokOpenConfig openConfig) {
        config = openConfig;
        return openConfig != null && openConfig.clientKey != null;
    }

    public static TiktokOpenApi create(Activity activity) {
        return new Api(activity);
    }

    /**
     * targetApp is ignored here, so every Api behaves the same, whereas the SDK uses it to choose
     * which client app to talk to.
     */
    public static TiktokOpenApi create(Context context, int targetApp) {
        return new Api(context);
    }

    private static final class Api implements TiktokOpenApi {
        private final Context context;

        Api(Context context) {
            this.context = context;
        }

        @Override
        public boolean authorize(Authorization.Request request) {
            if (config == null || request == null) return false;
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(context.getPackageName(), context.getPackageName() + ".tiktokapi.TikTokEntryActivity"));
            if (intent.resolveActivity(context.getPackageManager()) == null) return false;
            String code;
            try {
                byte[] d = MessageDigest.getInstance("MD5").digest((config.clientKey + ":" + request.state + ":"
                        + request.scope + ":" + System.currentTimeMillis()).getBytes("UTF-8"));
                StringBuilder sb = new StringBuilder();
                for (byte b : d) sb.append(String.format("%02x", b));
                code = sb.toString();
            } catch (Exception e) {
                return false;
            }
            intent.putExtra(EXTRA_AUTH_CODE, code).putExtra(EXTRA_STATE, request.state)
                    .putExtra(EXTRA_PERMISSIONS, request.scope).putExtra(EXTRA_ERROR_CODE, 0);
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, TikTokApiEventHandler handler) {
            if (intent == null || handler == null || !intent.hasExtra(EXTRA_ERROR_CODE)) return false;
            String code = intent.getStringExtra(EXTRA_AUTH_CODE);
            int error = intent.getIntExtra(EXTRA_ERROR_CODE, -1);
            if (error == 0 && (code == null || code.isEmpty())) {
                handler.onErrorIntent(intent);
                return false;
            }
            Authorization.Response resp = new Authorization.Response();
            resp.errorCode = error;
            resp.errorMsg = error == 0 ? "" : "authorization failed";
            resp.authCode = code;
            resp.state = intent.getStringExtra(EXTRA_STATE);
            resp.grantedPermissions = intent.getStringExtra(EXTRA_PERMISSIONS);
            handler.onResp(resp);
            return true;
        }
    }
}
