/*
 * Read-only friend request with the sender's id, name, avatar and remark, plus isAccept as an int
 * state rather than a boolean.
 */
package com.galsalia.aiyou.entity.common;

/**
 * One friend request.
 */
public class CNewFriendResult {
    private int id;
    private String name;
    private String avatar;
    private String remark;
    private int isAccept;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getRemark() {
        return remark;
    }

    public int getIsAccept() {
        return isAccept;
    }
}
