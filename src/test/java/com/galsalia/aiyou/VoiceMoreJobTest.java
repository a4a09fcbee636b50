/*
 * End-to-end Robolectric tests that drive the student app through its real views: collecting and
 * practising a word, liking, rating, commenting on and replying to a recording, system messages,
 * points and ranking, the mall page and cloud materials. Each test signs in through AppRun, clicks
 * views, lets time pass with AppRun.run, and takes the activity a click started with
 * AppRun.follow. Assertions compare the texts gathered from view trees. The helpers texts and
 * meRow share the list layout step and the route to rows of the fourth tab.
 */
package com.galsalia.aiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galsalia.aiyou.mvp.common.view.CloudDataActivity;
import com.galsalia.aiyou.mvp.common.view.MsgCenterActivity;
import com.galsalia.aiyou.mvp.common.view.RankingActivity;
import com.galsalia.aiyou.mvp.common.view.RecordingShowMsgActivity;
import com.galsalia.aiyou.mvp.common.view.ReplyKeyboardActivity;
import com.galsalia.aiyou.mvp.common.view.WeScoresActivity;
import com.galsalia.aiyou.mvp.common.view.WordDetailsActivity;
import com.galsalia.aiyou.mvp.student.view.MainStudentActivity;
import com.galsalia.aiyou.mvp.student.view.StudentRecordingShowActivity;
import com.galsalia.aiyou.mvp.student.view.StudentRecordingShowDetailsActivity;
import com.galsalia.aiyou.mvp.student.view.WrongWordsActivity;
import com.galsalia.aiyou.widget.RecordingCommentView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

/** Jobs C6, C7 (words), C9, C10 (recording show), C11-C14 (messages, points, mall, cloud materials). */
@RunWith(RobolectricTestRunner.class)
public class VoiceMoreJobTest {

    /**
     * Each test starts from the device state that VoiceJobTest's setup builds, so both test
     * classes run against the same emulated hardware.
     */
    @Before
    public void device() {
        new VoiceJobTest().device();
    }

    /**
     * Gathers the visible texts of the activity's whole window. If the activity has a
     * rv_recycler_view, it is first measured and laid out in a 1000 by 4000 box so its rows are
     * bound and their texts are included.
     */
    static List<String> texts(Activity a) {
        RecyclerView l = a.findViewById(R.id.rv_recycler_view);
        if (l != null) {
            // A spec of 0 means MeasureSpec.UNSPECIFIED with size 0, so the list may size itself
            // freely before the fixed layout below.
            l.measure(0, 0);
            l.layout(0, 0, 1000, 4000);
        }
        return AppRun.texts(a.getWindow().getDecorView());
    }

    /**
     * Each call signs a student in again, selects the fourth bottom tab (child index 3) and clicks
     * the given row inside the fragment tagged "mineFragment". It returns whatever activity that
     * click started.
     */
    static Activity meRow(int row) throws Exception {
        Activity home = AppRun.signInStudent();
        ((ViewGroup) home.findViewById(R.id.tab_bottom_nav)).getChildAt(3).performClick();
        // Gives the tab switch two seconds to settle before the fragment is looked up by its tag.
        AppRun.run(2000);
        ((MainStudentActivity) home).getSupportFragmentManager().findFragmentByTag("mineFragment").getView().findViewById(row).performClick();
        return AppRun.follow(home);
    }

