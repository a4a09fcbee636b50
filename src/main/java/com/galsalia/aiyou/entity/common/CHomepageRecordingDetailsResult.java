/*
 * Read-only details of one homepage record: its media (path, cover), release time, author (the
 * recordUser fields), counts of comments and likes, and two int fields for review state and
 * rating.
 */
package com.galsalia.aiyou.entity.common;

/**
 * Details of a homepage record.
 */
public class CHomepageRecordingDetailsResult {
    private int recordId;
    private String path;
    private String cover;
    private String releaseTime;
    private int recordUserId;
    private String recordUserName;
    private String recordUserAvatar;
    private int commentsCount;
    private int likeCount;
    /**
     * isReview is an int, not a boolean, and rating is a separate field; this class does not link
     * the two.
     */
    private int isReview;
    private int rating;

    public int getRecordId() {
        return recordId;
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

    public int getRecordUserId() {
        return recordUserId;
    }

    public String getRecordUserName() {
        return recordUserName;
    }

    public String getRecordUserAvatar() {
        return recordUserAvatar;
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
