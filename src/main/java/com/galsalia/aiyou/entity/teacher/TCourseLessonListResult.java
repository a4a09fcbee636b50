/*
 * Holds one scheduled lesson's id, names, start and end times, status and courseware value, all
 * only readable.
 */
package com.galsalia.aiyou.entity.teacher;

/**
 * One lesson of the teacher schedule.
 */
public class TCourseLessonListResult {
    private int id;
    private String name;
    private String teacherName;
    private String startTime;
    private String endTime;
    /**
     * endTime and endTimeStr are separate strings; neither is parsed or checked against the other
     * here.
     */
    private String endTimeStr;
    private int status;
    /**
     * Kept as an int rather than a boolean, so callers compare it as a number.
     */
    private int isCourseware;
    private String kejieName;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public int getStatus() {
        return status;
    }

    public int getIsCourseware() {
        return isCourseware;
    }

    public String getKejieName() {
        return kejieName;
    }
}
