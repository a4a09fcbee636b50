/*
 * Holds one learning report as plain fields, int counters and hours plus String texts, status and
 * image values. Each field is read and written through a matching getter and setter with no
 * checks. Nothing is computed from one field to another, so any total or ratio must be worked out
 * by the caller.
 */
package com.galsalia.aiyou.entity.student;

public class SLearnReportResult {

    /**
     * All int fields default to 0 and all String fields to null until set, so a 0 count cannot be
     * told apart from a value that was never filled in.
     */
    private int authHours;
    private String avatar;
    private int beLateNum;
    /**
     * Kept as a String rather than a number, so comparisons against it need String equality and
     * not ==.
     */
    private String checkStatus;
    private String content;
    private String courseIntro;
    private int courseNum;
    private int leaveEarlyNum;
    private int lessonHours;
    private int lessons;
    private int officeHours;
    private int outNum;
    /**
     * paiming is a plain int with no range check, while content, courseIntro and teacherComment
     * are free-form Strings stored exactly as given.
     */
    private int paiming;
    private String phone;
    private String teacherAvatar;
    private String teacherComment;
    private String teacherName;
    /**
     * setTeacherScore accepts any int, negatives included, and stores it unchanged.
     */
    private int teacherScore;

    public int getAuthHours() {
        return authHours;
    }

    public void setAuthHours(int authHours) {
        this.authHours = authHours;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getBeLateNum() {
        return beLateNum;
    }

    public void setBeLateNum(int beLateNum) {
        this.beLateNum = beLateNum;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCourseIntro() {
        return courseIntro;
    }

    public void setCourseIntro(String courseIntro) {
        this.courseIntro = courseIntro;
    }

    public int getCourseNum() {
        return courseNum;
    }

    public void setCourseNum(int courseNum) {
        this.courseNum = courseNum;
    }

    public int getLeaveEarlyNum() {
        return leaveEarlyNum;
    }

    public void setLeaveEarlyNum(int leaveEarlyNum) {
        this.leaveEarlyNum = leaveEarlyNum;
    }

    public int getLessonHours() {
        return lessonHours;
    }

    public void setLessonHours(int lessonHours) {
        this.lessonHours = lessonHours;
    }

    public int getLessons() {
        return lessons;
    }

    public void setLessons(int lessons) {
        this.lessons = lessons;
    }

    public int getOfficeHours() {
        return officeHours;
    }

    public void setOfficeHours(int officeHours) {
        this.officeHours = officeHours;
    }

    public int getOutNum() {
        return outNum;
    }

    public void setOutNum(int outNum) {
        this.outNum = outNum;
    }

    public int getPaiming() {
        return paiming;
    }

    public void setPaiming(int paiming) {
        this.paiming = paiming;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public void setTeacherAvatar(String teacherAvatar) {
        this.teacherAvatar = teacherAvatar;
    }

    public String getTeacherComment() {
        return teacherComment;
    }

    public void setTeacherComment(String teacherComment) {
        this.teacherComment = teacherComment;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public int getTeacherScore() {
        return teacherScore;
    }

    public void setTeacherScore(int teacherScore) {
        this.teacherScore = teacherScore;
    }
}
