/*
 * Drives registration through the UI. openRegister goes from a fresh LoginActivity to the register
 * screen. register fills the phone or e-mail page, requests a code and enters the code that
 * AppRun.backend() recorded for that account. It then sets the password and returns the screen
 * that follows. The two happy-path tests sign in again with the same account and password, which
 * only works if registration stored them. registerChecks takes one phone page through each
 * rejection in turn: taken account, short code, wrong code, mismatched passwords.
 */
package com.galsalia.aiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.galsalia.aiyou.mvp.common.view.LoginActivity;
import com.galsalia.aiyou.mvp.common.view.RegisterSetPwdActivity;
import com.galsalia.aiyou.mvp.student.view.MainStudentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs A5, A6: a new student registers by phone or e-mail with the code the backend sent, then logs in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobTest {

    /** From the login screen's register link to the code page of the phone or e-mail tab. */
    private static Activity openRegister(boolean email) throws Exception {
        AppRun.backend();
        LoginActivity login = AppRun.launch(LoginActivity.class, null);
        // The register link sits in the login screen's first fragment, so the click targets that
        // fragment's view rather than the activity's decor view.
        AppRun.click(login.getSupportFragmentManager().getFragments().get(0).getView(), R.id.tv_register);
        Activity reg = AppRun.follow(login);
        // The phone tab is the default; only the e-mail case switches the radio button before the
        // page is looked up.
        if (email) AppRun.click(reg.getWindow().getDecorView(), R.id.rb_email);
        return reg;
    }

    private static Activity register(boolean email, String account, String pwd) throws Exception {
        Activity reg = openRegister(email);
        // AppRun.page selects the tab's page by the fragment tag phoneFragment or emailFragment,
        // and every later type and click is aimed at that view.
        View page = AppRun.page(reg, email ? "emailFragment" : "phoneFragment");
        AppRun.type(page, email ? R.id.et_email : R.id.et_phone, account);
        // Tapping the count-down view is what requests a code, so lastCode(account) is read only
        // after it and yields the code just issued for this account.
        AppRun.click(page, R.id.cdtv_count_down);
        AppRun.type(page, R.id.et_code, AppRun.backend().lastCode(account));
        AppRun.click(page, R.id.btn_next_step);
        // Reaching RegisterSetPwdActivity proves the code step was accepted; any other screen
        // fails here.
        Activity set = AppRun.follow(reg);
        assertTrue(set instanceof RegisterSetPwdActivity);
        View root = set.getWindow().getDecorView();
        AppRun.type(root, R.id.et_password, pwd);
        AppRun.type(root, R.id.et_password_again, pwd);
        AppRun.click(root, R.id.btn_register);
        // Callers expect MainStudentActivity, so a successful registration signs the new student
        // straight in.
        return AppRun.follow(set);
    }

    @Test
    public void registerByPhoneThenLogIn() throws Exception {
        assertTrue(register(false, "13811110001", "phone123") instanceof MainStudentActivity);
        // Signing in again on tab 0 with the same credentials proves the account and password were
        // saved, not just that a session was opened.
        assertTrue(AppRun.signIn(0, "13811110001", "phone123") instanceof MainStudentActivity);
    }

    @Test
    public void registerByEmailThenLogIn() throws Exception {
        assertTrue(register(true, "new.student@example.com", "mail1234") instanceof MainStudentActivity);
        assertTrue(AppRun.signIn(0, "new.student@example.com", "mail1234") instanceof MainStudentActivity);
    }

    @Test
    public void registerChecks() throws Exception {
        Activity reg = openRegister(false);
        View page = AppRun.page(reg, "phoneFragment");
        AppRun.type(page, R.id.et_phone, "13800000001");
        AppRun.click(page, R.id.cdtv_count_down);
        // 13800000001 already exists as an account, so the code request is refused with this
        // toast.
        assertEquals("This account is already registered", AppRun.lastToast());
        AppRun.type(page, R.id.et_phone, "13811110002");
        AppRun.click(page, R.id.cdtv_count_down);
        // Five digits are one short.
        AppRun.type(page, R.id.et_code, "12345");
        AppRun.click(page, R.id.btn_next_step);
        // This message comes from the app's own string resources, unlike the literal texts
        // asserted around it.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.input_6_valid_code), AppRun.lastToast());
        String code = AppRun.backend().lastCode("13811110002");
        // A six-digit code that is certain to differ from the issued one: if the issued code is
        // 000000 it types 111111, otherwise 000000.
        AppRun.type(page, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        AppRun.click(page, R.id.btn_next_step);
        assertEquals("Wrong verification code", AppRun.lastToast());
        AppRun.type(page, R.id.et_code, code);
        AppRun.click(page, R.id.btn_next_step);
        // Only the correct code leads on, so the screen following reg is the set-password screen.
        View set = AppRun.follow(reg).getWindow().getDecorView();
        AppRun.type(set, R.id.et_password, "abc123");
        // abc124 differs from abc123 only in its last character, which is enough to trigger
        // pwd_not_same.
        AppRun.type(set, R.id.et_password_again, "abc124");
        AppRun.click(set, R.id.btn_register);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.pwd_not_same), AppRun.lastToast());
    }
}
