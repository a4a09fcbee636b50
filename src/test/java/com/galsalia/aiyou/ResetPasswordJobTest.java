/*
 * Resets a password through the forgotten-password flow, then uses AppRun.signIn to check that the
 * old password fails and the new one works. reset selects a login tab and follows that tab's
 * forgot-password link. It then requests a code for the phone or e-mail and enters the code the
 * backend recorded. Finally it submits the new password twice and returns the screen that follows.
 * A third test checks that an unknown number gets an error toast and no recorded code.
 */
package com.galsalia.aiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.galsalia.aiyou.mvp.common.view.ForgotPwdSetActivity;
import com.galsalia.aiyou.mvp.common.view.LoginActivity;
import com.galsalia.aiyou.mvp.student.view.MainStudentActivity;
import com.galsalia.aiyou.mvp.teacher.view.MainTeacherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job A7: reset a forgotten password by SMS or e-mail; afterwards only the new password logs in. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordJobTest {

    /** From the login tab's "forgot password" through the code page to the new-password page, which it submits. */
    private static Activity reset(int tab, boolean email, String account, String pwd) throws Exception {
        AppRun.backend();
        LoginActivity login = AppRun.launch(LoginActivity.class, null);
        // In the tests below, tab 0 leads to MainStudentActivity and tab 1 to MainTeacherActivity;
        // the tab is selected and given 300 ms before its link is clicked.
        login.getTlTabLayout().getTabAt(tab).select();
        AppRun.run(300);
        // The fragment index matches the tab index, so the click reaches the selected tab's own
        // forgot-password link.
        AppRun.click(login.getSupportFragmentManager().getFragments().get(tab).getView(), R.id.tv_forgot_password);
        Activity forgot = AppRun.follow(login);
        // The phone page is the default; only the e-mail case switches the radio button.
        if (email) AppRun.click(forgot.getWindow().getDecorView(), R.id.rb_email);
        View page = AppRun.page(forgot, email ? "emailFragment" : "phoneFragment");
        AppRun.type(page, email ? R.id.et_email : R.id.et_phone, account);
        AppRun.click(page, R.id.cdtv_count_down);
        // lastCode is read only after the count-down click has requested a code for this account.
        AppRun.type(page, R.id.et_code, AppRun.backend().lastCode(account));
        AppRun.click(page, R.id.btn_next_step);
        Activity set = AppRun.follow(forgot);
        assertTrue(set instanceof ForgotPwdSetActivity);
        View root = set.getWindow().getDecorView();
        AppRun.type(root, R.id.et_password, pwd);
        AppRun.type(root, R.id.et_password_again, pwd);
        AppRun.click(root, R.id.btn_determine);
        // Callers expect LoginActivity: a reset returns the user to the login screen rather than
        // signing them in.
        return AppRun.follow(set);
    }

    @Test
    public void resetBySmsThenOnlyNewPasswordWorks() throws Exception {
        assertTrue(reset(0, false, "13800000002", "tomsNew1") instanceof LoginActivity);
        // signIn yields null when login fails; 123456 must no longer work after the reset.
        assertNull(AppRun.signIn(0, "13800000002", "123456"));
        assertEquals("Wrong account or password", AppRun.lastToast());
        assertTrue(AppRun.signIn(0, "13800000002", "tomsNew1") instanceof MainStudentActivity);
    }

    @Test
    public void teacherResetsByEmailThenLogsInWithEmail() throws Exception {
        // A teacher on tab 1 resets by e-mail, and then logs in with the e-mail address itself.
        assertTrue(reset(1, true, "li@example.com", "liNew123") instanceof LoginActivity);
        assertNull(AppRun.signIn(1, "li@example.com", "123456"));
        assertEquals("Wrong account or password", AppRun.lastToast());
        assertTrue(AppRun.signIn(1, "li@example.com", "liNew123") instanceof MainTeacherActivity);
    }

    @Test
    public void unknownAccountGetsNoCode() throws Exception {
        // Tab 0 is used as the login screen opens, without being selected.
        AppRun.backend();
        LoginActivity login = AppRun.launch(LoginActivity.class, null);
        AppRun.click(login.getSupportFragmentManager().getFragments().get(0).getView(), R.id.tv_forgot_password);
        View page = AppRun.page(AppRun.follow(login), "phoneFragment");
        AppRun.type(page, R.id.et_phone, "13877776666");
        AppRun.click(page, R.id.cdtv_count_down);
        assertEquals("This account does not exist", AppRun.lastToast());
        // lastCode returns null here, so the refused request left no code behind.
        assertNull(AppRun.backend().lastCode("13877776666"));
    }
}
