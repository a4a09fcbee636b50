/*
 * Wraps one Agora RtcEngine in a process-wide singleton that the rest of the app drives through
 * get(). init must run first: it creates the engine with an app id read from string resources and
 * an event handler that forwards join, first-remote-frame, user-offline and volume events to a
 * single registered listener, and logs errors and warnings. Every method that reaches the engine,
 * except destroy, returns without effect while no engine exists. Video views are built from the
 * Context saved by init and attached to containers supplied by the caller.
 */
package com.galsalia.aiyou.util.agora;

import android.content.Context;
import android.util.Log;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.utils.logs.Logger;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

public class RtcEngineUtil {

    private static final String TAG = "RtcEngineUtil";
    /**
     * Null until init succeeds; the null checks below turn calls made before init into silent
     * no-ops.
     */
    private RtcEngine mRtcEngine;
    /**
     * Saved by init because setupLocalVideo and setupRemoteVideo create renderer views from it.
     */
    private Context context;
    /**
     * Holds one listener; a new one replaces the old. The handler reads this field at each event,
     * so it may be set before or after init, and while it is null events are dropped.
     */
    private OnIRtcEngineEventHandlerListener onIRtcEngineEventHandlerListener;

    private RtcEngineUtil() {
    }

    /**
     * The holder idiom builds INSTANCE when Singleton is first loaded, on the first get(), and JVM
     * class initialization makes that creation thread-safe.
     */
    public static RtcEngineUtil get() {
        return RtcEngineUtil.Singleton.INSTANCE;
    }

    /**
     * Any exception from engine creation is logged and rethrown as a RuntimeException carrying the
     * stack trace, so a failed init fails loudly instead of leaving mRtcEngine null.
     */
    public void init(Context context) {
        this.context = context;
        try {
            mRtcEngine = RtcEngine.create(context, context.getString(R.string.private_app_id), new IRtcEngineEventHandler() {
                @Override
                public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
                    if (onIRtcEngineEventHandlerListener != null)
                        onIRtcEngineEventHandlerListener.onJoinChannelSuccess(uid);
                }

                @Override
                public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
                    if (onIRtcEngineEventHandlerListener != null)
                        onIRtcEngineEventHandlerListener.onFirstRemoteVideoDecoded(uid);
                }

                @Override
                public void onUserOffline(int uid, int reason) {
                    if (onIRtcEngineEventHandlerListener != null)
                        onIRtcEngineEventHandlerListener.onUserOffline(uid);
                }

                // Only calls super; this event is not forwarded to the listener.
                @Override
                public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
                    super.onRemoteVideoStateChanged(uid, state, reason, elapsed);
                }

                @Override
                public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
                    super.onAudioVolumeIndication(speakers, totalVolume);
                    if (onIRtcEngineEventHandlerListener != null)
                        onIRtcEngineEventHandlerListener.onAudioVolumeIndication(speakers, totalVolume);
                }

                // Errors and warnings are only logged with their codes; the listener never sees
                // them.
                @Override
                public void onError(int err) {
                    super.onError(err);
                    Logger.get().d(TAG, err + "：直播");
                }

