/*
 * Robolectric tests for the live classroom. The teacher's push screen and the student's play
 * screen are opened from the schedule tab. The other side is played by a second IM session, a
 * second RtcEngine on the same channel, and direct AppRun.api calls to the backend. Checks read
 * server state back through the same API (stuList, lessonQuestionList, isLesson, learningReport),
 * along with the custom IM payloads the other side received and the whiteboard state held by
 * WhiteSdkUtil. Tests that depend on lesson times switch the default time zone and restore it in
 * finally.
 */
package com.galsalia.aiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.galsalia.aiyou.dialog.RemoveRoomDialog;
import com.galsalia.aiyou.mvp.common.view.OnlinePusherProblemFragment;
import com.galsalia.aiyou.mvp.common.view.ReplayActivity;
import com.galsalia.aiyou.mvp.common.view.TeacherToStudentEvaluationActivity;
import com.galsalia.aiyou.mvp.student.view.OnlinePlayActivity;
import com.galsalia.aiyou.mvp.student.view.StudentToTeacherEvaluationActivity;
import com.galsalia.aiyou.mvp.teacher.view.OnlinePusherActivity;
import com.galsalia.aiyou.util.whitesdk.WhiteSdkUtil;
import com.galsalia.go.common.app.BaseApi;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.haibin.calendarview.CalendarView;
import com.herewhite.sdk.domain.ViewMode;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import io.agora.rtc.RtcEngine;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Jobs E3, D3, D4, E4, D5: live class (teacher and student), ratings after class, replay. */
@RunWith(RobolectricTestRunner.class)
public class LiveClassJobTest {
    /**
     * Sign-in phone numbers for two students and one teacher, passed as the first argument of
     * AppRun.api and AppRun.signIn.
     */
    private static final String LILY = "13800000001", TOM = "13800000002", WANG = "13900000001";

    private static void click(View v) {
        // performClick returns true only when the view had a click listener, so a tap on an inert
        // view fails the test here.
        assertTrue(v.performClick());
        AppRun.run(1500);
    }

    /** The schedule tab (student home tab 0, teacher home tab 1) showing the day that many days from today. */
    private static View schedule(Activity home, boolean teacher, int fromToday) {
        if (teacher) click(((ViewGroup) home.findViewById(R.id.tab_bottom_nav)).getChildAt(1));
        // In both homes the schedule is the fragment tagged courseFragment in the support fragment
        // manager.
        Fragment f = ((AppCompatActivity) home).getSupportFragmentManager().findFragmentByTag("courseFragment");
        if (fromToday != 0) {
            GregorianCalendar g = new GregorianCalendar();
            // Adding days rolls over month and year boundaries. Calendar.MONTH is zero-based, so
            // month 0 is passed to scrollToCalendar as 1.
            g.add(java.util.Calendar.DAY_OF_MONTH, fromToday);
            ((CalendarView) f.getView().findViewById(R.id.cv_calendar_view)).scrollToCalendar(g.get(GregorianCalendar.YEAR),
                    g.get(GregorianCalendar.MONTH) + 1, g.get(GregorianCalendar.DAY_OF_MONTH));
        }
        AppRun.run(1500);
        return f.getView();
    }

    /** Taps the live-room button of the first lesson of the shown day. */
    private static void joinFirstLesson(View tab) {
        RecyclerView rv = tab.findViewById(R.id.rv_recycler_view);
        // An exact 1080x1920 layout binds row 0; its holder stays null until a layout pass runs.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_online_live));
    }

    /** A second IM client (the other person's phone), in the lesson's group, keeping the custom messages it gets. */
    private static List<String> imClient(String onlyId, String room) {
        TIMManager im = TIMManager.openSession();
        List<String> got = new ArrayList<>();
        im.login(onlyId, "sig", new TIMCallBack() {
            @Override public void onError(int code, String desc) { }
            @Override public void onSuccess() { }
        });
        // Keeps only custom elements, decoded with the platform charset, in arrival order. The
        // returned list keeps growing as messages arrive.
        im.addMessageListener(list -> {
            for (TIMMessage m : list) for (int i = 0; i < m.getElementCount(); i++) {
                if (m.getElement(i) instanceof TIMCustomElem) got.add(new String(((TIMCustomElem) m.getElement(i)).getData()));
            }
            return false;
        });
        TIMMessage hello = new TIMMessage();
        TIMTextElem t = new TIMTextElem();
        t.setText("hello");
        hello.addElement(t);
        im.getConversation(TIMConversationType.Group, room).sendMessage(hello, new TIMValueCallBack<TIMMessage>() {
            @Override public void onError(int code, String desc) { }
            @Override public void onSuccess(TIMMessage m) { }
        });
        AppRun.run(300);
        return got;
    }

