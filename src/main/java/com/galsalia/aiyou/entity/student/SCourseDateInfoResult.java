/*
 * Lesson count for one day. time stays text, so comparing dates means parsing it first.
 */
package com.galsalia.aiyou.entity.student;

/**
 * Number of lessons on one day (time yyyy-MM-dd).
 */
public class SCourseDateInfoResult {
    private String time;
    private int num;

    public String getTime() {
        return time;
    }

    public int getNum() {
        return num;
    }
}
