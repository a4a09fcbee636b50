/*
 * Immutable WeChat sign-in outcome. Both values are stored unchecked, so receivers should test
 * success before using code, which can be null.
 */
package com.galsalia.aiyou.entity.event;

/**
 * Result of the WeChat sign-in: success and the authorization code.
 */
public class WXSLoginResultEvent {
    private boolean success;
    private String code;

    public WXSLoginResultEvent(boolean success, String code) {
        this.success = success;
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }
}
