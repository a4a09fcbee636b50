// Stand-in for the herewhite (netless) whiteboard SDK (not obtainable here): replays a recorded room over its duration on the main thread: play() reports the first frame, then phase playing and the schedule time every 500 ms until the duration is reached (phase ended); pause() and stop() report their phases.
package com.herewhite.sdk;

import android.os.SystemClock;

import com.herewhite.sdk.domain.PlayerConfiguration;
import com.herewhite.sdk.domain.PlayerPhase;
import com.herewhite.sdk.domain.PlayerState;

public class Player {
    private final PlayerConfiguration configuration;
    private final WhiteboardView view;
    private final AbstractPlayerEventListener listener;
    /**
     * Phase buffering is never set by this stub, unlike the SDK player, which can report buffering
     * while recorded data loads; here the phase only moves between waitingFirstFrame, playing,
     * pause, stopped and ended.
     */
    private PlayerPhase phase = PlayerPhase.waitingFirstFrame;
    private long scheduleTime, resumedAt;
    private boolean firstFrame;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (phase != PlayerPhase.playing) return;
            long now = SystemClock.elapsedRealtime();
            scheduleTime += now - resumedAt;
            resumedAt = now;
            Long duration = configuration.getDuration();
            if (duration != null && scheduleTime >= duration) {
                scheduleTime = duration;
                notifyTime();
                setPhase(PlayerPhase.ended);
                return;
            }
            notifyTime();
            WhiteSdk.MAIN.postDelayed(this, 500);
        }
    };

    Player(PlayerConfiguration configuration, WhiteboardView view, AbstractPlayerEventListener listener) {
        this.configuration = configuration;
        this.view = view;
        this.listener = listener;
    }

    public void play() {
        if (phase == PlayerPhase.playing) return;
        if (phase == PlayerPhase.ended || phase == PlayerPhase.stopped) scheduleTime = 0;
        if (!firstFrame) {
            firstFrame = true;
            if (listener != null) listener.onLoadFirstFrame();
        }
        resumedAt = SystemClock.elapsedRealtime();
        setPhase(PlayerPhase.playing);
        WhiteSdk.MAIN.postDelayed(tick, 500);
    }

    public void pause() {
        if (phase != PlayerPhase.playing) return;
        scheduleTime += SystemClock.elapsedRealtime() - resumedAt;
        WhiteSdk.MAIN.removeCallbacks(tick);
        setPhase(PlayerPhase.pause);
    }

    public void stop() {
        WhiteSdk.MAIN.removeCallbacks(tick);
        if (phase != PlayerPhase.stopped) setPhase(PlayerPhase.stopped);
    }

    private void notifyTime() {
        if (listener != null) {
            listener.onScheduleTimeChanged(scheduleTime);
            listener.onPlayerStateChanged(new PlayerState(scheduleTime));
        }
    }

    private void setPhase(PlayerPhase p) {
        phase = p;
        if (view != null) view.setCaption("replay " + configuration.getRoom() + " " + p + " " + scheduleTime / 1000 + "s");
        if (listener != null) listener.onPhaseChanged(p);
    }
}
