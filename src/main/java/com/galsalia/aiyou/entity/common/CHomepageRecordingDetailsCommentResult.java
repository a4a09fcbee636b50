/*
 * Read-only comment row: recordId ties it to its record and parentId, for a reply, to the comment
 * above it, while the commentUser fields describe the author and the byCommentUser fields the user
 * being answered. Counts and flags are all ints rather than booleans.
 */
package com.galsalia.aiyou.entity.common;

/**
 * One comment or reply on a homepage record.
 */
public class CHomepageRecordingDetailsCommentResult {
    private int commentId;
    private int recordId;
    private int parentId;
    private int type;
    private int contentType;
    private String content;
    private String hours;
    private String commentUserName;
    private String commentUserAvatar;
    private int byCommentUserId;
    /**
     * Holds a Constants.USER_TYPE code for the user being answered.
     */
    private int byCommentUserType;
    private String byCommentUserName;
    private String time;
    private int likeCount;
    /**
     * isLike and likeCount are separate fields with no setters, so a like made on the screen
     * cannot be recorded in this object.
     */
    private int isLike;

    public int getCommentId() {
        return commentId;
    }

    public int getRecordId() {
        return recordId;
    }

    public int getParentId() {
        return parentId;
    }

    public int getType() {
        return type;
    }

    public int getContentType() {
        return contentType;
    }

    public String getContent() {
        return content;
    }

    public String getHours() {
        return hours;
    }

    public String getCommentUserName() {
        return commentUserName;
    }

    public String getCommentUserAvatar() {
        return commentUserAvatar;
    }

    public int getByCommentUserId() {
        return byCommentUserId;
    }

    public int getByCommentUserType() {
        return byCommentUserType;
    }

    public String getByCommentUserName() {
        return byCommentUserName;
    }

    public String getTime() {
        return time;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getIsLike() {
        return isLike;
    }
}
