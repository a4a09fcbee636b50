/*
 * Covers a teacher's class screens, using the click, find, root, row and tab helpers from
 * TeacherHomeJobTest. One test opens the online class list from the home tab, checks that a
 * class's members are listed and that a member's row leads to HomepageActivity. The other test
 * works on an offline class: it scores a student for the day, moves between days, removes that
 * student and adds another found by search. It then reads the server's member list back through
 * api to confirm the change.
 */
package com.galsalia.aiyou;

import static com.galsalia.aiyou.TeacherHomeJobTest.click;
import static com.galsalia.aiyou.TeacherHomeJobTest.find;
import static com.galsalia.aiyou.TeacherHomeJobTest.root;
import static com.galsalia.aiyou.TeacherHomeJobTest.row;
import static com.galsalia.aiyou.TeacherHomeJobTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.SeekBar;

import com.galsalia.aiyou.mvp.common.view.HomepageActivity;
import com.galsalia.aiyou.mvp.teacher.view.OffLineClassInfoActivity;
import com.galsalia.aiyou.mvp.teacher.view.StudentListActivity;
import com.galsalia.aiyou.mvp.teacher.view.TeacherClassInfoActivity;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs E6, E7: the teacher's online classes and their members; offline classes scored, students removed and added. */
@RunWith(RobolectricTestRunner.class)
public class TeacherClassJobTest {

    /**
     * Runs before every test, so each one begins after AppRun.backend().stop() rather than with a
     * backend the other test used to add and remove members.
     */
    @Before
    public void freshBackend() {
        AppRun.backend().stop();
    }

    @Test
    public void onlineClassShowsItsMembers() throws Exception {
        Activity home = AppRun.signInTeacher();
        // On the home tab, ll_class_num opens the online class list.
        click(tab(home, 0, "homeFragment").findViewById(R.id.ll_class_num));
        Activity classes = AppRun.follow(home);
        assertTrue(AppRun.texts(root(classes)).contains("Sunflower Class"));
        // The offline group belongs only to the course tab's offline list, never to this online
        // list.
        assertFalse(AppRun.texts(root(classes)).contains("Saturday Reading Group"));
        click(row(root(classes), "Sunflower Class"));
        Activity info = AppRun.follow(classes);
        assertTrue(info instanceof TeacherClassInfoActivity);
        // "Class members(3)" matches the three member names that follow it.
        assertTrue(AppRun.texts(root(info)).containsAll(java.util.Arrays.asList("Sunflower Class", "City Centre Campus", "Class members(3)", "Ms Wang", "Lily", "Tom")));
        click(row(root(info), "Tom"));
        assertTrue(AppRun.follow(info) instanceof HomepageActivity);
    }

    @Test
    public void offlineClassIsScoredAndItsStudentsChanged() throws Exception {
        Activity home = AppRun.signInTeacher();
        click(tab(home, 1, "courseFragment").findViewById(R.id.tv_offline_class));
        Activity classes = AppRun.follow(home);
        click(row(root(classes), "Saturday Reading Group"));
        Activity info = AppRun.follow(classes);
        assertTrue(info instanceof OffLineClassInfoActivity);
        // "!" is shown for a student with no score on the day shown.
        assertTrue(AppRun.texts(root(info)).containsAll(java.util.Arrays.asList("Saturday Reading Group", "!", "Lily")));
        click(row(root(info), "Lily"));
        // Clicking the student's row opens the score dialog, taken here as the latest dialog.
        Dialog score = ShadowDialog.getLatestDialog();
        ((SeekBar) score.findViewById(R.id.sb_score)).setProgress(8);
        ((EditText) score.findViewById(R.id.et_content)).setText("Reads clearly");
        click(score.findViewById(R.id.btn_determine));
        // Saving the score puts "8" in place of the "!".
        assertTrue(AppRun.texts(root(info)).contains("8"));
        assertFalse(AppRun.texts(root(info)).contains("!"));
        // scores are per day: tomorrow Lily is unscored, back to today she has her 8
        click(info.findViewById(R.id.iv_next_day));
        assertTrue(AppRun.texts(root(info)).contains("!"));
        click(info.findViewById(R.id.iv_pro_day));
        assertTrue(AppRun.texts(root(info)).contains("8"));
        // remove Lily
        click(info.findViewById(R.id.iv_less));
        // iv_less is clicked before iv_delete; the test needs both clicks to remove the student.
        click(info.findViewById(R.id.iv_delete));
        assertFalse(AppRun.texts(root(info)).contains("Lily"));
        // and she stays gone when the class rows are bound again
        ((android.support.v7.widget.RecyclerView) info.findViewById(R.id.rv_recycler_view)).getAdapter().notifyDataSetChanged();
        AppRun.run(300);
        assertFalse(AppRun.texts(root(info)).contains("Lily"));
        // add Amy: an empty search shows the screen's message first
        click(info.findViewById(R.id.iv_add));
        Activity students = AppRun.follow(info);
        assertTrue(students instanceof StudentListActivity);
        click(students.findViewById(R.id.tv_go_search));
        // Searching with an empty field only shows a toast.
        assertEquals("Please enter something to search", AppRun.lastToast());
        ((EditText) students.findViewById(R.id.et_content)).setText("13800");
        click(students.findViewById(R.id.tv_go_search));
        click(row(root(students), "Tom")); // already in one of my classes: can't be picked
        ((android.support.v7.widget.RecyclerView) students.findViewById(R.id.rv_recycler_view)).scrollToPosition(2);
        AppRun.run(300);
        click(row(root(students), "Amy"));
        // One selected and nine left implies this screen caps a pick at ten students.
        assertTrue(AppRun.texts(root(students)).contains("Selected 1, can still choose 9"));
        click(students.findViewById(R.id.btn_join_class));
        assertEquals("Added", AppRun.lastToast());
        // Joining closes the student list screen.
        assertTrue(students.isFinishing());
        // Resuming the class screen makes it reload, showing the added student and not the removed
        // one.
        TeacherHomeJobTest.resume(info);
        assertTrue(AppRun.texts(root(info)).contains("Amy"));
        assertFalse(AppRun.texts(root(info)).contains("Lily"));
        // Asks the server for the class as the teacher signed in with this phone; its list must
        // hold exactly one member, the student just added.
        JsonArray members = TeacherHomeJobTest.api("13900000001", 1, "teacher/home/classInfo.json", "classId=302").getAsJsonObject("object").getAsJsonArray("list");
        assertEquals(1, members.size());
        assertEquals("Amy", members.get(0).getAsJsonObject().get("stuName").getAsString());
    }
}
