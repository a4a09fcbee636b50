// Stand-in for the StarrySky music player library (not obtainable here): player events, all
// delivered on the main thread.
package com.lzx.starrysky.control;

import com.lzx.starrysky.provider.SongInfo;

public interface OnPlayerEventListener {
    void onMusicSwitch(SongInfo songInfo);

    void onPlayerStart();

    void onPlayerPause();

    void onPlayerStop();

    void onPlayCompletion(SongInfo songInfo);

    void onBuffering();

    void onError(int errorCode, String errorMsg);
}
