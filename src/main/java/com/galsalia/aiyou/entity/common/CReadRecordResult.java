/*
 * Read-only record row for a homepage list: media (cover, path), author, release time, like and
 * comment counts, review data and a nested list of teacher comments, each with its own author,
 * type, content and time. canReview is a real boolean while isReview is an int, so the two are
 * read differently.
 */
package com.galsalia.aiyou.entity.common;

import java.util.List;

/**
 * One reading record on a homepage.
 */
public class CReadRecordResult {
    private int recordId;
    private String recordUserName;
    private String recordUserAvatar;
    private String cover;
    private String path;
    private String releaseTime;
    private boolean canReview;
    private int isReview;
    private int rating;
    private int likeCount;
    private int commentsCount;
    /**
     * commentsCount is a separate field, not the size of this list, so the two can differ.
     */
    private List<TeacherCommentListBean> teacherCommentList;

    public int getRecordId() {
        return recordId;
    }

    public String getRecordUserName() {
        return recordUserName;
    }

    public String getRecordUserAvatar() {
        return recordUserAvatar;
    }

    public String getCover() {
        return cover;
    }

    public String getPath() {
        return path;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public boolean isCanReview() {
        return canReview;
    }

    public int getIsReview() {
        return isReview;
    }

    public int getRating() {
        return rating;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public List<TeacherCommentListBean> getTeacherCommentList() {
        return teacherCommentList;
    }

    /**
     * A static nested class, so each item holds no reference to its outer record.
     */
    public static class TeacherCommentListBean {
        private String commentUserName;
        private String commentUserAvatar;
        private int type;
        private String content;
        private String time;

        public String getCommentUserName() {
            return commentUserName;
        }

        public String getCommentUserAvatar() {
            return commentUserAvatar;
        }

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }
    }
}
