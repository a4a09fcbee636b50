/*
 * Read-only friend row holding the same set of fields that ContactListEntity stores, with name in
 * the place of username.
 */
package com.galsalia.aiyou.entity.common;

/**
 * One friend of the contacts.
 */
public class CFriendListResult {
    /**
     * The ints read 0 and the strings null when a key is absent from the parsed data.
     */
    private int id;
    private String name;
    private String avatar;
    private String createTime;
    private int isAccept;
    private String objectId;
    private int obUserId;
    private String onlyId;
    private String remark;
    private int type;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getIsAccept() {
        return isAccept;
    }

    public String getObjectId() {
        return objectId;
    }

    public int getObUserId() {
        return obUserId;
    }

    public String getOnlyId() {
        return onlyId;
    }

    public String getRemark() {
        return remark;
    }

    public int getType() {
        return type;
    }
}
