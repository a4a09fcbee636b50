// Stand-in for haibin CalendarView (library not obtainable here): a small month/week calendar
// view. It draws a week-day header and the days of the shown month (6 rows) or week (1 row),
// today and the selected day highlighted, days present in the scheme map marked with their
// scheme colour and text. Tapping a day selects it (onCalendarSelect(day, true)); scrolling to the
// previous/next month (or week in week mode) selects a day there (isClick false) and reports
// month and year changes.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

public class CalendarView extends View {
    private static final String[] WEEK = {"S", "M", "T", "W", "T", "F", "S"};
    private final int curYear, curMonth, curDay;
    private int shownYear, shownMonth;
    private Calendar selected;
    private boolean weekMode;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnMonthChangeListener monthListener;
    private OnYearChangeListener yearListener;
    private OnCalendarSelectListener selectListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GregorianCalendar now = new GregorianCalendar();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        shownYear = curYear;
        shownMonth = curMonth;
        selected = Calendar.of(curYear, curMonth, curDay);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public int getCurYear() { return curYear; }
    public int getCurMonth() { return curMonth; }
    public int getCurDay() { return curDay; }

    public void setOnMonthChangeListener(OnMonthChangeListener l) { monthListener = l; }
    public void setOnYearChangeListener(OnYearChangeListener l) { yearListener = l; }
    public void setOnCalendarSelectListener(OnCalendarSelectListener l) { selectListener = l; }

    public void setSchemeDate(Map<String, Calendar> map) {
        schemes = map != null ? map : new HashMap<>();
        invalidate();
    }

    void setWeekMode(boolean weekMode) {
        this.weekMode = weekMode;
        requestLayout();
        invalidate();
    }

    public void scrollToNext() {
        move(1);
    }

    public void scrollToPre() {
        move(-1);
    }

    public void scrollToCalendar(int year, int month, int day) {
        select(Calendar.of(year, month, day), false);
    }

    private void move(int step) {
        if (weekMode) {
            GregorianCalendar g = toGregorian(selected);
            g.add(java.util.Calendar.DAY_OF_MONTH, 7 * step);
            select(fromGregorian(g), false);
        } else {
            GregorianCalendar g = new GregorianCalendar(shownYear, shownMonth - 1, 1);
            g.add(java.util.Calendar.MONTH, step);
            Calendar first = fromGregorian(g);
            boolean thisMonth = first.getYear() == curYear && first.getMonth() == curMonth;
            select(thisMonth ? Calendar.of(curYear, curMonth, curDay) : first, false);
        }
    }

    private void select(Calendar day, boolean isClick) {
        selected = day;
        int oldYear = shownYear, oldMonth = shownMonth;
        shownYear = day.getYear();
        shownMonth = day.getMonth();
        invalidate();
        if (oldYear != shownYear && yearListener != null) yearListener.onYearChange(shownYear);
        if ((oldYear != shownYear || oldMonth != shownMonth) && monthListener != null) monthListener.onMonthChange(shownYear, shownMonth);
        if (selectListener != null) selectListener.onCalendarSelect(withScheme(day), isClick);
    }

    private Calendar withScheme(Calendar day) {
        Calendar c = Calendar.of(day.getYear(), day.getMonth(), day.getDay());
        Calendar mark = schemes.get(day.toString());
        if (mark != null) {
            c.setScheme(mark.getScheme());
            c.setSchemeColor(mark.getSchemeColor());
        }
        return c;
    }

    private static GregorianCalendar toGregorian(Calendar c) {
        return new GregorianCalendar(c.getYear(), c.getMonth() - 1, c.getDay());
    }

    private static Calendar fromGregorian(GregorianCalendar g) {
        return Calendar.of(g.get(java.util.Calendar.YEAR), g.get(java.util.Calendar.MONTH) + 1, g.get(java.util.Calendar.DAY_OF_MONTH));
    }

    /** First cell: the Sunday on or before the 1st of the shown month, or of the selected week. */
    private GregorianCalendar firstCell() {
        GregorianCalendar g = weekMode ? toGregorian(selected) : new GregorianCalendar(shownYear, shownMonth - 1, 1);
        g.add(java.util.Calendar.DAY_OF_MONTH, -(g.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        return g;
    }

    private float cell() {
        return 44 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = weekMode ? 1 : 6;
        int h = (int) (cell() * (rows + 0.6f));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cw = getWidth() / 7f, ch = cell(), header = ch * 0.6f;
        float density = getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * density);
        paint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) canvas.drawText(WEEK[i], cw * i + cw / 2, header * 0.7f, paint);
        GregorianCalendar g = firstCell();
        int rows = weekMode ? 1 : 6;
        for (int i = 0; i < rows * 7; i++) {
            Calendar day = fromGregorian(g);
            float cx = cw * (i % 7) + cw / 2, top = header + ch * (i / 7);
            boolean inMonth = weekMode || day.getMonth() == shownMonth;
            boolean isToday = day.getYear() == curYear && day.getMonth() == curMonth && day.getDay() == curDay;
            if (day.equals(selected)) {
                paint.setColor(Color.rgb(64, 158, 255));
                canvas.drawCircle(cx, top + ch * 0.4f, ch * 0.32f, paint);
            }
            paint.setTextSize(15 * density);
            paint.setColor(day.equals(selected) ? Color.WHITE : isToday ? Color.rgb(64, 158, 255) : inMonth ? Color.BLACK : Color.LTGRAY);
            canvas.drawText(String.valueOf(day.getDay()), cx, top + ch * 0.47f, paint);
            Calendar mark = schemes.get(day.toString());
            if (mark != null) {
                paint.setColor(mark.getSchemeColor() != 0 ? mark.getSchemeColor() : Color.RED);
                paint.setTextSize(9 * density);
                canvas.drawText(mark.getScheme() != null ? mark.getScheme() : "", cx, top + ch * 0.92f, paint);
            }
            g.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float cw = getWidth() / 7f, ch = cell(), header = ch * 0.6f;
            int row = (int) ((event.getY() - header) / ch), col = (int) (event.getX() / cw);
            if (event.getY() >= header && row < (weekMode ? 1 : 6) && col >= 0 && col < 7) {
                GregorianCalendar g = firstCell();
                g.add(java.util.Calendar.DAY_OF_MONTH, row * 7 + col);
                select(fromGregorian(g), true);
                performClick();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnCalendarSelectListener {
        /**
         * This stub never calls onCalendarOutOfRange, since it has no selectable range; the
         * library calls it when a day outside the configured range is chosen.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }
}
