package com.galsalia.go.common.utils;

import java.util.regex.Pattern;

public class TextUtil {
    /** Chinese mobile number: 11 digits starting with 1. */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    public static boolean isMobileNO(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }

    /** True when the length of the text lies within [min, max]. */
    public static boolean isLengthRange(String text, int min, int max) {
        if (text == null) {
            return false;
        }
        int length = text.length();
        return length >= min && length <= max;
    }

    /** The part of the text between the first start mark and the next end mark after it. */
    public static String getSubString(String text, String start, String end) {
        if (text == null) {
            return "";
        }
        int from = text.indexOf(start);
        if (from < 0) {
            return "";
        }
        from += start.length();
        int to = text.indexOf(end, from);
        if (to < 0) {
            return "";
        }
        return text.substring(from, to);
    }
}
