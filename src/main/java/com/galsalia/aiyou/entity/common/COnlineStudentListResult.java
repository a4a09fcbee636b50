/*
 * Read-only teacher fields sit beside a list of student rows that have a getter and a setter for
 * every field, so a screen can change one row in place, such as its status or counts, and redraw
 * from the same objects. getList() returns the stored list itself, so edits to that list or its
 * rows change this result.
 */
package com.galsalia.aiyou.entity.common;

import java.util.List;

/**
 * Teacher and students of a live class; the student rows also hold the live state kept on this
 * device (online, index).
 */
public class COnlineStudentListResult {
    /**
     * The teacher fields have no setters, unlike the student rows.
     */
    private String teacherOnlyId;
    private String teacherName;
    private String teacherAvatar;
    private List<ListBean> list;

    public String getTeacherOnlyId() {
        return teacherOnlyId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Each field is a plain int, String or boolean that reads 0, null or false until set; the
     * status fields are int codes, not booleans.
     */
    public static class ListBean {
        private int id;
        private int studentId;
        /**
         * studentOnlyId is an int, while teacherOnlyId and the onlyId of other results are
         * Strings, so matching a student against a string id needs String.valueOf or parsing.
         */
        private int studentOnlyId;
        /**
         * lessonId and courseId are ints here, while COnlinePusherDataEntity keeps lessonId as a
         * String.
         */
        private int lessonId;
        private int courseId;
        private String name;
        private String nickName;
        private String avatar;
        private String phone;
        private int micStatus;
        private int cameraStatus;
        private int banStatus;
        private int checkStatus;
        /**
         * xiataiStatus and yichuStatus, like the mic, camera, ban and check statuses, are int
         * codes with setters; nothing here links one status to another.
         */
        private int xiataiStatus;
        private int yichuStatus;
        /**
         * The setters replace the count, so raising one means reading it first, as in
         * setAwardNum(getAwardNum() + 1).
         */
        private int jushouNum;
        private int awardNum;
        /**
         * online and index read false and 0 unless set; setOnline and setIndex are how this device
         * updates them.
         */
        private boolean online;
        private int index;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStudentId() {
            return studentId;
        }

        public void setStudentId(int studentId) {
            this.studentId = studentId;
        }

        public int getStudentOnlyId() {
            return studentOnlyId;
        }

        public void setStudentOnlyId(int studentOnlyId) {
            this.studentOnlyId = studentOnlyId;
        }

        public int getLessonId() {
            return lessonId;
        }

        public void setLessonId(int lessonId) {
            this.lessonId = lessonId;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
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

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getMicStatus() {
            return micStatus;
        }

        public void setMicStatus(int micStatus) {
            this.micStatus = micStatus;
        }

        public int getCameraStatus() {
            return cameraStatus;
        }

        public void setCameraStatus(int cameraStatus) {
            this.cameraStatus = cameraStatus;
        }

        public int getBanStatus() {
            return banStatus;
        }

        public void setBanStatus(int banStatus) {
            this.banStatus = banStatus;
        }

        public int getCheckStatus() {
            return checkStatus;
        }

        public void setCheckStatus(int checkStatus) {
            this.checkStatus = checkStatus;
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

        public int getJushouNum() {
            return jushouNum;
        }

        public void setJushouNum(int jushouNum) {
            this.jushouNum = jushouNum;
        }

        public int getAwardNum() {
            return awardNum;
        }

        public void setAwardNum(int awardNum) {
            this.awardNum = awardNum;
        }

        public boolean isOnline() {
            return online;
        }

        public void setOnline(boolean online) {
            this.online = online;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }
}
