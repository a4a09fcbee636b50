/*
 * Runs the service booking flow under Robolectric, starting from the Me tab's services hall and
 * opening the first service's page. It then fills the booking form and reaches the pay screen,
 * trying it with no method chosen, with each pay option, and again with both pay SDKs set to
 * answer paid. Finally it checks that the new order is listed in My reservations. Each test builds
 * its own chain of screens: it clicks a control, then AppRun.follow returns the activity that
 * click started. The static pay flags are the only shared state, and the finally block resets
 * them.
 */
package com.galsalia.aiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.galsalia.aiyou.dialog.AppPermissionDialog;
import com.galsalia.aiyou.mvp.common.view.PayActivity;
import com.galsalia.aiyou.mvp.student.view.MyReservationActivity;
import com.galsalia.aiyou.mvp.student.view.MyReservationDetailsActivity;
import com.galsalia.aiyou.mvp.student.view.ReservationServiceActivity;
import com.galsalia.aiyou.mvp.student.view.ReservationServiceDetailsActivity;
import com.galsalia.aiyou.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs D12, D13: book a service from the Me tab, pay (the stand-in answers unpaid), see it in My reservations. */
@RunWith(RobolectricTestRunner.class)
public class ReservationJobTest {

    /**
     * Measures and lays out the list at a fixed 1080x1920 so the RecyclerView creates and binds
     * its rows; without this layout pass findViewHolderForAdapterPosition returns null and the
     * caller's itemView access throws.
     */
    private static RecyclerView list(Activity a) {
        RecyclerView rv = a.findViewById(R.id.rv_recycler_view);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Gives the app 1500 ms through AppRun.run to act on the click, so toasts and started
        // activities exist before the caller checks them.
        AppRun.run(1500);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Me tab -> services hall -> first service's page -> "book now". */
    private static Activity serviceInfo(Activity hall) throws Exception {
        // Row 0 must be bound first, so the hall list goes through list(); the click starts the
        // service page, which follow returns.
        list(hall).findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRun.run(300);
        return AppRun.follow(hall);
    }

    private static Activity bookingForm() throws Exception {
        Activity hall = StudentMineJobTest.openFromMine(R.id.smiv_reservation);
        Activity info = serviceInfo(hall);
        // Pins the first service and its price so later checks on the pay screen compare against a
        // known amount: the form shows "￥199.00" and the pay screen "199.00".
        assertEquals("One-to-one reading tutor", text(info, R.id.go_toolbar_title));
        assertEquals("￥199.00", text(info, R.id.tv_service_price));
        click(info, R.id.btn_reservation_now);
        return AppRun.follow(info);
    }

    private static void fill(Activity form, String phone) {
        click(form, R.id.tv_choose_time);
        // The time picker is a DialogFragment added under the tag time_dialog; its confirm control
        // is found by matching the determine string among the dialog's touchable views, not by an
        // id.
        Dialog time = ((DialogFragment) ((FragmentActivity) form).getSupportFragmentManager().findFragmentByTag("time_dialog")).getDialog();
        for (View v : time.getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && form.getString(R.string.determine).equals(((TextView) v).getText().toString())) v.performClick();
        }
        click(form, R.id.tv_choose_campus);
        // The campus picker is a plain Dialog rather than a tagged fragment, so it is taken as the
        // latest dialog shown.
        Dialog campus = ShadowDialog.getLatestDialog();
        RecyclerView rv = campus.findViewById(R.id.rv_recycler_view);
        // Laid out at 1080x800 so its rows bind; row 1, the second campus, is picked, and the test
        // later expects its name and street in tv_choose_campus.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 800);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        campus.findViewById(R.id.tv_determine).performClick();
        ((EditText) form.findViewById(R.id.et_location)).setText("12 Garden Road");
        ((EditText) form.findViewById(R.id.et_your_name)).setText("Lily's father");
        ((EditText) form.findViewById(R.id.et_phone)).setText(phone);
        // Lets the form react to the typed text before the caller submits it.
        AppRun.run(300);
    }

