// Stand-in for haibin CalendarView's CalendarLayout (library not obtainable here): a vertical
// container holding a CalendarView and the content below it; shrink() folds the calendar to the
// selected week, expand() shows the whole month again.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    private boolean expand = true;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isExpand() {
        return expand;
    }

    public void expand() {
        setMode(true);
    }

    public void shrink() {
        setMode(false);
    }

    private void setMode(boolean expand) {
        this.expand = expand;
        CalendarView cv = find(this);
        if (cv != null) cv.setWeekMode(!expand);
    }

    private static CalendarView find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CalendarView) return (CalendarView) child;
            if (child instanceof ViewGroup) {
                CalendarView cv = find((ViewGroup) child);
                if (cv != null) return cv;
            }
        }
        return null;
    }
}
