/*
 * Drives the account screens end to end as a signed-in user. Each test signs in through the login
 * screen, opens the Me tab, walks into a settings screen with open, then types and clicks and
 * checks toasts or the next started activity. Afterwards every test changes the shared account
 * back through the CPersonalCenterApi client, because later tests and AppRun.signIn reuse the same
 * seeded accounts and passwords.
 */
package com.galsalia.aiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galsalia.aiyou.api.common.CPersonalCenterApi;
import com.galsalia.aiyou.mvp.common.launcher.AdPageActivity;
import com.galsalia.aiyou.mvp.common.view.BindPhoneSucActivity;
import com.galsalia.aiyou.mvp.common.view.LoginActivity;
import com.galsalia.aiyou.mvp.student.view.MainStudentActivity;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.utils.UserSP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs A8-A12: password, bound phone, display name, language and stored accounts, from the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobTest {
    /**
     * The account whose password, phone and name these tests change and then restore.
     */
    static final String TOM = "13800000002";

    /** Opens the Me tab of a home. */
    static Activity me(Activity home) {
        ((ViewGroup) home.findViewById(R.id.tab_bottom_nav)).getChildAt(3).performClick();
        // The click above selects child 3 of the bottom navigation, the Me tab; the wait lets its
        // page load before callers look for its rows.
        AppRun.run(1500);
        return home;
    }

    /** Clicks a view and follows the screen it starts. */
    static Activity open(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        // The short wait lets the click queue its startActivity before follow reads it; follow
        // returns null if nothing was started.
        AppRun.run(500);
        return AppRun.follow(from);
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // The wait is longer than in open because these clicks usually reach the backend, and the
        // toast or next screen only appears after the reply.
        AppRun.run(1500);
    }

    static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Blocks until the first emission and rethrows the stream's error, so a failing restore call
     * fails the test.
     */
    static <T> T call(io.reactivex.Observable<T> o) {
        return o.blockingFirst();
    }

    static CPersonalCenterApi api() {
        // The service is built from the app's own Http client, so the tests rely on these calls
        // acting for the account the app signed in last.
        return Http.get().apiService(CPersonalCenterApi.class);
    }

    @Test
    public void changePasswordThenLogInWithIt() throws Exception {
        Activity info = open(me(AppRun.signIn(0, TOM, "123456")), R.id.rl_user_info);
        Activity pwd = open(info, R.id.uiv_modify_pwd);
        // Five characters falls below the 6-16 rule and is refused locally.
        type(pwd, R.id.et_pwd, "12345");
        click(pwd, R.id.go_toolbar_right);
        assertEquals(str(R.string.please_6_16_pwd), AppRun.lastToast());
        // Six characters passes the local rule but is not the current password, so the refusal
        // comes back as plain text rather than a string resource.
        type(pwd, R.id.et_pwd, "000000");
        click(pwd, R.id.go_toolbar_right);
        assertEquals("Wrong password", AppRun.lastToast());
        type(pwd, R.id.et_pwd, "123456");
        click(pwd, R.id.go_toolbar_right);
        Activity set = AppRun.follow(pwd);
        type(set, R.id.et_pwd, "654321");
        // The confirmation differs in its last digit, so the pair is refused before any call.
        type(set, R.id.et_again_pwd, "654320");
        click(set, R.id.go_toolbar_right);
        assertEquals(str(R.string.pwd_not_same), AppRun.lastToast());
        type(set, R.id.et_again_pwd, "654321");
        click(set, R.id.go_toolbar_right);
        // A prompt dialog confirms the change, and its right button leads on to the login screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.go_prompt_right).performClick();
        assertTrue(AppRun.follow(set) instanceof LoginActivity);
        assertEquals("", UserSP.get().getToken());
        assertTrue(AppRun.signIn(0, TOM, "654321") instanceof MainStudentActivity);
        // Puts the password back, because every other test signs this account in with 123456.
        call(api().modifyPwdTwo("654321", "123456", "123456"));
    }

    @Test
    public void changeBoundPhone() throws Exception {
        Activity info = open(me(AppRun.signIn(0, TOM, "123456")), R.id.rl_user_info);
        Activity valid = open(info, R.id.uiv_valid_phone);
        type(valid, R.id.cet_phone, "1380000");
        click(valid, R.id.cdtv_count_down);
        assertEquals(str(R.string.input_ok_phone), AppRun.lastToast());
        // A valid number that belongs to another account is refused.
        type(valid, R.id.cet_phone, "13800000001");
        click(valid, R.id.cdtv_count_down);
        assertEquals("This is not your bound phone number", AppRun.lastToast());
        type(valid, R.id.cet_phone, TOM);
        click(valid, R.id.cdtv_count_down);
        // The code must have six digits.
        type(valid, R.id.cet_code, "123");
        click(valid, R.id.go_toolbar_right);
        assertEquals(str(R.string.input_6_valid_code), AppRun.lastToast());
        // The code the backend issued for this number, read back from the backend itself.
        type(valid, R.id.cet_code, AppRun.backend().lastCode(TOM));
        click(valid, R.id.go_toolbar_right);
        Activity bind = AppRun.follow(valid);
        type(bind, R.id.cet_phone, "13800000012");
        click(bind, R.id.cdtv_count_down);
        type(bind, R.id.cet_code, AppRun.backend().lastCode("13800000012"));
        click(bind, R.id.go_toolbar_right);
        assertTrue(AppRun.follow(bind) instanceof BindPhoneSucActivity);
        assertEquals("13800000012", call(api().getPersonalData()).getObject().getPhone());
        // back to the seed's number
        call(api().modifyPhotoOne("13800000012"));
        // The restore follows the screens' order: confirm the current number with its code, then
        // bind the seed number with its code. Each lastCode is read after the call that requested
        // it.
        call(api().modifyPhoneTwo("13800000012", AppRun.backend().lastCode("13800000012")));
        call(api().modifyPhoneThree(TOM));
        call(api().modifyPhoneFour(TOM, AppRun.backend().lastCode(TOM)));
    }

    @Test
    public void changeDisplayName() throws Exception {
        Activity info = open(me(AppRun.signIn(0, TOM, "123456")), R.id.rl_user_info);
        Activity name = open(info, R.id.uiv_nickname);
        type(name, R.id.cet_username, "T");
        click(name, R.id.go_toolbar_right);
        assertEquals(str(R.string.please_2_16), AppRun.lastToast());
        type(name, R.id.cet_username, "Tommy");
        click(name, R.id.go_toolbar_right);
        // A name that is saved closes the screen instead of showing a toast.
        assertTrue(name.isFinishing());
        assertEquals("Tommy", call(api().getPersonalData()).getObject().getName());
        // Restores the name, because switchToAnotherStoredAccount expects "Tom" as the stored
        // username.
        call(api().modifyUserInfo("", "Tom", "", "", "", "", ""));
    }

    @Test
    public void switchLanguageStaysAfterRestart() throws Exception {
        Activity first = me(AppRun.signInStudent());
        assertTrue(AppRun.texts(first.getWindow().getDecorView()).contains("Me"));
        Activity settings = open(first, R.id.smiv_setting);
        Activity lang = open(settings, R.id.uiv_language_setting);
        RecyclerView list = lang.findViewById(R.id.rv_recycler_view);
        // Picks the second row of the language list; saving then starts the home again.
        list.getChildAt(1).performClick();
        click(lang, R.id.go_toolbar_right);
        Activity home = AppRun.follow(lang);
        assertTrue(home instanceof MainStudentActivity);
        // The same tab label now shows in the second language; if the check fails, the message
        // prints every text on the screen.
        assertTrue(AppRun.texts(home.getWindow().getDecorView()).toString(), AppRun.texts(home.getWindow().getDecorView()).contains("我的"));
        // With consent already stored, the launcher goes straight on instead of stopping at the
        // first-start screen.
        AppRun.agreeConsent();
        AdPageActivity start = AppRun.launch(AdPageActivity.class, null);
        AppRun.run(4000);
        Activity again = AppRun.follow(start);
        assertTrue(AppRun.texts(again.getWindow().getDecorView()).contains("我的"));
        // The choice is stored on the server as well, as language type 2; the next call sets it
        // back to 1.
        assertEquals(2, call(api().getSetting()).getObject().getLanguageType());
        call(api().uploadLanguage(1));
    }

    @Test
    public void switchToAnotherStoredAccount() throws Exception {
        // Signing this account in first leaves it among the stored accounts that the switch screen
        // offers.
        AppRun.signIn(0, TOM, "123456");
        Activity settings = open(me(AppRun.signInStudent()), R.id.smiv_setting);
        Activity sw = open(settings, R.id.uiv_switch_account);
        RecyclerView list = sw.findViewById(R.id.rv_recycler_view);
        assertEquals(3, list.getAdapter().getItemCount());
        // The account may sit in row 0 or row 1, so row 0's phone is compared with TOM and row 1
        // is taken otherwise.
        int tom = ((TextView) list.getChildAt(0).findViewById(R.id.tv_phone)).getText().toString().equals(TOM) ? 0 : 1;
        list.getChildAt(tom).performClick();
        AppRun.run(2000);
        assertTrue(AppRun.follow(sw) instanceof MainStudentActivity);
        assertEquals("Tom", UserSP.get().getUsername());
    }
}
