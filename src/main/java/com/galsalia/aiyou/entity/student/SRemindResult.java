/*
 * One reminder setting: time is text, while isClock and isVibra are int flags for sound and
 * vibration, as in the IM push notice.
 */
package com.galsalia.aiyou.entity.student;

/**
 * Reading reminder setting.
 */
public class SRemindResult {
    private int settingId;
    private String time;
    private int isClock;
    private int isVibra;

    public int getSettingId() {
        return settingId;
    }

    public String getTime() {
        return time;
    }

    public int getIsClock() {
        return isClock;
    }

    public int getIsVibra() {
        return isVibra;
    }
}
