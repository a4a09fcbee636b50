/*
 * Read-only message row that implements Serializable so it can be put in an Intent extra or a
 * Bundle and rebuilt on the other side; every field is a String or an int, which Java
 * serialization handles with no further work.
 */
package com.galsalia.aiyou.entity.common;

import java.io.Serializable;

/**
 * One message about my recordings (a comment or reply), passed on to the reply page.
 */
public class CRecordingMsgListResult implements Serializable {
    /**
     * No serialVersionUID is declared, so Java computes one from the class shape; adding or
     * changing a field changes it, and instances written by the earlier shape then fail to read.
     */
    private int shareId;
    private String shareStudentName;
    private String shareContent;
    private String cover;
    private int parentId;
    private int commentsUserId;
    private int commentsUserType;
    private String commentsUserName;
    private String commentsUserAvatar;
    private int contentType;
    private String content;
    private String hours;
    private String time;

    public int getShareId() {
        return shareId;
    }

    public String getShareStudentName() {
        return shareStudentName;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getCover() {
        return cover;
    }

    public int getParentId() {
        return parentId;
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

    public int getContentType() {
        return contentType;
    }

    public String getContent() {
        return content;
    }

    public String getHours() {
        return hours;
    }

    public String getTime() {
        return time;
    }
}
