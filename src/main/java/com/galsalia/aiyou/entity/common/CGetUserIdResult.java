/*
 * Read-only pair of a numeric user id and a user type, the type being a Constants.USER_TYPE code.
 */
package com.galsalia.aiyou.entity.common;

/**
 * The user behind an IM id.
 */
public class CGetUserIdResult {
    private int userId;
    private int userType;

    public int getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }
}
