/*
 * One schedule row. time, startTime and endTime are separate text values rather than parsed dates,
 * and lessonStatus and checkStatus are int codes whose meanings are set outside this class.
 */
package com.galsalia.aiyou.entity.student;

/**
 * One lesson of the student schedule.
 */
public class SLessonListResult {
    /**
     * lessonId is the numeric key of the lesson and is 0 when absent from the input.
     */
    private int lessonId;
    private String lessonName;
    private String time;
    private String startTime;
    private String endTime;
    private String teacherName;
    private String cloudName;
    private int lessonStatus;
    private int checkStatus;

    public int getLessonId() {
        return lessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public String getTime() {
        return time;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getCloudName() {
        return cloudName;
    }

    public int getLessonStatus() {
        return lessonStatus;
    }

    public int getCheckStatus() {
        return checkStatus;
    }
}
