/*
 * Tests the rows of the student Me tab. openFromMine signs in, switches to the fourth bottom tab,
 * taps one row and follows the screen it starts. rows and rows2 give a RecyclerView a fixed layout
 * pass so its holders exist, and rows also returns the list's texts. Each test then drives one
 * screen: filtering class records, saving a reminder and reading it back after a relaunch, reading
 * honour icons, submitting a wish with a picked image, and paging the reading calendar.
 */
package com.galsalia.aiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsalia.aiyou.mvp.student.view.ClassReminderActivity;
import com.galsalia.aiyou.mvp.student.view.ClassroomRecordActivity;
import com.galsalia.aiyou.mvp.student.view.ReadingRecordActivity;
import com.galsalia.aiyou.mvp.student.view.WeHonorActivity;
import com.galsalia.aiyou.mvp.student.view.WishListActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs D7-D11: the student's Me tab rows for class records, reminder, honours, wishes and the reading record. */
@RunWith(RobolectricTestRunner.class)
public class StudentMineJobTest {

    /** Signs in, opens the Me tab and taps the given row; returns the screen it opens. */
    static Activity openFromMine(int rowId) throws Exception {
        Activity home = AppRun.signInStudent();
        // Child index 3 is the fourth tab; the wait lets its content load before the row is looked
        // up, and findViewById returns null if the row is not there yet.
        ViewGroup tabs = home.findViewById(R.id.tab_bottom_nav);
        tabs.getChildAt(3).performClick();
        AppRun.run(1500);
        home.findViewById(rowId).performClick();
        return AppRun.follow(home);
    }

    /**
     * Measures and lays out the list at 1080x1920 so its holders are created, then returns
     * AppRun.texts of the list; honoursShowStarsAndReachedMilestones calls it only for the layout
     * pass.
     */
    static List<String> rows(Activity a) {
        RecyclerView rv = a.findViewById(R.id.rv_recycler_view);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return AppRun.texts(rv);
    }