                @Override
                public void onWarning(int warn) {
                    super.onWarning(warn);
                    Logger.get().d(TAG, warn + "：直播");
                }
            });
        } catch (Exception e) {
            Logger.get().d(TAG, e.getMessage() + "：直播");
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    /**
     * 获取音量
     *
     * @param interval 时间
     * @param smooth   平滑系数
     */
    public void enableAudioVolumeIndication(int interval, int smooth) {
        // The engine starts reporting volumes every interval ms, and they reach the listener
        // through onAudioVolumeIndication above.
        if (mRtcEngine != null)
            mRtcEngine.enableAudioVolumeIndication(interval, smooth, false);
    }

    public void setRtcEventHandlerListener(OnIRtcEngineEventHandlerListener onIRtcEngineEventHandlerListener) {
        this.onIRtcEngineEventHandlerListener = onIRtcEngineEventHandlerListener;
    }

    /**
     * 开启混音模式
     *
     * @param filePath 文件路径
     * @param cycle    循环次数
     */
    public void startAudioMixing(String filePath, int cycle, boolean loop, boolean replace) {

        if (mRtcEngine == null) return;
        // The SDK takes cycle as the last argument, after loop and replace. A negative result is
        // only logged as a mixing failure; callers get no signal.
        int startAudioMixing = mRtcEngine.startAudioMixing(filePath, loop, replace, cycle);
        if (startAudioMixing < 0) {
            Logger.get().d("混音失败");
        }

    }


    /**
     * 设置水平镜像
     */
    public void setLocalVideoMirrorMode(boolean isHorizontalMirror) {

        if (mRtcEngine == null) return;
        // Maps the boolean onto the SDK's enabled and disabled mirror constants.
        mRtcEngine.setLocalVideoMirrorMode(isHorizontalMirror ? Constants.VIDEO_MIRROR_MODE_ENABLED : Constants.VIDEO_MIRROR_MODE_DISABLED);

    }


    /**
     * 设置频道属性
     *
     * @param channelProfile Constants.CHANNEL_PROFILE_LIVE_BROADCASTING 添加频道直播互动
     */
    public void setChannelProfile(int channelProfile) {
        if (mRtcEngine != null)
            mRtcEngine.setChannelProfile(channelProfile);
    }


    /**
     * 设置角色
     *
     * @param role Constants.CLIENT_ROLE_BROADCASTER主播
     *             Constants.CLIENT_ROLE_AUDIENCE观众
     */
    public void setClientRole(int role) {
        if (mRtcEngine != null)
            mRtcEngine.setClientRole(role);
    }

    /**
     * 设置本地视图
     *
     * @param container 视图容器
     * @param uid       用于标记当前用户的id
     */
    public void setupLocalVideo(FrameLayout container, int uid) {
        // Each call enables video and adds a new SurfaceView to container without removing earlier
        // ones, so repeated calls stack views.
        if (mRtcEngine == null) return;

        // 开启视频

        mRtcEngine.enableVideo();
        // 添加一个surface view
        SurfaceView surfaceView = RtcEngine.CreateRendererView(context);
        // Draws this surface above other surfaces in the window, so the local preview stays
        // visible over a remote view.
        surfaceView.setZOrderMediaOverlay(true);
        // 添加到视图容器内
        container.addView(surfaceView);

        // 初始化本地视图
        VideoCanvas videoCanvas = new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid);
        mRtcEngine.setupLocalVideo(videoCanvas);
    }

    /**
     * 加入声网服务器内频道号
     *
     * @param channel 频道号
     */
    public void joinChannel(String token, String channel, int uid) {
        if (mRtcEngine == null) return;
        // Web interoperability is switched on just before joining, and a fixed optional-info
        // string is sent. Success arrives later through onJoinChannelSuccess.
        mRtcEngine.enableWebSdkInteroperability(true);
        mRtcEngine.joinChannel(token, channel, "Extra Optional Data", uid);
    }


    /**
     * 设置远程视频
     *
     * @param container 视图容器
     * @param uid       用于标记当前用户的id
     */
    public void setupRemoteVideo(FrameLayout container, int uid) {
        // Unlike the local view, this surface gets no media-overlay z-order, so the local surface
        // is drawn above it.
        if (mRtcEngine == null) return;
        SurfaceView surface = RtcEngine.CreateRendererView(context);
        container.addView(surface);
        mRtcEngine.setupRemoteVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid));
    }

    /**
     * 禁音自己
     *
     * @param isMuted true :禁音
     */
    public void muteLocalAudioStream(boolean isMuted) {
        if (mRtcEngine == null) return;
        mRtcEngine.muteLocalAudioStream(isMuted);
    }

    /**
     * 切换摄像头
     */
    public void switchCamera() {
        if (mRtcEngine == null) return;
        mRtcEngine.switchCamera();
    }

    private void enableVideo() {
        if (mRtcEngine == null) return;
        mRtcEngine.enableVideo();
    }

    /**
     * Routes to the private enable or disable helper, each of which keeps the null-engine guard.
     */
    public void openVideo(boolean isOpen) {
        if (isOpen) enableVideo();
        else disableVideo();
    }

    private void disableVideo() {
        if (mRtcEngine == null) return;
        mRtcEngine.disableVideo();

    }

    private void startPreview() {
        if (mRtcEngine == null) return;
        mRtcEngine.startPreview();
    }

    /**
     * Starts or stops the local preview through private helpers guarded against a missing engine.
     */
    public void enablePreview(boolean isOpen) {
        if (isOpen) {
            startPreview();
        } else {
            stopPreview();
        }
    }

    private void stopPreview() {
        if (mRtcEngine == null) return;
        mRtcEngine.stopPreview();
    }

    public void enableAudio() {
        if (mRtcEngine == null) return;
        mRtcEngine.enableAudio();
    }

    public void disableAudio() {
        if (mRtcEngine == null) return;
        mRtcEngine.disableAudio();
    }

    /**
     * Takes the on/off flag straight through, unlike enableAudio and disableAudio, which take
     * none.
     */
    public void enableLocalAudio(boolean isOpen) {
        if (mRtcEngine == null) return;
        mRtcEngine.enableLocalAudio(isOpen);
    }

    public void enableSpeakerphone(boolean enabled) {
        if (mRtcEngine == null) return;
        mRtcEngine.setEnableSpeakerphone(enabled);
    }

    /**
     * 销毁引擎
     */
    public void destroy() {
        // Uses the SDK's static destroy with no null check and leaves mRtcEngine and the listener
        // unchanged.
        RtcEngine.destroy();

    }

    /**
     * 离开频道
     */
    public void leaveChannel() {
        if (mRtcEngine == null) return;
        mRtcEngine.leaveChannel();

    }


    /**
     * The holder class is what defers building the instance until first use.
     */
    private static class Singleton {
        private static final RtcEngineUtil INSTANCE = new RtcEngineUtil();
    }

    /**
     * Callbacks receive only the uid, plus the raw speaker array for volume, and they run from the
     * engine's event handler set up in init.
     */
    public interface OnIRtcEngineEventHandlerListener {

        /**
         * 加入房间机的回调
         *
         * @param uid
         */
        void onJoinChannelSuccess(int uid);

        /**
         * 收到远端首帧视频的回调
         *
         * @param uid
         */
        void onFirstRemoteVideoDecoded(int uid);

        /**
         * 当有一个观众离开的回调
         *
         * @param uid
         */
        void onUserOffline(int uid);

        /**
         * 有声音监听
         *
         * @param speakers
         * @param totalVolume
         */
        void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume);
    }
}
