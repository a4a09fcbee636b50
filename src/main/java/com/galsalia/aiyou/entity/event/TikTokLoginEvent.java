/*
 * Immutable sign-in outcome. The constructor stores success and code unchecked, so a failed result
 * may carry a null or empty code.
 */
package com.galsalia.aiyou.entity.event;

/**
 * Result of the TikTok sign-in: success and the authorization code.
 */
public class TikTokLoginEvent {
    private boolean success;
    private String code;

    public TikTokLoginEvent(boolean success, String code) {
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
