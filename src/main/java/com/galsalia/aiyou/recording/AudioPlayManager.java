/*
 * A single shared instance owns at most one MediaPlayer, and startPlay always stops the previous
 * player first. Each player's callbacks check that they still belong to the current player before
 * acting, so a released or replaced player never starts or reports. reset releases the player and
 * forgets the listener and uri. Callers copy those two before reset and notify afterwards, so a
 * listener may start new playback from inside onStop or onComplete.
 */
package com.galsalia.aiyou.recording;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * Plays one local recording at a time with {@link MediaPlayer}. Starting another recording
 * stops the current one first (its listener gets onStop).
 */
public class AudioPlayManager {

    private static final AudioPlayManager INSTANCE = new AudioPlayManager();

    private MediaPlayer mediaPlayer;
    private IAudioPlayListener listener;
    private Uri playingUri;

    private AudioPlayManager() {
    }

    public static AudioPlayManager getInstance() {
        return INSTANCE;
    }

    public void startPlay(Context context, Uri uri, IAudioPlayListener playListener) {
        // This runs before the null check, so even a call with no context or uri stops what is
        // playing.
        stopPlay();
        if (context == null || uri == null) {
            return;
        }
        listener = playListener;
        playingUri = uri;
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // prepareAsync finishes later; a player replaced in the meantime is ignored here
                // and never started.
                if (mp != mediaPlayer) {
                    return;
                }
                mp.start();
                if (listener != null) {
                    listener.onStart(playingUri);
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mp != mediaPlayer) {
                    return;
                }
                IAudioPlayListener l = listener;
                Uri u = playingUri;
                // The manager is reset before the listener is notified, so the listener sees it
                // idle.
                reset();
                if (l != null) {
                    l.onComplete(u);
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (mp == mediaPlayer) {
                    stopPlay();
                }
                // Returning true marks the error handled, so MediaPlayer does not also call
                // onCompletion; the listener gets onStop from stopPlay instead.
                return true;
            }
        });
        try {
            player.setDataSource(context, uri);
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // A bad source ends like a stop: the listener gets onStop without ever getting
            // onStart.
            stopPlay();
        }
    }

    /**
     * Stops the current playback, if any, and tells its listener onStop.
     */
    public void stopPlay() {
        if (mediaPlayer == null) {
            return;
        }
        IAudioPlayListener l = listener;
        Uri u = playingUri;
        try {
            // stop is called only while playing; a player still preparing is just released.
            // isPlaying can throw IllegalStateException, which is caught so reset still runs.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        reset();
        if (l != null) {
            l.onStop(u);
        }
    }

    private void reset() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = null;
        listener = null;
        playingUri = null;
    }
}
