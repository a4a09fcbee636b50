/*
 * Shows a paged list of recording messages, plays an item's recording on tap and opens a reply
 * screen for an item. Every load goes through the presenter's getMsgList with pageNumber and
 * pageSize, and isRefresh records whether the pending request replaces the list from page 1 or
 * appends the next page. The presenter's callbacks getMsgListSuccess, failure and complete read
 * that flag to update the adapter, the status view and the refresh layout. Playback goes through
 * the shared StarrySky player, whose stop, completion and error events clear the adapter's playing
 * marker. Setup registers with EventBus and the player, and onDestroy unregisters both.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.control.OnPlayerEventListener;
import com.lzx.starrysky.provider.SongInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.common.RecordingShowMsgAdapter;
import com.galsalia.aiyou.entity.common.CRecordingMsgListResult;
import com.galsalia.aiyou.entity.event.ReplyCommentEvent;
import com.galsalia.aiyou.mvp.common.contract.RecordingShowMsgContract;
import com.galsalia.aiyou.mvp.common.presenter.RecordingShowMsgPresenter;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的消息
 */
public class RecordingShowMsgActivity extends BaseMvpActivity<RecordingShowMsgPresenter> implements RecordingShowMsgContract.View, OnLoadMoreListener, OnRefreshListener {

    /**
     * Assigned by RecordingShowMsgActivity_ViewBinding from the same package, so these fields
     * cannot be private.
     */
    Toolbar tlToolbar;
    SmartRefreshLayout srlRefreshLayout;
    RecyclerView rvRecyclerView;
    MultiStatusView msvStatusView;

    private RecordingShowMsgAdapter msgAdapter;
    private RecordingShowMsgActivity self = this;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Paired with the unregister in onDestroy; without it onEvent never receives a
        // ReplyCommentEvent.
        EventBus.getDefault().register(self);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        // The adapter starts with an empty list, and rows arrive through getMsgListSuccess.
        msgAdapter = new RecordingShowMsgAdapter(self, new ArrayList<>(), R.layout.item_recording_show_msg);
        rvRecyclerView.setAdapter(msgAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // Only the first load and the retry taps show the full-screen loading state; pull refresh
        // and load-more rely on the refresh layout's own indicators.
        msvStatusView.showLoading();
        // isRefresh true with page 1 makes getMsgListSuccess replace the list rather than append;
        // the same three steps recur in every reload path.
        isRefresh = true;
        pageNumber = 1;
        mPresenter.getMsgList(pageNumber, pageSize);
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The empty and error states each offer a tap that reloads page 1 the same way the first
        // load does.
        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msvStatusView.showLoading();
                isRefresh = true;
                pageNumber = 1;
                mPresenter.getMsgList(pageNumber, pageSize);
            }
        });
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msvStatusView.showLoading();
                isRefresh = true;
                pageNumber = 1;
                mPresenter.getMsgList(pageNumber, pageSize);
            }
        });
        srlRefreshLayout.setOnRefreshListener(self);
        srlRefreshLayout.setOnLoadMoreListener(self);
        msgAdapter.setOnRecordingPlayListener(new RecordingShowMsgAdapter.OnRecordingPlayListener() {
            @Override
            public void onRecordingPlay(View view, int position, String recordingUrl) {
                // The tapped row is marked before playback starts, and the player callbacks below
                // clear the mark with -1.
                msgAdapter.setCurrentPlaying(position);
                SongInfo info = new SongInfo();
                // The id is the current time in milliseconds as text, so each tap gives a new id
                // even for the same URL.
                info.setSongId(System.currentTimeMillis() + "");
                info.setSongUrl(recordingUrl);
                startPlay(info);
            }
        });
        msgAdapter.setOnReplyClickListener(new RecordingShowMsgAdapter.OnReplyClickListener() {
            @Override
            public void onReplyClick(CRecordingMsgListResult item) {
                // A null item opens nothing; otherwise the whole entry is passed, serialized,
                // under the key reply_info.
                if (item != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("reply_info", item);
                    startActivity(ReplyKeyboardActivity.class, bundle);
                }
            }
        });
        // Removed in onDestroy; the player is shared, so a listener left attached would keep
        // calling into this activity's adapter.
        StarrySky.with().addPlayerEventListener(onPlayerEventListener);
    }

    private void startPlay(SongInfo info) {
        StarrySky.with().playMusicByInfo(info);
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
            // Stop, completion and error each reset the marker to -1, while start, pause, switch
            // and buffering leave it unchanged.
            msgAdapter.setCurrentPlaying(-1);
        }

        @Override
        public void onPlayCompletion(SongInfo songInfo) {
            msgAdapter.setCurrentPlaying(-1);
        }

        @Override
        public void onBuffering() {
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            msgAdapter.setCurrentPlaying(-1);
        }
    };

    @Override
    public RecordingShowMsgPresenter createPresenter() {
        return new RecordingShowMsgPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_recording_show_msg;
    }

    @Override
    public void failure(String msg) {
        // A failed load-more undoes the ++pageNumber from onLoadMore: if page 3 fails, pageNumber
        // drops back to 2 and the next load-more asks for 3 again. A failed refresh keeps page 1.
        if (!isRefresh) pageNumber--;
        dismissLoading();
        msvStatusView.showError();
        toast(msg);
    }

    @Override
    public void getMsgListSuccess(List<CRecordingMsgListResult> datas) {
        if (isRefresh) {
            // Only a refresh can show the empty state, and it returns before clear, so rows
            // already in the adapter stay behind the empty view.
            if (datas == null || datas.isEmpty()) {
                msvStatusView.showEmpty();
                return;
            }
            msvStatusView.showContent();
            msgAdapter.clear();
            msgAdapter.addAll(datas);
        } else {
            msvStatusView.showContent();
            // Appends at the current item count, after the last row.
            msgAdapter.addAllAt(msgAdapter.getItemCount(), datas);
        }
    }

    @Override
    public void complete() {
        // Stops whichever indicator matches the request kind recorded in isRefresh.
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void error(String msg) {
        // Unlike failure, this leaves pageNumber and the status view unchanged.
        dismissLoading();
        toast(msg);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        // The page is incremented before the call, so from page 1 the first load-more asks for
        // page 2.
        mPresenter.getMsgList(++pageNumber, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        pageNumber = 1;
        mPresenter.getMsgList(pageNumber, pageSize);
    }

    @Subscribe
    public void onEvent(ReplyCommentEvent event) {
        // Any ReplyCommentEvent posted on the default bus reloads page 1, without showing the
        // loading screen.
        isRefresh = true;
        pageNumber = 1;
        mPresenter.getMsgList(pageNumber, pageSize);
    }

    @Override
    protected void onDestroy() {
        // Both registrations made during setup are undone before the base teardown.
        EventBus.getDefault().unregister(self);
        StarrySky.with().removePlayerEventListener(onPlayerEventListener);
        super.onDestroy();
    }
}
