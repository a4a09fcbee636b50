/*
 * Holds one ranking row as plain fields: names and avatar values as Strings, integral as a double,
 * and isRank, readDay and studentId as ints. Each field is read and written by a direct getter and
 * setter with no checks or derived values.
 */
package com.galsalia.aiyou.entity.common;

public class CRankingListResult {

    private String campuName;
    /**
     * A double, so a value like 12.5 keeps its fraction. Int fields default to 0 and String fields
     * to null when a row leaves them unset, so a 0 cannot be told apart from a missing value.
     */
    private double integral;
    /**
     * isRank is an int rather than a boolean, so setIsRank stores any int value unchanged.
     */
    private int isRank;
    private int readDay;
    private String richAvatar;
    private String richName;
    private String studentAvatar;
    private int studentId;
    private String studentName;

    public String getCampuName() {
        return campuName;
    }

    public void setCampuName(String campuName) {
        this.campuName = campuName;
    }

    public double getIntegral() {
        return integral;
    }

    public void setIntegral(double integral) {
        this.integral = integral;
    }

    public int getIsRank() {
        return isRank;
    }

    public void setIsRank(int isRank) {
        this.isRank = isRank;
    }

    public int getReadDay() {
        return readDay;
    }

    public void setReadDay(int readDay) {
        this.readDay = readDay;
    }

    public String getRichAvatar() {
        return richAvatar;
    }

    public void setRichAvatar(String richAvatar) {
        this.richAvatar = richAvatar;
    }

    public String getRichName() {
        return richName;
    }

    public void setRichName(String richName) {
        this.richName = richName;
    }

    public String getStudentAvatar() {
        return studentAvatar;
    }

    public void setStudentAvatar(String studentAvatar) {
        this.studentAvatar = studentAvatar;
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
}
