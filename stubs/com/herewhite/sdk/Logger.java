// Stand-in for the herewhite (netless) whiteboard SDK (not obtainable here): SDK log output (to android.util.Log).
package com.herewhite.sdk;

import android.util.Log;

public class Logger {
    public static void error(String message, Exception e) {
        Log.e("WhiteSdk", message, e);
    }
}
