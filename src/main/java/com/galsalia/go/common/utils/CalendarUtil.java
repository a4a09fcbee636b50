package com.galsalia.go.common.utils;

import java.util.Calendar;

public class CalendarUtil {
    public static int getCurYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }
}
