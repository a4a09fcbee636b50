/*
 * Holds one student row with the same 17 fields as the online pusher student list entry, plus an
 * extra int isClass, all exposed through plain getters and setters with no logic. In the filled
 * sample in the class comment, courseId is 13, lessonId 16, studentId 87 and id 53, so id is a
 * number of its own, distinct from the other three ids. isClass does not appear in that sample; an
 * instance filled only from such data keeps isClass at its default 0.
 */
package com.galsalia.aiyou.entity.teacher;

public class TStudentListResult {
    /**
     * avatar :
     * awardNum : 0
     * banStatus : 0
     * cameraStatus : 0
     * checkStatus : 是
     * courseId : 13
     * id : 53
     * jushouNum : 0
     * lessonId : 16
     * micStatus : 0
     * name :
     * nickName :
     * phone :
     * studentId : 87
     * studentOnlyId :
     * xiataiStatus : 0
     * yichuStatus : 0
     */

    private String avatar;
    /**
     * Counts are stored as given, with no lower or upper bound; a negative awardNum or jushouNum
     * is accepted.
     */
    private int awardNum;
    private int banStatus;
    private int cameraStatus;
    /**
     * checkStatus holds text, shown in the sample as a word rather than a number, so it is
     * compared as a String and reads null when unset.
     */
    private String checkStatus;
    private int courseId;
    private int id;
    private int jushouNum;
    private int lessonId;
    private int micStatus;
    private String name;
    private String nickName;
    private String phone;
    /**
     * studentId is an int (87 in the sample) and studentOnlyId a separate String, empty in the
     * sample; neither is derived from the other.
     */
    private int studentId;
    private String studentOnlyId;
    private int xiataiStatus;
    private int yichuStatus;
    /**
     * isClass is an int flag. Because 0 is also the unset default, a 0 here cannot show whether
     * the value was set to 0 or never set.
     */
    private int isClass;

    public int getIsClass() {
        return isClass;
    }

    public void setIsClass(int isClass) {
        this.isClass = isClass;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getAwardNum() {
        return awardNum;
    }

    public void setAwardNum(int awardNum) {
        this.awardNum = awardNum;
    }

    public int getBanStatus() {
        return banStatus;
    }

    public void setBanStatus(int banStatus) {
        this.banStatus = banStatus;
    }

    public int getCameraStatus() {
        return cameraStatus;
    }

    public void setCameraStatus(int cameraStatus) {
        this.cameraStatus = cameraStatus;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getJushouNum() {
        return jushouNum;
    }

    public void setJushouNum(int jushouNum) {
        this.jushouNum = jushouNum;
    }

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public int getMicStatus() {
        return micStatus;
    }

    public void setMicStatus(int micStatus) {
        this.micStatus = micStatus;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getStudentOnlyId() {
        return studentOnlyId;
    }

    public void setStudentOnlyId(String studentOnlyId) {
        this.studentOnlyId = studentOnlyId;
    }

    public int getXiataiStatus() {
        return xiataiStatus;
    }

    public void setXiataiStatus(int xiataiStatus) {
        this.xiataiStatus = xiataiStatus;
    }

    public int getYichuStatus() {
        return yichuStatus;
    }

    public void setYichuStatus(int yichuStatus) {
        this.yichuStatus = yichuStatus;
    }
}
