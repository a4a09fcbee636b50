/*
 * Wraps one private SharedPreferences file, app_info, behind a lazily created single instance with
 * typed get, put and remove calls. Each write opens an editor and finishes with apply, so a read
 * right afterward sees the new value while the disk write happens in the background.
 */
package com.luck.picture.lib.tools.languagelib;

import android.content.Context;
import android.content.SharedPreferences;

public class CommSharedUtil {
    private SharedPreferences sharedPreferences;
    private static CommSharedUtil helper;
    private static final String SHARED_PATH = "app_info";

    private CommSharedUtil(Context context) {
        sharedPreferences = context.getSharedPreferences(SHARED_PATH, Context.MODE_PRIVATE);
    }

    public static CommSharedUtil getInstance(Context context) {
        // Created on the first call only; contexts passed on later calls are ignored, and the
        // static field keeps the first instance's preferences.
        if (helper == null) {
            helper = new CommSharedUtil(context);
        }
        return helper;
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public int getInt(String key) {
        int value;
        // A missing key reads as 0, the same as a stored 0; the two-argument getInt lets callers
        // tell them apart.
        value = sharedPreferences.getInt(key, 0);
        return value;
    }


    public void putString(String key, String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public String getString(String key) {
        String value;
        // A missing key gives null.
        value = sharedPreferences.getString(key, null);
        return value;
    }


    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();

    }

    public boolean getBoolean(String key, boolean defaultValue) {
        boolean value;
        value = sharedPreferences.getBoolean(key, defaultValue);
        return value;
    }

    /**
     * Reading a key stored as another type throws ClassCastException, as SharedPreferences does.
     */
    public int getInt(String key, int defaultValue) {
        int value;
        value = sharedPreferences.getInt(key, defaultValue);
        return value;
    }

    public void remove(String key) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        editor.apply();
    }

}
