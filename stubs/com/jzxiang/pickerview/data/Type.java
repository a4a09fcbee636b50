// Stand-in for the jzxiang TimePickerDialog library (not obtainable here): which wheels to show.
package com.jzxiang.pickerview.data;

public enum Type {
    ALL(true, true, true, true, true),
    YEAR_MONTH_DAY(true, true, true, false, false),
    HOURS_MINS(false, false, false, true, true),
    MONTH_DAY_HOUR_MIN(false, true, true, true, true),
    YEAR_MONTH(true, true, false, false, false),
    YEAR(true, false, false, false, false);

    public final boolean[] columns;

    Type(boolean y, boolean mo, boolean d, boolean h, boolean mi) {
        columns = new boolean[]{y, mo, d, h, mi, false};
    }
}
