// Stand-in for the Agora RTC SDK (only native builds are served; not usable here): constants the app uses.
package io.agora.rtc;

public class Constants {
    public static final int CHANNEL_PROFILE_COMMUNICATION = 0, CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
    public static final int CLIENT_ROLE_BROADCASTER = 1, CLIENT_ROLE_AUDIENCE = 2;
    public static final int VIDEO_MIRROR_MODE_AUTO = 0, VIDEO_MIRROR_MODE_ENABLED = 1, VIDEO_MIRROR_MODE_DISABLED = 2;
    public static final int USER_OFFLINE_QUIT = 0;
}
