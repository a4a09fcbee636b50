// Stand-in for the Agora RTC SDK (only native builds are served; not usable here): a plain video-call engine inside this process.
// No media flows. joinChannel answers onJoinChannelSuccess(channel, uid, elapsed) (uid 0 gets an assigned id);
// engines created in this process that join the same channel see each other: a member with video enabled is
// reported to the others as onFirstRemoteVideoDecoded(uid, 0, 0, elapsed), and leaveChannel (or destroy) as
// onUserOffline(uid, USER_OFFLINE_QUIT). A test plays a remote user by creating a second engine with
// RtcEngine.create and joining the same channel. Settings (role, profile, mute, mirror, canvases) are kept.
// Audio volume is not measured, so onAudioVolumeIndication is not called.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RtcEngine {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();
    private static int nextUid = 10000;
    private static RtcEngine current;
    private final String appId;
    private final IRtcEngineEventHandler handler;
    private String channel;
    private int uid;
    private long joinedAt;
    private boolean video, audio = true, localAudio = true, muted, speakerphone, webInterop;
    private int channelProfile, clientRole = Constants.CLIENT_ROLE_BROADCASTER, mirrorMode;
    private VideoCanvas localCanvas;
    private final Map<Integer, VideoCanvas> remoteCanvases = new HashMap<>();

    private RtcEngine(String appId, IRtcEngineEventHandler handler) {
        this.appId = appId;
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        // Only an empty app id is refused, with an unchecked exception; any other string is
        // accepted unchecked, while the real SDK reports an invalid id as an error.
        if (TextUtils.isEmpty(appId)) throw new IllegalArgumentException("app id is empty");
        current = new RtcEngine(appId, handler);
        return current;
    }

    /** Destroys the engine made last by create (it leaves its channel first). */
    public static synchronized void destroy() {
        if (current != null) current.leaveChannel();
        current = null;
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    /**
     * The token and optionalInfo are ignored, so any token joins; the real SDK checks the token
     * and rejects a wrong or expired one.
     */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (TextUtils.isEmpty(channelName)) return -2;
        synchronized (RtcEngine.class) {
            if (channel != null) return -17;
            channel = channelName;
            uid = optionalUid != 0 ? optionalUid : nextUid++;
            joinedAt = SystemClock.elapsedRealtime();
            List<RtcEngine> members = CHANNELS.get(channelName);
            if (members == null) CHANNELS.put(channelName, members = new ArrayList<>());
            final int myUid = uid;
            post(handler, h -> h.onJoinChannelSuccess(channelName, myUid, 0));
            for (RtcEngine other : members) {
                if (video) post(other.handler, h -> h.onFirstRemoteVideoDecoded(myUid, 0, 0, other.elapsed()));
                if (other.video) {
                    final int otherUid = other.uid;
                    post(handler, h -> h.onFirstRemoteVideoDecoded(otherUid, 0, 0, elapsed()));
                }
            }
            members.add(this);
        }
        return 0;
    }

    public int leaveChannel() {
        synchronized (RtcEngine.class) {
            if (channel == null) return 0;
            List<RtcEngine> members = CHANNELS.get(channel);
            if (members != null) {
                members.remove(this);
                final int myUid = uid;
                for (RtcEngine other : members) post(other.handler, h -> h.onUserOffline(myUid, Constants.USER_OFFLINE_QUIT));
                if (members.isEmpty()) CHANNELS.remove(channel);
            }
            channel = null;
        }
        return 0;
    }

    private int elapsed() {
        return (int) (SystemClock.elapsedRealtime() - joinedAt);
    }

    private interface Call {
        void on(IRtcEngineEventHandler h);
    }

    private static void post(IRtcEngineEventHandler h, Call c) {
        // Every event is delivered later on the main looper; the real SDK calls the handler on its
        // own thread, so code that touches views in a callback works here but needs runOnUiThread
        // there.
        if (h != null) MAIN.post(() -> c.on(h));
    }

    public int enableVideo() {
        if (!video) {
            video = true;
            synchronized (RtcEngine.class) {
                List<RtcEngine> members = channel == null ? null : CHANNELS.get(channel);
                final int myUid = uid;
                if (members != null) for (RtcEngine o : members) if (o != this) post(o.handler, h -> h.onFirstRemoteVideoDecoded(myUid, 0, 0, o.elapsed()));
            }
        }
        return 0;
    }

    /**
     * Turning video off notifies nobody; the real SDK reports it to the other members as a remote
     * video state change.
     */
    public int disableVideo() { video = false; return 0; }
    public int enableAudio() { audio = true; return 0; }
    public int disableAudio() { audio = false; return 0; }
    public int enableLocalAudio(boolean enabled) { localAudio = enabled; return 0; }
    public int muteLocalAudioStream(boolean mute) { muted = mute; return 0; }
    public int setEnableSpeakerphone(boolean enabled) { speakerphone = enabled; return 0; }
    public int enableWebSdkInteroperability(boolean enabled) { webInterop = enabled; return 0; }
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) { return interval > 0 && interval < 200 ? -2 : 0; }
    public int setChannelProfile(int profile) { channelProfile = profile; return 0; }
    public int setClientRole(int role) { clientRole = role; return 0; }
    public int setLocalVideoMirrorMode(int mode) { mirrorMode = mode; return 0; }
    public int setupLocalVideo(VideoCanvas canvas) { localCanvas = canvas; return 0; }

    public int setupRemoteVideo(VideoCanvas canvas) {
        remoteCanvases.put(canvas.uid, canvas);
        return 0;
    }

    public int startPreview() { return video ? 0 : -3; }
    public int stopPreview() { return 0; }
    public int switchCamera() { return video ? 0 : -3; }

    /** Checks that the file exists; nothing is played. */
    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        return filePath != null && (filePath.startsWith("http") || new java.io.File(filePath).isFile()) ? 0 : -2;
    }
}
