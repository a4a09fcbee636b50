/*
 * Shows a user's homepage: a header with name, avatar, reading streak and points, above a paged,
 * pull-to-refresh list of reading records that can be liked, rated, opened and played as audio.
 * The launch extras written by toThisActivity choose the mode and whose page it is, though MINE
 * reads the ids from UserSP instead. Requests go to HomepagePresenter, and results come back
 * through the HomepageContract.View callbacks, where the isRefresh flag decides whether the list
 * is replaced and the refresh spinner closed, or a page is appended and load-more closed. Playback
 * runs through StarrySky, whose player events drive the adapter's playing state; the listener is
 * added in initListener and removed in onDestroy.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.annotation.SuppressLint;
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
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.control.OnPlayerEventListener;
import com.lzx.starrysky.provider.SongInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.student.StudentHomeAdapter;
import com.galsalia.aiyou.dialog.HomepageCalenderDialog;
import com.galsalia.aiyou.entity.common.CHomepageInfoResult;
import com.galsalia.aiyou.entity.common.CReadRecordResult;
import com.galsalia.aiyou.mvp.common.contract.HomepageContract;
import com.galsalia.aiyou.mvp.common.presenter.HomepagePresenter;
import com.galsalia.aiyou.mvp.student.view.StudentUserInfoActivity;
import com.galsalia.go.common.adapter.callback.OnItemClickListener;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.Dimens;
import com.galsalia.go.common.utils.PopUtil;
import com.galsalia.go.common.utils.UserSP;
import com.galsalia.go.common.utils.image.GlideUtil;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class HomepageActivity extends BaseMvpActivity<HomepagePresenter> implements HomepageContract.View, OnLoadMoreListener, OnRefreshListener {
    /**
     * These view fields are assigned by HomepageActivity_ViewBinding and set back to null by its
     * unbind.
     */
    Toolbar tlToolbar;
    RecyclerView rvRecyclerView;
    MultiStatusView msvStatusView;
    SmartRefreshLayout srlRefreshLayout;
    TextView tvUsername;
    CircleImageView civAvatar;
    TextView tvReadDay;
    TextView tvIntegral;
    ImageView ivSetting;

    /**
     * Alias for this, so anonymous listeners can pass the activity as a context or as a listener.
     */
    private HomepageActivity self = this;
    private StudentHomeAdapter studentHomeAdapter;
    private CHomepageInfoResult homeInfoResult;
    private String userId;
    private String userType;
    private HomepageCalenderDialog calenderDialog;
    /**
     * Copied from the homepage info result; 1, 2 and 3 pick the setting icon and what
     * gotoUserInfoView opens, and it stays 0 until info arrives, so an early click does nothing.
     */
    private int isFriend;

    /**
     * Position of the row whose play button was tapped last.
     */
    private int currentPlayingIndex = 0;
    /**
     * Keeps the adapter's playing flag in step with the player: start sets it, and stop,
     * completion and error clear it, while pause, switch and buffering leave it unchanged.
     */
    private OnPlayerEventListener onPlayerEventListener = new OnPlayerEventListener() {

        @Override
        public void onMusicSwitch(SongInfo songInfo) {
        }

        @Override
        public void onPlayerStart() {
            studentHomeAdapter.setPlaying(true);
        }

        @Override
        public void onPlayerPause() {
        }

        @Override
        public void onPlayerStop() {
            studentHomeAdapter.setPlaying(false);
        }

        @Override
        public void onPlayCompletion(SongInfo songInfo) {
            studentHomeAdapter.setPlaying(false);
        }

        @Override
        public void onBuffering() {

        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            studentHomeAdapter.setPlaying(false);
        }
    };

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        srlRefreshLayout.setOnRefreshListener(self);
        srlRefreshLayout.setOnLoadMoreListener(self);
        studentHomeAdapter.setOnLikeClickListener(new StudentHomeAdapter.OnLikeClickListener() {
            @Override
            public void onLikeClick(View v, String id) {
                // The loading indicator shown here is dismissed by likeSuccess or by error.
                showLoading();
                mPresenter.like(id);
            }
        });
        studentHomeAdapter.setOnReviewClickListener(new StudentHomeAdapter.OnReviewClickListener() {
            @Override
            public void onReview(View v, String id) {
                showPopReview(v, id);
            }
        });
        studentHomeAdapter.setOnStartOrStopClickListener(new StudentHomeAdapter.OnStartOrStopClickListener() {
            @Override
            public void onStartOrStop(int position, boolean isPaly, String url) {
                // The position is passed to the adapter before starting or stopping, so the
                // playing state it shows applies to that row.
                currentPlayingIndex = position;
                studentHomeAdapter.setCurrentPlaying(position);
                if (isPaly) {
                    SongInfo songInfo = new SongInfo();
                    // A millisecond timestamp gives each play request its own song id, even when
                    // the same url is played again.
                    songInfo.setSongId(System.currentTimeMillis() + "");

                    songInfo.setSongUrl(url);
                    startPlay(songInfo);
                } else {
                    StarrySky.with().stopMusic();
                    studentHomeAdapter.setPlaying(false);
                }
            }

        });
        studentHomeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                // The adapter holds CReadRecordResult items, and the record id goes to the details
                // screen as a string extra under share_id.
                CReadRecordResult checkResult = (CReadRecordResult) item;
                if (checkResult != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("share_id", "" + checkResult.getRecordId());
                    startActivity(HomepageRecordingShowDetailsActivity.class, bundle);
                }
            }
        });
        // Registered here and removed in onDestroy, so the listener is not left attached to the
        // player after the activity is destroyed.
        StarrySky.with().addPlayerEventListener(onPlayerEventListener);
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped before the listener is removed, so no audio keeps running once this
        // page is gone.
        StarrySky.with().stopMusic();
        StarrySky.with().removePlayerEventListener(onPlayerEventListener);
        super.onDestroy();
    }

    private void startPlay(SongInfo songInfo) {
        StarrySky.with().playMusicByInfo(songInfo);
        StarrySky.with().setRepeatMode(-1);
    }

    /**
     * Builds a new rating popup on each call, places it beside the clicked row and dims the window
     * to half alpha until it closes. Submit sends the record id, the constant 2 and the chosen
     * rating to the presenter, whose reviewSuccess then reloads the list.
     */
    private void showPopReview(View clickButton, String id) {
        @SuppressLint("InflateParams")
        View contentView = LayoutInflater.from(self).inflate(R.layout.dialog_popwindow_recording_review, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RadioGroup rbLevel = contentView.findViewById(R.id.rg_level);
        TextView tvCancel = contentView.findViewById(R.id.tv_dialog_cancel);
        TextView tvSubmit = contentView.findViewById(R.id.tv_dialog_submit);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {

            // The offset comes from a dimension resource and goes through Dimens.dp2px below to
            // place the popup under the button.
            int offset = Dimens.getDp(self, R.dimen.dp_30);
            int[] location = new int[2];
            clickButton.getLocationInWindow(location);

            PopUtil.backgroundAlpha(self, 0.5f);
            // Measuring with unspecified specs (0, 0) gives the content's natural width, which is
            // needed to compute the x position before the popup has laid itself out.
            contentView.measure(0, 0);
            int width = contentView.getMeasuredWidth();

            // Right-aligned on screen, just below the clicked button
            popupWindow.showAtLocation(contentView, Gravity.NO_GRAVITY,
                    getWindowManager().getDefaultDisplay().getWidth() - width - Dimens.dp2px(Dimens.getDp(self, R.dimen.dp_20)),
                    location[1] + Dimens.dp2px(offset));
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();

            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                popupWindow.dismiss();
                // getCheckedRadioButtonId returns -1 when no button is checked, and getRating maps
                // that to its default.
                mPresenter.review(id, 2, getRating(rbLevel.getCheckedRadioButtonId()));
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full window alpha however the popup closes: cancel, submit or a touch
                // outside.
                PopUtil.backgroundAlpha(self, 1.f);

            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            flag = bundle.getInt("flag");
            userId = bundle.getString("user_id");
            userType = bundle.getString("user_type");
        }

        rvRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) rvRecyclerView.getItemAnimator();
        if (itemAnimator != null) {
            // With change animations off, rows are not cross-faded when they are rebound after a
            // change notification.
            itemAnimator.setSupportsChangeAnimations(false);
        }
        // Starts empty; getReadRecordListSuccess fills it once the first page arrives.
        studentHomeAdapter = new StudentHomeAdapter(self, new ArrayList<CReadRecordResult>(), R.layout.item_student_home);
        rvRecyclerView.setAdapter(studentHomeAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        getHomepageInfo();
        isRefresh = true;
        refreshList();
    }

    private void getHomepageInfo() {
        // MINE reads the signed-in user's ids from UserSP, using locals that shadow the fields,
        // while ADD_FRIEND and SEARCH_FRIEND both use the ids from the launch extras.
        if (flag == MINE) {
            String userId = UserSP.get().getUserId();
            String userType = UserSP.get().getUserType();
            mPresenter.getHomepageInfo(userId, userType);
        } else if (flag == ADD_FRIEND) {
            mPresenter.getHomepageInfo(userId, userType);
        } else if (flag == SEARCH_FRIEND) {
            mPresenter.getHomepageInfo(userId, userType);
        }
    }

    /**
     * The dialog is built once and then reused, but its select listener is set again on each open.
     * A chosen day is stored in time as year-month-day with month and day padded to two digits, so
     * month 3 and day 7 become 03 and 07, and the list is then reloaded from page 1.
     */
    public void showCalenderDialog() {
        if (calenderDialog == null) {
            calenderDialog = new HomepageCalenderDialog(self, flag, userId, userType);
        }
        calenderDialog.setOnCalendarSelectListener(new HomepageCalenderDialog.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                if (isClick) {
                    // Only a tap closes the dialog; a selection with isClick false still reloads
                    // the list but leaves the dialog open.
                    calenderDialog.dismiss();
                }
                int year = calendar.getYear();
                int month = calendar.getMonth();
                int day = calendar.getDay();
                time = String.format("%s-%s-%s", year, formatStr("" + month), formatStr("" + day));
                refreshList();
            }
        });
        calenderDialog.show();
    }

    /**
     * Left-pads to two characters: 7 becomes 07, while 12 and any longer string are returned
     * unchanged.
     */
    private String formatStr(String str) {
        if (str.length() >= 2) {
            return str;
        } else {
            return "0" + str;
        }
    }

    private void refreshList() {
        // Sets isRefresh so complete and getReadRecordListSuccess treat the reply as a refresh;
        // the pageNumber = 1 assignments inside the calls also reset the field, and time stays the
        // empty string until a calendar day is picked.
        isRefresh = true;
        if (flag == MINE) {
            String userId = UserSP.get().getUserId();
            String userType = UserSP.get().getUserType();
            mPresenter.getReadRecordList(userId, userType, time, pageNumber = 1, pageSize);
        } else if (flag == ADD_FRIEND) {
            mPresenter.getReadRecordList(userId, userType, time, pageNumber = 1, pageSize);
        } else if (flag == SEARCH_FRIEND) {
            mPresenter.getReadRecordList(userId, userType, time, pageNumber = 1, pageSize);
        }
    }

    public void gotoReadRecordView() {

    }

    /**
     * Runs on a click of the setting icon and acts on isFriend from the last homepage info: 1
     * opens StudentUserInfoActivity, 2 opens a one-to-one chat with the shown user, and 3 opens
     * ValidApplicationActivity with that user's id. Any other value does nothing, and so do 2 and
     * 3 while no info has arrived.
     */
    public void gotoUserInfoView() {
        if (isFriend == 1) {
            startActivity(StudentUserInfoActivity.class);
        } else if (isFriend == 2) {
            if (homeInfoResult != null) {
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setId(homeInfoResult.getOnlyId());
                chatInfo.setChatName(homeInfoResult.getName());
                chatInfo.setTopChat(false);
                chatInfo.setUserId("");
                chatInfo.setOnlyId(homeInfoResult.getOnlyId());
                chatInfo.setUserType(homeInfoResult.getUserType() + "");
                chatInfo.setType(TIMConversationType.C2C);
                Bundle bundle = new Bundle();
                bundle.putSerializable("chat_info", chatInfo);
                startActivity(ChatActivity.class, bundle);
            }
        } else if (isFriend == 3) {
            if (homeInfoResult != null) {
                Bundle bundle = new Bundle();
                bundle.putString("object_id", homeInfoResult.getOnlyId());
                startActivity(ValidApplicationActivity.class, bundle);
            }
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_homepage;
    }

    @Override
    public HomepagePresenter createPresenter() {
        return new HomepagePresenter();
    }

    @Override
    public void error(String msg) {
        dismissLoading();
        toast(msg);
    }

    @Override
    public void failure(String error) {
        toast(error);
    }

    @Override
    public void complete() {
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void getHomepageInfoSuccess(CHomepageInfoResult result) {
        if (result != null) {
            tvIntegral.setText(String.format("%sAcoin(s)", result.getIntegral()));
            tvUsername.setText(result.getName());
            GlideUtil.loadAvatar(self, result.getAvatar(), civAvatar);
            tvReadDay.setText(String.format(getResources().getString(R.string.read_continuously_day), result.getDays()));
            isFriend = result.getIsFriend();
            homeInfoResult = result;
            if (result.getIsFriend() == 1) {
                ivSetting.setImageResource(R.drawable.f_icon_shezhi);
            } else if (result.getIsFriend() == 2) {
                ivSetting.setImageResource(R.drawable.c2_icon_xiaoxi);
            } else if (result.getIsFriend() == 3) {
                ivSetting.setImageResource(R.drawable.f_icon_tianjia0);
            }
        }
    }

    @Override
    public void getReadRecordListSuccess(List<CReadRecordResult> checkResultList) {
        if (isRefresh) {
            if (checkResultList == null || checkResultList.isEmpty()) {
                studentHomeAdapter.clear();
            } else {
                studentHomeAdapter.clear();
                studentHomeAdapter.addAll(checkResultList);
            }
        } else {
            studentHomeAdapter.addAllAt(studentHomeAdapter.getItemCount(), checkResultList);
            pageNumber++;
        }
    }

    @Override
    public void likeSuccess() {
        dismissLoading();
        refreshList();
    }

    @Override
    public void reviewSuccess() {
        refreshList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        if (flag == MINE) {
            String userId = UserSP.get().getUserId();
            String userType = UserSP.get().getUserType();
            // After a refresh left pageNumber at 1, the first load-more asks for page 2;
            // pageNumber advances once that page arrives.
            mPresenter.getReadRecordList(userId, userType, time, pageNumber + 1, pageSize);
        } else if (flag == ADD_FRIEND) {
            mPresenter.getReadRecordList(userId, userType, time, pageNumber + 1, pageSize);
        } else if (flag == SEARCH_FRIEND) {
            mPresenter.getReadRecordList(userId, userType, time, pageNumber + 1, pageSize);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getHomepageInfo();
        refreshList();
    }

    /**
     * Starts this screen with the extras that initView reads; flag should be MINE, SEARCH_FRIEND
     * or ADD_FRIEND, and with MINE the userId and userType passed here are not used, because
     * UserSP supplies them.
     */
    public static void toThisActivity(Activity activity, int flag, String userId, String userType) {
        Intent intent = new Intent(activity, HomepageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        bundle.putString("user_id", userId);
        bundle.putString("user_type", userType);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Day filter sent with every record request.
     */
    private String time = "";
    /**
     * Mode from the launch extras; 0 when none was given.
     */
    private int flag;

    // Maps the checked radio button to a 1-5 rating, defaulting to 1
    private int getRating(int id) {
        int rating = 1;
        switch (id) {
            case R.id.rb_1:
                rating = 1;
                break;
            case R.id.rb_2:
                rating = 2;
                break;
            case R.id.rb_3:
                rating = 3;
                break;
            case R.id.rb_4:
                rating = 4;
                break;
            case R.id.rb_5:
                rating = 5;
                break;
            default:
                break;
        }
        return rating;
    }

    public final static int MINE = 1;
    public final static int SEARCH_FRIEND = 2;
    public final static int ADD_FRIEND = 3;
}
