/*
 * Immutable payment outcome that holds only a success flag, fixed at construction.
 */
package com.galsalia.aiyou.entity.event;

/**
 * Result of a WeChat payment.
 */
public class WxPayCallbackEvent {
    private boolean success;

    public WxPayCallbackEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
