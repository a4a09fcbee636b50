package com.galsalia.go.common.utils;

import android.widget.Toast;

import com.galsalia.aiyou.app.App;

/**
 * Short toast on the application context, for code that has no screen at hand.
 */
public class ToastUtil {
    public static void toast(String msg) {
        Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
