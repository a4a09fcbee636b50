/*
 * Filled by Gson in getUserInfo, key by field name; a key missing from the answer leaves its
 * getter returning null.
 */
package com.galsalia.aiyou.util.wxpay;

/**
 * User info answer of WeChat.
 */
public class WXUserInfoResult {
    private String openid;
    private String nickname;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
