/*
 * One instance, shared through getInstance, lazily holds a single ToneGenerator; every
 * playRejectSound call starts a 400 ms tone on it.
 */
package com.galsalia.aiyou.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * Short alert sound for IM notices (e.g. a call that was turned down), on the notification
 * stream.
 */
public class MediaSoundUtil {

    private static final int DURATION_MS = 400;

    private static MediaSoundUtil instance;

    private ToneGenerator toneGenerator;

    private MediaSoundUtil(Context context) {
    }

    /**
     * synchronized so two threads calling at once cannot create two instances.
     */
    public static synchronized MediaSoundUtil getInstance(Context context) {
        if (instance == null) {
            instance = new MediaSoundUtil(context);
        }
        return instance;
    }

    public void playRejectSound() {
        try {
            if (toneGenerator == null) {
                // Built on first play, so a failure here leaves the field null and the next call
                // retries creation.
                toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME);
            }
            toneGenerator.startTone(ToneGenerator.TONE_PROP_NACK, DURATION_MS);
        } catch (RuntimeException e) {
            // No audio output available: the notice stays silent.
            e.printStackTrace();
        }
    }
}
