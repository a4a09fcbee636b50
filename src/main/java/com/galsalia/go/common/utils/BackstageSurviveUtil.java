package com.galsalia.go.common.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

/**
 * Keeps the app alive in the background (for incoming messages): asks the user to exempt it
 * from battery optimisation when it is not yet. Needs API 23 and the manifest permission
 * REQUEST_IGNORE_BATTERY_OPTIMIZATIONS.
 */
public class BackstageSurviveUtil {
    public static void whitelist(Activity activity) {
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        if (pm == null || pm.isIgnoringBatteryOptimizations(activity.getPackageName())) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            // no such settings screen on this device
        }
    }
}
