/*
 * Drives the student schedule tab through Robolectric. openSchedule signs in and stores the course
 * fragment's root view in the shared field tab, which every helper and assertion reads, so each
 * test must call it first. pickDay scrolls the calendar to a day relative to today. row lays out
 * the lesson list and returns a bound item view, and text reads a TextView under a given view.
 * Each test taps views, waits with AppRun.run, then checks the calendar marks, the lesson rows,
 * the leave state or the report screen.
 */
package com.galsalia.aiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsalia.aiyou.mvp.student.view.LearnReportActivity;
import com.galsalia.aiyou.mvp.student.view.MainStudentActivity;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import java.util.GregorianCalendar;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Jobs D1, D2, D6: the student's schedule tab, asking for leave and the learning report of a finished lesson. */
@RunWith(RobolectricTestRunner.class)
public class StudentCourseJobTest {

    /**
     * Root view of the schedule fragment, set by openSchedule and null until then, so the helpers
     * cannot be used before it.
     */
    private View tab;

    /**
     * Signs in with the fixed password and finds the fragment by its tag, which must match exactly
     * or f is null; the wait after it lets the first lesson load finish before any assertion reads
     * the list.
     */
    private void openSchedule(String phone) throws Exception {
        MainStudentActivity home = (MainStudentActivity) AppRun.signIn(0, phone, "123456");
        Fragment f = home.getSupportFragmentManager().findFragmentByTag("courseFragment");
        tab = f.getView();
        AppRun.run(1000);
    }

    /** Picks the day that is the given number of days from today on the calendar, as a tap would. */
    private void pickDay(int fromToday) {
        GregorianCalendar g = new GregorianCalendar();
        // add rolls the month and year over, so one day past a month's last day lands on the next
        // month's first; java.util.Calendar counts months from 0 while scrollToCalendar takes 1 to
        // 12, hence the +1 below.
        g.add(java.util.Calendar.DAY_OF_MONTH, fromToday);
        ((CalendarView) tab.findViewById(R.id.cv_calendar_view)).scrollToCalendar(g.get(java.util.Calendar.YEAR),
                g.get(java.util.Calendar.MONTH) + 1, g.get(java.util.Calendar.DAY_OF_MONTH));
        AppRun.run(1500);
    }

    /**
     * Measures and lays out the list at a fixed 1080x1920 on every call because no view holders
     * exist before a layout pass; without it findViewHolderForAdapterPosition returns null and
     * itemView throws. Call it again after data changes to get the rebound row.
     */
    private View row(int position) {
        RecyclerView rv = tab.findViewById(R.id.rv_recycler_view);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void scheduleShowsMonthMarksAndTodaysLessons() throws Exception {
        openSchedule("13800000001");
        CalendarView cv = tab.findViewById(R.id.cv_calendar_view);
        // Reads the calendar's private schemes map by reflection; the test keys it by the year
        // followed by a two-digit month and a two-digit day, so month 3 and day 7 end the key in
        // 0307.
        Map<String, Calendar> marks = ReflectionHelpers.getField(cv, "schemes");
        String today = String.format("%d%02d%02d", cv.getCurYear(), cv.getCurMonth(), cv.getCurDay());
        assertEquals("1 lessons", marks.get(today).getScheme());
        assertEquals("Open classroom: reading aloud", text(row(0), R.id.tv_class_name));
        assertEquals("Ms Wang", text(row(0), R.id.tv_teacher_name));

        tab.findViewById(R.id.iv_next).performClick();
        AppRun.run(1500);
        // Next month with wrap-around: 12 % 12 + 1 = 1 and 3 % 12 + 1 = 4.
        int next = cv.getCurMonth() % 12 + 1;
        assertTrue(text(tab, R.id.tv_year_month).endsWith("-" + next));
        // Two backward steps from next month land one month before the current one.
        for (int i = 0; i < 2; i++) {
            tab.findViewById(R.id.iv_pre).performClick();
            AppRun.run(1000);
        }
        // (month + 10) % 12 + 1 is the previous month: month 1 gives 11 % 12 + 1 = 12, and month 3
        // gives 2.
        assertTrue(text(tab, R.id.tv_year_month).endsWith("-" + ((cv.getCurMonth() + 10) % 12 + 1)));
        tab.findViewById(R.id.tv_today).performClick();
        AppRun.run(1500);
        // The header joins year and month with a dash and no zero padding, matching getCurMonth's
        // plain int.
        assertEquals(cv.getCurYear() + "-" + cv.getCurMonth(), text(tab, R.id.tv_year_month));
        assertEquals("Open classroom: reading aloud", text(row(0), R.id.tv_class_name));

        // The calendar starts expanded, so a single tap folds it.
        tab.findViewById(R.id.iv_expand_or_fold).performClick();
        AppRun.run(300);
        assertFalse(((CalendarLayout) tab.findViewById(R.id.cl_calendar_layout)).isExpand());
    }

    @Test
    public void askLeaveFromTomorrowsLessonShowsItOnLeave() throws Exception {
        openSchedule("13800000001");
        pickDay(1);
        View r = row(0);
        assertEquals("Phonics 2: short e", text(r, R.id.tv_class_name));
        // A lesson not yet held opens no report; the tap only shows the llb_learn_report string as
        // a toast.
        r.findViewById(R.id.tv_learn_report).performClick();
        assertEquals(tab.getContext().getString(R.string.llb_learn_report), AppRun.lastToast());
        r.findViewById(R.id.tv_leave).performClick();
        // The leave request only goes out once the prompt's right button confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.go_prompt_right).performClick();
        AppRun.run(2000);
        assertEquals("Leave requested", AppRun.lastToast());
        // The row is fetched again because the adapter rebinds it after the request.
        r = row(0);
        assertEquals(View.GONE, r.findViewById(R.id.tv_leave).getVisibility());
        assertEquals(View.VISIBLE, r.findViewById(R.id.iv_leave_logo).getVisibility());
        assertEquals(R.drawable.d_icon_qingjia, shadowOf(((ImageView) r.findViewById(R.id.iv_leave_logo)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void finishedLessonOpensItsLearningReport() throws Exception {
        // Tom, absent from that lesson, joins today's open classroom after its start and leaves before its end
        AppRun.api("13800000002", 2, "student/course/isLesson.json", "lessonId", "502");
        AppRun.api("13800000002", 2, "student/course/exitClassroom.json", "lessonId", "502");
        openSchedule("13800000002");
        // Two days back holds the finished lesson; its report tap starts a screen, which
        // AppRun.follow returns.
        pickDay(-2);
        row(0).findViewById(R.id.tv_learn_report).performClick();
        Activity report = AppRun.follow((Activity) tab.getContext());
        assertTrue(report instanceof LearnReportActivity);
        View c = report.findViewById(android.R.id.content);
        assertEquals("Ms Wang", text(c, R.id.tv_teacher_name));
        assertEquals("Phonics", text(c, R.id.tv_lesson_info));
        assertEquals("Attendance: " + report.getString(R.string.absence), text(c, R.id.tv_learn_status));
        // Both percentages are 0.00% because the report marks the student absent.
        assertEquals("0.00%", text(c, R.id.tv_shang_tai_long));
        assertEquals("0.00%", text(c, R.id.tv_shou_quan_long));
        assertEquals("1", text(c, R.id.tv_chi_dao_count));
        assertEquals("1", text(c, R.id.tv_zao_tui_count));
        assertEquals("Ranking: 2", text(c, R.id.tv_ranking));
    }
}
