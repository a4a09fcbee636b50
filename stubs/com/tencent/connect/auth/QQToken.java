// Stand-in for the QQ open SDK (Tencent tauth/connect; not obtainable here): the app id and the session (open id, access token, expiry).
package com.tencent.connect.auth;

public class QQToken {
    private final String appId;
    private String openId, accessToken;
    private long expiresAt;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public String getAppId() { return appId; }
    public String getOpenId() { return openId; }
    public void setOpenId(String openId) { this.openId = openId; }
    public String getAccessToken() { return accessToken; }

    public void setAccessToken(String accessToken, String expiresInSeconds) {
        this.accessToken = accessToken;
        long secs;
        try {
            secs = Long.parseLong(expiresInSeconds);
        } catch (Exception e) {
            secs = 0;
        }
        expiresAt = System.currentTimeMillis() + secs * 1000;
    }

    public boolean isSessionValid() {
        return openId != null && accessToken != null && System.currentTimeMillis() < expiresAt;
    }
}
