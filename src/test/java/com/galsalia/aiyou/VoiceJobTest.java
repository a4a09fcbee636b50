/*
 * Robolectric tests that drive the student app's voice tab from start to finish: opening picture
 * books, listening to a level, practising with scoring, reading aloud, submitting, sharing and
 * opening a sentence report. Every test starts with device(), which grants the recording and
 * storage permissions, gives every media file a 2 s length and feeds the microphone a steady tone.
 * The static helpers form one path: voiceTab, openBook, openLevel, then tab and record. Each
 * helper clicks a view, waits through AppRun.run and takes the activity or fragment that opened,
 * so that VoiceMoreJobTest can reuse them.
 */
package com.galsalia.aiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galsalia.aiyou.adapter.common.VoiceEvaluationPracticeAdapter;
import com.galsalia.aiyou.dialog.AppPermissionDialog;
import com.galsalia.aiyou.dialog.VoiceEvaluationCompleteDialog;
import com.galsalia.aiyou.mvp.common.view.PictureBookActivity;
import com.galsalia.aiyou.mvp.common.view.ShareRecordingActivity;

import java.util.Arrays;
import com.galsalia.aiyou.mvp.common.view.VoiceEvaluationActivity;
import com.galsalia.aiyou.mvp.student.view.MainStudentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Jobs C1-C5, C8: picture books from the voice tab, listening, practice with scoring, submit, share, report. */
@RunWith(RobolectricTestRunner.class)
public class VoiceJobTest {

    @Before
    public void device() {
        // The permissions are granted on the application shadow, so the recording and storage
        // steps never stop at a runtime permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Every data source given to a MediaPlayer reports a 2000 ms duration and no preparation
        // delay. The listening test's 6 s wait depends on this to play two sentences.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        // the microphone hears a steady tone, in real time
        ShadowAudioRecord.setSourceProvider(r -> new ShadowAudioRecord.AudioRecordSource() {
            // The sample counter is kept across reads, so each buffer continues the wave where the
            // last one stopped. Each AudioRecord gets a fresh source from the provider and starts
            // again at 0.
            int t;

            @Override
            public int readInShortArray(short[] a, int off, int n, boolean blocking) {
                // The tone is a 220 Hz sine with amplitude 8000, sampled at 16000 Hz. For example,
                // sample t=20 is 8000·sin(2π·220·20/16000) = 8000·sin(1.728) ≈ 7900.
                for (int i = 0; i < n; i++) a[off + i] = (short) (8000 * Math.sin(2 * Math.PI * 220 * (t++) / 16000.0));
                // Sleeping n/16 ms paces the reads at 16000 samples per second, so a 1600-sample
                // read takes 100 ms. If the thread is interrupted, the read reports 0 samples.
                try { Thread.sleep(n / 16); } catch (InterruptedException e) { return 0; }
                return n;
            }
        });
    }

    /** Signs in and opens the voice tab's first book list. */
    static Fragment voiceTab(Activity home) {
        // home must already be a signed-in MainStudentActivity, because of the cast below. Child 1
        // of the bottom navigation is the voice tab. The fragment is looked up by the tag it was
        // added under, so the result is null if it was never added.
        ViewGroup tabs = home.findViewById(R.id.tab_bottom_nav);
        tabs.getChildAt(1).performClick();
        AppRun.run(2000);
        Fragment voice = ((MainStudentActivity) home).getSupportFragmentManager().findFragmentByTag("voiceFragment");
        return voice;
    }

    static Activity openBook(Fragment voice, int index) throws Exception {
        // The first child fragment is the full book list. The second, which c1 reads, holds the
        // books already started.
        Fragment all = voice.getChildFragmentManager().getFragments().get(0);
        RecyclerView covers = all.getView().findViewById(R.id.rv_library_recycler_view);
        // A 1000×3000 layout gives the RecyclerView room to bind its first rows. An index past
        // what fits has no view holder, and the click below then throws a NullPointerException.
        covers.measure(0, 0);
        covers.layout(0, 0, 1000, 3000);
        covers.findViewHolderForAdapterPosition(index).itemView.performClick();
        // follow is given the screen that started the book, and its result is returned as the book
        // activity.
        return AppRun.follow(voice.getActivity());
    }

