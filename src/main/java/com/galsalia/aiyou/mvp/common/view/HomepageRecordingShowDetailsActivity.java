/*
 * Shows one shared recording with its paginated comment list, plays the recording or voice
 * comments, and lets the user like it, comment on it or reply to a comment by text or voice.
 * initView reads the share id and installs the comment adapter, initListener wires every control
 * and registers a player listener, and initData loads the details and page 1 of the comments
 * through the presenter. Presenter callbacks render the results, and after a like or a comment
 * they reload the page. Two pieces of shared state drive the screen: the reply target
 * (currentClickIndex with clickCommentResult) decides whether a sent message is a top-level
 * comment or a reply, and the paging fields drive refresh and load-more.
 */
package com.galsalia.aiyou.mvp.common.view;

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
import com.galsalia.aiyou.adapter.common.HomepageRecordingDetailsCommentAdapter;
import com.galsalia.aiyou.entity.common.CHomepageRecordingDetailsCommentResult;
import com.galsalia.aiyou.entity.common.CHomepageRecordingDetailsResult;
import com.galsalia.aiyou.entity.common.CQNTokenResult;
import com.galsalia.aiyou.mvp.common.contract.HomepageRecordingShowDetailsContract;
import com.galsalia.aiyou.mvp.common.presenter.HomepageRecordingShowDetailsPresenter;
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

/**
 * Serves as its own refresh and load-more listener for srlRefreshView, so both gestures land in
 * onRefresh and onLoadMore below.
 */
