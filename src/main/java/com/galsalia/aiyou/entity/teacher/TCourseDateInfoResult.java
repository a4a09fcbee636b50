/*
 * Pairs a day string with a lesson count; both are only readable, and startTime stays text that is
 * never parsed here.
 */
package com.galsalia.aiyou.entity.teacher;

/**
 * Number of lessons on one day (startTime yyyy-MM-dd).
 */
public class TCourseDateInfoResult {
    private String startTime;
    private int num;

    public String getStartTime() {
        return startTime;
    }

    public int getNum() {
        return num;
    }
}
