/*
 * Robolectric tests of the Me tab for both roles: settings (cache, update, web pages, logout,
 * contact, help and feedback), the profile with avatar, sex and area, and the teacher's QR card.
 * Screen navigation reuses AccountJobTest's static helpers, while AppRun signs in and runs queued
 * work. The plain HTTP helper get fetches backend pages directly, so a WebView's URL can be
 * checked against real content. Backend state is read back through call(api()...) after each edit,
 * and the avatar test sets the avatar path back at its end.
 */
package com.galsalia.aiyou;

import static com.galsalia.aiyou.AccountJobTest.api;
import static com.galsalia.aiyou.AccountJobTest.call;
import static com.galsalia.aiyou.AccountJobTest.click;
import static com.galsalia.aiyou.AccountJobTest.me;
import static com.galsalia.aiyou.AccountJobTest.open;
import static com.galsalia.aiyou.AccountJobTest.str;
import static com.galsalia.aiyou.AccountJobTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsalia.aiyou.entity.common.CPersonalDataResult;
import com.galsalia.aiyou.mvp.common.view.FeedbackActivity;
import com.galsalia.aiyou.mvp.common.view.LoginActivity;
import com.galsalia.aiyou.mvp.common.view.WebViewActivity;
import com.galsalia.aiyou.mvp.teacher.view.HelpCenterActivity;
import com.galsalia.aiyou.widget.UserInfoView;
import com.galsalia.go.common.app.BaseApi;
import com.galsalia.go.common.utils.UserSP;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Jobs A13-A17: settings, Me page and profile, feedback, QR card and web pages, from the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class MeJobTest {

    /**
     * Returns the body of a GET request, or "HTTP" followed by the code for any non-200 status, so
     * tests can assert on a missing page without catching exceptions.
     */
    static String get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (c.getResponseCode() != 200) return "HTTP " + c.getResponseCode();
        // The \A delimiter makes Scanner return the whole stream as one token; an empty body
        // yields no token, hence the empty string.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    static void pickSheetItem(int index) {
        // Bottom sheets are dialogs; the item is picked by its position under go_sheet_items,
        // counting from 0.
        Dialog d = ShadowDialog.getLatestDialog();
        ((ViewGroup) d.findViewById(R.id.go_sheet_items)).getChildAt(index).performClick();
        AppRun.run(500);
    }

    @Test
    public void studentSettingsCacheVersionPagesAndLogout() throws Exception {
        // the installed version; the build's manifest names none yet
        android.content.pm.PackageInfo pi = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        if (pi.versionName == null) pi.versionName = "1.0.0";
        Activity settings = open(me(AppRun.signInStudent()), R.id.smiv_setting);
        UserInfoView cache = settings.findViewById(R.id.uiv_clear_cache);
        File junk = new File(settings.getCacheDir(), "junk.bin");
        // 300 KB of zeroes gives the cache a size that clearing must bring back to 0K.
        new FileOutputStream(junk).write(new byte[300 * 1024]);
        click(settings, R.id.uiv_clear_cache);
        // The right-hand button is the accepting one in each prompt here: clear, download and
        // logout.
        ShadowDialog.getLatestDialog().findViewById(R.id.go_prompt_right).performClick();
        AppRun.run(1500);
        assertTrue(!junk.exists());
        assertEquals("0K", cache.getValue());

        click(settings, R.id.uiv_check_update);
        ShadowDialog.getLatestDialog().findViewById(R.id.go_prompt_right).performClick();
        // The longer run covers the download before its toast and the install intent are read.
        AppRun.run(3000);
        assertEquals(str(R.string.download_complete), AppRun.lastToast());
        // The downloaded package is handed to the system by an ACTION_VIEW intent with the APK
        // MIME type, which Robolectric records instead of launching.
        Intent install = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());

        Activity page = open(settings, R.id.uiv_privacy);
        assertTrue(page instanceof WebViewActivity);
        String url = ((WebView) page.findViewById(R.id.wv_web_view)).getUrl();
        // The privacy item opens article 10 from the backend; fetching it checks the content, and
        // an unknown article id must come back as a 404 from get.
        assertEquals(BaseApi.BASE_API + "common/article/10.jhtml", url);
        assertTrue(get(url).contains("Privacy policy"));
        assertEquals("HTTP 404", get(BaseApi.BASE_API + "common/article/999.jhtml"));

        click(settings, R.id.btn_logout);
        ShadowDialog.getLatestDialog().findViewById(R.id.go_prompt_right).performClick();
        assertTrue(AppRun.follow(settings) instanceof LoginActivity);
        // Logout leaves the token as an empty string rather than null.
        assertEquals("", UserSP.get().getToken());
    }

    @Test
    public void teacherSettingsContactHelpAboutAndFeedback() throws Exception {
        Activity settings = open(me(AppRun.signInTeacher()), R.id.smiv_setting);
        assertEquals("400-800-1234", ((UserInfoView) settings.findViewById(R.id.uiv_contact_us)).getValue());
        click(settings, R.id.uiv_contact_us);
        Intent dial = shadowOf(settings).getNextStartedActivity();
        // The contact item dials the same number that it shows as its value.
        assertEquals("tel:400-800-1234", dial.getDataString());
        assertTrue(open(settings, R.id.uiv_help_center) instanceof HelpCenterActivity);
        Activity about = open(settings, R.id.uiv_about_us);
        assertTrue(get(((WebView) about.findViewById(R.id.wv_web_view)).getUrl()).contains("About us"));

        Activity feedback = open(settings, R.id.uiv_feedback);
        assertTrue(feedback instanceof FeedbackActivity);
        // An empty submit is refused with a toast; only after text is typed does submit succeed
        // and close the screen.
        click(feedback, R.id.btn_submit);
        assertEquals(str(R.string.input_feedback_content), AppRun.lastToast());
        type(feedback, R.id.et_feedback, "The replay video stops at 10 minutes.");
        click(feedback, R.id.btn_submit);
        assertEquals(str(R.string.comments_submitted_successfully), AppRun.lastToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void studentMePageAndAvatarUpload() throws Exception {
        Activity home = me(AppRun.signInStudent());
        assertEquals("Lily", ((TextView) home.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("City Centre Campus", ((TextView) home.findViewById(R.id.tv_campus)).getText().toString());
        Activity info = open(home, R.id.rl_user_info);
        // The permissions are granted up front, before the avatar sheet opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(info, R.id.rl_avatar_layout);
        // Item 1 of the avatar sheet starts an activity for a result; the test answers it with a
        // file Uri to a 64x64 PNG in the cache, as if the image had been picked from the gallery.
        pickSheetItem(1);
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        File png = new File(info.getCacheDir(), "me.png");
        Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(png));
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The long run lets the chosen image upload before the profile is read back from the API.
        AppRun.run(4000);
        CPersonalDataResult me = call(api().getPersonalData()).getObject();
        // The stored avatar must be a file served under files/ and must download with a non-empty
        // body.
        assertTrue(me.getAvatar(), me.getAvatar().startsWith(BaseApi.BASE_API + "files/"));
        assertTrue(get(me.getAvatar()).length() > 0);

        click(info, R.id.uiv_sex);
        // In the sex sheet, item 1 is expected to set the woman value.
        pickSheetItem(1);
        AppRun.run(1500);
        assertEquals(str(R.string.sex_woman), ((UserInfoView) info.findViewById(R.id.uiv_sex)).getValue());
        // Puts the avatar back to its fixture image path, with empty strings for the other fields,
        // so the uploaded image does not carry into other runs.
        call(api().modifyUserInfo("static/lily.png", "", "", "", "", "", ""));
    }

    @Test
    public void teacherProfileAreaAndQrCard() throws Exception {
        Activity home = me(AppRun.signInTeacher());
        Activity info = open(home, R.id.rl_user_info);
        click(info, R.id.uiv_area_choose);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Pressing done on the address picker without changing it saves whatever it shows; the
        // test only requires a non-empty address that the profile row also displays.
        picker.findViewById(com.mibeto.huichao.addresspickerlibrary.R.id.done).performClick();
        AppRun.run(1500);
        String area = call(api().getPersonalData()).getObject().getAddress();
        assertTrue(area.length() > 0);
        assertEquals(area, ((UserInfoView) info.findViewById(R.id.uiv_area_choose)).getValue());

        Activity qr = open(home, R.id.smiv_qr);
        assertEquals("Ms Wang", ((TextView) qr.findViewById(R.id.tv_username)).getText().toString());
        // The QR image is read back from the ImageView as a bitmap and decoded with ZXing. Its
        // pixels are copied out as ARGB ints, the form RGBLuminanceSource takes.
        Bitmap b = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_qr)).getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
        // The decoded text must carry the signed-in user's id as a JSON userId field.
        assertTrue(text, text.contains("\"userId\":\"" + UserSP.get().getUserId() + "\""));
        assertNotNull(UserSP.get().getOnlyId());
    }
}
