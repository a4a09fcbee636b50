/*
 * Launches each listed activity through AppRun and checks that none is already finishing right
 * after start. It then uses one ClassActivity as a host for two fragments and three dialogs. The
 * fragments are committed into the host's content view and the dialogs are shown on it. AppRun.run
 * then runs for 500 ms, so failures in their later callbacks still surface inside this test.
 */
package com.galsalia.aiyou;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.galsalia.aiyou.dialog.AreaChooseSheetDialog;
import com.galsalia.aiyou.dialog.OnlinePusherCloudDataDialog;
import com.galsalia.aiyou.dialog.RegisterSuccessDialog;
import com.galsalia.aiyou.mvp.common.view.BindAccountActivity;
import com.galsalia.aiyou.mvp.common.view.ClassActivity;
import com.galsalia.aiyou.mvp.common.view.ClassCourseFragment;
import com.galsalia.aiyou.mvp.common.view.EvaluationReportActivity;
import com.galsalia.aiyou.mvp.common.view.NewPwdActivity;
import com.galsalia.aiyou.mvp.common.view.OnlinePusherChatActivity;
import com.galsalia.aiyou.mvp.common.view.OnlinePusherStudentListActivity;
import com.galsalia.aiyou.mvp.common.view.PlaybackActivity;
import com.galsalia.aiyou.mvp.common.view.RecordingKeyboardFragment;
import com.galsalia.aiyou.mvp.common.view.RecordingShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The screens and dialogs that nothing in the app starts open without a crash (issue 10). */
@RunWith(RobolectricTestRunner.class)
public class PlaceholderScreensTest {

    @Test
    public void placeholderScreensOpen() {
        Class<?>[] screens = {ClassActivity.class, RecordingShowActivity.class, EvaluationReportActivity.class,
                OnlinePusherChatActivity.class, OnlinePusherStudentListActivity.class, PlaybackActivity.class,
                NewPwdActivity.class, BindAccountActivity.class};
        for (Class<?> c : screens) {
            // The array is typed Class<?>, so the cast to Class<Activity> is unchecked; every
            // entry must really be an Activity subclass for launch to work.
            @SuppressWarnings("unchecked")
            Activity a = AppRun.launch((Class<Activity>) c, null);
            // The class's simple name is the assertion message, so a failure names the screen that
            // finished itself during start.
            assertFalse(c.getSimpleName(), a.isFinishing());
        }
        // A separate ClassActivity instance; being an AppCompatActivity, it provides the
        // getSupportFragmentManager needed by the fragment and dialog-fragment calls below.
        AppCompatActivity host = AppRun.launch(ClassActivity.class, null);
        for (Fragment f : new Fragment[]{ClassCourseFragment.newInstance(), RecordingKeyboardFragment.newInstance()}) {
            // commitNow applies each add synchronously, so each fragment's view is created inside
            // this loop; both go into android.R.id.content, on top of the activity's own layout.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        }
        // AreaChooseSheetDialog takes the host as its context and shows directly, whereas the next
        // two are dialog fragments shown through the host's fragment manager under the tags
        // register and cloud.
        new AreaChooseSheetDialog(host).show();
        new RegisterSuccessDialog().show(host.getSupportFragmentManager(), "register");
        new OnlinePusherCloudDataDialog().show(host.getSupportFragmentManager(), "cloud");
        AppRun.run(500);
    }
}
