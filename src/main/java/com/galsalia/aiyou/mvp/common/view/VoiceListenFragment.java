/*
 * Plays a level's audio clips one after another through StarrySky while the outer scroll view
 * follows the clip being played. initData asks the presenter for the level's checkpoint, and
 * getVoiceCheckPointSuccess or failure then fills the list or the status view. A one-second timer
 * started in initView, and the resume and onResume callbacks, start playback at index 0.
 * onPlayCompletion then advances mCurrentPlayIndex, the progress bar and the adapter's highlight
 * until the last clip finishes. ListenEvent posts from EventBus switch the adapter between easy
 * and hard mode, and onDestroy undoes the timer, player listener and EventBus registration made
 * during setup.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.control.OnPlayerEventListener;
import com.lzx.starrysky.provider.SongInfo;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.common.VoiceEvaluationListenAdapter;
import com.galsalia.aiyou.app.Constants;
import com.galsalia.aiyou.entity.event.ListenEvent;
import com.galsalia.aiyou.entity.student.SVoiceCheckpointResult;
import com.galsalia.aiyou.mvp.common.contract.VoiceListenContract;
import com.galsalia.aiyou.mvp.common.presenter.VoiceListenPresenter;
import com.galsalia.aiyou.util.FullyLinearLayoutManager;
import com.galsalia.aiyou.util.TopSmoothScroller;
import com.galsalia.go.common.mvp.view.frg.BaseMvpFragment;
import com.galsalia.go.common.widget.MultiStatusView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Description 语音评测 - 听一听
 */
public class VoiceListenFragment extends BaseMvpFragment<VoiceListenPresenter> implements VoiceListenContract.View {

    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    @BindView(R.id.pv_progress)
    ProgressBar pbAudioProgress;
    @BindView(R.id.nsv_scroll_view)
    NestedScrollView nsvScrollView;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    /**
     * Clips of the loaded level, null until the presenter reports success; each clip's audio URL
     * is what startPlaying plays.
     */
    private List<SVoiceCheckpointResult.ContentListBean> contentList;
    private String levelId;
    /**
     * Timer from delayedPlay, disposed in onDestroy so it cannot fire after the fragment is gone.
     */
    private Disposable disposable;
    private TopSmoothScroller scroller;
    /**
     * Index into contentList of the clip being played; onPlayCompletion clamps it so it stays
     * within 0 to size minus 1.
     */
    private int mCurrentPlayIndex = 0;
    private boolean isFinishPlaying = false;
    /**
     * Height of llContainer, captured by the layout listener; 0 means not measured yet, and
     * measuringHeight then skips its tall-item adjustment.
     */
    private int screenHeight = 0;
    private VoiceEvaluationListenAdapter evaluationListenAdapter;
    private FullyLinearLayoutManager mLinearLayoutManager;

