package com.galsalia.go.common.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Counts down, once a second on the main thread, to a moment given in epoch milliseconds.
 */
public class CountDownUtil {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long targetMillis;
    private OnCountDownCallBack callBack;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = targetMillis - System.currentTimeMillis();
            if (left <= 0) {
                OnCountDownCallBack cb = callBack;
                callBack = null;
                if (cb != null) {
                    cb.onFinish();
                }
                return;
            }
            long seconds = (left + 999) / 1000;
            if (callBack != null) {
                callBack.onProcess((int) (seconds / 3600), (int) (seconds % 3600 / 60), (int) (seconds % 60));
            }
            handler.postDelayed(this, left % 1000 == 0 ? 1000 : left % 1000);
        }
    };

    public void start(long targetMillis, OnCountDownCallBack callBack) {
        handler.removeCallbacks(tick);
        this.targetMillis = targetMillis;
        this.callBack = callBack;
        handler.post(tick);
    }

    public void onDestroy() {
        handler.removeCallbacks(tick);
        callBack = null;
    }

    public interface OnCountDownCallBack {
        void onProcess(int hour, int minute, int second);

        void onFinish();
    }
}