    @Test
    public void c6c7CollectAWordAndFindItInTheWordBook() throws Exception {
        Activity level = VoiceJobTest.openLevel(AppRun.signInStudent());
        Fragment practice = VoiceJobTest.tab(level, R.id.rb_practice, "practiceFragment");
        TextView sentence = VoiceJobTest.list(practice).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.gtv_word);
        Spanned text = (Spanned) sentence.getText();
        // Clicks each clickable span whose covered text is exactly "box", which opens the word
        // sheet for that word.
        for (ClickableSpan s : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (text.subSequence(text.getSpanStart(s), text.getSpanEnd(s)).toString().equals("box")) s.onClick(sentence);
        }
        AppRun.run(1500);
        // The sheet is taken as the most recent dialog, so it has to be the one the span click
        // opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts(sheet.getWindow().getDecorView()).toString(), AppRun.texts(sheet.getWindow().getDecorView()).contains("n. 盒子；箱子"));
        sheet.findViewById(R.id.ll_collection).performClick();
        AppRun.run(1500);
        assertEquals(level.getString(R.string.collected), ((TextView) sheet.findViewById(R.id.tv_collection)).getText().toString());
        sheet.findViewById(R.id.tv_details).performClick();
        Activity details = AppRun.follow(level);
        assertTrue(details instanceof WordDetailsActivity);
        assertTrue(texts(details).toString(), texts(details).contains("[bɒks]"));
        // practise the word quietly on the exercise tab: its weakest sound is shown with the guide
        ShadowAudioRecord.setSourceProvider(r -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] a, int off, int n, boolean blocking) {
                // Fills the buffer with samples alternating between +450 and -450. The sleep paces
                // reads at 16 samples per millisecond: n = 1600 sleeps 100 ms. If the thread is
                // interrupted, the read returns 0.
                for (int i = 0; i < n; i++) a[off + i] = (short) (i % 2 == 0 ? 450 : -450);
                try { Thread.sleep(n / 16); } catch (InterruptedException e) { return 0; }
                return n;
            }
        });
        // The first click starts recording, and the click on the wave view two seconds later stops
        // it so the result can be scored.
        details.findViewById(R.id.iv_start_recording).performClick();
        AppRun.run(1500);
        details.findViewById(R.id.rwv_recording_wave_view).performClick();
        AppRun.run(2000);
        String prompt = ((TextView) details.findViewById(R.id.tv_prompt)).getText().toString();
        // "[box]" is a regex character class, so the prompt must start with "/b/", "/o/" or "/x/".
        // For example, "/o/ ..." followed by the guide text matches, while a prompt starting
        // "/[box]/" does not.
        assertTrue(prompt, prompt.matches("/[box]/.*") && prompt.endsWith(details.getString(R.string.pronunciation_guide)));

        // back on the level, a recorded sentence is still scored there
        new VoiceJobTest().device();
        // The details screen is closed after the device reset, so the next recording happens back
        // on the level's practice tab.
        details.finish();
        VoiceJobTest.record(practice);
        assertEquals(View.VISIBLE, VoiceJobTest.list(practice).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_evaluation_report).getVisibility());

        // The word book has to list both "hat" and "box", the word just collected among them.
        Activity book = meRow(R.id.smiv_wrong_words);
        assertTrue(book instanceof WrongWordsActivity);
        assertTrue(texts(book).toString(), texts(book).containsAll(java.util.Arrays.asList("hat", "box")));
        RecyclerView words = book.findViewById(R.id.rv_recycler_view);
        // The count is read before the delete, so the later check expects exactly one row fewer.
        int count = words.getAdapter().getItemCount();
        words.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        AppRun.run(300);
        // The delete is confirmed through the go_prompt_right button of the dialog that the long
        // press opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.go_prompt_right).performClick();
        AppRun.run(1500);
        assertEquals(count - 1, words.getAdapter().getItemCount());
    }

    @Test
    public void c9c10LikeCommentAndReply() throws Exception {
        // Tom likes, rates and comments on Lily's recording
        Activity show = VoiceJobTest.showFromVoiceTab(AppRun.signIn(0, "13800000002", "123456"));
        assertTrue(show instanceof StudentRecordingShowActivity);
        RecyclerView list = VoiceJobTest.list(show);
        assertTrue(texts(show).toString(), texts(show).contains("My first level!"));
        // The recording's row is found by scanning from position 0, since its place in the list is
        // not fixed. The assertion above checks that its text is on screen.
        int row = 0;
        while (!AppRun.texts(list.findViewHolderForAdapterPosition(row).itemView).contains("My first level!")) row++;
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        item.findViewById(R.id.tv_like).performClick();
        AppRun.run(1500);
        // The view holder is fetched again after each action, because the list may rebind rows and
        // the old item view could show stale values.
        item = VoiceJobTest.list(show).findViewHolderForAdapterPosition(row).itemView;
        assertEquals("1", ((TextView) item.findViewById(R.id.tv_like)).getText().toString());
        // and rates it
        item.findViewById(R.id.tv_review).performClick();
        // The rating choice is shown in a popup window, not a dialog, so it is taken from the
        // application's latest popup.
        View pop = shadowOf(show.getApplication()).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.rb_4).performClick();
        pop.findViewById(R.id.tv_dialog_submit).performClick();
        AppRun.run(1500);
        item = VoiceJobTest.list(show).findViewHolderForAdapterPosition(row).itemView;
        // After a rating is submitted, the row shows its score and hides the review button.
        assertEquals(View.VISIBLE, item.findViewById(R.id.tv_score).getVisibility());
        assertEquals(View.GONE, item.findViewById(R.id.tv_review).getVisibility());
        item.performClick();
        Activity details = AppRun.follow(show);
        assertTrue(details instanceof StudentRecordingShowDetailsActivity);
        details.findViewById(R.id.tv_comment).performClick();
        ((EditText) details.findViewById(R.id.et_content)).setText("Lovely reading!");
        details.findViewById(R.id.tv_send).performClick();
        AppRun.run(1500);
        assertTrue(texts(details).toString(), texts(details).contains("Lovely reading!"));
        // a voice comment plays on a tap and stops on the next
        View kv = details.findViewById(R.id.kv_keyboard);
        details.findViewById(R.id.tv_comment).performClick();
        // recordClip records a voice clip into the keyboard view, which is then sent as a comment.
        FriendsJobTest.recordClip(kv);
        kv.findViewById(R.id.tv_send).performClick();
        AppRun.run(3000);
        // The voice comment is expected as the last row of the details list.
        int last = VoiceJobTest.list(details).getAdapter().getItemCount() - 1;
        VoiceJobTest.list(details).findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.rcv_recording_comment).performClick();
        AppRun.run(300);
        RecordingCommentView clip = VoiceJobTest.list(details).findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.rcv_recording_comment);
        // The first tap starts playback and the second tap stops it. Each check uses a freshly
        // fetched view.
        assertTrue(clip.isPlaying());
        clip.performClick();
        AppRun.run(300);
        clip = VoiceJobTest.list(details).findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.rcv_recording_comment);
        assertFalse(clip.isPlaying());

        // Lily sees the comment on her recording and replies
        Activity lilyShow = VoiceJobTest.showFromVoiceTab(AppRun.signInStudent());
        lilyShow.findViewById(R.id.iv_recording_msg).performClick();
        Activity msgs = AppRun.follow(lilyShow);
        assertTrue(msgs instanceof RecordingShowMsgActivity);
        assertTrue(texts(msgs).toString(), texts(msgs).contains("Tom"));
        RecyclerView ml = msgs.findViewById(R.id.rv_recycler_view);
        // Replies to the first message in the list, the one that shows the commenter's name.
        ml.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_reply).performClick();
        Activity reply = AppRun.follow(msgs);
        assertTrue(reply instanceof ReplyKeyboardActivity);
        // Sending with an empty field must show the please_input_content toast and leave the
        // screen open.
        reply.findViewById(R.id.tv_send).performClick();
        AppRun.run(300);
        assertEquals(reply.getString(R.string.please_input_content), AppRun.lastToast());
        ((EditText) reply.findViewById(R.id.et_content)).setText("Thank you, Tom!");
        reply.findViewById(R.id.tv_send).performClick();
        AppRun.run(1500);
        // A successful send finishes the reply screen. On failure, the last toast is printed as
        // the assertion message.
        assertTrue(AppRun.lastToast(), reply.isFinishing());
    }

    @Test
    public void c11SystemMessages() throws Exception {
        Fragment voice = VoiceJobTest.voiceTab(AppRun.signInStudent());
        voice.getView().findViewById(R.id.iv_msg).performClick();
        Activity msgs = AppRun.follow(voice.getActivity());
        assertTrue(msgs instanceof MsgCenterActivity);
        // Both system notices must appear on the message centre screen.
        assertTrue(texts(msgs).containsAll(java.util.Arrays.asList("Holiday notice", "Welcome!")));
    }

    @Test
    public void c12PointsAndRanking() throws Exception {
        // The points screen must show both a spending entry of "-30" and the item it bought.
        Activity scores = meRow(R.id.smiv_scores);
        assertTrue(scores instanceof WeScoresActivity);
        assertTrue(texts(scores).toString(), texts(scores).containsAll(java.util.Arrays.asList("-30", "Pencil case")));
        Activity rank = meRow(R.id.smiv_ranking);
        assertTrue(rank instanceof RankingActivity);
        List<String> r = texts(rank);
        // The order is checked by the position of each name's first occurrence in the text list.
        assertTrue(r.toString(), r.indexOf("Lily") < r.indexOf("Tom") && r.indexOf("Tom") < r.indexOf("Amy"));
        // one tap on the switch shows the reading ranking (Lily's 12 days)
        rank.findViewById(R.id.cb_switch).performClick();
        AppRun.run(1500);
        r = texts(rank);
        // After the switch, the list must show the read_ranking label and the value "12".
        assertTrue(r.toString(), r.contains(rank.getString(R.string.read_ranking)) && r.contains("12"));
    }

    @Test
    public void c13PointsMallShowsMyPoints() throws Exception {
        Activity home = AppRun.signInStudent();
        ((ViewGroup) home.findViewById(R.id.tab_bottom_nav)).getChildAt(2).performClick();
        // The mall is the third bottom tab (index 2). It gets longer to load because its page is a
        // web view.
        AppRun.run(2500);
        com.tencent.smtt.sdk.WebView web = ((MainStudentActivity) home).getSupportFragmentManager().findFragmentByTag("mallFragment")
                .getView().findViewById(R.id.wv_web_view);
        // The page content fetched through VoiceJobTest.get from the web view's current URL must
        // contain the points label.
        assertTrue(VoiceJobTest.get(web.getUrl()).contains("My points: "));
    }

    @Test
    public void c14CloudMaterials() throws Exception {
        Activity cloud = meRow(R.id.smiv_cloud_data);
        assertTrue(cloud instanceof CloudDataActivity);
        assertTrue(texts(cloud).containsAll(java.util.Arrays.asList("Phonics", "Reading guide.pdf")));
        ((EditText) cloud.findViewById(R.id.et_search_resource)).setText("guide");
        AppRun.run(1500);
        // Searching "guide" must leave exactly one row, whose texts are the file name and its
        // timestamp, in that order.
        assertEquals(java.util.Arrays.asList("Reading guide.pdf", "2024-09-03 10:00:00"), AppRun.texts(VoiceJobTest.list(cloud)));
        // download it: the record is kept and the browser fetches the file from the server
        android.content.ComponentName browser = new android.content.ComponentName("org.example.browser", "org.example.browser.Main");
        // Registers an activity with a DEFAULT-category ACTION_VIEW filter for http, so the
        // download's view intent resolves to something in the shadow package manager.
        android.content.IntentFilter web = new android.content.IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(cloud.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(cloud.getPackageManager()).addIntentFilterForActivity(browser, web);
        VoiceJobTest.list(cloud).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Clearing here drops any activity started by the row click, so the next started activity
        // is the one from the download.
        shadowOf(cloud).clearNextStartedActivities();
        cloud.findViewById(R.id.ll_download).performClick();
        AppRun.run(1500);
        // The started intent wraps the real view intent in EXTRA_INTENT, and its data URL is
        // fetched to check which file was requested.
        Intent chosen = shadowOf(cloud).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Reading guide.pdf", VoiceJobTest.get(chosen.getDataString()));
        cloud.findViewById(R.id.rb_history).performClick();
        AppRun.run(1500);
        View history = ((CloudDataActivity) cloud).getSupportFragmentManager().findFragmentByTag("historyFragment").getView();
        RecyclerView rows = history.findViewById(R.id.rv_recycler_view);
        // The history list is inside a fragment rather than the activity's own list, so it is laid
        // out here by hand before its texts are read.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        assertTrue(AppRun.texts(rows).toString(), AppRun.texts(rows).contains("Reading guide.pdf"));
    }
}
