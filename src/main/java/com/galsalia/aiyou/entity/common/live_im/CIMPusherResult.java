/*
 * Push notice parsed from IM. type picks the kind of notice, objId refers to the related object as
 * text, and isClock and isVibra are int flags for sound and vibration.
 */
package com.galsalia.aiyou.entity.common.live_im;

/**
 * A push notice sent over IM (type 1-5), with its sound and vibration switches.
 */
public class CIMPusherResult {
    private int type;
    private String content;
    private String objId;
    private int isClock;
    private int isVibra;

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getObjId() {
        return objId;
    }

    public int getIsClock() {
        return isClock;
    }

    public int getIsVibra() {
        return isVibra;
    }
}
