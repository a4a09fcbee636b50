/*
 * Checks the two ways out of the launcher activity. On a first start the consent dialog appears;
 * once it is accepted, the ad page shows text from the backend and later moves on to
 * LoginActivity. With consent already given and a token and teacher user type stored in UserSP,
 * the same launcher goes to MainTeacherActivity instead.
 */
package com.galsalia.aiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.galsalia.aiyou.app.Constants;
import com.galsalia.aiyou.mvp.common.launcher.AdPageActivity;
import com.galsalia.aiyou.mvp.common.view.LoginActivity;
import com.galsalia.aiyou.mvp.teacher.view.MainTeacherActivity;
import com.galsalia.go.common.utils.UserSP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job A1: the launcher shows the consent once, then the ad from the backend, then the login or the stored home. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    @Test
    public void firstStartShowsConsentThenAdThenLogin() throws Exception {
        AppRun.backend();
        AdPageActivity ad = AppRun.launch(AdPageActivity.class, null);
        Dialog consent = ShadowDialog.getLatestDialog();
        assertNotNull("consent dialog on first start", consent);
        consent.findViewById(R.id.btn_i_know).performClick();
        // The ad text must be in place 1500 ms after the consent is accepted.
        AppRun.run(1500);
        assertEquals("Read a picture book every day and win points!", ((TextView) ad.findViewById(R.id.tv_ad_content)).getText().toString());
        // A further 4000 ms lets the ad page move on by itself before the next screen is read.
        AppRun.run(4000);
        Activity next = AppRun.follow(ad);
        assertTrue(next instanceof LoginActivity);
    }

    @Test
    public void storedTeacherLoginOpensTeacherHome() throws Exception {
        AppRun.backend();
        // Consent is recorded in advance, so the launcher is not held up by the dialog.
        AppRun.agreeConsent();
        UserSP.get().setToken("stored-session");
        // The user type is stored as a string, made by appending an empty string to the value from
        // Constants.USER_TYPE.TEACHER.
        UserSP.get().setUserType(Constants.USER_TYPE.TEACHER.getUserType() + "");
        AdPageActivity ad = AppRun.launch(AdPageActivity.class, null);
        // No consent click happens here, so the whole 4000 ms is the ad page's own time before it
        // moves on.
        AppRun.run(4000);
        assertTrue(AppRun.follow(ad) instanceof MainTeacherActivity);
    }
}