    /**
     * Reads the toolbar title, which carries the record count in brackets.
     */
    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.go_toolbar_title)).getText().toString();
    }

    @Test
    public void classRecordsListAndFilter() throws Exception {
        Activity a = openFromMine(R.id.smiv_classroom_record);
        assertTrue(a instanceof ClassroomRecordActivity);
        assertTrue(rows(a).contains("Phonics 1: short a"));
        // The title must repeat the adapter's item count, so n rows read "Class records (n)".
        int n = ((RecyclerView) a.findViewById(R.id.rv_recycler_view)).getAdapter().getItemCount();
        assertEquals("Class records (" + n + ")", title(a));

        // The toolbar's right button opens a popup window; the shadow application returns the
        // latest one so its filter entry can be tapped.
        a.findViewById(R.id.go_toolbar_right).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.ll_missing_class).performClick();
        AppRun.run(1500);
        // With the missing-class filter the seeded data has no records, so the title drops to 0.
        assertEquals("Class records (0)", title(a));
    }

    @Test
    public void readingReminderSavedAndItsChecks() throws Exception {
        Activity a = openFromMine(R.id.smiv_class_reminder);
        assertTrue(a instanceof ClassReminderActivity);
        assertEquals("20:00", ((TextView) a.findViewById(R.id.tv_read_time_remind)).getText().toString());
        // Saving before any switch is turned on is refused with the must_choose_reminder toast;
        // after sv_sound is toggled below, the same save succeeds.
        a.findViewById(R.id.btn_save).performClick();
        assertEquals(a.getString(R.string.must_choose_reminder), AppRun.lastToast());

        a.findViewById(R.id.rl_read_time_remind).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The time dialog is searched by text, not id: every touchable TextView whose text equals
        // the determine string is clicked.
        for (View v : picker.getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && a.getString(R.string.determine).equals(((TextView) v).getText().toString())) v.performClick();
        }
        String picked = ((TextView) a.findViewById(R.id.tv_read_time_remind)).getText().toString();
        // Only the two-digit hour:minute shape is checked; the exact value is kept in picked and
        // compared after the relaunch.
        assertTrue(picked.matches("\\d\\d:\\d\\d"));
        a.findViewById(R.id.sv_sound).performClick();
        AppRun.run(300);
        a.findViewById(R.id.btn_save).performClick();
        AppRun.run(1500);
        assertEquals(a.getString(R.string.setting_remind_success), AppRun.lastToast());
        // A successful save finishes the screen.
        assertTrue(a.isFinishing());

        // A fresh instance must read the saved settings back: the same time, sv_sound open and
        // sv_shock closed.
        Activity again = AppRun.launch(ClassReminderActivity.class, null);
        assertEquals(picked, ((TextView) again.findViewById(R.id.tv_read_time_remind)).getText().toString());
        assertTrue(((ch.ielse.view.SwitchView) again.findViewById(R.id.sv_sound)).isOpened());
        assertTrue(!((ch.ielse.view.SwitchView) again.findViewById(R.id.sv_shock)).isOpened());
    }

    @Test
    public void honoursShowStarsAndReachedMilestones() throws Exception {
        Activity a = openFromMine(R.id.smiv_honor);
        assertTrue(a instanceof WeHonorActivity);
        assertEquals("5", ((TextView) a.findViewById(R.id.tv_star)).getText().toString());
        // Called only for its layout pass; eight holders are read below, so the list must bind at
        // least eight items or findViewHolderForAdapterPosition returns null.
        rows(a);
        RecyclerView rv = a.findViewById(R.id.rv_recycler_view);
        int[] icons = new int[8];
        for (int i = 0; i < 8; i++) {
            ImageView iv = rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_pic);
            // getCreatedFromResId gives the resource the drawable was loaded from, so each icon
            // can be compared with an R.drawable id.
            icons[i] = shadowOf(iv.getDrawable()).getCreatedFromResId();
        }
        // Lily has read 12 days: the 3- and 7-day cells are reached, 21 days is not
        assertEquals(R.drawable.f1_ic_daka, icons[1]);
        assertEquals(R.drawable.f1_ic_daka01, icons[2]);
    }

    @Test
    public void wishWithAnImageIsSubmitted() throws Exception {
        Activity a = openFromMine(R.id.smiv_wish_list);
        assertTrue(a instanceof WishListActivity);
        ((EditText) a.findViewById(R.id.et_product_name)).setText("Picture dictionary");
        ((EditText) a.findViewById(R.id.et_product_desc)).setText("With big pictures");
        a.findViewById(R.id.btn_submit).performClick();
        // A name and a description alone are refused with please_wish_details.
        assertEquals(a.getString(R.string.please_wish_details), AppRun.lastToast());

        // Granting storage read lets the image chooser go ahead without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        // Tapping the first cell of the image list opens a bottom sheet, and its second entry
        // starts a picker that waits for a result.
        rows2(a).findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((ViewGroup) sheet.findViewById(R.id.go_sheet_items)).getChildAt(1).performClick();
        // The captured picker intent is needed to match the result delivered back to it.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        File img = new File(RuntimeEnvironment.getApplication().getCacheDir(), "wish.png");
        // Writes a real 64x64 PNG to the cache dir, so the file behind the returned Uri can be
        // decoded.
        try (FileOutputStream out = new FileOutputStream(img)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(img)));
        AppRun.run(3000);
        // Once the picked image is handled, the image list holds two items.
        assertEquals(2, rows2(a).getAdapter().getItemCount());
        a.findViewById(R.id.btn_submit).performClick();
        AppRun.run(1500);
        assertEquals(a.getString(R.string.submit_wish_success), AppRun.lastToast());
        assertTrue(a.isFinishing());
    }

    /**
     * Same layout step as rows, for the image list at 1080x800; it returns the list itself rather
     * than its texts.
     */
    private static RecyclerView rows2(Activity a) {
        RecyclerView rv = a.findViewById(R.id.rv_feedback_image_recycler_view);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 800);
        return rv;
    }

    @Test
    public void readingRecordCalendarMovesByMonth() throws Exception {
        Activity a = openFromMine(R.id.smiv_reading_record);
        assertTrue(a instanceof ReadingRecordActivity);
        com.haibin.calendarview.CalendarView cv = a.findViewById(R.id.cv_calendar_view);
        assertEquals(cv.getCurYear() + "-" + cv.getCurMonth(), ((TextView) a.findViewById(R.id.tv_year_month)).getText().toString());
        a.findViewById(R.id.iv_next).performClick();
        AppRun.run(300);
        // One forward step must end the header in the next month, with 12 wrapping to 1; the
        // record list then holds 10 items.
        assertTrue(((TextView) a.findViewById(R.id.tv_year_month)).getText().toString().endsWith("-" + (cv.getCurMonth() % 12 + 1)));
        assertEquals(10, ((RecyclerView) a.findViewById(R.id.rv_recycler_view)).getAdapter().getItemCount());
    }
}
