/*
 * Plays back a recorded lesson by starting a video and a whiteboard replay from the same server
 * result. initData requests the replay for the lesson_id extra. getReplaySuccess then builds the
 * whiteboard player asynchronously and starts the video. whitePlayer stays null until the player
 * promise resolves, so the lifecycle methods check it before resuming, pausing or stopping it, and
 * they handle the video view alongside it.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.dueeeke.videoplayer.player.VideoView;
import com.herewhite.sdk.AbstractPlayerEventListener;
import com.herewhite.sdk.Logger;
import com.herewhite.sdk.Player;
import com.herewhite.sdk.WhiteSdk;
import com.herewhite.sdk.WhiteSdkConfiguration;
import com.herewhite.sdk.WhiteboardView;
import com.herewhite.sdk.domain.DeviceType;
import com.herewhite.sdk.domain.PlayerConfiguration;
import com.herewhite.sdk.domain.PlayerPhase;
import com.herewhite.sdk.domain.PlayerState;
import com.herewhite.sdk.domain.Promise;
import com.herewhite.sdk.domain.SDKError;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.student.SReplayDataResult;
import com.galsalia.aiyou.mvp.common.contract.ReplayContract;
import com.galsalia.aiyou.mvp.common.presenter.ReplayPresenter;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;

/**
 * 直播回放
 */
public class ReplayActivity extends BaseMvpActivity<ReplayPresenter> implements ReplayContract.View {
    WhiteboardView wvWhiteBoardView;
    VideoView vvVideoView;

    private Player whitePlayer;
    /**
     * This is read from the "lesson_id" extra. It stays null if the intent has no extras and is
     * passed to getReplay as it is.
     */
    private String lessonId;

    @Override
    public int getLayoutResId() {
        // requestWindowFeature only takes effect before content is set, so this relies on
        // getLayoutResId being consulted before the layout is applied.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);    //全屏显示
        return R.layout.activity_replay;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            lessonId = bundle.getString("lesson_id");
        }
        // The video height is one eighth of the screen width; for example, a 1080-pixel-wide
        // display gives a 1080 × 135 video area.
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, screenWidth / 8);
        vvVideoView.setLayoutParams(params);

    }

    @Override
    public void initData() {
        super.initData();
        showLoading();
        mPresenter.getReplay(lessonId);
    }

    /**
     * 初始化视频播放
     */
    private void initVideoView(SReplayDataResult data) {
        vvVideoView.setUrl(data.getVideoPath());
        vvVideoView.setScreenScaleType(0);  //默认缩放
        vvVideoView.start();
    }

    /**
     * 回放
     */
    private void initWhiteSdk(SReplayDataResult replayData) {
        WhiteSdk whiteSdk = new WhiteSdk(
                wvWhiteBoardView,
                this,
                new WhiteSdkConfiguration(DeviceType.touch, 10, 0.1)
        );
        // The player is identified by the whiteboard room UUID and room token from the replay
        // result.
        PlayerConfiguration playerConfiguration = new PlayerConfiguration(replayData.getWhiteboardUUID(), replayData.getWhiteboardRoomToken());
        // Start and end times arrive as strings and are parsed to long; a non-numeric value throws
        // NumberFormatException.
        playerConfiguration.setBeginTimestamp(Long.parseLong(replayData.getPlaybackStartTime()));
        // Duration is end minus start, in the same units as the timestamps; for example, start
        // 5000 and end 65000 give 60000.
        playerConfiguration.setDuration(Long.parseLong(replayData.getPlaybackEndTime()) - Long.parseLong(replayData.getPlaybackStartTime()));
        // Player events are received but not acted on, since every listener method is empty.
        whiteSdk.createPlayer(playerConfiguration, new AbstractPlayerEventListener() {
            @Override
            public void onPhaseChanged(PlayerPhase phase) {
            }

            @Override
            public void onLoadFirstFrame() {
            }

            @Override
            public void onSliceChanged(String slice) {

            }

            @Override
            public void onPlayerStateChanged(PlayerState modifyState) {
            }

            @Override
            public void onCatchErrorWhenAppendFrame(SDKError error) {
            }

            @Override
            public void onCatchErrorWhenRender(SDKError error) {
            }

            @Override
            public void onScheduleTimeChanged(long time) {
            }

            @Override
            public void onStoppedWithError(SDKError error) {
            }

        }, new Promise<Player>() {
            @Override
            public void then(Player player) {
                // The player is stored and started only when creation succeeds. On error only a
                // log entry is written and whitePlayer stays null, so the lifecycle checks skip
                // it.
                whitePlayer = player;
                whitePlayer.play();
            }

            @Override
            public void catchEx(SDKError t) {
                Logger.error("create player error, ", t);
            }
        });
    }

    @Override
    protected void onResume() {
        // On a first resume the player promise has usually not resolved yet, so only the video
        // view is touched.
        if (whitePlayer != null) {
            whitePlayer.play();
        }
        if (vvVideoView != null) {
            vvVideoView.resume();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (whitePlayer != null) {
            whitePlayer.pause();
        }
        if (vvVideoView != null) {
            vvVideoView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The whiteboard player is stopped and the video player released before the base class
        // tears the activity down.
        if (whitePlayer != null) {
            whitePlayer.stop();
        }
        if (vvVideoView != null) {
            vvVideoView.release();
        }

        super.onDestroy();
    }

    @Override
    public ReplayPresenter createPresenter() {
        return new ReplayPresenter();
    }

    @Override
    public void failure(String msg) {
        toast(msg);
        dismissLoading();
    }

    @Override
    public void getReplaySuccess(SReplayDataResult data) {
        dismissLoading();
        // With null data, only the loading indicator is removed and neither player is created.
        if (data != null) {
            initWhiteSdk(data);
            initVideoView(data);
        }
    }

    @Override
    public boolean isSetImmersionBar() {
        return false;
    }
}
