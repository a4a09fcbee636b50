/*
 * Tests the teacher's home and course tabs and the screens they open, and provides the static
 * helpers that TeacherClassJobTest imports. click asserts that a tap was handled and then waits.
 * tab switches the bottom bar and returns one fragment's view. find searches the view tree for
 * shown text, and row climbs from that text to its list item. next pops the class of the next
 * started activity. api and call talk to the backend over HTTP with a session of their own, so a
 * test can act as another device or check saved state. resume replays pause and resume so a screen
 * reloads.
 */
package com.galsalia.aiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galsalia.aiyou.mvp.common.view.ConversationActivity;
import com.galsalia.aiyou.mvp.common.view.MsgCenterActivity;
import com.galsalia.aiyou.mvp.common.view.WebViewActivity;
import com.galsalia.aiyou.mvp.teacher.view.ClassSignInActivity;
import com.galsalia.aiyou.mvp.teacher.view.ClassStudentHomepageActivity;
import com.galsalia.aiyou.mvp.teacher.view.LibraryActivity;
import com.galsalia.aiyou.mvp.teacher.view.MyClassActivity;
import com.galsalia.aiyou.mvp.teacher.view.ServiceDetailsActivity;
import com.galsalia.aiyou.mvp.teacher.view.StudentServiceActivity;
import com.galsalia.aiyou.mvp.teacher.view.StudentServiceMyOrderActivity;
import com.galsalia.aiyou.mvp.teacher.view.TeacherClassRecordActivity;
import com.galsalia.aiyou.mvp.teacher.view.UploadFileActivity;
import com.galsalia.go.common.app.BaseApi;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.haibin.calendarview.CalendarView;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Jobs E1, E2, E5, E8-E11: the teacher's dashboard, schedule, courseware, service orders, library, help and class stubs. */
@RunWith(RobolectricTestRunner.class)
public class TeacherHomeJobTest {

    /** Each test starts from the seed data. */
    @Before
    public void freshBackend() {
        AppRun.backend().stop();
    }

    /** Clicks and lets the main looper run (also re-arms the click debounce of bound views). */
    static void click(View v) {
        // performClick returns false when no click listener ran, so the assertion catches taps on
        // inert views, and its message names the view.
        assertTrue("clickable " + v, v.performClick());
        AppRun.run(1500);
    }

    /** Opens a bottom tab of the teacher home and returns the tab's view. */
    static View tab(Activity home, int tab, String tag) {
        // These tests use index 0 for the home tab and 1 for the course tab; the tag must match
        // the fragment's tag or f is null.
        click(((ViewGroup) home.findViewById(R.id.tab_bottom_nav)).getChildAt(tab));
        Fragment f = ((AppCompatActivity) home).getSupportFragmentManager().findFragmentByTag(tag);
        return f.getView();
    }

    /** The list row (RecyclerView child) showing the given text. */
    static View row(View root, String text) {
        // When the text is missing, the failure lists every visible text under root, which shows
        // what the screen held instead.
        View t = find(root, text);
        if (t == null) throw new AssertionError("no row '" + text + "' in " + AppRun.texts(root));
        while (!(t.getParent() instanceof RecyclerView)) t = (View) t.getParent();
        // Returns the ancestor whose parent is the RecyclerView, so the tap lands on the list item
        // and not on the inner TextView.
        return t;
    }

