package com.galsalia.go.common.utils;

import android.app.Activity;
import android.view.WindowManager;

public class PopUtil {
    /** Dims (alpha &lt; 1) or restores (1) the window behind a popup. */
    public static void backgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