    static Activity openLevel(Activity home) throws Exception {
        // This always opens book 0, the book whose level c1 checks can be started.
        Activity book = openBook(voiceTab(home), 0);
        book.findViewById(R.id.btn_start_learn).performClick();
        AppRun.run(1500);
        return AppRun.follow(book);
    }

    static Fragment tab(Activity level, int radio, String tag) {
        // radio is a radio button id on the level screen. After the wait, the fragment is found by
        // tag, so a tag that was never added gives null.
        level.findViewById(radio).performClick();
        AppRun.run(1500);
        return ((VoiceEvaluationActivity) level).getSupportFragmentManager().findFragmentByTag(tag);
    }

    static RecyclerView list(Fragment f) {
        RecyclerView list = f.getView().findViewById(R.id.rv_recycler_view);
        list.measure(0, 0);
        // The layout is taller than openBook's 3000, so more sentence rows are bound.
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    /** Records the practice screen's current sentence for about 1.5 s and lets the engine score it. */
    static void record(Fragment practice) {
        RecyclerView list = list(practice);
        // The adapter's current index is used, so the recorded row is the sentence the practice
        // screen has moved to, not always row 0.
        int current = ((VoiceEvaluationPracticeAdapter) list.getAdapter()).getCurrentIndex();
        ViewGroup controller = list.findViewHolderForAdapterPosition(current).itemView.findViewById(R.id.cpv_controller);
        // Child 1 of the controller is clicked twice. The first click starts recording and the
        // second stops it after about 1.5 s of tone. The final 2 s wait leaves time for the score
        // to arrive.
        controller.getChildAt(1).performClick();
        AppRun.run(1500);
        controller.getChildAt(1).performClick();
        AppRun.run(2000);
    }

    @Test
    public void c1BrowseBooksAndStartALevel() throws Exception {
        Fragment voice = voiceTab(AppRun.signInStudent());
        Activity book = openBook(voice, 0);
        assertTrue(book instanceof PictureBookActivity);
        assertTrue(AppRun.texts(book.getWindow().getDecorView()).containsAll(Arrays.asList("The Cat and the Hat Box", "Level progress: 2/2")));
        // "my reading" holds the one book Lily has started
        assertEquals(1, ((RecyclerView) voice.getChildFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv_library_recycler_view)).getAdapter().getItemCount());
        book.findViewById(R.id.btn_start_learn).performClick();
        AppRun.run(1500);
        Activity level = AppRun.follow(book);
        assertTrue(level instanceof VoiceEvaluationActivity);
        assertTrue(AppRun.texts(level.getWindow().getDecorView()).contains("The cat jumps into the box."));
    }

