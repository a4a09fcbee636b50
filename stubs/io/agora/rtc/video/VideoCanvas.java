// Stand-in for the Agora RTC SDK (only native builds are served; not usable here): a view bound to a user's video.
package io.agora.rtc.video;

import android.view.View;

public class VideoCanvas {
    public static final int RENDER_MODE_HIDDEN = 1, RENDER_MODE_FIT = 2;
    public final View view;
    public final int renderMode;
    public final int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
