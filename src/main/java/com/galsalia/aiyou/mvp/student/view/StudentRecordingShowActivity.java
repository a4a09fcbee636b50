/*
 * Shows a paged, refreshable list of student recording shares. From the list the user can filter
 * by category, play a recording or a teacher's spoken review, like a share, rate it in a popup,
 * and open its details or the student's homepage. The presenter fetches data and calls back into
 * the View methods. Each request sets the inherited isRefresh flag first, and those callbacks use
 * it to decide whether to replace or append rows and which refresh indicator to close. The type
 * field keeps the chosen category and pageNumber the last requested page, and refresh, load-more
 * and retry all reuse them.
 */
package com.galsalia.aiyou.mvp.student.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.control.OnPlayerEventListener;
import com.lzx.starrysky.provider.SongInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.student.StudentRecordingShowAdapter;
import com.galsalia.aiyou.entity.student.SRecordingShowDetailsResult;
import com.galsalia.aiyou.entity.student.SRecordingShowListResult;
import com.galsalia.aiyou.mvp.common.view.HomepageActivity;
import com.galsalia.aiyou.mvp.common.view.RecordingShowMsgActivity;
import com.galsalia.aiyou.mvp.student.contract.StudentRecordingShowContract;
import com.galsalia.aiyou.mvp.student.presenter.StudentRecordingShowPersenter;
import com.galsalia.go.common.adapter.callback.OnItemClickListener;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.Dimens;
import com.galsalia.go.common.utils.PopUtil;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the MVP view for the presenter and as the SmartRefreshLayout's refresh and load-more
 * listener; the six view fields are filled in by StudentRecordingShowActivity_ViewBinding.
 */
public class StudentRecordingShowActivity extends BaseMvpActivity<StudentRecordingShowPersenter> implements StudentRecordingShowContract.View, OnLoadMoreListener, OnRefreshListener {

    Toolbar tlToolbar;
    SmartRefreshLayout srlRefreshLayout;
    MultiStatusView msvStatusView;
    RecyclerView rvRecyclerView;
    TextView tvCategoryName;
    TextView tvUnreadMsg;

    /**
     * Alias for the activity, used inside anonymous listeners where this would mean the listener
     * itself.
     */
    private StudentRecordingShowActivity self = this;
    private StudentRecordingShowAdapter recordingShowAdapter;

    /**
     * Category code passed to every getShareList call; showPopCategory sets it to 0, 2 or 1, and
     * refresh, load-more and retry reuse it.
     */
    private int type = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_student_recording_show;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        // The adapter updates rows in place through setPlaying, set and notifyDataSetChanged, so
        // change animations are turned off to keep those updates from cross-fading.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) rvRecyclerView.getItemAnimator();
        if (itemAnimator != null) {
            // 去除默认动画
            itemAnimator.setSupportsChangeAnimations(false);
        }

