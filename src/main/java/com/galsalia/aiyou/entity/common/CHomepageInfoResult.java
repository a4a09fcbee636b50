/*
 * Read-only header data for a homepage: identity (onlyId, name, avatar, userType), a points total,
 * a day count and an isFriend flag.
 */
package com.galsalia.aiyou.entity.common;

/**
 * Header of a user homepage.
 */
public class CHomepageInfoResult {
    private String onlyId;
    private String name;
    private String avatar;
    /**
     * Holds a Constants.USER_TYPE code, so compare it with getUserType() values, not ordinals.
     */
    private int userType;
    private int integral;
    private int days;
    private int isFriend;

    public String getOnlyId() {
        return onlyId;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getUserType() {
        return userType;
    }

    public int getIntegral() {
        return integral;
    }

    public int getDays() {
        return days;
    }

    public int getIsFriend() {
        return isFriend;
    }
}
