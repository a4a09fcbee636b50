/*
 * A shared harness for the job tests. backend() starts the local server the app talks to, launch
 * and follow start activities as the system would, and run pumps the main looper until network
 * replies have been delivered. signIn chains these steps: it launches LoginActivity, fills in the
 * chosen tab, clicks login and follows the home that opens. api reaches the same server directly
 * over HTTP as a second user, outside the app's session.
 */
package com.galsalia.aiyou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galsalia.aiyou.mvp.common.view.LoginActivity;
import com.galsalia.go.common.app.BaseApi;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Test helper: the backend replacement, activities started as the app starts them, the main looper run until replies arrive. */
public final class AppRun {
    private AppRun() {}

    public static Backend backend() {
        // Reuses the server already running in this process; only the first call starts one, on
        // BaseApi.PORT.
        Backend b = Backend.get();
        return b != null ? b : Backend.start(BaseApi.PORT);
    }

    /** Runs the main looper (and its clock) for the given time in small steps, letting network replies arrive. */
    public static void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        long clock = 0;
        // Each step advances the looper clock by 100 ms but sleeps only 20 ms of real time, so
        // replies from network threads can post back. The loop ends only when both real time and
        // the looper clock have reached millis. Because real time moves slowly per step, run(1500)
        // takes far more than 15 steps, and the looper clock ends well ahead, so delayed posts
        // fire as well.
        do {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            clock += 100;
            try { Thread.sleep(20); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        } while (System.currentTimeMillis() < end || clock < millis);
        // Runs whatever the last replies posted, so nothing is left in the queue.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> c = intent == null ? Robolectric.buildActivity(cls) : Robolectric.buildActivity(cls, intent);
        // setup takes the activity through create, start and resume so its views exist; the wait
        // lets its first requests get their answers.
        T a = c.setup().get();
        run(1500);
        return a;
    }

    /** Follows the activity that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity from) throws ClassNotFoundException {
        // Removes the intent from the shadow's record, so each started intent is followed at most
        // once; returns null when none is left.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) return null;
        // The intent's component names the class to load, and the same intent is passed on so its
        // extras reach the new activity.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return launch(cls, next);
    }

    /**
     * Logs in through the login screen as a user would (tab 0 student, tab 1 teacher) and returns
     * the home that opens.
     */
    public static Activity signIn(int tab, String account, String password) throws ClassNotFoundException {
        backend();
        LoginActivity login = launch(LoginActivity.class, null);
        login.getTlTabLayout().getTabAt(tab).select();
        // Lets the tab change take effect before the page's fields are filled.
        run(300);
        // Assumes the fragment manager lists the login pages in tab order, so index tab is the
        // selected page.
        Fragment page = login.getSupportFragmentManager().getFragments().get(tab);
        ((EditText) page.getView().findViewById(R.id.et_account)).setText(account);
        ((EditText) page.getView().findViewById(R.id.et_password)).setText(password);
        page.getView().findViewById(R.id.btn_login).performClick();
        // Login goes to the server before the home starts; follow returns null if no home was
        // started.
        run(2000);
        return follow(login);
    }

    public static Activity signInStudent() throws ClassNotFoundException {
        return signIn(0, "13800000001", "123456");
    }

    public static Activity signInTeacher() throws ClassNotFoundException {
        return signIn(1, "13900000001", "123456");
    }

    /** Marks the first-start consent as given, as a returning user has it. */
    public static void agreeConsent() {
        // commit writes at once, so a launch straight after reads the flag.
        RuntimeEnvironment.getApplication().getSharedPreferences("launcher", Context.MODE_PRIVATE)
                .edit().putBoolean("person_info_agreed", true).commit();
    }

    public static String lastToast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? null : t.toString();
    }

    /** The texts the screen shows, in order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // GONE and INVISIBLE views are skipped, along with all their children.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence s = ((TextView) v).getText();
            CharSequence h = ((TextView) v).getHint();
            // An empty field is listed by its hint in brackets, so a field with the hint Search
            // shows as [Search].
            if (s != null && s.length() > 0) out.add(s.toString());
            else if (h != null && h.length() > 0) out.add("[" + h + "]");
        }
        if (v instanceof ViewGroup) {
            // Depth-first, children in index order; this is the order in which the texts are
            // listed.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /**
     * Calls the backend as another user would from their own phone (signs in with password 123456,
     * userType 1 teacher / 2 student) and returns the reply {code, message, object}.
     */
    public static com.google.gson.JsonObject api(String phone, int userType, String path, String... kv) throws java.io.IOException {
        backend();
        // A client of its own, so it never shares the app's session.
        okhttp3.OkHttpClient http = new okhttp3.OkHttpClient();
        String login = BaseApi.BASE_API + "auths/login.json?account=" + phone + "&password=123456&userType=" + userType;
        String session;
        // Signs in with an empty-bodied POST and keeps the sessionId from the reply's object.
        try (okhttp3.Response r = http.newCall(new okhttp3.Request.Builder().url(login).post(okhttp3.RequestBody.create(null, "")).build()).execute()) {
            session = new com.google.gson.JsonParser().parse(r.body().string()).getAsJsonObject().getAsJsonObject("object").get("sessionId").getAsString();
        }
        okhttp3.FormBody.Builder form = new okhttp3.FormBody.Builder();
        // kv holds names and values in turn; an odd trailing name is dropped, so ("a","1","b")
        // sends only a=1.
        for (int i = 0; i + 1 < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        // The session travels in a sessionId header on the real request.
        okhttp3.Request q = new okhttp3.Request.Builder().url(BaseApi.BASE_API + path).header("sessionId", session).post(form.build()).build();
        try (okhttp3.Response r = http.newCall(q).execute()) {
            return new com.google.gson.JsonParser().parse(r.body().string()).getAsJsonObject();
        }
    }

    /** Types the text into the field with the given id under root. */
    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Clicks the view with the given id under root and lets the replies arrive. */
    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        run(2000);
    }

    /** The view of the fragment the activity holds under the tag. */
    public static View page(Activity a, String tag) {
        return ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag).getView();
    }
}