    @Test
    public void c1BookForEnrolledStudentsAsksANormalUserToCallUs() throws Exception {
        // A second account opens book 1, which is for enrolled students. Starting it must raise
        // the permission dialog instead of opening a level.
        Activity book = openBook(voiceTab(AppRun.signIn(0, "13800000003", "123456")), 1);
        book.findViewById(R.id.btn_start_learn).performClick();
        AppRun.run(1500);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AppPermissionDialog);
    }

    @Test
    public void c2ListenPlaysEverySentence() throws Exception {
        Activity level = openLevel(AppRun.signInStudent());
        Fragment listen = ((VoiceEvaluationActivity) level).getSupportFragmentManager().findFragmentByTag("listenFragment");
        ProgressBar bar = listen.getView().findViewById(R.id.pv_progress);
        // Under device() each sentence lasts 2000 ms, so 6000 ms covers both sentences of the
        // level. A max and progress of 2 mean every sentence was played.
        AppRun.run(6000);
        assertEquals(2, bar.getMax());
        assertEquals(2, bar.getProgress());
    }

    @Test
    public void c3c5PractiseSubmitAndShare() throws Exception {
        Activity level = openLevel(AppRun.signInStudent());
        Fragment practice = tab(level, R.id.rb_practice, "practiceFragment");
        // Submitting before any sentence is scored must only toast the not-completed message.
        practice.getView().findViewById(R.id.btn_submit).performClick();
        AppRun.run(300);
        assertEquals(level.getString(R.string.not_completed_all_level), AppRun.lastToast());
        record(practice);
        // tv_n_level moves the practice screen to the next sentence, and record() then reads that
        // sentence's index from the adapter.
        practice.getView().findViewById(R.id.tv_n_level).performClick();
        AppRun.run(500);
        record(practice);
        practice.getView().findViewById(R.id.btn_submit).performClick();
        // The long wait covers the submission reply before the completion dialog is read.
        AppRun.run(6000);
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done instanceof VoiceEvaluationCompleteDialog);
        // The score is kept so the share screen's prefilled text can be checked to contain it.
        String score = ((TextView) done.findViewById(R.id.tv_score)).getText().toString();
        // the practice screen's own Share button opens the share screen once submitted
        practice.getView().findViewById(R.id.btn_share).performClick();
        // getNextStartedActivity removes the intent it returns from the queue, so this start is
        // not seen again by the follow after the dialog's share click.
        assertEquals(new android.content.ComponentName(level, ShareRecordingActivity.class), shadowOf(level).getNextStartedActivity().getComponent());
        done.findViewById(R.id.tv_share).performClick();
        Activity share = AppRun.follow(level);
        assertTrue(share instanceof ShareRecordingActivity);
        EditText text = share.findViewById(R.id.et_content);
        assertTrue(text.getText().toString(), text.getText().toString().contains(score));
        // Empty text must be refused with a toast, and the share screen must stay open.
        text.setText("");
        share.findViewById(R.id.tv_share).performClick();
        AppRun.run(300);
        assertEquals(share.getString(R.string.Share_content_cannot_be_empty), AppRun.lastToast());
        text.setText("Level 2 done!");
        share.findViewById(R.id.tv_share).performClick();
        AppRun.run(1500);
        assertEquals(share.getString(R.string.share_success), AppRun.lastToast());
        // the level is passed: the book now shows it through, and the share heads the recording show
        assertTrue(share.isFinishing());
        // A different account signs in and opens its recording show to look for the shared text.
        Activity show = showFromVoiceTab(AppRun.signIn(0, "13800000002", "123456"));
        assertTrue(AppRun.texts(list(show)).toString(), AppRun.texts(list(show)).contains("Level 2 done!"));
    }

    static Activity showFromVoiceTab(Activity home) throws Exception {
        Fragment voice = voiceTab(home);
        // iv_friend opens the recording show screen, which is returned through follow.
        voice.getView().findViewById(R.id.iv_friend).performClick();
        return AppRun.follow(home);
    }

    /**
     * This is the same layout as the Fragment overload, for screens that hold rv_recycler_view
     * directly.
     */
    static RecyclerView list(Activity a) {
        RecyclerView list = a.findViewById(R.id.rv_recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    @Test
    public void c4ReadAloudAndPlayBack() throws Exception {
        Activity level = openLevel(AppRun.signInStudent());
        Fragment read = tab(level, R.id.rb_read, "readFragment");
        CheckBox rec = read.getView().findViewById(R.id.cb_start_or_stop);
        CheckBox play = read.getView().findViewById(R.id.cb_play_audio);
        // Two clicks on the record box start and then stop a 1.5 s recording. The play box must
        // then be visible, and being checked after its click shows that playback started.
        rec.performClick();
        AppRun.run(1500);
        rec.performClick();
        AppRun.run(1500);
        assertEquals(View.VISIBLE, play.getVisibility());
        play.performClick();
        AppRun.run(300);
        assertTrue(play.isChecked());
    }

    @Test
    public void c8ReportOfAScoredSentence() throws Exception {
        Activity level = openLevel(AppRun.signInStudent());
        Fragment practice = tab(level, R.id.rb_practice, "practiceFragment");
        record(practice);
        list(practice).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_evaluation_report).performClick();
        Activity report = AppRun.follow(level);
        // The report screen uses the Tencent X5 WebView, so the URL is read from that class. The
        // page is then fetched from the server directly to check for "overall".
        String url = ((com.tencent.smtt.sdk.WebView) report.findViewById(R.id.wv_web_view)).getUrl();
        assertTrue(url, url.contains("voice/report.jhtml"));
        assertTrue(get(url).contains("overall"));
    }

    static String get(String url) throws Exception {
        // The \A delimiter matches only at the start of input, so the scanner's one token is the
        // whole body. An empty body gives no token, and "" is returned.
        try (java.io.InputStream in = new java.net.URL(url).openStream(); java.util.Scanner sc = new java.util.Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return sc.hasNext() ? sc.next() : "";
        }
    }
}