    /**
     * The level id goes into the arguments bundle under "level_id", and initView reads it back
     * with the same key.
     */
    public static VoiceListenFragment newInstance(String levelId) {
        VoiceListenFragment fragment = new VoiceListenFragment();
        Bundle bundle = new Bundle();
        bundle.putString("level_id", levelId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_voice_listen;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            levelId = bundle.getString("level_id");
        }
        // Registered here and unregistered in onDestroy; onEvent receives ListenEvent posts in
        // between.
        EventBus.getDefault().register(this);
        mLinearLayoutManager = new FullyLinearLayoutManager(getContext());
        // The list itself does not scroll; scrolling is done on nsvScrollView, which scrollerToPX
        // drives.
        mLinearLayoutManager.setScrollEnabled(false);
        rvRecyclerView.setFocusable(false);
        rvRecyclerView.setHasFixedSize(true);
        rvRecyclerView.setNestedScrollingEnabled(false);
        rvRecyclerView.setLayoutManager(mLinearLayoutManager);
        evaluationListenAdapter = new VoiceEvaluationListenAdapter(getContext(), new ArrayList<>(), R.layout.item_voice_evaluation_listen);
        rvRecyclerView.setAdapter(evaluationListenAdapter);
        // The container's height is unknown until layout, so the listener keeps reading it and
        // removes itself after the first positive value.
        llContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                screenHeight = llContainer.getHeight();
                if (screenHeight > 0) {
                    llContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
        // Playback waits one second so the checkpoint request can fill contentList first; if the
        // list is still empty or the fragment is hidden when the timer fires, nothing plays and no
        // retry is scheduled.
        delayedPlay();
    }

    private void delayedPlay() {
        disposable = Observable.timer(1, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                if (contentList == null || contentList.isEmpty() || !isVisible()) {
                    return;
                }
                startPlaying();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        msvStatusView.showLoading();
        // The presenter answers through getVoiceCheckPointSuccess or failure, which replace the
        // loading view.
        mPresenter.getCheckPoint(levelId);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Both the empty view and the error view retry with the same request.
        msvStatusView.setEmptyClickListener(view -> {
            msvStatusView.showLoading();
            mPresenter.getCheckPoint(levelId);
        });
        msvStatusView.setErrorClickListener(view -> {
            msvStatusView.showLoading();
            mPresenter.getCheckPoint(levelId);
        });
        addPlayerEventListener();
    }

    private void addPlayerEventListener() {
        StarrySky.with().addPlayerEventListener(onPlayerEventListener);
    }

    private void startPlaying() {
        SongInfo songInfo = new SongInfo();
        // The id is the current time in milliseconds rather than anything derived from the clip.
        songInfo.setSongId(System.currentTimeMillis() + "");
        songInfo.setSongUrl(contentList.get(mCurrentPlayIndex).getAudio());
        StarrySky.with().playMusicByInfo(songInfo);
        StarrySky.with().setRepeatMode(-1);
    }

    private OnPlayerEventListener onPlayerEventListener = new OnPlayerEventListener() {
        @Override
        public void onMusicSwitch(SongInfo songInfo) {

        }

        @Override
        public void onPlayerStart() {

        }

        @Override
        public void onPlayerPause() {

        }

        @Override
        public void onPlayerStop() {

        }

        @Override
        public void onPlayCompletion(SongInfo songInfo) {
            // While the fragment is hidden, completions are ignored and playback does not advance.
            if (!isVisible()) {
                return;
            }
            mCurrentPlayIndex++;
            // The progress bar counts completed clips; its max is the clip count set in
            // getVoiceCheckPointSuccess.
            pbAudioProgress.setProgress(mCurrentPlayIndex);
            if (mCurrentPlayIndex == contentList.size()) {
                mCurrentPlayIndex = contentList.size() - 1;
                isFinishPlaying = true;
            } else {
                evaluationListenAdapter.setCurrentIndex(mCurrentPlayIndex);
                scrollerToPX(mCurrentPlayIndex);
                startPlaying();
            }
        }

        @Override
        public void onError(int errorCode, String errorMsg) {

        }

        @Override
        public void onBuffering() {

        }
    };


    private void scrollerToPX(int position) {
        // Delayed 300 ms, giving the list time to lay out after the adapter change before the item
        // is measured.
        rvRecyclerView.postDelayed(() -> {
            int scrollHeight = measuringHeight(position);
            nsvScrollView.smoothScrollTo(0, scrollHeight);
        }, 300);
    }

    /**
     * 计算需要滑动的距离
     */
    private int measuringHeight(int position) {
        // findViewByPosition returns null for an item that is not laid out, and the scroll then
        // goes to the top.
        View childAt = mLinearLayoutManager.findViewByPosition(position);
        if (childAt == null) {
            return 0;
        }
        // Scrolls to the item's top; if the item is at least as tall as the container, the excess
        // is added so the item's bottom lines up with the container's bottom. Example: top 400,
        // item height 900, container 600 gives an offset of 300 and a scroll of 700, and 700 + 600
        // = 1300, the item's bottom.
        int scrollHeight = childAt.getTop();
        int sh = childAt.getBottom() - childAt.getTop();
        if (sh >= screenHeight && screenHeight != 0) {
            int offset = sh - screenHeight;//计算当前view或者滚动到底部高度
            int measure = scrollHeight + offset;
            return measure;
        }
        return scrollHeight;
    }

    @Subscribe
    public void onEvent(ListenEvent event) {
        if (evaluationListenAdapter != null) {
            evaluationListenAdapter.setMode(event.isEasy() ? Constants.VoiceMode.EASY : Constants.VoiceMode.HARD);
            // After switching mode, the view scrolls back to the current clip.
            scrollerToPX(mCurrentPlayIndex);
        }
    }

    @Override
    public void fetchData() {
    }

    @Override
    public void resume() {
        super.resume();
        if (contentList != null && !contentList.isEmpty()) {
            if (!isVisible()) {
                return;
            }
            mCurrentPlayIndex = 0;
            pbAudioProgress.setProgress(mCurrentPlayIndex);
            scrollerToPX(mCurrentPlayIndex);
            evaluationListenAdapter.setCurrentIndex(mCurrentPlayIndex);
            startPlaying();
        }
    }

    /**
     * Both pause hooks stop playback.
     */
    @Override
    public void pause() {
        super.pause();
        StarrySky.with().stopMusic();
    }

    @Override
    public void onPause() {
        super.onPause();
        StarrySky.with().stopMusic();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (contentList != null && !contentList.isEmpty()) {
            if (!isVisible()) {
                return;
            }
            mCurrentPlayIndex = 0;
            scrollerToPX(mCurrentPlayIndex);
            evaluationListenAdapter.setCurrentIndex(mCurrentPlayIndex);
            startPlaying();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (disposable != null) {
            disposable.dispose();
        }
        StarrySky.with().stopMusic();
        StarrySky.with().removePlayerEventListener(onPlayerEventListener);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected VoiceListenPresenter createPresenter() {
        return new VoiceListenPresenter();
    }

    @Override
    public void failure(String msg) {
        msvStatusView.showError();
        toast(msg);
        dismissLoading();
    }

    @Override
    public void getVoiceCheckPointSuccess(SVoiceCheckpointResult body) {
        if (body == null) {
            msvStatusView.showEmpty();
            return;
        }
        contentList = body.getContentList();
        // Max is 0 when the list is null.
        pbAudioProgress.setMax(contentList == null ? 0 : contentList.size());
        if (contentList == null || contentList.isEmpty()) {
            msvStatusView.showEmpty();
        } else {
            msvStatusView.showContent();
            evaluationListenAdapter.clear();
            evaluationListenAdapter.addAll(contentList);
            mCurrentPlayIndex = 0;
            scrollerToPX(0);
        }
    }
}
