// Stand-in for the herewhite (netless) whiteboard SDK (not obtainable here): room events (empty defaults).
package com.herewhite.sdk;

import com.herewhite.sdk.domain.RoomPhase;
import com.herewhite.sdk.domain.RoomState;

public abstract class AbstractRoomCallbacks {
    public void onPhaseChanged(RoomPhase phase) {
    }

    public void onRoomStateChanged(RoomState modifyState) {
    }
}
