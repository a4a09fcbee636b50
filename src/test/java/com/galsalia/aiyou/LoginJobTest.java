/*
 * Robolectric tests of password sign-in through AppRun.signIn, whose first argument picks the role
 * (0 for student, 1 for teacher) and which returns the home activity on success or null on
 * refusal. Success is judged by the home activity's class and by what was stored. Failures are
 * judged by the toast each refusal leaves, covering both server-side errors and the local checks
 * on account format and password length.
 */
package com.galsalia.aiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.galsalia.aiyou.app.App;
import com.galsalia.aiyou.mvp.student.view.MainStudentActivity;
import com.galsalia.aiyou.mvp.teacher.view.MainTeacherActivity;
import com.galsalia.go.common.utils.UserSP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs A2, A3: password login as a student and as a teacher. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @Test
    public void studentLogsInAndIsStored() throws Exception {
        Activity home = AppRun.signInStudent();
        assertTrue(home instanceof MainStudentActivity);
        // A non-empty saved token, plus the account row in the local database, show that sign-in
        // was stored and not just shown.
        assertTrue(UserSP.get().getToken().length() > 0);
        assertEquals("13800000001", App.getAppDatabase().accountDao().getAll().get(0).getAccount());
    }

    @Test
    public void teacherLogsIn() throws Exception {
        assertTrue(AppRun.signInTeacher() instanceof MainTeacherActivity);
    }

    @Test
    public void wrongOrMissingInputShowsMessages() throws Exception {
        // Server-side refusals give literal messages, while the local format checks use string
        // resources.
        assertNull(AppRun.signIn(0, "13800000001", "wrong1"));
        assertEquals("Wrong account or password", AppRun.lastToast());
        assertNull(AppRun.signIn(1, "13900000009", "123456"));
        assertEquals("This account does not exist", AppRun.lastToast());
        android.content.Context c = org.robolectric.RuntimeEnvironment.getApplication();
        assertNull(AppRun.signIn(0, "", "123456"));
        assertEquals(c.getString(R.string.please_input_ok_phone_or_email), AppRun.lastToast());
        // A bare name is neither a phone number nor an email, so it gets the same message as an
        // empty account.
        assertNull(AppRun.signIn(1, "wang", "123456"));
        assertEquals(c.getString(R.string.please_input_ok_phone_or_email), AppRun.lastToast());
        // A five-character password falls one short of the 6-16 range that the resource message
        // names.
        assertNull(AppRun.signIn(0, "13800000001", "12345"));
        assertEquals(c.getString(R.string.please_6_16_pwd), AppRun.lastToast());
        assertNull(AppRun.signIn(1, "13900000001", ""));
        assertEquals(c.getString(R.string.please_6_16_pwd), AppRun.lastToast());
    }
}
