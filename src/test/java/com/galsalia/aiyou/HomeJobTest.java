/*
 * Robolectric tests that sign in a student and a teacher and click through the bottom tabs of
 * their home screen, checking that each tab's fragment shows the values the backend serves. The
 * helper tab clicks a tab by its position, lets pending work run, and then fetches the fragment by
 * its tag, so each assertion reads the page that the click just opened. mallOpens reuses it for
 * the mall tab, which both roles share. Tabs are visited in turn on one home activity, so every
 * step relies on sign-in having reached that screen.
 */
package com.galsalia.aiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The two homes: each bottom tab opens and shows its data from the backend. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {

    /** Clicks the bottom tab and returns the view of the fragment it shows. */
    private static View tab(Activity home, int i, String tag) {
        ((ViewGroup) home.findViewById(R.id.tab_bottom_nav)).getChildAt(i).performClick();
        // A click only queues the fragment switch and its loading, so the app is run before the
        // lookup and the page read next reflects the click.
        AppRun.run(2500);
        return AppRun.page(home, tag);
    }

    private static void mallOpens(Activity home) {
        // The mall tab, at position 2 for both roles, hosts the Tencent X5 WebView rather than the
        // platform one, which is why it is typed as com.tencent.smtt.sdk.WebView.
        com.tencent.smtt.sdk.WebView web = tab(home, 2, "mallFragment").findViewById(R.id.wv_web_view);
        // Passing the URL as the message makes a failure print where the page actually went. Only
        // the path and the presence of a sessionId parameter are checked, not its value.
        assertTrue(web.getUrl(), web.getUrl().contains("jifen/mall.jhtml?sessionId="));
    }

    @Test
    public void studentHomeTabsShowBackendData() throws Exception {
        Activity home = AppRun.signInStudent();
        assertTrue(AppRun.texts(tab(home, 0, "courseFragment")).contains("Open classroom: reading aloud"));
        View voice = tab(home, 1, "voiceFragment");
        // The voice tab's book list lives in a child fragment that loads after the tab itself, so
        // the extra run lets that child and its cover list appear.
        AppRun.run(1500);
        // The library grid is reached through the voice fragment's child manager, taking its first
        // child fragment, rather than through the tab view that tab() returned.
        View books = ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("voiceFragment")
                .getChildFragmentManager().getFragments().get(0).getView();
        RecyclerView covers = books.findViewById(R.id.rv_library_recycler_view);
        assertTrue(covers.getAdapter().getItemCount() > 0);
        assertTrue(AppRun.texts(voice).containsAll(java.util.Arrays.asList("All books", "Animals", "Family", "Nature")));
        mallOpens(home);
        List<String> mine = AppRun.texts(tab(home, 3, "mineFragment"));
        // The first three texts on the Me tab are expected to be name, phone and campus, in that
        // order; subList(0, 3) ignores whatever follows.
        assertEquals(java.util.Arrays.asList("Lily", "13800000001", "City Centre Campus"), mine.subList(0, 3));
    }

    @Test
    public void teacherHomeTabsShowBackendData() throws Exception {
        Activity home = AppRun.signInTeacher();
        List<String> dash = AppRun.texts(tab(home, 0, "homeFragment"));
        assertEquals("Ms Wang", dash.get(0));
        // The class count is expected to be laid out directly before its "My classes" label, so it
        // is read at the label's index minus one.
        assertEquals("2", dash.get(dash.indexOf("My classes") - 1));
        // For a teacher the schedule is tab 1, while for a student it is tab 0.
        assertTrue(AppRun.texts(tab(home, 1, "courseFragment")).contains("Open classroom: reading aloud"));
        mallOpens(home);
        List<String> mine = AppRun.texts(tab(home, 3, "mineFragment"));
        assertEquals(java.util.Arrays.asList("Ms Wang", "13900000001", "City Centre Campus"), mine.subList(0, 3));
    }
}
