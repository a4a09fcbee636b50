package com.galsalia.go.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    private static final String YMD = "yyyy-MM-dd";

    /** Pads a number to two digits: "5" gives "05". */
    public static String format2(String number) {
        return number != null && number.length() == 1 ? "0" + number : number;
    }

    /** Today as yyyy-MM-dd. */
    public static String getCurDate() {
        return new SimpleDateFormat(YMD, Locale.getDefault()).format(new Date());
    }

    /** The day offset days from today (negative for the past), as yyyy-MM-dd. */
    public static String nextDay(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat(YMD, Locale.getDefault()).format(calendar.getTime());
    }

    /** Same as {@link #nextDay(int)}: the caller passes the signed offset from today. */
    public static String proDay(int offset) {
        return nextDay(offset);
    }

    /** The date part (yyyy-MM-dd) of a date or date-time text; the text itself if unreadable. */
    public static String ymdFormat(String date) {
        if (date == null || date.length() == 0) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat(YMD, Locale.getDefault());
        try {
            return format.format(format.parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /** Seconds since the epoch of a date text in the given pattern; 0 if unreadable. */
    public static long date2Timestamp(String date, String pattern) {
        if (date == null) {
            return 0;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    /** A duration in milliseconds as HH:mm:ss. */
    public static String getFormatHMS(long millis) {
        long seconds = Math.max(0, millis / 1000);
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
