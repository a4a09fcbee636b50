package com.galsalia.go.common.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Unit conversions. getDp/getSp read a dimension resource back in dp/sp; dp2px turns dp into
 * pixels of the device.
 */
public class Dimens {
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getDp(Context context, int dimenRes) {
        float px = context.getResources().getDimension(dimenRes);
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getSp(Context context, int dimenRes) {
        float px = context.getResources().getDimension(dimenRes);
        return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