        // The adapter starts empty and is filled by getShareListSuccess; initListener dereferences
        // it, so this method must run before that one.
        recordingShowAdapter = new StudentRecordingShowAdapter(self, new ArrayList<>(), R.layout.item_student_recording_show_list);
        rvRecyclerView.setAdapter(recordingShowAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        msvStatusView.showLoading();
        // isRefresh must be set before the request so that getShareListSuccess replaces rows and
        // complete closes the refresh indicator, not load-more.
        isRefresh = true;
        pageNumber = 1;
        mPresenter.getShareList(type, 1, pageSize);
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 点击进入课堂音频详情
        recordingShowAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                // The item is cast to the list entity; a null item opens nothing.
                SRecordingShowListResult data = (SRecordingShowListResult) item;
                if (data != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("share_id", data.getShareId() + "");
                    // Request code 2020 is matched in onActivityResult, which reloads this share's
                    // counts when the details screen returns RESULT_OK.
                    startActivityForResult(StudentRecordingShowDetailsActivity.class, bundle, 2020);
                }
            }
        });

        // 点击跳转至学生主页
        recordingShowAdapter.setOnGotoHomepageClickListener(new StudentRecordingShowAdapter.OnGotoHomepageClickListener() {
            @Override
            public void onGotoView(View view, SRecordingShowListResult data) {
                if (data != null) {
                    // Passes the student id as a string, together with the fixed arguments 3 and
                    // "2".
                    HomepageActivity.toThisActivity(self, 3, data.getStudentId() + "", "2");
                }
            }
        });

        recordingShowAdapter.setOnCommentAudioClickListener(new StudentRecordingShowAdapter.OnCommentAudioClickListener() {
            @Override
            public void onCommentAudio(int index, boolean isStart, String audioPath) {
                // 播放教师点评语音
                StarrySky.with().stopMusic();
                // Stops any current audio, then marks this row as current with the playing flag
                // false, so the review clip does not put the row in its playing state; isStart is
                // ignored on this path.
                currentPlaingIndex = index;
                recordingShowAdapter.setCurrentPlaying(index);
                recordingShowAdapter.setPlaying(false);
                SongInfo songInfo = new SongInfo();
                // A fresh id from the current time on every click, so two plays of the same URL
                // still get different ids.
                songInfo.setSongId(System.currentTimeMillis() + "");
                songInfo.setSongUrl(audioPath);
                startPlay(songInfo);
            }
        });

        // 点击教师点评
        recordingShowAdapter.setOnReviewClickListener(new StudentRecordingShowAdapter.OnReviewClickListener() {
            @Override
            public void onReview(View view, SRecordingShowListResult data, String commentedId, int position) {
                showPopReview(view, data, commentedId, position);
            }
        });

        // 点击错误状态布局
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry always restarts from page 1 with the current type, whatever page failed.
                msvStatusView.showLoading();
                isRefresh = true;
                pageNumber = 1;
                mPresenter.getShareList(type, 1, pageSize);
            }
        });

        // 点击空数据布局
        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msvStatusView.showLoading();
                isRefresh = true;
                pageNumber = 1;
                mPresenter.getShareList(type, 1, pageSize);
            }
        });

        // 点击点赞
        recordingShowAdapter.setOnLikeClickListener(new StudentRecordingShowAdapter.OnLikeClickListener() {
            @Override
            public void onLikeClick(View view, String shareId) {
                // The loading view stays up until likeSuccess or error dismisses it.
                showLoading();
                mPresenter.like(shareId);
            }
        });

        // 点击播放或暂停
        recordingShowAdapter.setOnStartOrStopClickListener(new StudentRecordingShowAdapter.OnStartOrStopClickListener() {
            @Override
            public void onStartOrStop(int index, boolean isStart, String audioUrl) {
                // The tapped row becomes current before the branch, so a stop also marks which row
                // was stopped.
                currentPlaingIndex = index;
                recordingShowAdapter.setCurrentPlaying(index);
                if (isStart) {
                    // 播放
                    recordingShowAdapter.setPlaying(true);

                    SongInfo songInfo = new SongInfo();
                    songInfo.setSongId(System.currentTimeMillis() + "");
                    songInfo.setSongUrl(audioUrl);
                    startPlay(songInfo);
                } else {
                    // 停止
                    StarrySky.with().stopMusic();
                    // Cleared at once here; onPlayerStop in the event listener clears it again
                    // when the player reports the stop.
                    recordingShowAdapter.setPlaying(false);
                }
            }
        });

        // The activity itself handles both gestures through onRefresh and onLoadMore.
        srlRefreshLayout.setOnRefreshListener(self);
        srlRefreshLayout.setOnLoadMoreListener(self);
        // The listener is removed in onDestroy, which pairs with this registration.
        StarrySky.with().addPlayerEventListener(onPlayerEventListener);
    }

    private int currentPlaingIndex;

    /**
     * Only stop, completion and error react, and each clears the adapter's playing flag so the
     * current row goes back to its idle state; start, pause, switch and buffering are ignored.
     */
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
            recordingShowAdapter.setPlaying(false);
        }

        @Override
        public void onPlayCompletion(SongInfo songInfo) {
            recordingShowAdapter.setPlaying(false);
        }

        @Override
        public void onBuffering() {

        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            recordingShowAdapter.setPlaying(false);
        }
    };

    // 展示评论框
    private void showPopReview(View anchorView, SRecordingShowListResult data, String commentedId, final int position) {
        // The popup holds a five-level RadioGroup plus cancel and submit; it opens against the
        // right edge of the screen at the tapped row's height.
        View view = LayoutInflater.from(self).inflate(R.layout.dialog_popwindow_recording_review, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        final RadioGroup rbLevel = (RadioGroup) view.findViewById(R.id.rg_level);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_dialog_cancel);
        TextView tvSubmit = (TextView) view.findViewById(R.id.tv_dialog_submit);

        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // The popup lands at x = display width − measured popup width − dp2px(dp_20) and y =
            // anchor top + dp2px(dp_30); for example, a 1080 px display, a 600 px popup and a 60
            // px margin give x = 420.
            int offSetY = Dimens.getDp(self, R.dimen.dp_30);
            int[] location = new int[2];
            anchorView.getLocationInWindow(location);
            // Dims the screen while the popup shows; the dismiss listener below sets alpha back to
            // 1 on every close path.
            PopUtil.backgroundAlpha(self, 0.5f);
            // Measuring with unspecified specs (0, 0) gives the content's natural width before it
            // is shown, which the x offset needs.
            view.measure(0,0);
            int width = view.getMeasuredWidth();
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY,
                    getWindowManager().getDefaultDisplay().getWidth() - width - Dimens.dp2px(Dimens.getDp(self, R.dimen.dp_20)), location[1] + Dimens.dp2px(offSetY));
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first restores the background; data and position are passed through
                // so reviewSuccess can rebuild that row, and an unchecked group maps to rating 1
                // in getRating.
                popupWindow.dismiss();
                mPresenter.review(commentedId, 1, getRating(rbLevel.getCheckedRadioButtonId()), data, position);
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopUtil.backgroundAlpha(self, 1f);
            }
        });
    }

    /**
     * Every playback path goes through here, so the player's repeat mode is set again on each
     * play.
     */
    private void startPlay(SongInfo songInfo) {
        StarrySky.with().playMusicByInfo(songInfo);
        StarrySky.with().setRepeatMode(-1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetched on every resume, so the unread badge updates after returning from the message
        // screen or any other activity.
        mPresenter.getUnreadCommentCount();
    }

    public void showPopCategory(View anchorView) {
        // The current label is compared with each option's text to colour the selected option with
        // the primary colour and the others with the plain font colour.
        final String currentCategoryName = tvCategoryName.getText().toString().trim();
        View view = LayoutInflater.from(self).inflate(R.layout.dialog_popwindow_recording_show_category, null);
        TextView tvAll = (TextView) view.findViewById(R.id.tv_all_content);
        TextView tvClass = (TextView) view.findViewById(R.id.tv_class);
        TextView tvCampus = (TextView) view.findViewById(R.id.tv_campus);
        tvAll.setTextColor(currentCategoryName.equals(tvAll.getText().toString().trim()) ? getResources().getColor(R.color.color_primary) : getResources().getColor(R.color.color_font_F2));
        tvClass.setTextColor(currentCategoryName.equals(tvClass.getText().toString().trim()) ? getResources().getColor(R.color.color_primary) : getResources().getColor(R.color.color_font_F2));
        tvCampus.setTextColor(currentCategoryName.equals(tvCampus.getText().toString().trim()) ? getResources().getColor(R.color.color_primary) : getResources().getColor(R.color.color_font_F2));
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            int[] location = new int[2];
            tlToolbar.getLocationInWindow(location);
            int toolbarHeight = Dimens.getDp(self, R.dimen.toolbar_height);

            int[] location1 = new int[2];
            anchorView.getLocationInWindow(location1);
            PopUtil.backgroundAlpha(self, 0.5f);
            // The x position comes from the tapped anchor; the y position is the toolbar's top
            // plus its height converted with dp2px, so the menu opens just below the toolbar.
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location1[0], location[1] + Dimens.dp2px(toolbarHeight));
        }

        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvCategoryName.setText(tvAll.getText().toString().trim());
                popupWindow.dismiss();
                isRefresh = true;
                msvStatusView.showLoading();
                pageNumber = 1;
                // The assignment inside the call stores the new category in type, so later refresh
                // and load-more calls keep it; the choices set 0, 2 and 1 in that order.
                mPresenter.getShareList(type = 0, 1, pageSize);
            }
        });

        tvClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvCategoryName.setText(tvClass.getText().toString().trim());
                popupWindow.dismiss();
                isRefresh = true;
                msvStatusView.showLoading();
                pageNumber = 1;
                mPresenter.getShareList(type = 2, 1, pageSize);
            }
        });

        tvCampus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvCategoryName.setText(tvCampus.getText().toString().trim());
                popupWindow.dismiss();
                isRefresh = true;
                msvStatusView.showLoading();
                pageNumber = 1;
                mPresenter.getShareList(type = 1, 1, pageSize);
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopUtil.backgroundAlpha(self, 1f);
            }
        });
    }

    public void gotoMsgRecordingView() {
        startActivity(RecordingShowMsgActivity.class);
    }

    @Override
    public StudentRecordingShowPersenter createPresenter() {
        return new StudentRecordingShowPersenter();
    }

    @Override
    public void failure(String message) {
        // Undoes the ++pageNumber from onLoadMore: if loading page 3 fails, pageNumber goes back
        // to 2 and the next load-more asks for 3 again; a failed refresh leaves it at 1.
        if (!isRefresh) pageNumber--;
        dismissLoading();
        msvStatusView.showError();
        toast(message);
    }

    @Override
    public void getShareListSuccess(List<SRecordingShowListResult> list) {
        if (isRefresh) {
            // On refresh, an empty or null list shows the empty view and leaves the old rows in
            // the adapter; otherwise the rows are replaced.
            if (list == null || list.isEmpty()) {
                msvStatusView.showEmpty();
            } else {
                msvStatusView.showContent();
                recordingShowAdapter.clear();
                recordingShowAdapter.addAll(list);
            }
        } else {
            msvStatusView.showContent();
            // Load-more appends after the last existing row.
            recordingShowAdapter.addAllAt(recordingShowAdapter.getItemCount(), list);
        }
    }

    @Override
    public void error(String message) {
        dismissLoading();
        toast(message);
    }

    @Override
    public void complete() {
        // Closes whichever indicator the request started, as chosen by isRefresh when it was sent.
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void getUnreadCommentSuccess(int unreadCommentCount) {
        if (unreadCommentCount > 0) {
            tvUnreadMsg.setVisibility(View.VISIBLE);
            // The count is shown as plain text when positive; zero or a negative count hides the
            // badge.
            tvUnreadMsg.setText(String.format("%s", unreadCommentCount));
        } else {
            tvUnreadMsg.setVisibility(View.GONE);
            tvUnreadMsg.setText("0");
        }
    }

    @Override
    public void likeSuccess(String shareId) {
        dismissLoading();
        // The like response carries no counts, so the details are fetched and getDetailsSuccess
        // patches this share's like and comment counts.
        mPresenter.getDetails(shareId);
    }

    @Override
    public void reviewSuccess(int rating, SRecordingShowListResult data, int position) {
        dismissLoading();
        // Builds a new row from the old one with the submitted rating, isReview set to 1 and
        // isCanReview set to 0, then replaces the entry at the popup's position.
        SRecordingShowListResult result = new SRecordingShowListResult();
        result.setCommentsCount(data.getCommentsCount());
        result.setCover(data.getCover());
        result.setCreateTime(data.getCreateTime());
        result.setIsCanReview(0);
        result.setIsReview(1);
        result.setLikeCount(data.getLikeCount());
        result.setPath(data.getPath());
        result.setRating(rating);
        result.setReleaseTime(data.getReleaseTime());
        result.setShareId(data.getShareId());
        result.setShareName(data.getShareName());
        result.setStudentAvatar(data.getStudentAvatar());
        result.setStudentId(data.getStudentId());
        result.setStudentName(data.getStudentName());
        result.setTeacherCommentList(data.getTeacherCommentList());
        recordingShowAdapter.set(position, result);
    }

    @Override
    public void getDetailsSuccess(SRecordingShowDetailsResult retData) {
        // Linear search for the first row whose share id matches; only its comment and like counts
        // change, and the list is redrawn even when nothing matched.
        for (int i = 0; i < recordingShowAdapter.getDataAll().size(); i++) {
            if (recordingShowAdapter.getDataAll().get(i).getShareId() == retData.getShareId()) {
                recordingShowAdapter.getDataAll().get(i).setCommentsCount(retData.getCommentsCount());
                recordingShowAdapter.getDataAll().get(i).setLikeCount(retData.getLikeCount());
                break;
            }
        }
        recordingShowAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onStop() {
        // Stopping here keeps audio from playing on after the screen is no longer visible.
        StarrySky.with().stopMusic();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        StarrySky.with().stopMusic();
        // Unregisters the listener added in initListener before the activity goes away.
        StarrySky.with().removePlayerEventListener(onPlayerEventListener);
        super.onDestroy();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        // The page number is increased before the request is sent; failure rolls it back.
        mPresenter.getShareList(type, ++pageNumber, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        pageNumber = 1;
        mPresenter.getShareList(type, 1, pageSize);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 2020 does anything: it reads the "shareId" extra and
        // refreshes that share's counts.
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (requestCode == 2020) {
                    String shareId = data.getStringExtra("shareId");
                    mPresenter.getDetails(shareId);
                }
                break;
            case Activity.RESULT_CANCELED:
                break;
            default:
                break;
        }
    }

    // 获取评分等级
    private int getRating(int checkedRadioId) {
        // Maps the checked radio id to a rating from 1 to 5; no selection (-1) or any other id
        // gives 1.
        switch (checkedRadioId) {
            case R.id.rb_1:
                return 1;
            case R.id.rb_2:
                return 2;
            case R.id.rb_3:
                return 3;
            case R.id.rb_4:
                return 4;
            case R.id.rb_5:
                return 5;
            default:
                return 1;
        }
    }
}
