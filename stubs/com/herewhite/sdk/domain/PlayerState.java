// Stand-in for the herewhite (netless) whiteboard SDK (not obtainable here): replay state handed to onPlayerStateChanged.
package com.herewhite.sdk.domain;

public class PlayerState {
    private final long scheduleTime;

    public PlayerState(long scheduleTime) {
        this.scheduleTime = scheduleTime;
    }

    public long getScheduleTime() {
        return scheduleTime;
    }
}
