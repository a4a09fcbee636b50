/*
 * Immutable event: mode is fixed at construction, so any change of mode means posting a new event.
 */
package com.galsalia.aiyou.entity.event;

/**
 * Cloud list entering (true) or leaving (false) the selection mode.
 */
public class CloudDataSelectedEvent {
    private boolean mode;

    public CloudDataSelectedEvent(boolean mode) {
        this.mode = mode;
    }

    public boolean isMode() {
        return mode;
    }
}
