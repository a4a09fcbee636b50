package com.galsalia.aiyou.recording;

import android.net.Uri;

/**
 * Recording callbacks of {@link AudioRecordManager}, on the main thread.
 */
public interface IAudioRecordListener {
    /** A recording is about to start: prepare the tip view. */
    void initTipView();

    /** The last seconds of the allowed duration run: counter seconds are left. */
    void setTimeoutTipView(int counter);

    /** Recording is running. */
    void setRecordingTipView();

    /** The recording was shorter than one second and was dropped. */
    void setAudioShortTipView();

    /** The recording was cancelled and dropped. */
    void setCancelTipView();

    /** The recording has ended: remove the tip view. */
    void destroyTipView();

    /** The microphone has started. */
    void onStartRecord();

    /** A recording was saved: its file and its length in whole seconds. */
    void onFinish(Uri audioPath, int duration);

    /** Current input level in decibels (0 for silence). */
    void onAudioDBChanged(int db);
}
