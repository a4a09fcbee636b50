/*
 * Read-only profile of the signed-in user; birthTime is kept as a raw string and sex as an int
 * code, so date parsing and labels are left to callers.
 */
package com.galsalia.aiyou.entity.common;

/**
 * Profile of the signed-in user.
 */
public class CPersonalDataResult {
    private String name;
    private String avatar;
    private String phone;
    private int sex;
    private String address;
    private String birthTime;
    private String campusName;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPhone() {
        return phone;
    }

    public int getSex() {
        return sex;
    }

    public String getAddress() {
        return address;
    }

    public String getBirthTime() {
        return birthTime;
    }

    public String getCampusName() {
        return campusName;
    }
}
