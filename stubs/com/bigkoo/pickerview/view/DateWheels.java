// Stand-in part for the bigkoo Android-PickerView library (not obtainable here; also used by the
// jzxiang picker stand-in): a row of NumberPicker wheels for year, month, day, hour, minute and
// second (each column shown or not), kept inside a [min, max] range, days following the month.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

public class DateWheels extends LinearLayout {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar min, max;
    private final Calendar value = Calendar.getInstance();

    public DateWheels(Context context, boolean[] shown, Calendar min, Calendar max, String[] labels) {
        super(context);
        setOrientation(HORIZONTAL);
        this.min = min;
        this.max = max;
        for (int i = 0; i < 6; i++) {
            NumberPicker np = new NumberPicker(context);
            np.setWrapSelectorWheel(false);
            np.setOnValueChangedListener((picker, o, n) -> readWheels());
            wheels[i] = np;
            if (shown == null || (i < shown.length && shown[i])) {
                LinearLayout column = new LinearLayout(context);
                column.setOrientation(VERTICAL);
                column.addView(np);
                if (labels != null && labels[i] != null && labels[i].length() > 0) {
                    android.widget.TextView label = new android.widget.TextView(context);
                    label.setText(labels[i]);
                    label.setGravity(android.view.Gravity.CENTER);
                    column.addView(label);
                }
                addView(column, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
        }
    }

    public void setTextColor(int color) {
        // NumberPicker.setTextColor exists only from API 29, so on older devices this call leaves
        // the wheel colours unchanged.
        if (android.os.Build.VERSION.SDK_INT >= 29) for (NumberPicker np : wheels) np.setTextColor(color);
    }

    public void setValue(Calendar c) {
        value.setTimeInMillis(clamp(c.getTimeInMillis()));
        value.set(Calendar.MILLISECOND, 0);
        refresh();
    }

    public Calendar getValue() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(value.getTimeInMillis());
        return c;
    }

    private long clamp(long t) {
        if (min != null && t < min.getTimeInMillis()) t = min.getTimeInMillis();
        if (max != null && t > max.getTimeInMillis()) t = max.getTimeInMillis();
        return t;
    }

    private void readWheels() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1, wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
        c.set(Calendar.DAY_OF_MONTH, Math.min(wheels[2].getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        value.setTimeInMillis(clamp(c.getTimeInMillis()));
        refresh();
    }

    private void refresh() {
        int minYear = min != null ? min.get(Calendar.YEAR) : 1900;
        int maxYear = max != null ? max.get(Calendar.YEAR) : 2100;
        int[][] ranges = {{minYear, maxYear}, {1, 12}, {1, value.getActualMaximum(Calendar.DAY_OF_MONTH)},
                {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            NumberPicker np = wheels[i];
            np.setMinValue(ranges[i][0]);
            np.setMaxValue(ranges[i][1]);
            int v = value.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0);
            np.setValue(v);
        }
    }
}