    static View find(View v, String text) {
        // Matches the exact text only on shown TextViews: EditText is skipped so a search box with
        // the same text is not taken for a row, and hidden views are ignored; the search is
        // depth-first and returns the first match in child order.
        if (v instanceof TextView && !(v instanceof android.widget.EditText) && text.equals(((TextView) v).getText().toString()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * The decor view covers only this activity's window; dialogs have their own windows and are
     * searched through the Dialog object.
     */
    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static Class<?> next(Activity a) {
        // getNextStartedActivity removes the intent it returns, so consecutive calls see
        // consecutive starts; it returns null when nothing was started.
        Intent i = shadowOf(a).getNextStartedActivity();
        // The class is loaded from the intent's component name so it can be compared with a class
        // literal.
        return i == null ? null : ReflectionHelpers.loadClass(TeacherHomeJobTest.class.getClassLoader(), i.getComponent().getClassName());
    }

    /** Asks the backend directly, as another device of the given account would (the reply's "object"). */
    static JsonObject api(String account, int userType, String path, String query) throws Exception {
        // A new client with its own login shares no session with the app under test.
        OkHttpClient http = new OkHttpClient();
        // Logs in with the fixed test password; these tests pass userType 1 with teacher accounts
        // and 2 with student accounts.
        String login = call(http, null, "auths/login.json", "account=" + account + "&password=123456&userType=" + userType);
        // The sessionId from the login reply's object is sent as a header on the real request.
        String sid = new JsonParser().parse(login).getAsJsonObject().getAsJsonObject("object").get("sessionId").getAsString();
        // Returns the whole parsed reply; callers read "object" from it themselves.
        return new JsonParser().parse(call(http, sid, path, query)).getAsJsonObject();
    }

    private static String call(OkHttpClient http, String sid, String path, String query) throws Exception {
        // Parameters go in the query string behind BASE_API with an empty POST body; the null
        // media type means no content type is sent.
        Request.Builder b = new Request.Builder().url(BaseApi.BASE_API + path + "?" + query).post(RequestBody.create(null, new byte[0]));
        // The login request has no session yet, so the header is sent only once sid exists.
        if (sid != null) b.header("sessionId", sid);
        // Blocks until the reply arrives and reads the whole body as a string.
        return http.newCall(b.build()).execute().body().string();
    }

    /** Brings a screen back to the front, as returning to it does. */
    static void resume(Activity a) {
        // The instrumentation runs the activity's own onPause and then onResume, the same order as
        // returning to it; the tests read refreshed data afterwards, and the wait lets that reload
        // finish.
        android.app.Instrumentation in = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        in.callActivityOnPause(a);
        in.callActivityOnResume(a);
        AppRun.run(1500);
    }

    @Test
    public void dashboardShowsCountsAndTilesOpenTheirScreens() throws Exception {
        // Done before sign-in so the dashboard's first load already counts it.
        AppRun.api("13900000001", 1, "voice/review.json", "id", "1601", "type", "0", "rating", "5"); // rates Lily's recording from her phone
        Activity home = AppRun.signInTeacher();
        View v = tab(home, 0, "homeFragment");
        List<String> texts = AppRun.texts(v);
        // name; classes 2, students 2, her students' recordings left to rate 1, reservations waiting 1, unread system messages 2
        assertEquals("Ms Wang", texts.get(0));
        assertEquals("2", ((TextView) v.findViewById(R.id.tv_class_num)).getText().toString());
        assertEquals("2", ((TextView) v.findViewById(R.id.tv_student_num)).getText().toString());
        assertEquals("1", ((TextView) v.findViewById(R.id.tv_lu_num)).getText().toString());
        assertEquals("1", ((TextView) v.findViewById(R.id.tv_yuyue_num)).getText().toString());
        assertEquals("2", ((TextView) v.findViewById(R.id.tv_msg_num)).getText().toString());
        // Each tile is checked with next, which also removes that start, so the next check sees
        // only the next tile's screen.
        click(v.findViewById(R.id.ll_class_num));
        assertEquals(MyClassActivity.class, next(home));
        click(v.findViewById(R.id.ll_yuyue_num));
        assertEquals(StudentServiceActivity.class, next(home));
        click(v.findViewById(R.id.ll_msg_num));
        assertEquals(MsgCenterActivity.class, next(home));
        click(v.findViewById(R.id.ll_conversation));
        assertEquals(ConversationActivity.class, next(home));
        click(v.findViewById(R.id.ll_library));
        assertEquals(LibraryActivity.class, next(home));
    }

    @Test
    public void scheduleMarksTheMonthAndListsTheDaysLessons() throws Exception {
        Activity home = AppRun.signInTeacher();
        View v = tab(home, 1, "courseFragment");
        assertTrue(AppRun.texts(v).contains("Open classroom: reading aloud"));
        assertTrue(AppRun.texts(v).contains("Reading aloud"));
        CalendarView cv = v.findViewById(R.id.cv_calendar_view);
        Calendar today = Calendar.getInstance();
        Map<String, com.haibin.calendarview.Calendar> marks = ReflectionHelpers.getField(cv, "schemes");
        String mark = null;
        // Scans every mark for today's month and day; the year is not compared.
        for (com.haibin.calendarview.Calendar c : marks.values()) {
            if (c.getMonth() == today.get(Calendar.MONTH) + 1 && c.getDay() == today.get(Calendar.DAY_OF_MONTH)) mark = c.getScheme();
        }
        assertEquals("1 lessons", mark);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // Moving to tomorrow swaps the day's list to tomorrow's lesson, which carries the upload
        // entry.
        cv.scrollToCalendar(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH) + 1, tomorrow.get(Calendar.DAY_OF_MONTH));
        AppRun.run(1500);
        assertTrue(AppRun.texts(v).contains("Phonics 2: short e"));
        assertTrue(AppRun.texts(v).contains("Upload courseware"));
        assertFalse(AppRun.texts(v).contains("Open classroom: reading aloud"));
    }

    @Test
    public void attachCoursewareToALesson() throws Exception {
        Activity home = AppRun.signInTeacher();
        View v = tab(home, 1, "courseFragment");
        CalendarView cv = v.findViewById(R.id.cv_calendar_view);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        cv.scrollToCalendar(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH) + 1, tomorrow.get(Calendar.DAY_OF_MONTH));
        AppRun.run(1500);
        // The upload entry exists only on tomorrow's lesson, so the calendar is moved first.
        click(find(v, "Upload courseware"));
        Activity up = AppRun.follow(home);
        assertTrue(up instanceof UploadFileActivity);
        // Uploading with nothing chosen is refused with a toast.
        click(up.findViewById(R.id.tv_upload));
        assertEquals("Please choose a file to upload", AppRun.lastToast());
        // Opens the Stories folder, picks a file inside it, backs out to the top level and picks a
        // second file; the selection survives the folder change, which gives Selected:2.
        click(row(root(up), "Stories"));
        click(row(root(up), "Little Seed pictures.png"));
        up.onBackPressed();
        AppRun.run(1500);
        click(row(root(up), "Short a slides.ppt"));
        assertTrue(AppRun.texts(root(up)).contains("Selected:2"));
        click(up.findViewById(R.id.tv_upload));
        assertEquals("Courseware attached", AppRun.lastToast());
        // A successful attach clears the selection back to 0.
        assertTrue(AppRun.texts(root(up)).contains("Selected:0"));
        // Asks for tomorrow's lessons with an unpadded month and day, so month 3 and day 7 are
        // sent as 3-7 after the year.
        JsonObject lessons = api("13900000001", 1, "teacher/courseManage/lessonList.json",
                "startTime=" + tomorrow.get(Calendar.YEAR) + "-" + (tomorrow.get(Calendar.MONTH) + 1) + "-" + tomorrow.get(Calendar.DAY_OF_MONTH));
        // The attached file names come back joined by a comma and a space, in the order they were
        // picked.
        assertEquals("Little Seed pictures.png, Short a slides.ppt",
                lessons.getAsJsonArray("object").get(0).getAsJsonObject().get("kejieName").getAsString());
    }

    @Test
    public void takeAStudentsServiceOrder() throws Exception {
        Activity home = AppRun.signInTeacher();
        // The reservations tile opens the list of open service orders.
        click(tab(home, 0, "homeFragment").findViewById(R.id.ll_yuyue_num));
        Activity list = AppRun.follow(home);
        click(row(root(list), "One-to-one reading tutor"));
        Activity details = AppRun.follow(list);
        assertTrue(details instanceof ServiceDetailsActivity);
        assertTrue(AppRun.texts(root(details)).contains("City Centre Campus"));
        assertEquals("Tom's mother", ((com.galsalia.aiyou.widget.UserInfoView) details.findViewById(R.id.uiv_student_name)).getValue());
        click(details.findViewById(R.id.btn_pick_order));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The order is only taken once the prompt's right button confirms it.
        click(confirm.findViewById(R.id.go_prompt_right));
        assertEquals("Order taken", AppRun.lastToast());
        // the student who booked it sees it taken
        JsonObject toms = api("13800000002", 2, "service/student/serviceList.json", "pageNumber=1&pageSize=10");
        // Status 2 is what the booking student's first order shows once it is taken.
        assertEquals(2, toms.getAsJsonArray("object").get(0).getAsJsonObject().get("status").getAsInt());
        // out of the open list, into my orders
        resume(list);
        AppRun.run(1500);
        assertFalse(AppRun.texts(root(list)).contains("One-to-one reading tutor"));
        // The toolbar's right button opens the teacher's own orders, which now hold the taken
        // order beside one held before.
        click(list.findViewById(R.id.go_toolbar_right));
        Activity mine = AppRun.follow(list);
        assertTrue(mine instanceof StudentServiceMyOrderActivity);
        assertTrue(AppRun.texts(root(mine)).contains("One-to-one reading tutor"));
        assertTrue(AppRun.texts(root(mine)).contains("Pronunciation check"));
    }

    @Test
    public void orderTakenMeanwhileShowsTheServerMessage() throws Exception {
        Activity home = AppRun.signInTeacher();
        click(tab(home, 0, "homeFragment").findViewById(R.id.ll_yuyue_num));
        Activity list = AppRun.follow(home);
        click(row(root(list), "One-to-one reading tutor"));
        Activity details = AppRun.follow(list);
        // A second teacher account takes order 2201 through the backend while the details screen
        // is open, so the app's own attempt fails and shows the server's message as a toast.
        api("13900000002", 1, "service/teacher/pickOrder.json", "orderId=2201");
        click(details.findViewById(R.id.btn_pick_order));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.go_prompt_right));
        assertEquals("The order has been taken", AppRun.lastToast());
    }

    @Test
    public void libraryFiltersByLabel() throws Exception {
        Activity home = AppRun.signInTeacher();
        click(tab(home, 0, "homeFragment").findViewById(R.id.ll_library));
        Activity lib = AppRun.follow(home);
        assertTrue(AppRun.texts(root(lib)).containsAll(java.util.Arrays.asList("All", "Animals", "Family", "Nature")));
        RecyclerView covers = lib.findViewById(R.id.rv_recycler_view);
        assertEquals(4, covers.getAdapter().getItemCount());
        // Tapping a label reloads the covers: 4 under All and 2 under Animals.
        click(row(root(lib), "Animals"));
        assertEquals(2, covers.getAdapter().getItemCount());
        click(row(root(lib), "All"));
        assertEquals(4, covers.getAdapter().getItemCount());
    }

    @Test
    public void helpCentreOpensAnAnswer() throws Exception {
        Activity home = AppRun.signInTeacher();
        click(tab(home, 0, "homeFragment").findViewById(R.id.ll_help_center));
        Activity help = AppRun.follow(home);
        click(row(root(help), "How do I attach courseware?"));
        // The answer opens in WebViewActivity with its address in the WEB_URL extra; the test
        // fetches that address itself to check the page text.
        Intent web = shadowOf(help).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra(WebViewActivity.WEB_URL);
        String page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        assertTrue(page.contains("choose files from your cloud disk"));
    }

    @Test
    public void classSignInRecordAndStudentHomepageOpenFromTheDashboard() throws Exception {
        Activity home = AppRun.signInTeacher();
        View v = tab(home, 0, "homeFragment");
        click(v.findViewById(R.id.ll_class_sign_in));
        Activity sign = AppRun.follow(home);
        assertTrue(sign instanceof ClassSignInActivity);
        click(sign.findViewById(R.id.ll_choose_layout));
        RecyclerView courses = ShadowDialog.getLatestDialog().findViewById(R.id.rv_recycler_view);
        // the sheet's list gets no layout pass in the test window: lay it out as the screen would
        courses.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        courses.layout(0, 0, 480, 800);
        // Picks the first course in the sheet; its name then appears on the sign-in screen.
        click(courses.getChildAt(0));
        assertEquals("刺猬少儿编程", ((TextView) sign.findViewById(R.id.tv_choose_course)).getText().toString());
        click(v.findViewById(R.id.ll_class_record));
        Activity record = AppRun.follow(home);
        assertTrue(record instanceof TeacherClassRecordActivity);
        // The class record list loads 10 items.
        assertEquals(10, ((RecyclerView) record.findViewById(R.id.rv_recycler_view)).getAdapter().getItemCount());
        // the month dialog confirmed as it opens gives this year's first month
        click(record.findViewById(R.id.tv_selector_month));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_determine));
        // The month header reads the year, " - ", then the month without padding.
        assertEquals(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + " - 1", ((TextView) record.findViewById(R.id.tv_selector_month)).getText().toString());
        click(v.findViewById(R.id.ll_student_num));
        // The student-count tile opens the class student homepage.
        assertTrue(AppRun.follow(home) instanceof ClassStudentHomepageActivity);
    }
}
