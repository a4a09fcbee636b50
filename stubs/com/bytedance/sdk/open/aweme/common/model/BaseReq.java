// Stand-in for the TikTok / Douyin open SDK (com.bytedance.sdk.open.aweme; not obtainable here): a request.
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseReq {
    public String state;
}
