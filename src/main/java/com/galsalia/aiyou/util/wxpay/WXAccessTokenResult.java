/*
 * Filled by Gson in getWxAccessToken, which maps JSON keys to fields by name, so the field names
 * must match the keys exactly.
 */
package com.galsalia.aiyou.util.wxpay;

/**
 * Access token answer of WeChat.
 */
public class WXAccessTokenResult {
    private String access_token;
    private String openid;
    private String unionid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }
}
