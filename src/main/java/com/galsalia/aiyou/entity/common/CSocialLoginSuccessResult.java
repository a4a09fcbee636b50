/*
 * Has the same session and profile fields as the register result but lacks phone and languageType,
 * so a social login supplies neither value. Fields are filled only by deserialization and stay
 * null or 0 when absent.
 */
package com.galsalia.aiyou.entity.common;

/**
 * Session and profile returned by a social login or a social account bound to a phone.
 */
public class CSocialLoginSuccessResult {
    private String sessionId;
    private String userId;
    private String onlyId;
    private String userSig;
    private int userType;
    private String name;
    private String avatar;
    private String servicePhone;

    public String getSessionId() {
        return sessionId;
    }

    public String getUserId() {
        return userId;
    }

    public String getOnlyId() {
        return onlyId;
    }

    public String getUserSig() {
        return userSig;
    }

    public int getUserType() {
        return userType;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getServicePhone() {
        return servicePhone;
    }
}