    private static JsonObject student(String only, JsonObject stuListReply) {
        // Scans object.list in a stuList reply for the given studentOnlyId; null means that
        // student is no longer listed.
        for (JsonElement e : stuListReply.getAsJsonObject("object").getAsJsonArray("list")) {
            if (only.equals(e.getAsJsonObject().get("studentOnlyId").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void teacherRunsLiveClassPutsStudentOnStageAndSolvesHerQuestion() throws Exception {
        // Lesson 502 must report code 1 for the student account before the teacher opens it.
        assertEquals("1", AppRun.api(LILY, 2, "student/course/isLesson.json", "lessonId", "502").get("code").getAsString());
        // Sets xiataiStatus to 1 first, so the later tap on her row flips it to 0 and sends
        // command_type 2.
        AppRun.api(WANG, 1, "student/course/command.json", "lessonId", "502", "studentOnlyId", "91001", "xiataiStatus", "1");
        List<String> lilyGets = imClient("91001", "room502");
        // Lily's camera is in the lesson's channel (11); the teacher allows camera and microphone
        RtcEngine lilyCam = RtcEngine.create(org.robolectric.RuntimeEnvironment.getApplication(), "lily", null);
        lilyCam.enableVideo();
        lilyCam.joinChannel(null, "11", null, 91001);
        // Permissions are granted before the screen opens, so it does not stop to ask.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.RECORD_AUDIO", "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
        Activity home = AppRun.signInTeacher();
        joinFirstLesson(schedule(home, true, 0));
        OnlinePusherActivity live = (OnlinePusherActivity) AppRun.follow(home);
        assertTrue(AppRun.texts(live.findViewById(R.id.tv_class_name)).contains("Phonics"));

        // the lesson's courseware, picked in class, shows on the whiteboard page by page
        click(live.findViewById(R.id.rb_selector));
        // The selector popup's cloud entry opens the courseware list screen.
        click(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_cloud_data));
        AppCompatActivity cloud = (AppCompatActivity) AppRun.follow(live);
        RecyclerView files = cloud.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_recycler_view);
        files.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        files.layout(0, 0, 800, 1600);
        assertTrue(AppRun.texts(files.getChildAt(0)).contains("Reading aloud.pdf"));
        // Picking the file closes the list and loads the file as ppt scenes; scene index 1, the
        // second page, is served under BASE_API's static path.
        click(files.getChildAt(0));
        assertTrue(cloud.isFinishing());
        assertEquals("/ppt/ppt0", WhiteSdkUtil.get().getSceneState().getScenePath());
        assertEquals(BaseApi.BASE_API + "static/reading-2.png", WhiteSdkUtil.get().getScenes()[1].getPpt().getSrc());
        // a photo taken from the selector's camera goes onto the shown page
        click(live.findViewById(R.id.rb_selector));
        click(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_camera));
        File photo = new File(live.getCacheDir(), "board.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the camera request with a file Uri, the way a camera app returns a photo.
        org.robolectric.Shadows.shadowOf(live).receiveResult(org.robolectric.Shadows.shadowOf(live).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AppRun.run(3000);
        // Reads the whiteboard room's private images map by reflection. The map is keyed by scene
        // path, so one entry under /ppt/ppt0 shows the photo went onto the page on screen.
        Map<String, List<?>> images = ReflectionHelpers.getField(ReflectionHelpers.getField(WhiteSdkUtil.get(), "room"), "images");
        assertEquals(1, images.get("/ppt/ppt0").size());

        RecyclerView students = live.findViewById(R.id.lv_user_list).findViewById(R.id.rv_recycler_view);
        students.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        students.layout(0, 0, 800, 1600);
        View lily = students.getChildAt(0);
        assertTrue(AppRun.texts(lily).contains("Lily"));
        click(lily.findViewById(R.id.cb_online_or_offline));
        // The stage checkbox must flip xiataiStatus from 1 to 0 on the server, and her client's
        // last custom message must carry command_type 2.
        assertEquals(0, student("91001", AppRun.api(WANG, 1, "student/course/stuList.json", "lessonId", "502")).get("xiataiStatus").getAsInt());
        assertTrue(lilyGets.toString(), lilyGets.get(lilyGets.size() - 1).contains("\"command_type\":2"));
        click(students.getChildAt(0).findViewById(R.id.cb_camera));
        // The camera checkbox must set her cameraStatus to 1.
        assertEquals(1, student("91001", AppRun.api(WANG, 1, "student/course/stuList.json", "lessonId", "502")).get("cameraStatus").getAsInt());
        // with Lily allowed on the whiteboard, another student's camera arriving keeps the board following
        click(students.getChildAt(0).findViewById(R.id.cb_warrant));
        RtcEngine tomCam = RtcEngine.create(org.robolectric.RuntimeEnvironment.getApplication(), "tom", null);
        tomCam.enableVideo();
        tomCam.joinChannel(null, "11", null, 91002);
        AppRun.run(1000);
        assertEquals(ViewMode.Follower, WhiteSdkUtil.get().getBroadcastState().getMode());
        tomCam.leaveChannel();
        // a reward shows on her video tile (its 5 s animation runs out within one looper run here)
        List<View> shown = new ArrayList<>();
        ((ViewGroup) live.findViewById(91001)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override public void onChildViewAdded(View parent, View child) { shown.add(child); }
            @Override public void onChildViewRemoved(View parent, View child) { }
        });
        // The listener has recorded the children added to her tile, and the first of them must be
        // the reward ImageView.
        click(students.getChildAt(0).findViewById(R.id.iv_reward));
        // getCreatedFromResId confirms the drawable was made from reward_video.
        assertEquals(R.drawable.reward_video, org.robolectric.Shadows.shadowOf(((ImageView) shown.get(0)).getDrawable()).getCreatedFromResId());
        lilyCam.leaveChannel();

        // The student posts the question through the API rather than the UI, and it reaches the
        // teacher screen by push.
        AppRun.api(LILY, 2, "teacher/courseManage/saveLessonQuestion.json", "lessonId", "502", "content", "How do I say cat?");
        AppRun.run(1000);
        View chat = live.findViewById(R.id.cv_chat_view);
        // The chat view is laid out before its question fragment is looked up.
        chat.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        chat.layout(0, 0, 800, 1600);
        AppRun.run(1000);
        OnlinePusherProblemFragment problems = null;
        // Keeps the last OnlinePusherProblemFragment among the screen's fragments; if there is
        // none, the next line fails with a null.
        for (Fragment f : live.getSupportFragmentManager().getFragments()) if (f instanceof OnlinePusherProblemFragment) problems = (OnlinePusherProblemFragment) f;
        RecyclerView qs = problems.getView().findViewById(R.id.rv_recycler_view);
        qs.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        qs.layout(0, 0, 800, 1600);
        // The newest question is the last row.
        View q = qs.getChildAt(qs.getChildCount() - 1);
        assertTrue(AppRun.texts(q).contains("How do I say cat?"));
        click(q.findViewById(R.id.ll_answer));
        JsonObject list = AppRun.api(WANG, 1, "teacher/courseManage/lessonQuestionList.json", "lessonId", "502").getAsJsonObject("object");
        // The last element of the server list is the newest question, and it must now be marked
        // isAnswer.
        JsonObject asked = list.getAsJsonArray("list").get(list.getAsJsonArray("list").size() - 1).getAsJsonObject();
        assertEquals("How do I say cat?", asked.get("content").getAsString());
        assertTrue(asked.get("isAnswer").getAsBoolean());

        // a new question asked while the panel is open arrives by the push; answering it takes it off the teacher's list
        AppRun.api(LILY, 2, "teacher/courseManage/saveLessonQuestion.json", "lessonId", "502", "content", "Is a cat a pet?");
        AppRun.run(1000);
        // The list is laid out again so the row added by the push gets bound.
        qs.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        qs.layout(0, 0, 800, 1600);
        q = qs.getChildAt(qs.getChildCount() - 1);
        assertTrue(AppRun.texts(q).contains("Is a cat a pet?"));
        click(q.findViewById(R.id.ll_answer));
        AppRun.run(1000);
        qs.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        qs.layout(0, 0, 800, 1600);
        assertFalse(AppRun.texts(qs).toString(), AppRun.texts(qs).contains("Is a cat a pet?"));
    }

    @Test
    public void studentJoinsSeesStageRaisesHandAsksAndLeaves() throws Exception {
        // The teacher's client collects the commands that the student screen sends.
        List<String> teacherGets = imClient("92001", "room502");
        Activity home = AppRun.signInStudent();
        joinFirstLesson(schedule(home, false, 0));
        OnlinePlayActivity live = (OnlinePlayActivity) AppRun.follow(home);
        assertTrue(AppRun.texts(live.findViewById(R.id.tv_class_name)).contains("Open classroom: reading aloud"));

        // xiataiStatus 0 puts her on stage, which must show a tile with id 91001 in the small
        // container.
        AppRun.api(WANG, 1, "student/course/command.json", "lessonId", "502", "studentOnlyId", "91001", "xiataiStatus", "0");
        AppRun.run(1000);
        assertNotNull(((ViewGroup) live.findViewById(R.id.ll_user_view_small_container)).findViewById(91001));

        click(live.findViewById(R.id.iv_hand));
        // One raised hand must count as jushouNum 1 and send command_type 7 to the teacher's
        // client.
        assertEquals(1, student("91001", AppRun.api(WANG, 1, "student/course/stuList.json", "lessonId", "502")).get("jushouNum").getAsInt());
        assertTrue(teacherGets.toString().contains("\"command_type\":7"));

        View chat = live.findViewById(R.id.cv_chat_view);
        ((TabLayout) chat.findViewById(R.id.tl_tab_layout)).getTabAt(1).select();
        EditText box = chat.findViewById(R.id.et_content);
        box.setText("Can we read it again?");
        // Tab 1 is the question box; the IME send action submits it, and the teacher's question
        // list must then contain it.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        AppRun.run(1500);
        assertTrue(AppRun.api(WANG, 1, "teacher/courseManage/lessonQuestionList.json", "lessonId", "502").toString().contains("Can we read it again?"));

        click(live.findViewById(R.id.cb_setting));
        // The settings popup's exit entry must finish the screen and take her off stuList.
        click(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_exit_classroom));
        assertTrue(live.isFinishing());
        assertEquals(null, student("91001", AppRun.api(WANG, 1, "student/course/stuList.json", "lessonId", "502")));
        // the class timer stops with the screen
        TextView timer = live.findViewById(R.id.tv_timer);
        // onDestroy is called directly, and the timer text must stay unchanged for the next 2500
        // ms.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(live);
        String shown = timer.getText().toString();
        AppRun.run(2500);
        assertEquals(shown, timer.getText().toString());
    }

    @Test
    public void joinChecksTooEarlyRemovedAndOverOpensReplay() throws Exception {
        Activity home = AppRun.signInStudent();
        // Tomorrow's lesson is too early to join, so the tap only shows the ten-minutes-before
        // toast.
        joinFirstLesson(schedule(home, false, 1));
        assertEquals(home.getString(R.string.minutes_before_class_10), AppRun.lastToast());

        // over (two days ago): code 11008 opens the replay (job D5)
        joinFirstLesson(schedule(home, false, -2));
        Activity replay = AppRun.follow(home);
        assertTrue(replay instanceof ReplayActivity);
        // The replay screen must have created its whitePlayer, and its video URL must end with the
        // lesson's replay file.
        assertNotNull(ReflectionHelpers.getField(replay, "whitePlayer"));
        String video = ReflectionHelpers.getField(replay.findViewById(R.id.player), "mUrl");
        assertTrue(video, video.endsWith("replay501.mp4"));
    }

    @Test
    public void removedStudentIsToldSo() throws Exception {
        // yichuStatus 1 is set for 91002 before that student signs in, so joining must show
        // RemoveRoomDialog.
        AppRun.api(WANG, 1, "student/course/command.json", "lessonId", "502", "studentOnlyId", "91002", "yichuStatus", "1");
        Activity home = AppRun.signIn(0, TOM, "123456");
        joinFirstLesson(schedule(home, false, 0));
        assertTrue(ShadowDialog.getLatestDialog() instanceof RemoveRoomDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** D4 from its starter: Tom leaves lesson 505's classroom within its end window and the rating screen opens. */
    @Test
    public void studentRatesTheTeacher() throws Exception {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("GMT+08:00")); // a phone in China, as the live screens assume
        try {
            Activity home = AppRun.signIn(0, TOM, "123456");
            // Lesson 505 need not be the first row of the day, so its row is found by title.
            RecyclerView rows = schedule(home, false, 0).findViewById(R.id.rv_recycler_view);
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 1920);
            View bus = null;
            // bus stays null when no row has the title, and the test then fails at the click.
            for (int i = 0; i < rows.getChildCount(); i++) if (AppRun.texts(rows.getChildAt(i)).contains("Story time: The Big Bus")) bus = rows.getChildAt(i);
            click(bus.findViewById(R.id.ll_online_live));
            OnlinePlayActivity live = (OnlinePlayActivity) AppRun.follow(home);
            click(live.findViewById(R.id.cb_setting));
            click(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_exit_classroom));
            assertTrue(live.isFinishing());
            com.galsalia.aiyou.dialog.OnlinePusherPopUtil.release(); // as the finished screen's onDestroy does (not run here)
            StudentToTeacherEvaluationActivity rate = (StudentToTeacherEvaluationActivity) AppRun.follow(live);
            // Publishing without stars is refused with a toast; with 4 stars and a text it thanks
            // the user and finishes.
            click(rate.findViewById(R.id.tv_release));
            assertEquals(rate.getString(R.string.please_enter_a_rating), AppRun.lastToast());
            ((RatingBar) rate.findViewById(R.id.rb_star)).setRating(4);
            ((EditText) rate.findViewById(R.id.et_evaluation)).setText("Clear and kind");
            click(rate.findViewById(R.id.tv_release));
            assertEquals("Thanks for your rating", AppRun.lastToast());
            assertTrue(rate.isFinishing());
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    /** Lesson 505 (Mr Li, Tom) ends minutes after the backend starts, written in China time as the live screens read it. */
    @Test
    public void endingTheLessonTellsStudentsAndOpensTheTeachersEvaluation() throws Exception {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("GMT+08:00")); // a phone in China, as the live screens assume
        try {
            // The student's client in room505 collects the push sent when class ends.
            List<String> tomGets = imClient("91002", "room505");
            // Signs in with the second teacher account, the one that teaches lesson 505.
            Activity home = AppRun.signIn(1, "13900000002", "123456");
            joinFirstLesson(schedule(home, true, 0));
            OnlinePusherActivity live = (OnlinePusherActivity) AppRun.follow(home);
            // "Time left" shows the lesson is running toward its end time.
            assertEquals("Time left", ((android.widget.TextView) live.findViewById(R.id.tv_class_status)).getText().toString());
            click(live.findViewById(R.id.cb_setting));
            click(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_exit_classroom));
            assertTrue(live.isFinishing());
            com.galsalia.aiyou.dialog.OnlinePusherPopUtil.release(); // as the finished screen's onDestroy does (not run here)
            // After the teacher exits, isLesson must answer 11008 to the student, so the lesson
            // counts as over.
            assertEquals("11008", AppRun.api(TOM, 2, "student/course/isLesson.json", "lessonId", "505").get("code").getAsString());
            // Clients in the room must receive a custom message carrying dataType 130.
            assertTrue(tomGets.toString(), tomGets.toString().contains("\"dataType\":130"));

            TeacherToStudentEvaluationActivity ev = (TeacherToStudentEvaluationActivity) AppRun.follow(live);
            RecyclerView rv = ev.findViewById(R.id.rv_recycler_view);
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
            assertTrue(AppRun.texts(rv).toString(), AppRun.texts(rv).contains("Tom"));
            ((EditText) rv.getChildAt(0).findViewById(R.id.et_evaluation)).setText("Listened well");
            click(ev.findViewById(R.id.tv_release));
            // Releasing one filled-in comment must toast the count and store the text as
            // teacherComment in the student's learning report.
            assertEquals("1 comments released", AppRun.lastToast());
            assertEquals("Listened well", AppRun.api(TOM, 2, "teacher/courseManage/learningReport.json", "lessonId", "505")
                    .getAsJsonObject("object").get("teacherComment").getAsString());
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }
}
