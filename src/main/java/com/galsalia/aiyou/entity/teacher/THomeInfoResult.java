/*
 * Plain mutable holder for one user's summary: three identity and contact Strings (userId, name,
 * phone), an avatar String, an int sex code and six int counts. Each field is read and written
 * only through its own getter and setter, with no checks, so negative counts or null Strings are
 * stored exactly as given. Unset ints read 0 and unset Strings read null, so a count of 0 cannot
 * be told apart from one never filled in.
 */
package com.galsalia.aiyou.entity.teacher;

public class THomeInfoResult {
    private String avatar;
    private int classNum;
    private int comNum;
    private int luNum;
    private int msgNum;
    private String name;
    private String phone;
    /**
     * Kept as a bare int code; no values are defined or checked here, so what each number means
     * rests with whoever sets it.
     */
    private int sex;
    private int studentNum;
    /**
     * userId is a String, unlike the int ids used in the other classes of this package, so it is
     * compared with equals and may be null.
     */
    private String userId;
    private int yuyueNum;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getClassNum() {
        return classNum;
    }

    public void setClassNum(int classNum) {
        this.classNum = classNum;
    }

    public int getComNum() {
        return comNum;
    }

    public void setComNum(int comNum) {
        this.comNum = comNum;
    }

    public int getLuNum() {
        return luNum;
    }

    public void setLuNum(int luNum) {
        this.luNum = luNum;
    }

    public int getMsgNum() {
        return msgNum;
    }

    public void setMsgNum(int msgNum) {
        this.msgNum = msgNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getStudentNum() {
        return studentNum;
    }

    public void setStudentNum(int studentNum) {
        this.studentNum = studentNum;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getYuyueNum() {
        return yuyueNum;
    }

    public void setYuyueNum(int yuyueNum) {
        this.yuyueNum = yuyueNum;
    }
}
