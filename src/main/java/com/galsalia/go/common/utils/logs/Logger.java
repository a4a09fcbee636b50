/*
 * Writes debug and error lines to logcat through one shared instance, under the tag "go" unless a
 * tag is passed.
 */
package com.galsalia.go.common.utils.logs;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log with the default tag "go".
 */
public class Logger {
    private static final String TAG = "go";
    private static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    public void d(String msg) {
        // String.valueOf turns a null message into the text "null" instead of passing null to Log.
        Log.d(TAG, String.valueOf(msg));
    }

    public void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /** Debug log of a long text, in pieces small enough for logcat. */
    public void d_(String msg) {
        String text = String.valueOf(msg);
        // Steps through the text in 3000-character pieces: a 7000-character text is logged as
        // 0–3000, 3000–6000 and 6000–7000, and an empty text logs nothing.
        for (int i = 0; i < text.length(); i += 3000) {
            Log.d(TAG, text.substring(i, Math.min(text.length(), i + 3000)));
        }
    }

    public void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
