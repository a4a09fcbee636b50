/*
 * Shows one shared recording: it loads the recording's details and a paged list of comments
 * through the presenter, plays either the main recording or a comment's recording through
 * StarrySky, and posts text or voice comments and replies. The fields currentClickIndex and
 * clickCommentResult decide where a send goes: -1 means a top-level comment, and any other value
 * means a reply to the comment that was tapped. A voice send takes two steps: first the presenter
 * fetches an upload token, then getTokenSuccess uploads the file with QiniuUtil and posts the
 * resulting URL. After a successful like or comment, the screen reloads with isRefresh set and
 * pageNumber reset to 1, and the presenter's comment answers are routed by isRefresh to replace or
 * append rows.
 */
package com.galsalia.aiyou.mvp.student.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.control.OnPlayerEventListener;
import com.lzx.starrysky.provider.SongInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.common.RecordingShowDetailsCommentAdapter;
import com.galsalia.aiyou.entity.common.CQNTokenResult;
import com.galsalia.aiyou.entity.student.SRecordingShowDetailsCommentResult;
import com.galsalia.aiyou.entity.student.SRecordingShowDetailsResult;
import com.galsalia.aiyou.mvp.student.contract.StudentRecordingShowDetailsContract;
import com.galsalia.aiyou.mvp.student.presenter.StudentRecordingShowDetailsPresenter;
import com.galsalia.aiyou.util.RecordingScoreUtil;
import com.galsalia.aiyou.widget.KeyboardView;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.SoftKeyBoardListener;
import com.galsalia.go.common.utils.image.GlideUtil;
import com.galsalia.go.common.utils.qiniu.QiniuUtil;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class StudentRecordingShowDetailsActivity extends BaseMvpActivity<StudentRecordingShowDetailsPresenter> implements StudentRecordingShowDetailsContract.View, OnLoadMoreListener, OnRefreshListener {
    /**
     * Alias of the activity, passed as the Context and listener owner from inside initView and
     * initListener.
     */
    private StudentRecordingShowDetailsActivity self = this;

    /**
     * View fields are filled from the layout by the matching binding class and are set back to
     * null when it unbinds.
     */
    Toolbar tlToolbar;
    RecyclerView rvRecyclerView;
    CheckBox cbRecordingOrKeyboard;
    EditText etContent;
    MultiStatusView msvStatusView;
    SmartRefreshLayout srlRefreshView;
    TextView tvUsername;
    CircleImageView civAvatar;
    TextView tvDate;
    ImageView ivPicture;
    TextView tvComment;
    TextView tvLike;
    TextView tvReview;
    KeyboardView kvKeyBoardView;
    CheckBox cbStartOrStopPlay;
    TextView tvContent;

    /**
     * Read from the "share_id" extra; it stays "" when the intent has no extras, and
     * Bundle.getString gives null when that key is missing.
     */
    private String shareId = "";
    /**
     * Set by getDetailsSuccess and played by the main play checkbox; it is "" until the details
     * arrive.
     */
    private String recordingPath = "";
    /**
     * String form of the details' student id, used as the target of top-level comments; it is null
     * until getDetailsSuccess runs.
     */
    private String studentId;
    /**
     * -1 selects top-level comment mode. Any other value is the adapter index of the comment being
     * replied to; onGotoComment sets it, and onComment and commentSuccess reset it.
     */
    private int currentClickIndex = -1;

    /**
     * Comment chosen for a reply; its parent id, user id and user type become the reply's
     * arguments.
     */
    private SRecordingShowDetailsCommentResult clickCommentResult;
    private RecordingShowDetailsCommentAdapter commentAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // keyboardEnable lets the immersive bar setup adjust the window for the soft keyboard.
        ImmersionBar.with(this).statusBarColor(R.color.white)
                .keyboardEnable(true)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            shareId = bundle.getString("share_id");
        }

        // The adapter starts empty and is filled only through getDetailsCommentsSuccess.
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        commentAdapter = new RecordingShowDetailsCommentAdapter(self, new ArrayList<>(), R.layout.item_recording_show_details_comment);
        rvRecyclerView.setAdapter(commentAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // isRefresh is set before the comment request so its answer replaces the list; the
        // assignment pageNumber = 1 inside the argument both resets the page and sends 1.
        // isRefresh, pageNumber and pageSize are inherited, since this class does not declare
        // them.
        msvStatusView.showLoading();
        mPresenter.getDetails(shareId);
        isRefresh = true;
        mPresenter.getDetailsComments(shareId, pageNumber = 1, pageSize);
    }

    @Override
    public void onBackPressed() {
        // Hands shareId back to the caller under the key "shareId", which differs from the
        // incoming key "share_id".
        Intent intent = new Intent();
        intent.putExtra("shareId", shareId);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void initListener() {
        super.initListener();

        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        commentAdapter.setOnControllerListener(new RecordingShowDetailsCommentAdapter.OnControllerListener() {
            @Override
            public void onGotoComment(View view, int index, SRecordingShowDetailsCommentResult result) {
                // Storing the index and the comment switches the next send from the keyboard panel
                // into reply mode.
                currentClickIndex = index;
                clickCommentResult = result;
                showKeyboard(etContent);
                // The hint reads as the reply label followed by the commenter's name.
                kvKeyBoardView.setHint(String.format("%s %s", getResources().getString(R.string.reply), result.getCommentsUserName()));
            }

            @Override
            public void onLike(String commentId) {
                showLoading();
                mPresenter.like(commentId);
            }
        });

        commentAdapter.setOnPlayRecordingListener(new RecordingShowDetailsCommentAdapter.OnPlayRecordingListener() {
            @Override
            public void onPlay(boolean isStart, int index, String path) {

                // The main recording checkbox is cleared because the comment's recording takes
                // over the shared player.
                cbStartOrStopPlay.setChecked(false);
                commentAdapter.setCurrentPlaying(index);

                if (isStart) {
                    // start play recording
                    SongInfo songInfo = new SongInfo();
                    // The current time in milliseconds gives each play request a new song id.
                    songInfo.setSongId(System.currentTimeMillis() + "");
                    songInfo.setSongUrl(path);
                    startPlay(songInfo);
                } else {
                    // stop play recording
                    StarrySky.with().stopMusic();
                }
            }
        });

        cbStartOrStopPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cbStartOrStopPlay.isChecked()) {
                    // start play recording
                    SongInfo songInfo = new SongInfo();
                    songInfo.setSongId(System.currentTimeMillis() + "");
                    songInfo.setSongUrl(recordingPath);
                    startPlay(songInfo);
                } else {
                    // stop play recording
                    StarrySky.with().stopMusic();
                }
            }
        });

        SoftKeyBoardListener.setListener(self, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Hides the custom keyboard panel whenever the system keyboard appears, so the two
                // are not open together.
                kvKeyBoardView.hide();
            }

            @Override
            public void keyBoardHide(int height) {

            }
        });

        kvKeyBoardView.setOnSendClickListener(new KeyboardView.OnSendClickListener() {
            @Override
            public void onSend(boolean isText, String content, String duration) {
                // When isText is true, content is the typed text; otherwise content is a local
                // recording path and duration is its length.
                if (isText) {
                    if (!TextUtils.isEmpty(content)) {
                        if (currentClickIndex == -1) {
                            hideInputMethod();
                            showLoading();
                            // Top-level comments send 1 with parent "0" and the recording's
                            // student as target; replies send 2 with the tapped comment's parent
                            // id. The sixth argument is 1 for text and 2 for voice.
                            mPresenter.comments(1, "0", shareId, studentId, "2", 1, content, "");
                        } else {
                            hideInputMethod();
                            showLoading();
                            if (clickCommentResult != null) {
                                mPresenter.comments(2, clickCommentResult.getParentId() + "", shareId, clickCommentResult.getCommentsUserId() + "", clickCommentResult.getCommentsUserType() + "", 1, content, "");
                            }
                        }
                    } else {
                        toast(getResources().getString(R.string.please_input_content));
                    }
                } else {
                    // content -> recording path
                    hideInputMethod();
                    showLoading();
                    kvKeyBoardView.hide();
                    // Only the token is requested here; the upload and the comment post follow in
                    // getTokenSuccess.
                    mPresenter.getToken(content, duration);
                }
            }
        });

        // The error and empty retries repeat the same full reload that initData performs.
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msvStatusView.showLoading();
                mPresenter.getDetails(shareId);
                isRefresh = true;
                mPresenter.getDetailsComments(shareId, pageNumber = 1, pageSize);
            }
        });

        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                msvStatusView.showLoading();
                mPresenter.getDetails(shareId);
                isRefresh = true;
                mPresenter.getDetailsComments(shareId, pageNumber = 1, pageSize);
            }
        });

        // 下拉刷新、上拉加载
        srlRefreshView.setOnRefreshListener(self);
        srlRefreshView.setOnLoadMoreListener(self);

        StarrySky.with().addPlayerEventListener(onPlayerEventListener);

    }

    /**
     * Bound to the like text view by the binding class; it likes the recording itself, and its
     * success reloads only the details.
     */
    public void onLike() {
        showLoading();
        mPresenter.likeRecording(shareId);
    }

    /**
     * Bound to the comment text view; it forces top-level mode even if a reply was started
     * earlier.
     */
    public void onComment() {
        currentClickIndex = -1;
        showKeyboard(etContent);
        kvKeyBoardView.setHint(getResources().getString(R.string.please_comment));
    }

    /**
     * Stop, completion and error all clear both play indicators; the null check covers callbacks
     * that arrive after the view fields have been unbound.
     */
    private OnPlayerEventListener onPlayerEventListener = new OnPlayerEventListener() {
        @Override
        public void onPlayerStart() {

        }

        @Override
        public void onPlayerPause() {

        }

        @Override
        public void onPlayerStop() {
            if (cbStartOrStopPlay != null) {
                cbStartOrStopPlay.setChecked(false);
            }
            commentAdapter.setCurrentPlaying(-1);
        }

        @Override
        public void onMusicSwitch(SongInfo songInfo) {

        }

        @Override
        public void onPlayCompletion(SongInfo songInfo) {
            if (cbStartOrStopPlay != null) {
                cbStartOrStopPlay.setChecked(false);
            }
            commentAdapter.setCurrentPlaying(-1);
        }

        @Override
        public void onBuffering() {

        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            if (cbStartOrStopPlay != null) {
                cbStartOrStopPlay.setChecked(false);
            }
            commentAdapter.setCurrentPlaying(-1);
        }
    };

    private void startPlay(SongInfo songInfo) {
        StarrySky.with().playMusicByInfo(songInfo);
        StarrySky.with().setRepeatMode(-1);
    }

    @Override
    protected void onDestroy() {
        // The listener is removed before teardown so the shared player stops calling into this
        // activity.
        StarrySky.with().removePlayerEventListener(onPlayerEventListener);
        super.onDestroy();
    }

    @Override
    public StudentRecordingShowDetailsPresenter createPresenter() {
        return new StudentRecordingShowDetailsPresenter();
    }

    /**
     * Unlike error, this replaces the whole screen with the error state, from which the user can
     * retry.
     */
    @Override
    public void failure(String message) {
        toast(message);
        dismissLoading();
        msvStatusView.showError();
    }

    @Override
    public void getDetailsSuccess(SRecordingShowDetailsResult result) {
        // A null details result shows the empty state, whose click retries the load.
        if (result == null) {
            msvStatusView.showEmpty();
        } else {
            msvStatusView.showContent();
            recordingPath = result.getPath();
            studentId = result.getStudentId() + "";
            GlideUtil.loadAvatar(self, result.getStudentAvatar(), civAvatar);
            GlideUtil.load(self, result.getCover(), ivPicture);

            tvDate.setText(result.getReleaseTime());
            tvUsername.setText(result.getStudentName());
            // A count above zero is shown as a number, for example 5 becomes "5"; a count of 0
            // shows the plain "comment" label instead. The like line below follows the same rule.
            tvComment.setText(String.format("%s", result.getCommentsCount() > 0 ? result.getCommentsCount() : getResources().getString(R.string.comment)));
            tvLike.setText(String.format("%s", result.getLikeCount() > 0 ? result.getLikeCount() : getResources().getString(R.string.like)));
            // The rating text appears only when isReview equals 1; otherwise the view is blanked.
            tvReview.setText(String.format("%s", result.getIsReview() == 1 ? RecordingScoreUtil.rating(result.getRating()) : ""));
            tvContent.setText(result.getShareName());
        }
    }

    @Override
    public void error(String message) {
        dismissLoading();
        toast(message);
    }

    @Override
    public void getDetailsCommentsSuccess(List<SRecordingShowDetailsCommentResult> result) {
        // On refresh, a null or empty page returns before clear(), so the rows already shown stay
        // in place.
        if (isRefresh) {
            if (result == null || result.isEmpty()) {
                return;
            }
            commentAdapter.clear();
            commentAdapter.addAll(result);
        } else {
            // Because pageNumber advances only here, a failed load-more leaves it unchanged, and
            // the next swipe asks for the same page again.
            commentAdapter.addAllAt(commentAdapter.getItemCount(), result);
            pageNumber++;
        }
    }

    @Override
    public void complete() {
        // Closes whichever indicator matches the request that isRefresh marks as the latest one.
        if (isRefresh) {
            srlRefreshView.finishRefresh();
        } else {
            srlRefreshView.finishLoadMore();
        }
    }

    @Override
    public void likeSuccess() {
        dismissLoading();
        mPresenter.getDetails(shareId);
        isRefresh = true;
        mPresenter.getDetailsComments(shareId, pageNumber = 1, pageSize);
    }

    @Override
    public void likeRecordingSuccess() {
        dismissLoading();
        mPresenter.getDetails(shareId);
    }

    @Override
    public void commentSuccess() {
        dismissLoading();
        currentClickIndex = -1;
        kvKeyBoardView.setHint("");
        mPresenter.getDetails(shareId);
        isRefresh = true;
        mPresenter.getDetailsComments(shareId, pageNumber = 1, pageSize);
    }

    @Override
    public void getTokenSuccess(CQNTokenResult result, String path, String duration) {
        // Upload failure dismisses the loading indicator and shows the error. No comment is sent.
        QiniuUtil.get().upload(path, result.getToken()).setUploadListener(new QiniuUtil.OnUploadListener() {
            @Override
            public void failed(String message) {
                dismissLoading();
                toast(message);
            }

            @Override
            public void success(String url) {
                // currentClickIndex is read when the upload finishes, so a mode change during the
                // upload affects where the recording is posted.
                if (currentClickIndex == -1) {
                    // record to comment
                    mPresenter.comments(1, "0", shareId, studentId, "2", 2, result.getDomain() + url, duration);
                } else {
                    // record to response
                    if (clickCommentResult != null) {
                        mPresenter.comments(2, clickCommentResult.getParentId() + "", shareId, clickCommentResult.getCommentsUserId() + "", clickCommentResult.getCommentsUserType() + "", 2, result.getDomain() + url, duration);
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_student_recording_show_details;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Clearing isRefresh sends the answer to the append branch and closes the load-more
        // indicator in complete.
        isRefresh = false;
        // The page number is incremented once the page arrives, so page 1 is followed by page 2.
        mPresenter.getDetailsComments(shareId, pageNumber + 1, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the details and restarts the comments at page 1.
        isRefresh = true;
        mPresenter.getDetails(shareId);
        mPresenter.getDetailsComments(shareId, pageNumber = 1, pageSize);
    }
}
