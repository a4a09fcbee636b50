/*
 * Mutable row of the recording show list: every field has a setter, so a row can be updated in
 * place. The review fields work together. isCanReview is set as an int but read only through
 * isCanReview(), isReview and rating hold the review state, and teacherCommentList holds teacher
 * remarks as nested TeacherCommentBean rows.
 */
package com.galsalia.aiyou.entity.student;

import java.util.List;

/**
 * One shared recording of the recording show.
 */
public class SRecordingShowListResult {
    private int shareId;
    private String shareName;
    private String path;
    private String cover;
    private String createTime;
    private String releaseTime;
    private int studentId;
    private String studentName;
    private String studentAvatar;
    private int commentsCount;
    private int likeCount;
    /**
     * Read only through isCanReview(), which turns the int into a boolean; there is no plain int
     * getter.
     */
    private int isCanReview;
    private int isReview;
    private int rating;
    /**
     * Null when the input has no comment list. setTeacherCommentList stores the given list
     * reference itself.
     */
    private List<TeacherCommentBean> teacherCommentList;

    public int getShareId() {
        return shareId;
    }

    public void setShareId(int shareId) {
        this.shareId = shareId;
    }

    public String getShareName() {
        return shareName;
    }

    public void setShareName(String shareName) {
        this.shareName = shareName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getStudentAvatar() {
        return studentAvatar;
    }

    public void setStudentAvatar(String studentAvatar) {
        this.studentAvatar = studentAvatar;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    /**
     * commentsCount is a stored number, not derived from any list, so it must be set whenever the
     * comments change.
     */
    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    /**
     * Replaces the count outright. Keeping it in step with isReview or other state is up to the
     * caller, since this class has no like flag.
     */
    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    /**
     * Stores the raw int, and any value other than 1 makes isCanReview() return false.
     */
    public void setIsCanReview(int isCanReview) {
        this.isCanReview = isCanReview;
    }

    public int getIsReview() {
        return isReview;
    }

    public void setIsReview(int isReview) {
        this.isReview = isReview;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public List<TeacherCommentBean> getTeacherCommentList() {
        return teacherCommentList;
    }

    public void setTeacherCommentList(List<TeacherCommentBean> teacherCommentList) {
        this.teacherCommentList = teacherCommentList;
    }

    /**
     * Whether the review button shows: isCanReview is 1.
     */
    public boolean isCanReview() {
        // Exact comparison: 1 gives true, while 0, 2 or a negative value give false.
        return isCanReview == 1;
    }

    /**
     * One teacher remark nested in the list row. It is read-only, type is an int code and time is
     * kept as text.
     */
    public static class TeacherCommentBean {
        private String teacherName;
        private String teacherAvatar;
        private int type;
        private String content;
        private String time;

        public String getTeacherName() {
            return teacherName;
        }

        public String getTeacherAvatar() {
            return teacherAvatar;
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
