/*
 * Plain holder of the current live room's ids and teacher, filled through setters; every id here
 * is a String.
 */
package com.galsalia.aiyou.entity;

/**
 * Data of the live room in progress, cached for the chat and question pages.
 */
public class COnlinePusherDataEntity {
    /**
     * Fields stay null until set, so readers must check them before use.
     */
    private String lessonId;
    private String roomId;
    private String teacherId;
    private String teacherName;

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }
}