    @Test
    public void bookedServiceStaysUnpaidAndShowsInMyReservations() throws Exception {
        Activity form = bookingForm();
        assertTrue(form instanceof ReservationServiceDetailsActivity);
        // An 11-digit phone passes the form's checks, while bookingFormChecksItsFields passes a
        // 7-digit one to hit the phone error.
        fill(form, "13800000001");
        assertEquals("Riverside Campus  88 River Street", text(form, R.id.tv_choose_campus));
        // The picked time is read back from the form, not hard-coded, and is compared later with
        // the reservation details screen.
        String time = text(form, R.id.tv_choose_time);
        click(form, R.id.btn_determine);
        Activity pay = AppRun.follow(form);
        assertTrue(pay instanceof PayActivity);
        assertEquals("199.00", text(pay, R.id.tv_pay_price));
        // Paying before choosing a method only shows the pay_choose_type toast.
        click(pay, R.id.btn_pay);
        assertEquals(pay.getString(R.string.pay_choose_type), AppRun.lastToast());
        click(pay, R.id.rl_ali_pay);
        click(pay, R.id.btn_pay);
        // The rl_ali_pay result arrives later, so the test waits again before reading the
        // pay_failed toast.
        AppRun.run(1500);
        assertEquals(pay.getString(R.string.pay_failed), AppRun.lastToast());
        click(pay, R.id.rl_wx_pay);
        // The toast count is taken before the rl_wx_pay attempt, which must open
        // WXPayEntryActivity without any toast and leave the pay screen open.
        int toasts = ShadowToast.shownToastCount();
        click(pay, R.id.btn_pay);
        assertTrue(AppRun.follow(pay) instanceof WXPayEntryActivity);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertFalse(pay.isFinishing());

        // Opens the hall afresh; its toolbar's right button leads to My reservations.
        Activity hall = AppRun.launch(ReservationServiceActivity.class, null);
        click(hall, R.id.go_toolbar_right);
        Activity mine = AppRun.follow(hall);
        assertTrue(mine instanceof MyReservationActivity);
        View row = list(mine).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("One-to-one reading tutor", ((TextView) row.findViewById(R.id.tv_service_name)).getText().toString());
        // Row 0 is the booking just made, still in waiting_order status because payment failed.
        assertEquals(mine.getString(R.string.waiting_order), ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        row.performClick();
        AppRun.run(300);
        Activity details = AppRun.follow(mine);
        assertTrue(details instanceof MyReservationDetailsActivity);
        // The details screen echoes the time, address and campus entered in the form.
        assertEquals(time, text(details, R.id.tv_service_timer));
        assertEquals("12 Garden Road", text(details, R.id.tv_location));
        assertEquals("Riverside Campus  88 River Street", text(details, R.id.tv_study_address));

        // even when a pay app reports success, the server's word decides: the order is not paid, the screen says so
        PayTask.setPaidForTest(true);
        WXAPIFactory.setPayAnswerPaid(true);
        try {
            // The pay screen from before is still open, so the same activity is reused with both
            // SDKs now answering paid.
            click(pay, R.id.rl_wx_pay);
            toasts = ShadowToast.shownToastCount();
            click(pay, R.id.btn_pay);
            AppRun.follow(pay);
            // Exactly one new toast, and it is pay_failed.
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertEquals(pay.getString(R.string.pay_failed), AppRun.lastToast());

            click(pay, R.id.rl_ali_pay);
            toasts = ShadowToast.shownToastCount();
            click(pay, R.id.btn_pay);
            AppRun.run(1500);
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertEquals(pay.getString(R.string.pay_failed), AppRun.lastToast());
            assertFalse(pay.isFinishing());
        } finally {
            // The pay flags are static, so they are reset here even when an assertion fails,
            // keeping them from leaking into other tests.
            PayTask.setPaidForTest(false);
            WXAPIFactory.setPayAnswerPaid(false);
        }
    }

    @Test
    public void bookingFormChecksItsFields() throws Exception {
        Activity form = bookingForm();
        click(form, R.id.btn_determine);
        // Submitting an empty form shows improve_service_info.
        assertEquals(form.getString(R.string.improve_service_info), AppRun.lastToast());
        fill(form, "1380000");
        click(form, R.id.btn_determine);
        // With every field filled but a 7-digit phone, the completeness check passes and
        // input_ok_phone is shown instead.
        assertEquals(form.getString(R.string.input_ok_phone), AppRun.lastToast());
    }

    @Test
    public void normalUserIsSentToCustomerServiceInsteadOfBooking() throws Exception {
        Activity home = AppRun.signIn(0, "13800000003", "123456");
        android.view.ViewGroup tabs = home.findViewById(R.id.tab_bottom_nav);
        // Selects the fourth bottom tab, the one whose view holds smiv_reservation.
        tabs.getChildAt(3).performClick();
        AppRun.run(1500);
        home.findViewById(R.id.smiv_reservation).performClick();
        Activity info = serviceInfo(AppRun.follow(home));
        click(info, R.id.btn_reservation_now);
        // For this account, book now shows an AppPermissionDialog instead of opening the booking
        // form.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AppPermissionDialog);
    }
}
