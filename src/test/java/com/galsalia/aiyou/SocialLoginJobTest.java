/*
 * Checks social login by role and icon: each run calls AppRun.backend(), clears EventBus's default
 * instance, opens a new LoginActivity, selects tab 0 (student) or 1 (teacher), taps an icon and
 * returns the screen it started. A first login lands on SocialBindPhoneActivity, where bind types
 * a phone, requests a code, reads that code back from the backend and completes. A second login
 * with the same icon reaches the role's main screen and leaves UserSP holding the same user.
 */
package com.galsalia.aiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.galsalia.aiyou.mvp.common.view.LoginActivity;
import com.galsalia.aiyou.mvp.common.view.SocialBindPhoneActivity;
import com.galsalia.aiyou.mvp.student.view.MainStudentActivity;
import com.galsalia.aiyou.mvp.teacher.view.MainTeacherActivity;
import com.galsalia.aiyou.tiktokapi.TikTokEntryActivity;
import com.galsalia.aiyou.wxapi.WXEntryActivity;
import com.galsalia.go.common.utils.UserSP;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job A4: a first social login binds a phone (code 10007 -> SocialBindPhoneActivity), the next one logs straight in. */
@RunWith(RobolectricTestRunner.class)
public class SocialLoginJobTest {

    /**
     * Taps the social icon on a new login screen and returns the screen that opens. Login screens
     * of earlier runs are never destroyed here (so never unsubscribe), so a fresh event bus stands
     * for the system having destroyed them.
     */
    private static Activity social(int tab, int icon) throws Exception {
        AppRun.backend();
        // Nulling the static defaultInstance makes the next EventBus.getDefault() build a new bus
        // with no subscribers.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        LoginActivity login = AppRun.launch(LoginActivity.class, null);
        login.getTlTabLayout().getTabAt(tab).select();
        AppRun.run(300);
        // The icon is looked up in the fragment at the same index as the tab, so tab and fragment
        // order must match.
        AppRun.click(login.getSupportFragmentManager().getFragments().get(tab).getView(), icon);
        AppRun.run(1500);
        return AppRun.follow(login);
    }

    private static Activity bind(Activity bind, String phone) throws Exception {
        assertTrue(bind instanceof SocialBindPhoneActivity);
        View root = bind.getWindow().getDecorView();
        AppRun.type(root, R.id.et_phone, phone);
        AppRun.click(root, R.id.cdtv_count_down);
        // The count-down click is what asks the backend for a code, so lastCode is read only after
        // that click.
        AppRun.type(root, R.id.et_code, AppRun.backend().lastCode(phone));
        AppRun.click(root, R.id.btn_complete);
        return AppRun.follow(bind);
    }

    @Test
    public void qqStudentBindsNewPhoneThenLogsStraightIn() throws Exception {
        assertTrue(bind(social(0, R.id.iv_qq_login), "13811110005") instanceof MainStudentActivity);
        // The user id is saved after binding so the second login can be shown to reach the same
        // account rather than a new one.
        String user = UserSP.get().getUserId();
        assertTrue(social(0, R.id.iv_qq_login) instanceof MainStudentActivity);
        assertEquals(user, UserSP.get().getUserId());
    }

    @Test
    public void weChatTeacherBindsOwnPhoneThenLogsStraightIn() throws Exception {
        Activity entry = social(1, R.id.iv_wx_login);
        // The WeChat and TikTok icons first open an entry activity, so those tests follow one step
        // further; the QQ path returns the next screen directly.
        assertTrue(entry instanceof WXEntryActivity);
        Activity screen = AppRun.follow(entry);
        View root = screen.getWindow().getDecorView();
        AppRun.type(root, R.id.et_phone, "13877770000");
        AppRun.click(root, R.id.cdtv_count_down);
        AppRun.type(root, R.id.et_code, AppRun.backend().lastCode("13877770000"));
        AppRun.click(root, R.id.btn_complete);
        // A phone with no teacher account is refused with a toast and the bind screen stays, so
        // bind is then called on that same screen with a teacher's phone.
        assertEquals("No teacher account uses this phone number", AppRun.lastToast());
        assertTrue(bind(screen, "13900000002") instanceof MainTeacherActivity);
        assertEquals("Mr Li", UserSP.get().getUsername());
        // The second WeChat login also passes through the entry activity, hence the extra follow.
        assertTrue(AppRun.follow(social(1, R.id.iv_wx_login)) instanceof MainTeacherActivity);
        assertEquals("Mr Li", UserSP.get().getUsername());
    }

    @Test
    public void tikTokStudentBindsNewPhoneThenLogsStraightIn() throws Exception {
        Activity entry = social(0, R.id.iv_tik_login);
        assertTrue(entry instanceof TikTokEntryActivity);
        assertTrue(bind(AppRun.follow(entry), "13811110006") instanceof MainStudentActivity);
        String user = UserSP.get().getUserId();
        assertTrue(AppRun.follow(social(0, R.id.iv_tik_login)) instanceof MainStudentActivity);
        assertEquals(user, UserSP.get().getUserId());
    }
}