public class HomepageRecordingShowDetailsActivity extends BaseMvpActivity<HomepageRecordingShowDetailsPresenter>
    implements HomepageRecordingShowDetailsContract.View, OnRefreshListener, OnLoadMoreListener {

    /**
     * The view fields are assigned by HomepageRecordingShowDetailsActivity_ViewBinding and set
     * back to null by its unbind.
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
     * Read from the "share_id" extra in initView and sent with every details, comment, like and
     * token request. It becomes null if the extras lack that key.
     */
    private String shareId = "";
    /**
     * Empty until getDetailsSuccess stores the recording's URL, so the main play box has nothing
     * to play before the details arrive.
     */
    private String recordingPath = "";
    private HomepageRecordingShowDetailsActivity self = this;

    /**
     * Id of the user who made the recording, kept as a string. It is the target user when a
     * top-level comment is sent.
     */
    private String studentId = "";
    /**
     * A value of -1 means the next message comments on the recording itself. Any other value is
     * the list index of the comment being replied to. onComment and commentSuccess reset it to -1.
     */
    private int currentClickIndex = -1;
    private HomepageRecordingDetailsCommentAdapter commentAdapter;
    /**
     * The comment being replied to. Its parent id, user id and user type fill the reply request.
     */
    private CHomepageRecordingDetailsCommentResult clickCommentResult;

    /**
     * Registered on the player in initListener and removed in onDestroy. Stop, completion and
     * error all clear both play indicators, the main check box and the playing row in the adapter.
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
            // Checked for null because unbind clears this field.
            if (cbStartOrStopPlay != null) {
                cbStartOrStopPlay.setChecked(false);
            }
            commentAdapter.setCurrentPlaying(-1);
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

    @Override
    public HomepageRecordingShowDetailsPresenter createPresenter() {
        return new HomepageRecordingShowDetailsPresenter();
    }

    /**
     * Shows the status view's error state, whose click listener in initListener retries the whole
     * load.
     */
    @Override
    public void failure(String msg) {
        toast(msg);
        dismissLoading();
        msvStatusView.showError();
    }

    @Override
    public boolean isSetImmersionBar() {
        return false;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .keyboardEnable(true)
            .navigationBarColor(R.color.white)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            shareId = bundle.getString("share_id");
        }
        // The adapter starts empty and is filled by getDetailsCommentsSuccess. initListener
        // attaches listeners to it, so it must already exist when initListener runs.
        commentAdapter = new HomepageRecordingDetailsCommentAdapter(self, new ArrayList<>(), R.layout.item_recording_show_details_comment);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        rvRecyclerView.setAdapter(commentAdapter);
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

        commentAdapter.setOnPlayRecordingListener(new HomepageRecordingDetailsCommentAdapter.OnPlayRecordingListener() {
            @Override
            public void onPlay(boolean isPlay, int index, String url) {
                // Playing a comment replaces what the player is playing, so the main recording's
                // play box is unchecked first.
                cbStartOrStopPlay.setChecked(false);
                commentAdapter.setCurrentPlaying(index);
                if (isPlay) {
                    SongInfo songInfo = new SongInfo();
                    // Each play gets a fresh id taken from the current time, even when the URL is
                    // the same.
                    songInfo.setSongId(System.currentTimeMillis() + "");
                    songInfo.setSongUrl(url);
                    startPlay(songInfo);
                } else {
                    StarrySky.with().stopMusic();
                }
            }
        });

        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry repeats initData: it shows the loading state, then loads the details
                // and page 1 of the comments as a refresh.
                msvStatusView.showLoading();
                mPresenter.getDetails(shareId);
                isRefresh = true;
                pageNumber = 1;
                mPresenter.getDetailsComments(shareId, pageNumber, pageSize);
            }
        });

        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msvStatusView.showLoading();
                mPresenter.getDetails(shareId);
                isRefresh = true;
                pageNumber = 1;
                mPresenter.getDetailsComments(shareId, pageNumber, pageSize);
            }
        });

        commentAdapter.setOnControllerListener(new HomepageRecordingDetailsCommentAdapter.OnControllerListener() {
            @Override
            public void onGotoComment(View view, int index, CHomepageRecordingDetailsCommentResult result) {
                // Remembers the reply target so that a later send from kvKeyBoardView becomes a
                // reply. The hint reads as the reply label followed by the commenter's name.
                currentClickIndex = index;
                clickCommentResult = result;
                showKeyboard(etContent);
                kvKeyBoardView.setHint(String.format("%s %s", getResources().getString(R.string.reply), result.getCommentUserName()));
            }

            @Override
            public void onLike(String shareId, String studentId) {
                showLoading();
                mPresenter.likeRecording(shareId, studentId);
            }
        });

        SoftKeyBoardListener.setListener(self, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Hides the custom keyboard panel while the system soft keyboard is showing.
                kvKeyBoardView.hide();
            }

            @Override
            public void keyBoardHide(int height) {

            }
        });

        cbStartOrStopPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check state has already toggled when onClick runs, so "checked" here means
                // the user has just asked to play.
                if (cbStartOrStopPlay.isChecked()) {
                    SongInfo info = new SongInfo();
                    info.setSongId(System.currentTimeMillis() + "");
                    info.setSongUrl(recordingPath);
                    startPlay(info);
                } else {
                    StarrySky.with().stopMusic();
                }
            }
        });

        srlRefreshView.setOnRefreshListener(self);
        srlRefreshView.setOnLoadMoreListener(self);
        kvKeyBoardView.setOnSendClickListener(new KeyboardView.OnSendClickListener() {
            @Override
            public void onSend(boolean state, String path, String duration) {
                // 发送文字还是语音
                if (state) {// 文字
                    // 校验
                    if (TextUtils.isEmpty(path)) {
                        toast(getResources().getString(R.string.please_input_content));
                        return;
                    }
                    // 是评论录音还是回复评论
                    if (currentClickIndex == -1) {
                        hideInputMethod();
                        showLoading();
                        // Top-level text comment: kind 1, parent "0", the recording owner as
                        // target, message type 1 with the text itself, and an empty duration.
                        mPresenter.comments(1, "0", shareId, studentId, "2", 1, path, "");
                    } else {
                        hideInputMethod();
                        showLoading();
                        if (clickCommentResult != null) {
                            // Reply text comment: kind 2, with the parent id and target user taken
                            // from the clicked comment. If no comment was stored, no request is
                            // sent and the loading dialog stays up.
                            mPresenter.comments(2, clickCommentResult.getParentId() + "", shareId,
                                clickCommentResult.getByCommentUserId() + "", clickCommentResult.getByCommentUserType() + "", 1, path, "");
                        }
                    }
                } else {
                    hideInputMethod();
                    showLoading();
                    kvKeyBoardView.hide();
                    // A voice message is sent in steps: first a token is fetched, then
                    // getTokenSuccess uploads the file, then the comment is posted. Here path is
                    // the local file and duration is passed along unchanged.
                    mPresenter.getToken(path, duration);
                }
            }
        });

        // 播放结束监听
        StarrySky.with().addPlayerEventListener(onPlayerEventListener);
    }


    @Override
    protected void onDestroy() {
        // The listener is removed before super so that the player stops calling into this
        // activity's views once it is destroyed.
        StarrySky.with().removePlayerEventListener(onPlayerEventListener);
        super.onDestroy();
    }

    private void startPlay(SongInfo songInfo) {
        // Playback starts first; the repeat mode is set afterwards on the same player.
        StarrySky.with().playMusicByInfo(songInfo);
        StarrySky.with().setRepeatMode(-1);
    }

    /**
     * Bound to a click on tvLike. It likes the recording as a whole, and likeSuccess then reloads
     * only the details, which refreshes the like count.
     */
    public void onLike() {
        showLoading();
        mPresenter.like(shareId);
    }

    public void onComment() {
        // Clears any reply target, so the next send is a top-level comment on the recording.
        currentClickIndex = -1;
        showKeyboard(etContent);
        kvKeyBoardView.setHint(getResources().getString(R.string.please_comment));
    }

    @Override
    public void initData() {
        super.initData();
        msvStatusView.showLoading();
        mPresenter.getDetails(shareId);
        isRefresh = true;
        pageNumber = 1;
        mPresenter.getDetailsComments(shareId, pageNumber, pageSize);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_homepage_recording_show_details;
    }

    @Override
    public void getDetailsSuccess(CHomepageRecordingDetailsResult result) {
        // A null result shows the empty state, whose click listener reloads everything.
        if (result == null) {
            msvStatusView.showEmpty();
            return;
        }
        msvStatusView.showContent();
        recordingPath = result.getPath();
        // Stored as a string because the comment request takes string ids.
        studentId = result.getRecordUserId() + "";
        GlideUtil.loadAvatar(self, result.getRecordUserAvatar(), civAvatar);
        GlideUtil.load(self, result.getCover(), ivPicture);
        tvDate.setText(result.getReleaseTime());
        tvUsername.setText(result.getRecordUserName());
        // A positive count shows the number, otherwise the label: 3 comments shows "3", while 0
        // shows the "comment" string.
        tvComment.setText(String.format("%s", result.getCommentsCount() > 0 ? result.getCommentsCount() : getResources().getString(R.string.comment)));
        tvLike.setText(String.format("%s", result.getLikeCount() > 0 ? result.getLikeCount() : getResources().getString(R.string.like)));
        // Rating text is shown only when getIsReview() is 1; otherwise the view is blank.
        tvReview.setText(String.format("%s", result.getIsReview() == 1 ? RecordingScoreUtil.rating(result.getRating()) : ""));
        tvContent.setText(result.getRecordId() + "");
    }

    @Override
    public void error(String msg) {
        dismissLoading();
        toast(msg);
    }

    @Override
    public void getDetailsCommentsSuccess(List<CHomepageRecordingDetailsCommentResult> result) {
        // isRefresh is set by whichever request ran last, which is either a refresh from page 1 or
        // a load-more.
        if (isRefresh) {
            if (result == null || result.isEmpty()) return;
            commentAdapter.clear();
            commentAdapter.addAll(result);
        } else {
            // Load-more appends the new page after the items already shown.
            commentAdapter.addAllAt(commentAdapter.getItemCount(), result);
            // pageNumber advances only here, so a failed load-more asks for the same page again
            // the next time.
            pageNumber++;
        }
    }

    @Override
    public void complete() {
        // Ends whichever animation the last request started, refresh or load-more, according to
        // isRefresh.
        if (isRefresh) {
            srlRefreshView.finishRefresh();
        } else {
            srlRefreshView.finishLoadMore();
        }
    }

    @Override
    public void likeRecordingSuccess() {
        dismissLoading();
        // After a like sent from a comment row, both the details and the comment list are
        // reloaded, so the counts in the rows update too.
        mPresenter.getDetails(shareId);
        isRefresh = true;
        pageNumber = 1;
        mPresenter.getDetailsComments(shareId, pageNumber, pageSize);
    }

    @Override
    public void likeSuccess() {
        dismissLoading();
        mPresenter.getDetails(shareId);
    }

    @Override
    public void commentSuccess() {
        dismissLoading();
        // Clears the reply target and the hint so the next message defaults to a top-level
        // comment. The reload then shows the new comment.
        currentClickIndex = -1;
        kvKeyBoardView.setHint("");
        mPresenter.getDetails(shareId);
        isRefresh = true;
        pageNumber = 1;
        mPresenter.getDetailsComments(shareId, pageNumber, pageSize);
    }

    /**
     * 获取七牛token成功
     *
     * @param qToken     token
     * @param updatePath 上传路径
     */
    @Override
    public void getTokenSuccess(CQNTokenResult qToken, String updatePath, String length) {
        // Uploads the local voice file with the fetched token. The loading dialog stays up until
        // the comment request ends.
        QiniuUtil.get()
                .upload(updatePath, qToken.getToken())
                .setUploadListener(new QiniuUtil.OnUploadListener() {
                    @Override
                    public void failed(String msg) {
                        // On upload failure the loading dialog is dismissed and the error shown;
                        // no comment request is made.
                        dismissLoading();
                        toast(msg);
                    }

                    @Override
                    public void success(String key) {
                        if (currentClickIndex == -1) {// 发表评论
                            // The public URL is the token's domain followed by the uploaded key.
                            // It is sent as message type 2 with the recorded length.
                            mPresenter.comments(1, "0", shareId, studentId, "2", 2, qToken.getDomain() + key, length);
                        } else {// 回复评论
                            if (clickCommentResult != null) {
                                mPresenter.comments(2, clickCommentResult.getParentId() + "", shareId,
                                    clickCommentResult.getByCommentUserId() + "", clickCommentResult.getByCommentUserType() + "", 2, qToken.getDomain() + key, length);
                            }
                        }
                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        // The page number is incremented once the page arrives, so the request after page 1 asks
        // for page 2.
        mPresenter.getDetailsComments(shareId, pageNumber + 1, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh reloads the details as well and restarts the comment list at page 1.
        isRefresh = true;
        mPresenter.getDetails(shareId);
        pageNumber = 1;
        mPresenter.getDetailsComments(shareId, pageNumber, pageSize);
    }
}
