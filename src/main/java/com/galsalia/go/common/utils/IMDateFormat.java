package com.galsalia.go.common.utils;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.app.App;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times of chat messages.
 */
public class IMDateFormat {
    private static final long CLOSE_MILLIS = 5 * 60 * 1000L;

    /** "HH:mm" today, "Yesterday HH:mm", "MM-dd HH:mm" this year, else "yyyy-MM-dd HH:mm". */
    public static String getNewChatTime(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        String hm = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(millis));
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
        }
        int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        if (days == 0) {
            return hm;
        }
        if (days == 1) {
            return App.getContext().getString(R.string.go_yesterday) + " " + hm;
        }
        return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * True when two message times lie less than five minutes apart. Both times are in the same
     * unit: seconds (as IM messages carry them) or milliseconds.
     */
    public static boolean isCloseEnough(long time1, long time2) {
        long delta = Math.abs(time1 - time2);
        boolean seconds = time1 < 100000000000L && time2 < 100000000000L;
        return (seconds ? delta * 1000 : delta) < CLOSE_MILLIS;
    }
}
