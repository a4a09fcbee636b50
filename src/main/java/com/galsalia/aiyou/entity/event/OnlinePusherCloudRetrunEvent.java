/*
 * Immutable close event: left is true for the left pane and false otherwise.
 */
package com.galsalia.aiyou.entity.event;

/**
 * Courseware pane closed; left tells which side.
 */
public class OnlinePusherCloudRetrunEvent {
    private boolean left;

    public OnlinePusherCloudRetrunEvent(boolean left) {
        this.left = left;
    }

    public boolean isLeft() {
        return left;
    }
}
