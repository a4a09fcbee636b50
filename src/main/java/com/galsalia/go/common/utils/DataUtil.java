package com.galsalia.go.common.utils;

import java.nio.charset.Charset;

public class DataUtil {
    /** UTF-8 text of the bytes; "" for null. */
    public static String byteToString(byte[] data) {
        return data == null ? "" : new String(data, Charset.forName("UTF-8"));
    }
}
