// Stand-in for the TikTok / Douyin open SDK (com.bytedance.sdk.open.aweme; not obtainable here): sign-in request and its response.
package com.bytedance.sdk.open.aweme.authorize.model;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public class Authorization {
    public static class Request extends BaseReq {
        public String scope;
    }

    public static class Response extends BaseResp {
        public String authCode;
        public String state;
        public String grantedPermissions;
    }
}
