/*
 * Read-only holder of the session and profile data returned after sign-in. It has no constructor
 * and no setters, so its fields are filled only by reflection, such as JSON mapping. Any field
 * absent from the input stays null for text or 0 for numbers.
 */
package com.galsalia.aiyou.entity.common;

/**
 * Session and profile returned by login and registration.
 */
public class CRegisterSuccessResult {
    private String sessionId;
    private String userId;
    private String onlyId;
    private String userSig;
    private int userType;
    private String name;
    private String avatar;
    private String phone;
    /**
     * servicePhone is stored apart from phone, and both are plain text with no format check.
     */
    private String servicePhone;
    private int languageType;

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

    public String getPhone() {
        return phone;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public int getLanguageType() {
        return languageType;
    }
}
