// Stand-in for xesam's CountTimer (library not obtainable here): a count-up timer on the main
// looper. start() begins counting from 0; onTick(elapsed ms) comes every interval; cancel() stops
// a started timer and calls onCancel(elapsed ms). pause()/resume() hold and continue the count.
package dev.xesam.android.toolbox.timer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public abstract class CountTimer {
    private static final int IDLE = 0, RUNNING = 1, PAUSED = 2;
    private final long interval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int state = IDLE;
    private long startedAt;
    private long heldMillis;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (state != RUNNING) return;
            onTick(elapsed());
            if (state == RUNNING) handler.postDelayed(this, interval);
        }
    };

    public CountTimer(long interval) {
        this.interval = interval;
    }

    /**
     * Elapsed time comes from the clock, not from counting ticks, so drift between ticks does not
     * build up. For example, with a 1000 ms interval, pausing at 1500 and then resuming gives a
     * next tick of 2500.
     */
    private long elapsed() {
        return state == RUNNING ? heldMillis + SystemClock.elapsedRealtime() - startedAt : heldMillis;
    }

    public void start() {
        handler.removeCallbacks(tick);
        heldMillis = 0;
        startedAt = SystemClock.elapsedRealtime();
        state = RUNNING;
        onStart(0);
        handler.postDelayed(tick, interval);
    }

    public void pause() {
        if (state != RUNNING) return;
        heldMillis = elapsed();
        state = PAUSED;
        handler.removeCallbacks(tick);
        onPause(heldMillis);
    }

    public void resume() {
        if (state != PAUSED) return;
        startedAt = SystemClock.elapsedRealtime();
        state = RUNNING;
        onResume(heldMillis);
        handler.postDelayed(tick, interval);
    }

    public void cancel() {
        if (state == IDLE) return;
        long fly = elapsed();
        state = IDLE;
        handler.removeCallbacks(tick);
        onCancel(fly);
    }

    protected void onStart(long millisFly) {
    }

    protected void onPause(long millisFly) {
    }

    protected void onResume(long millisFly) {
    }

    protected void onCancel(long millisFly) {
    }

    public abstract void onTick(long millisFly);
}
