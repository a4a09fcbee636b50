/*
 * Read-only detail of one shared recording, combining the recording, its student and its counters.
 * Unlike the list row, it has no createTime, no isCanReview and no teacher comments.
 */
package com.galsalia.aiyou.entity.student;

/**
 * Details of a shared recording.
 */
public class SRecordingShowDetailsResult {
    private int shareId;
    private String shareName;
    /**
     * path and cover are text locations that are null when absent.
     */
    private String path;
    private String cover;
    private String releaseTime;
    private int studentId;
    private String studentName;
    private String studentAvatar;
    private int commentsCount;
    private int likeCount;
    /**
     * isReview and rating are raw ints, and this class puts no check on their range.
     */
    private int isReview;
    private int rating;

    public int getShareId() {
        return shareId;
    }

    public String getShareName() {
        return shareName;
    }

    public String getPath() {
        return path;
    }

    public String getCover() {
        return cover;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public int getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getStudentAvatar() {
        return studentAvatar;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getIsReview() {
        return isReview;
    }

    public int getRating() {
        return rating;
    }
}
