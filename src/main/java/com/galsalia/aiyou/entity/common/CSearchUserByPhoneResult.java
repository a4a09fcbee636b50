/*
 * Read-only result of a phone lookup. Here userId is an int, unlike the text userId in the login
 * results, so ids must be converted before they are compared.
 */
package com.galsalia.aiyou.entity.common;

/**
 * A user found by phone number.
 */
public class CSearchUserByPhoneResult {
    private int userId;
    private int userType;
    private String name;
    private String avatar;

    public int getUserId() {
        return userId;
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
}
