/*
 * Robolectric end-to-end tests that drive the friend and chat screens by clicking real views, then
 * check visible text, toasts, popups and backend state through AppRun. Screens are reached the way
 * a user reaches them: helpers open the conversation list from the signed-in home and take each
 * newly started screen with AppRun.follow. A second TIMManager session plays the other person,
 * sending messages that the signed-in screens must show, or receiving the replies they send. Each
 * test relies on seeded accounts, friendships, classes and records, so counts such as the existing
 * like on a record come from that data.
 */
package com.galsalia.aiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galsalia.aiyou.mvp.common.view.ChatActivity;
import com.galsalia.aiyou.mvp.common.view.ClassListActivity;
import com.galsalia.aiyou.mvp.common.view.ContactListActivity;
import com.galsalia.aiyou.mvp.common.view.ConversationActivity;
import com.galsalia.aiyou.mvp.common.view.HomepageActivity;
import com.galsalia.aiyou.mvp.common.view.HomepageRecordingShowDetailsActivity;
import com.galsalia.aiyou.mvp.common.view.NewFriendsActivity;
import com.galsalia.aiyou.mvp.student.view.MainStudentActivity;
import com.galsalia.aiyou.widget.RecordingCommentView;
import com.galsalia.zxing.android.CaptureActivity;
import com.galsalia.zxing.util.ZXingUtils;
import com.tencent.imsdk.IMStore;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Jobs B1-B8: conversations and chat, contacts, friend requests, search, QR scan, homepage, record details. */
@RunWith(RobolectricTestRunner.class)
public class FriendsJobTest {

    /** From a home, the way the app goes to the conversation list: student Me tab row, or teacher dashboard tile. */
    private static Activity conversations(Activity home) throws Exception {
        // On the student home, bottom-nav child 3 is the fourth tab; the 800 ms run lets it show
        // before its conversation row is clicked.
        if (home instanceof MainStudentActivity) {
            ((ViewGroup) home.findViewById(R.id.tab_bottom_nav)).getChildAt(3).performClick();
            AppRun.run(800);
            home.findViewById(R.id.smiv_conversation).performClick();
        } else {
            home.findViewById(R.id.ll_conversation).performClick();
        }
        // Takes the screen that the tap opened; the instanceof check fails fast if a different
        // screen was started.
        Activity conv = AppRun.follow(home);
        assertTrue(conv instanceof ConversationActivity);
        return conv;
    }

    /**
     * Taps a view by id, allows 1500 ms for its requests to answer, then returns the screen that
     * opened.
     */
    private static Activity click(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        AppRun.run(1500);
        return AppRun.follow(a);
    }

