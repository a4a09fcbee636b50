/*
 * Debounces search input. Each optionSearch call stores the keyword and restarts a 400 ms wait on
 * the handler of the given looper. The listener gets the latest keyword only when no further call
 * comes within that time.
 */
package com.galsalia.go.common.utils.search;

import android.os.Handler;
import android.os.Looper;

/**
 * Waits until typing pauses (400 ms) and then hands the last keyword to the listener.
 */
public class OptionSearch {
    private static final long DELAY = 400;
    private final Handler handler;
    private IFinishListener listener;
    private String keyword;
    private final Runnable fire = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.getKeyword(keyword);
            }
        }
    };

    public OptionSearch(Looper looper) {
        handler = new Handler(looper);
    }

    public void optionSearch(String keyword) {
        this.keyword = keyword;
        // Removing the pending run first restarts the wait: calls with "a" and then "ab" 100 ms
        // apart yield one callback, with "ab", 400 ms after the second call.
        handler.removeCallbacks(fire);
        handler.postDelayed(fire, DELAY);
    }

    public void setListener(IFinishListener listener) {
        this.listener = listener;
    }

    public interface IFinishListener {
        void getKeyword(String keyword);
    }
}
