/*
 * Converts wall-clock times between time zones and builds a GMT offset string for the device.
 * timeConvert and timeConvertDate render the Date with dateFormat in the default zone, read that
 * text as a time in fromTimeZone, write it out in toTimeZone, then read the result back in the
 * default zone; timeConvert finally formats it with outputPattern. getCurrentTimeZone relies on
 * appendNumber for its zero padding.
 */
package com.galsalia.aiyou.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeDateUtils {

    /**
     * 默认的时间格式
     */
    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";


    /**
     * 跨时区时间转化 时间格式与被转化 时间格式 相同 yyyy-MM-dd HH:mm:ss String 格式
     * fromTimeZone 时间的原时区
     * toTimeZone 转化 的 时区
     * outputPattern 输出的时间格式 yyyy-MM-dd HH:mm:ss
     */
    public static String timeConvert(Date date, String fromTimeZone, String toTimeZone, String outputPattern) {
        // Returns null when either zone string is null or empty, or when the date is null.
        if (fromTimeZone == null || "".equals(fromTimeZone) || toTimeZone == null || "".equals(toTimeZone) || date == null || "".equals(date)) {
            return null;
        }
        if (outputPattern == null || "".equals(outputPattern)) {
            outputPattern = DATE_TIME_PATTERN;
        }
        /**
         * 1.先格式化传入的时间
         */
        String curTime = dateFormat(date, DATE_TIME_PATTERN);
        // 日期格式校验
        if (!curTime.matches("^[0-9]{4}-[0-9]{2}-[0-9]{2} [0-9]{1,2}:[0-9]{2}:[0-9]{2}$")) {
            return null;
        }
        try {
            // 按原时区解析时间
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_PATTERN);
            // Only the Date's wall-clock fields as seen in the default zone are used; they are
            // reinterpreted as a time in fromTimeZone. Unknown zone IDs fall back to GMT, as
            // TimeZone.getTimeZone does.
            sdf.setTimeZone(TimeZone.getTimeZone(fromTimeZone));
            Date dateFromSys = sdf.parse(curTime);
            /**
             * 2.按目标时区格式化后再解析
             */
            sdf.setTimeZone(TimeZone.getTimeZone(toTimeZone));
            // Example: text 10:00:00 read in GMT+08:00 and written out in GMT gives 02:00:00.
            String formatTime = sdf.format(dateFromSys);
            sdf = new SimpleDateFormat(DATE_TIME_PATTERN);
            // This new formatter uses the default zone, so the parsed Date reads 02:00:00 on the
            // device's clock, whatever zone the device is in.
            Date dateFromGMT = sdf.parse(formatTime);
            return new SimpleDateFormat(outputPattern).format(dateFromGMT);
        } catch (ParseException e) {
        }
        // Reached only after a ParseException, which is swallowed, so callers see null.
        return null;
    }

    /**
     * 跨时区时间转化 时间格式与被转化 时间格式 相同 yyyy-MM-dd HH:mm:ss Date格式
     * fromTimeZone 时间的原时区
     * toTimeZone 转化 的 时区
     * outputPattern 未使用
     */
    public static Date timeConvertDate(Date date, String fromTimeZone, String toTimeZone, String outputPattern) {
        if (fromTimeZone == null || "".equals(fromTimeZone) || toTimeZone == null || "".equals(toTimeZone) || date == null || "".equals(date)) {
            return null;
        }
        if (outputPattern == null || "".equals(outputPattern)) {
        }
        /**
         * 1.先格式化传入的时间
         */
        String curTime = dateFormat(date, DATE_TIME_PATTERN);
        // 日期格式校验
        if (!curTime.matches("^[0-9]{4}-[0-9]{2}-[0-9]{2} [0-9]{1,2}:[0-9]{2}:[0-9]{2}$")) {
            return null;
        }
        try {
            // 按原时区解析时间
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_PATTERN);
            sdf.setTimeZone(TimeZone.getTimeZone(fromTimeZone));
            Date dateFromSys = sdf.parse(curTime);
            /**
             * 2.按目标时区格式化后再解析
             */
            sdf.setTimeZone(TimeZone.getTimeZone(toTimeZone));
            String formatTime = sdf.format(dateFromSys);
            sdf = new SimpleDateFormat(DATE_TIME_PATTERN);
            Date dateFromGMT = sdf.parse(formatTime);
            // The Date holds the target zone's wall-clock time as a default-zone instant;
            // formatting it in any other zone shifts the shown time.
            return dateFromGMT;
        } catch (ParseException e) {
        }
        return null;
    }


    /**
     * date 格式转 string
     */
    public static String dateFormat(Date date, String temp) {
        // Builds a new formatter on each call, in the default zone; a pattern SimpleDateFormat
        // rejects throws IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat(temp);
        return sdf.format(date);
    }

    /**
     * 获取本机的时区，形如 GMT+08:00（只取整小时，分钟固定为 00）
     *
     * @return GMT
     */
    public static String getCurrentTimeZone() {
        // The offset includes daylight saving in effect now. Integer division truncates toward
        // zero: +19800000 ms (+5:30) gives 5, so the result is GMT+05:00, and -18000000 ms gives
        // -5.
        int offsetHours = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000;
        char sign = '+';
        if (offsetHours < 0) {
            sign = '-';
            // The sign is kept in the char, so only the magnitude is written as digits.
            offsetHours = Math.abs(offsetHours);
        }
        // Nine chars fit GMT, the sign, two digits, the colon and two more digits.
        StringBuilder builder = new StringBuilder(9);
        builder.append("GMT");
        builder.append(sign);
        appendNumber(builder, 2, offsetHours);
        builder.append(':');
        appendNumber(builder, 2, 0);
        return builder.toString();
    }

    /**
     * Append a zero-padded number to a StringBuilder.
     *
     * @param builder
     *            the StringBuilder
     * @param count
     *            the number of digits, not including the sign
     * @param value
     *            the value to write
     */
    public static void appendNumber(StringBuilder builder, int count, int value) {
        String string = Integer.toString(value);
        // Pads with zeros up to count digits and never cuts longer values: count 2 with value 8
        // writes 08, and with value 123 writes 123.
        for (int i = 0; i < count - string.length(); i++) {
            builder.append('0');
        }
        builder.append(string);
    }
}
