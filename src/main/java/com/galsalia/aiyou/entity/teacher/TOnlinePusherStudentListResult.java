/*
 * Describes one student entry in a list, with 17 fields copied in and out through getters and
 * setters and no logic of its own. The field set matches the sample in the class comment, where
 * every String is null and every int 0, which is also what a fresh instance holds. The ints hold
 * ids, counts (awardNum, jushouNum) and per-student status codes. checkStatus and studentOnlyId
 * are Strings, so their values are kept as text rather than numbers.
 */
package com.galsalia.aiyou.entity.teacher;

public class TOnlinePusherStudentListResult {

    /**
     * avatar : null
     * awardNum : 0
     * banStatus : 0
     * cameraStatus : 0
     * checkStatus : null
     * courseId : 0
     * id : 0
     * jushouNum : 0
     * lessonId : 0
     * micStatus : 0
     * name : null
     * nickName : null
     * phone : null
     * studentId : 0
     * studentOnlyId : null
     * xiataiStatus : 0
     * yichuStatus : 0
     */

    private String avatar;
    /**
     * awardNum and jushouNum are counts with no bounds: a caller that sets getAwardNum() + 1 when
     * the value is Integer.MAX_VALUE would store Integer.MIN_VALUE, and negative values are
     * accepted too.
     */
    private int awardNum;
    /**
     * banStatus, cameraStatus and micStatus are int codes with no defined range. Each is set on
     * its own, so micStatus can change while cameraStatus keeps its old value.
     */
    private int banStatus;
    private int cameraStatus;
    /**
     * checkStatus is a String while the other status fields are ints, so it must be compared with
     * equals rather than ==, and null is a possible value.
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
     * studentId is an int and studentOnlyId a separate String; neither is computed from the other,
     * so setting one leaves the other as it was.
     */
    private int studentId;
    private String studentOnlyId;
    private int xiataiStatus;
    private int yichuStatus;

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
