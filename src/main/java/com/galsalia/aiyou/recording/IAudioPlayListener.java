package com.galsalia.aiyou.recording;

import android.net.Uri;

/**
 * Playback callbacks of {@link AudioPlayManager}, on the main thread.
 */
public interface IAudioPlayListener {
    /** Playback of uri has begun. */
    void onStart(Uri uri);

    /** Playback of uri ended before its end (stopped, replaced by another, or failed). */
    void onStop(Uri uri);

    /** uri has played to its end. */
    void onComplete(Uri uri);
}
