/*
 * Splits source around target, which String.split treats as a regex.
 */
package com.galsalia.aiyou.util;

public class WordUtil {

    public static String[] wordSlice(String source, String target) {
        return source.split(target);
    }
}
