// Stand-in for the TikTok / Douyin open SDK (com.bytedance.sdk.open.aweme; not obtainable here): sign-in and reading the answer.
package com.bytedance.sdk.open.aweme.api;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;

public interface TiktokOpenApi {
    boolean authorize(Authorization.Request request);

    boolean handleIntent(Intent intent, TikTokApiEventHandler handler);
}
