/*
 * One search hit, told apart only by the int type. objectId is text while obUserId is a number,
 * and any absent field reads as null or 0.
 */
package com.galsalia.aiyou.entity.common;

/**
 * One friend (type 1, 2 or 4) or class (type 3) found by keyword.
 */
public class CSearchFriendClassResult {
    private int type;
    private String objectId;
    private int obUserId;
    private String name;
    private String avatar;

    public int getType() {
        return type;
    }

    public String getObjectId() {
        return objectId;
    }

    public int getObUserId() {
        return obUserId;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
