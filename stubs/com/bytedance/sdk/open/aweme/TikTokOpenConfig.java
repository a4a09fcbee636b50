// Stand-in for the TikTok / Douyin open SDK (com.bytedance.sdk.open.aweme; not obtainable here): the app's client key.
package com.bytedance.sdk.open.aweme;

public class TikTokOpenConfig {
    public final String clientKey;

    public TikTokOpenConfig(String clientKey) {
        this.clientKey = clientKey;
    }
}
