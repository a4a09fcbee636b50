// Stand-in for the herewhite (netless) whiteboard SDK (not obtainable here): replay events (empty defaults).
package com.herewhite.sdk;

import com.herewhite.sdk.domain.PlayerPhase;
import com.herewhite.sdk.domain.PlayerState;
import com.herewhite.sdk.domain.SDKError;

public abstract class AbstractPlayerEventListener {
    public void onPhaseChanged(PlayerPhase phase) {
    }

    public void onLoadFirstFrame() {
    }

    public void onSliceChanged(String slice) {
    }

    public void onPlayerStateChanged(PlayerState modifyState) {
    }

    public void onStoppedWithError(SDKError error) {
    }

    public void onScheduleTimeChanged(long time) {
    }

    public void onCatchErrorWhenAppendFrame(SDKError error) {
    }

    public void onCatchErrorWhenRender(SDKError error) {
    }
}