    /** Switches the keyboard view to voice and holds its mic for about 1.5 s. */
    static void recordClip(View kv) throws InterruptedException {
        // Switches the keyboard view from text input to recording.
        kv.findViewById(R.id.cb_recording_or_keyboard).performClick();
        View mic = kv.findViewById(R.id.rv_recording_view);
        long t = SystemClock.uptimeMillis();
        // DOWN and UP share downTime t, with UP's event time 1500 ms later; the point (5,5) lies
        // inside the mic view.
        mic.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // A real sleep, so wall-clock time passes during the hold as well as event time.
        Thread.sleep(1500);
        mic.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, 5, 5, 0));
        AppRun.run(1000);
    }

    private static View row(Activity a, int listId, int pos) {
        RecyclerView rv = a.findViewById(listId);
        // Under Robolectric no view holder is bound until a layout pass. The 4000 px height cap
        // limits which rows exist, and a row beyond it makes findViewHolderForAdapterPosition
        // return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static PopupWindow pop() {
        // Robolectric's shadow application remembers the most recent PopupWindow shown anywhere in
        // the app.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String text(Activity a) {
        // Gathers every text in the window into one string, so a contains check can match text in
        // any view.
        return AppRun.texts(a.getWindow().getDecorView()).toString();
    }

    /** Lily's homepage, found by the signed-in user through the friend search. */
    private static Activity lilysHomepage(Activity home) throws Exception {
        // Searches by name from the conversation screen; the first result row is taken as the
        // match.
        Activity search = click(conversations(home), R.id.iv_search_friend);
        ((EditText) search.findViewById(R.id.et_content)).setText("Lily");
        search.findViewById(R.id.tv_go_search).performClick();
        AppRun.run(1500);
        row(search, R.id.rv_recycler_view, 0).performClick();
        AppRun.run(500);
        Activity page = AppRun.follow(search);
        assertTrue(page instanceof HomepageActivity);
        return page;
    }

    private static TIMManager imAs(String onlyId) {
        // Opens a separate IM session signed in as onlyId, with a signature built from that id.
        // Login errors are ignored, so a failed login shows up only as later assertions failing.
        TIMManager c = TIMManager.openSession();
        c.login(onlyId, "sig-" + onlyId, new TIMCallBack() {
            public void onError(int code, String desc) { }
            public void onSuccess() { }
        });
        AppRun.run(200);
        return c;
    }

    private static void say(TIMManager from, TIMConversationType type, String to, String words) {
        TIMMessage m = new TIMMessage();
        TIMTextElem e = new TIMTextElem();
        e.setText(words);
        m.addElement(e);
        // Send callbacks are ignored; the tests check delivery on the receiving side.
        from.getConversation(type, to).sendMessage(m, new TIMValueCallBack<TIMMessage>() {
            public void onError(int code, String desc) { }
            public void onSuccess(TIMMessage msg) { }
        });
        AppRun.run(300);
    }

    @Test
    public void b1_chatWithFriendFromMeTab() throws Exception {
        Activity conv = conversations(AppRun.signInStudent());
        say(imAs("92001"), TIMConversationType.Group, "301", "Read page 3 tonight"); // her teacher writes to the class group
        AppRun.run(1000);
        TIMManager tom = imAs("91002");
        say(tom, TIMConversationType.C2C, "91001", "Hello Lily");
        AppRun.run(500);
        ListView list = ((ConversationLayout) conv.findViewById(R.id.cl_conversation_layout)).getConversationList();
        // Rows are ordered by their latest message. The direct message was sent after the group
        // message, so it is row 0 and the group is row 1. Each item reads as the name, two spaces,
        // then the last message.
        assertTrue(list.getAdapter().getItem(0).toString().startsWith("Tom  Hello Lily"));
        assertTrue(list.getAdapter().getItem(1).toString().startsWith("Sunflower Class  Read page 3 tonight"));
        list.performItemClick(list.getChildAt(0), 0, 0);
        ChatActivity chat = (ChatActivity) AppRun.follow(conv);
        ChatLayout cl = chat.findViewById(R.id.cl_chat_layout);
        assertTrue(cl.getMessageLayout().getAdapter().getItem(0).toString().contains("Hello Lily"));
        cl.getInputLayout().getInputText().setText("Hi Tom");
        ((ViewGroup) cl.getInputLayout()).getChildAt(1).performClick();
        AppRun.run(500);
        // Input-layout child 1 is the send button; the reply lands after the received message at
        // index 1, with a "me:" prefix.
        assertEquals("me: Hi Tom", cl.getMessageLayout().getAdapter().getItem(1));
        // Reads the other session's own store to prove the reply reached it, not only the local
        // list.
        List<TIMMessage> toms = IMStore.messages(tom.getConversation(TIMConversationType.C2C, "91001"));
        assertEquals("Hi Tom", ((TIMTextElem) toms.get(toms.size() - 1).getElement(0)).getText());
        // the other side's page from the chat's title bar
        ((ViewGroup) cl.getTitleBar()).getChildAt(2).performClick();
        AppRun.run(1500);
        Activity page = AppRun.follow(chat);
        assertTrue(text(page).contains("Tom"));
    }

    @Test
    public void b2_teacherTileOpensContactsAndClasses() throws Exception {
        // Teacher path: the address book first, then its class entry, which must list both seeded
        // classes.
        Activity contacts = click(conversations(AppRun.signInTeacher()), R.id.iv_address_book);
        assertTrue(contacts instanceof ContactListActivity);
        assertTrue(text(contacts).contains("Lily"));
        Activity classes = click(contacts, R.id.rl_class_layout);
        assertTrue(classes instanceof ClassListActivity);
        assertTrue(text(classes).contains("Sunflower Class"));
        assertTrue(text(classes).contains("Saturday Reading Group"));
    }

    @Test
    public void b3_acceptRequestThenFriendInContacts() throws Exception {
        Activity conv = conversations(AppRun.signInStudent());
        Activity contacts = click(conv, R.id.iv_address_book);
        // Before the request is accepted, the requester is not yet a contact.
        assertFalse(text(contacts).contains("Amy"));
        Activity requests = click(contacts, R.id.rl_new_friends_layout);
        assertTrue(requests instanceof NewFriendsActivity);
        assertTrue(text(requests).contains("Hi Lily, I am Amy"));
        row(requests, R.id.rv_recycler_view, 0).findViewById(R.id.tv_accept).performClick();
        AppRun.run(1500);
        // The row is looked up again after the wait, and its accept button now shows the added
        // text.
        TextView accept = row(requests, R.id.rv_recycler_view, 0).findViewById(R.id.tv_accept);
        assertEquals(requests.getString(R.string.added), accept.getText().toString());
        // A second tap on an accepted request must not accept twice; the app answers with a toast.
        accept.performClick();
        AppRun.run(1500);
        assertEquals("Already accepted", AppRun.lastToast());
        // Contacts are reopened from the conversation screen so the list is fetched again, with
        // the new friend expected at row 0.
        contacts = click(conv, R.id.iv_address_book);
        View amy = row(contacts, R.id.rv_recycler_view, 0);
        assertTrue(AppRun.texts(amy).contains("Amy"));
        amy.findViewById(R.id.rl_container).performClick();
        Activity chat = AppRun.follow(contacts);
        // a one-to-one chat: its title bar leads to her homepage (a class chat's leads to the class)
        ((ViewGroup) ((ChatLayout) chat.findViewById(R.id.cl_chat_layout)).getTitleBar()).getChildAt(2).performClick();
        AppRun.run(1500);
        assertTrue(AppRun.follow(chat) instanceof HomepageActivity);
    }

    @Test
    public void b4_findByPhoneAndSendRequest() throws Exception {
        Activity conv = conversations(AppRun.signInTeacher());
        // The add-friend icon opens a popup menu, and its add-friend entry starts the search
        // screen.
        conv.findViewById(R.id.iv_add_friend).performClick();
        PopupWindow pop = pop();
        pop.getContentView().findViewById(R.id.tv_add_friend).performClick();
        Activity add = AppRun.follow(conv);
        // A search with an empty box is refused with a toast.
        add.findViewById(R.id.tv_go_search).performClick();
        assertEquals(add.getString(R.string.search_content_not_empty), AppRun.lastToast());
        AppRun.run(300);
        ((EditText) add.findViewById(R.id.et_content)).setText("13800000002");
        add.findViewById(R.id.tv_go_search).performClick();
        AppRun.run(1500);
        // Searching by phone number must return the matching user as the first row.
        row(add, R.id.rv_recycler_view, 0).performClick();
        Activity page = AppRun.follow(add);
        assertTrue(text(page).contains("Tom"));
        Activity apply = click(page, R.id.iv_setting);
        // The application screen opens with a default greeting already filled in.
        assertEquals("I am Ms Wang", ((EditText) apply.findViewById(R.id.cet_content)).getText().toString());
        ((EditText) apply.findViewById(R.id.cet_content)).setText("Hi Tom, it is Ms Wang");
        apply.findViewById(R.id.tv_send).performClick();
        AppRun.run(1500);
        assertEquals(apply.getString(R.string.submit_application_successfully), AppRun.lastToast());
        // A successful send closes the application screen.
        assertTrue(apply.isFinishing());
        // Signing in as the searched user must show the request carrying the edited greeting.
        AppRun.signIn(0, "13800000002", "123456");
        assertTrue(text(AppRun.launch(NewFriendsActivity.class, null)).contains("Hi Tom, it is Ms Wang"));
    }

    @Test
    public void b5_searchFriendsAndClasses() throws Exception {
        Activity search = click(conversations(AppRun.signInStudent()), R.id.iv_search_friend);
        // Before any query, the search screen already lists friends.
        assertTrue(text(search).contains("Tom"));
        ((EditText) search.findViewById(R.id.et_content)).setText("Sun");
        search.findViewById(R.id.tv_go_search).performClick();
        AppRun.run(1500);
        assertTrue(text(search).contains("Sunflower Class"));
        // A query narrows the results: classes matching "Sun" appear and the unmatched friend
        // disappears.
        assertFalse(text(search).contains("Tom"));
        ((EditText) search.findViewById(R.id.et_content)).setText("nobody");
        search.findViewById(R.id.tv_go_search).performClick();
        AppRun.run(1500);
        // A query with no match empties the list rather than leaving the old results in place.
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.rv_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void b6_scanQrOpensHomepage() throws Exception {
        Activity conv = conversations(AppRun.signInStudent());
        // Camera permission is granted first, so the scan entry starts the capture screen without
        // asking.
        shadowOf(conv.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        conv.findViewById(R.id.iv_add_friend).performClick();
        pop().getContentView().findViewById(R.id.tv_scan_it).performClick();
        // Keeps the for-result intent, so the scan result can later be delivered against the same
        // request.
        Intent scan = shadowOf(conv).getNextStartedActivityForResult().intent;
        File qr = new File(conv.getCacheDir(), "tom-qr.png");
        // The QR card carries onlyId, userId and userType as JSON; the homepage opened from the
        // scan must show that user.
        Bitmap card = ZXingUtils.createQRImage("{\"onlyId\":\"91002\",\"userId\":\"1002\",\"userType\":\"2\"}", 400, 400);
        try (FileOutputStream out = new FileOutputStream(qr)) {
            card.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // EXTRA_IMAGE_PATH makes the capture screen decode the saved file instead of the camera
        // feed, and the screen finishes once it has a result.
        CaptureActivity capture = AppRun.launch(CaptureActivity.class, scan.putExtra(CaptureActivity.EXTRA_IMAGE_PATH, qr.getPath()));
        assertTrue(capture.isFinishing());
        // Delivers the capture screen's result intent back to the requesting screen as RESULT_OK.
        shadowOf(conv).receiveResult(scan, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        Activity page = AppRun.follow(conv);
        assertTrue(page instanceof HomepageActivity);
        assertTrue(text(page).contains("Tom"));
    }

    @Test
    public void b7_teacherLikesAndRatesOnHomepage() throws Exception {
        Activity page = lilysHomepage(AppRun.signInTeacher());
        assertTrue(text(page).contains("Lily"));
        // The seeded record already has one like, so one tap must raise the count to 2.
        row(page, R.id.rv_recycler_view, 0).findViewById(R.id.tv_like).performClick();
        AppRun.run(1500);
        assertEquals("2", ((TextView) row(page, R.id.rv_recycler_view, 0).findViewById(R.id.tv_like)).getText().toString());
        row(page, R.id.rv_recycler_view, 0).findViewById(R.id.tv_review).performClick();
        PopupWindow pop = pop();
        // rb_5 picks the top rating in the review popup; submitting must make the score label
        // visible.
        pop.getContentView().findViewById(R.id.rb_5).performClick();
        pop.getContentView().findViewById(R.id.tv_dialog_submit).performClick();
        AppRun.run(1500);
        assertEquals(View.VISIBLE, row(page, R.id.rv_recycler_view, 0).findViewById(R.id.tv_score).getVisibility());
    }

    @Test
    public void b8_recordDetailsCommentAndVoiceReply() throws Exception {
        // Signs in as the second student account, who then views the other student's records.
        Activity page = lilysHomepage(AppRun.signIn(0, "13800000002", "123456"));
        row(page, R.id.rv_recycler_view, 0).performClick();
        Activity details = AppRun.follow(page);
        assertTrue(details instanceof HomepageRecordingShowDetailsActivity);
        // Row 0 holds an existing comment, so the new typed comment is expected at row 1.
        assertTrue(AppRun.texts(row(details, R.id.rv_recycler_view, 0)).contains("Nice!"));
        View kv = details.findViewById(R.id.kv_keyboard);
        details.findViewById(R.id.tv_comment).performClick();
        // Sending with an empty box is refused with a toast.
        kv.findViewById(R.id.tv_send).performClick();
        assertEquals(details.getString(R.string.please_input_content), AppRun.lastToast());
        ((EditText) kv.findViewById(R.id.et_content)).setText("Lovely voice");
        kv.findViewById(R.id.tv_send).performClick();
        AppRun.run(1500);
        assertTrue(AppRun.texts(row(details, R.id.rv_recycler_view, 1)).contains("Lovely voice"));
        // like the first comment (the like names the comment and its record as the API has them)
        row(details, R.id.rv_recycler_view, 0).findViewById(R.id.iv_like_logo).performClick();
        AppRun.run(1500);
        // The comment had no likes before, so one tap gives "1".
        assertEquals("1", ((TextView) row(details, R.id.rv_recycler_view, 0).findViewById(R.id.tv_like_count)).getText().toString());
        // a voice reply to it
        row(details, R.id.rv_recycler_view, 0).findViewById(R.id.iv_goto_reply).performClick();
        // The reply icon sets the reply target; the clip recorded next is sent as a reply to that
        // comment.
        recordClip(kv);
        kv.findViewById(R.id.tv_send).performClick();
        AppRun.run(3000);
        RecyclerView rv = details.findViewById(R.id.rv_recycler_view);
        // The newest item is at the end of the list; the two later comments are expected at last +
        // 1 and last + 2.
        int last = rv.getAdapter().getItemCount() - 1;
        assertEquals(View.VISIBLE, row(details, R.id.rv_recycler_view, last).findViewById(R.id.ll_recording_reply).getVisibility());
        // tapping the voice reply plays it, tapping it again stops it
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        row(details, R.id.rv_recycler_view, last).findViewById(R.id.rcv_recording_reply).performClick();
        AppRun.run(300);
        assertTrue(((RecordingCommentView) row(details, R.id.rv_recycler_view, last).findViewById(R.id.rcv_recording_reply)).isPlaying());
        row(details, R.id.rv_recycler_view, last).findViewById(R.id.rcv_recording_reply).performClick();
        AppRun.run(300);
        assertFalse(((RecordingCommentView) row(details, R.id.rv_recycler_view, last).findViewById(R.id.rcv_recording_reply)).isPlaying());
        // a typed comment after it sends the text, not the earlier clip
        kv.findViewById(R.id.cb_recording_or_keyboard).performClick();
        ((EditText) kv.findViewById(R.id.et_content)).setText("Well read");
        // Text sent after a voice reply, once the view is switched back to the keyboard, must
        // carry the typed words.
        kv.findViewById(R.id.tv_send).performClick();
        AppRun.run(3000);
        assertTrue(AppRun.texts(row(details, R.id.rv_recycler_view, last + 1)).contains("Well read"));
        // so does one typed after a clip that was recorded and then thrown away with re-record
        recordClip(kv);
        // Re-record throws away the clip just made, before the view switches back to the keyboard.
        kv.findViewById(R.id.tv_rerecording).performClick();
        kv.findViewById(R.id.cb_recording_or_keyboard).performClick();
        ((EditText) kv.findViewById(R.id.et_content)).setText("Read it again");
        kv.findViewById(R.id.tv_send).performClick();
        AppRun.run(3000);
        assertTrue(AppRun.texts(row(details, R.id.rv_recycler_view, last + 2)).contains("Read it again"));
    }
}
