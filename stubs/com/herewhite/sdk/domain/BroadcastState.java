// Stand-in for the herewhite (netless) whiteboard SDK (not obtainable here): view mode and the broadcaster.
package com.herewhite.sdk.domain;

public class BroadcastState {
    private final ViewMode mode;
    private final Object broadcasterInformation;

    public BroadcastState(ViewMode mode, Object broadcasterInformation) {
        this.mode = mode;
        this.broadcasterInformation = broadcasterInformation;
    }

    public ViewMode getMode() { return mode; }

    /** The broadcaster's user payload, or null when nobody broadcasts. */
    public Object getBroadcasterInformation() { return broadcasterInformation; }
}
