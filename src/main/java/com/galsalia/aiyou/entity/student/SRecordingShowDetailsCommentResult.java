/*
 * Flat comment or reply row with no nested children. id and parentId are plain ints, so any reply
 * tree must be rebuilt by the caller, and absent ints read as 0.
 */
package com.galsalia.aiyou.entity.student;

/**
 * One comment or reply on a shared recording.
 */
public class SRecordingShowDetailsCommentResult {
    private int id;
    private int parentId;
    private int type;
    private int contentType;
    private String content;
    /**
     * hours and time are both kept as text, not parsed.
     */
    private String hours;
    private int commentsUserId;
    private int commentsUserType;
    /**
     * The commentsUser fields describe the writer, while byCommentsUserName names the user being
     * replied to and is null when absent.
     */
    private String commentsUserName;
    private String commentsUserAvatar;
    private String byCommentsUserName;
    private String time;
    private int likeCount;
    /**
     * isLike is an int flag stored separately from the likeCount total.
     */
    private int isLike;

    public int getId() {
        return id;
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

    public int getCommentsUserId() {
        return commentsUserId;
    }

    public int getCommentsUserType() {
        return commentsUserType;
    }

    public String getCommentsUserName() {
        return commentsUserName;
    }

    public String getCommentsUserAvatar() {
        return commentsUserAvatar;
    }

    public String getByCommentsUserName() {
        return byCommentsUserName;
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
