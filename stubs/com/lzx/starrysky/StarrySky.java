// Stand-in for the StarrySky music player library (not obtainable here): one shared player that
// hands on to android.media.MediaPlayer. playMusicByInfo switches to the song (onMusicSwitch),
// prepares it (onBuffering) and starts it (onPlayerStart); pause/stop/completion/errors are
// reported to every added listener until it is removed. Repeat mode 1 (repeat one) loops; other values play once.
package com.lzx.starrysky;

import android.media.MediaPlayer;

import com.lzx.starrysky.control.OnPlayerEventListener;
import com.lzx.starrysky.provider.SongInfo;

import java.util.ArrayList;
import java.util.List;

public class StarrySky {
    public static final int REPEAT_MODE_ONE = 1;
    private static final StarrySky INSTANCE = new StarrySky();
    private final List<OnPlayerEventListener> listeners = new ArrayList<>();
    private MediaPlayer player;
    private boolean active;
    private int repeatMode;

    public static StarrySky with() {
        return INSTANCE;
    }

    public void addPlayerEventListener(OnPlayerEventListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removePlayerEventListener(OnPlayerEventListener listener) {
        listeners.remove(listener);
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
        if (player != null) player.setLooping(repeatMode == REPEAT_MODE_ONE);
    }

    public void playMusicByInfo(SongInfo info) {
        release();
        for (OnPlayerEventListener l : copy()) l.onMusicSwitch(info);
        final MediaPlayer mp = new MediaPlayer();
        player = mp;
        active = true;
        mp.setLooping(repeatMode == REPEAT_MODE_ONE);
        mp.setOnPreparedListener(p -> {
            if (player != mp) return;
            p.start();
            for (OnPlayerEventListener l : copy()) l.onPlayerStart();
        });
        mp.setOnCompletionListener(p -> {
            if (player != mp) return;
            active = false;
            for (OnPlayerEventListener l : copy()) l.onPlayCompletion(info);
        });
        mp.setOnErrorListener((p, what, extra) -> {
            if (player != mp) return true;
            release();
            for (OnPlayerEventListener l : copy()) l.onError(what, "play error " + what + "/" + extra);
            return true;
        });
        try {
            mp.setDataSource(info.getSongUrl());
            for (OnPlayerEventListener l : copy()) l.onBuffering();
            mp.prepareAsync();
        } catch (Exception e) {
            release();
            for (OnPlayerEventListener l : copy()) l.onError(-1, String.valueOf(e.getMessage()));
        }
    }

    public void pauseMusic() {
        if (player != null && active && player.isPlaying()) {
            player.pause();
            for (OnPlayerEventListener l : copy()) l.onPlayerPause();
        }
    }

    public void stopMusic() {
        boolean wasActive = player != null && active;
        release();
        if (wasActive) for (OnPlayerEventListener l : copy()) l.onPlayerStop();
    }

    private void release() {
        active = false;
        if (player != null) {
            MediaPlayer mp = player;
            player = null;
            try {
                mp.reset();
            } catch (Exception ignored) {
            }
            mp.release();
        }
    }

    private List<OnPlayerEventListener> copy() {
        return new ArrayList<>(listeners);
    }
}
