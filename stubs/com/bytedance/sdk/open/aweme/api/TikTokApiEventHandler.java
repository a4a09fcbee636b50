// Stand-in for the TikTok / Douyin open SDK (com.bytedance.sdk.open.aweme; not obtainable here): what the SDK hands back to the app's entry activity.
package com.bytedance.sdk.open.aweme.api;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public interface TikTokApiEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);

    void onErrorIntent(Intent intent);
}
