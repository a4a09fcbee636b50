/*
 * One shared instance, reached through getInstance, lazily builds a single ToneGenerator on its
 * first play and reuses it for every later beep, so playRejectSound may be called any number of
 * times.
 */
package com.galsalia.aiyou.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * Alert sound of the live classroom (e.g. a raised hand turned down or the microphone taken
 * away), on the music stream the classroom audio uses.
 */
public class MediaSoundLLBUtil {

    private static final int DURATION_MS = 300;

    private static MediaSoundLLBUtil instance;

    private ToneGenerator toneGenerator;

    private MediaSoundLLBUtil(Context context) {
    }

    public static synchronized MediaSoundLLBUtil getInstance(Context context) {
        if (instance == null) {
            instance = new MediaSoundLLBUtil(context);
        }
        return instance;
    }

    public void playRejectSound() {
        try {
            if (toneGenerator == null) {
                // Built on first play rather than in the constructor; if construction throws, the
                // field stays null and the next call tries again.
                toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
            }
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP2, DURATION_MS);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
