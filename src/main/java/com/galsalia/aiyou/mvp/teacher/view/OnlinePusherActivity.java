/*
 * Runs a live-class screen for the lesson in the "lesson_details" extra, tying a shared whiteboard
 * room, a real-time audio/video channel and an IM group together. initView joins the whiteboard
 * and the group, and starts the RTC engine once permissions allow. The presenter's token and
 * student-list callbacks then join the channel, start the phase timers and load saved tile
 * positions. Each participant is a video tile whose view id is its uid, kept either in the small
 * strip or at a saved spot in the big container. Every drag between the two is saved and announced
 * to the group, and incoming custom messages toggle tiles, whiteboard mode and badges.
 */
package com.galsalia.aiyou.mvp.teacher.view;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.herewhite.sdk.Room;
import com.herewhite.sdk.WhiteBroadView;
import com.herewhite.sdk.domain.BroadcastState;
import com.herewhite.sdk.domain.MemberState;
import com.herewhite.sdk.domain.RoomPhase;
import com.herewhite.sdk.domain.RoomState;
import com.herewhite.sdk.domain.Scene;
import com.herewhite.sdk.domain.SceneState;
import com.herewhite.sdk.domain.ViewMode;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.app.App;
import com.galsalia.aiyou.app.Constants;
import com.galsalia.aiyou.dialog.MoveRoomTipsDialog;
import com.galsalia.aiyou.dialog.OnlinePusherCloudDataDialog;
import com.galsalia.aiyou.dialog.OnlinePusherPopUtil;
import com.galsalia.aiyou.entity.COnlinePusherDataEntity;
import com.galsalia.aiyou.entity.IMStuDragInfo;
import com.galsalia.aiyou.entity.StuDragInfo;
import com.galsalia.aiyou.entity.StuIdsDto;
import com.galsalia.aiyou.entity.common.COnlineStudentListResult;
import com.galsalia.aiyou.entity.common.CQNTokenResult;
import com.galsalia.aiyou.entity.common.live_im.CIMChatResult;
import com.galsalia.aiyou.entity.common.live_im.CIMStateResult;
import com.galsalia.aiyou.entity.event.OnlinePusherChatProblemAnswerEvent;
import com.galsalia.aiyou.entity.event.OnlinePusherCloudChooseEvent;
import com.galsalia.aiyou.entity.teacher.TLessonDetailsResult;
import com.galsalia.aiyou.mvp.common.view.TeacherToStudentEvaluationActivity;
import com.galsalia.aiyou.mvp.teacher.contract.OnlinePusherContract;
import com.galsalia.aiyou.mvp.teacher.presenter.OnlinePusherPresenter;
import com.galsalia.aiyou.util.MediaSoundLLBUtil;
import com.galsalia.aiyou.util.TimeDateUtils;
import com.galsalia.aiyou.util.agora.RtcEngineUtil;
import com.galsalia.aiyou.util.cachepool.IsOnlineCachePool;
import com.galsalia.aiyou.util.cachepool.LiveStudentListCachePool;
import com.galsalia.aiyou.util.cachepool.TOnlinePusherDataCachePool;
import com.galsalia.aiyou.util.tencentim.IMUtil;
import com.galsalia.aiyou.util.whitesdk.WhiteSdkUtil;
import com.galsalia.aiyou.widget.DragLinearLayout;
import com.galsalia.aiyou.widget.DynamicVolumeView;
import com.galsalia.aiyou.widget.GestureFrameLayout;
import com.galsalia.aiyou.widget.OlineLiveDragShadowBuilder;
import com.galsalia.aiyou.widget.OnlinePusherAnswerView;
import com.galsalia.aiyou.widget.OnlinePusherChatView;
import com.galsalia.aiyou.widget.OnlineStudentListView;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.AppManager;
import com.galsalia.go.common.utils.CountDownUtil;
import com.galsalia.go.common.utils.DataUtil;
import com.galsalia.go.common.utils.DateUtil;
import com.galsalia.go.common.utils.Dimens;
import com.galsalia.go.common.utils.PermissionUtil;
import com.galsalia.go.common.utils.PictureUtils;
import com.galsalia.go.common.utils.SoftKeyBoardListener;
import com.galsalia.go.common.utils.UserSP;
import com.galsalia.go.common.utils.logs.Logger;
import com.galsalia.go.common.utils.qiniu.QiniuUtil;
import com.galsalia.go.common.widget.MyRadioGroup;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMValueCallBack;

import dev.xesam.android.toolbox.timer.CountTimer;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The activity is its own listener for permission results, whiteboard room events and incoming IM
 * messages. initView registers it for IM through IMUtil.receiveMsg, and onDestroy removes it again
 * together with the EventBus subscription.
 */
public class OnlinePusherActivity extends BaseMvpActivity<OnlinePusherPresenter>
        implements OnlinePusherContract.View,
        EasyPermissions.PermissionCallbacks,
        WhiteSdkUtil.OnAbstractRoomCallbacks, TIMMessageListener {
    private static final String TAG = OnlinePusherActivity.class.getSimpleName();

    /**
     * Request code for the start-up permission request; onPermissionsGranted starts the RTC engine
     * only when this code comes back, so the engine stays uninitialised until then.
     */
    private static final int PERMISSION_REQ_ID = 22;

    /**
     * The same three permissions are requested both at start-up and by every camera button, so the
     * camera path can also be blocked by a missing audio permission.
     */
    private static final String[] REQUESTED_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Used both as a permission request code and as the activity request code for the cropping
     * camera; onActivityResult uploads that photo and inserts it into the whiteboard.
     */
    private static final int REQUEST_CAMERA = 2;
    /**
     * The view fields are filled by ButterKnife.bind in onCreate.
     */
    @BindView(R.id.cb_write)
    CheckBox cbWrite;
    @BindView(R.id.cb_text)
    CheckBox cbText;
    @BindView(R.id.cb_del)
    CheckBox cbDel;
    @BindView(R.id.iv_hands)
    ImageView ivHands;
    /**
     * Activity request code for the chat camera; unlike REQUEST_CAMERA, the photo taken here is
     * sent to the IM group as an image message rather than placed on the whiteboard.
     */
    private static final int SEND_IMAGE_REQUEST = 0x102;
    @BindView(R.id.iv_slidingView)
    ImageView ivSlidingView;
    @BindView(R.id.wbv_whiteBroadView)
    WhiteBroadView wbvWhiteBroadView;
    /**
     * Its student list is the one checked for online and ban status when the whiteboard mode is
     * chosen, and the one reported when the class enters its last five minutes.
     */
    @BindView(R.id.lv_userListView)
    OnlineStudentListView lvUserListView;
    @BindView(R.id.cv_chatView)
    OnlinePusherChatView cvChatView;
    @BindView(R.id.ll_user_view_small_container)
    LinearLayout llUserViewSmallContainer;
    @BindView(R.id.hsv_user_view_container)
    HorizontalScrollView hsvUserViewContainer;
    /**
     * Drop target for big tiles; children are placed by margins from saved or dragged coordinates.
     */
    @BindView(R.id.ll_user_view_big_container)
    RelativeLayout llUserViewBigContainer;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_class_status)
    TextView tvClassStatus;
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    @BindView(R.id.tv_cur_page)
    TextView tvCurPage;
    @BindView(R.id.tv_cancel_courseware)
    TextView tvCancelCourseware;
    @BindView(R.id.dll_problem_window)
    OnlinePusherAnswerView dllProblemWindow;
    @BindView(R.id.iv_colors)
    ImageView ivColors;
    @BindView(R.id.iv_selector)
    ImageView ivSelector;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    /**
     * Overlay shown only in sliding mode; its left and right gestures page through the PPT scenes.
     */
    @BindView(R.id.fl_gesture)
    GestureFrameLayout flGesture;
    @BindView(R.id.cb_pen)
    RadioButton cbPen;
    /**
     * Its visibility doubles as a flag: showMore and showPen do nothing while it is visible, and
     * only the selector tool of showPen makes it visible.
     */
    @BindView(R.id.mrg_controller_tool_left)
    MyRadioGroup mrgControllerToolLeft;
    @BindView(R.id.nsv_controller_right)
    NestedScrollView nsvControllerRight;
    /**
     * Read from the intent extra in initView; it supplies the lesson id, room id, channel id,
     * whiteboard uuid and room token, start and end times, and the teacher's id and name used by
     * nearly every other method.
     */
    private TLessonDetailsResult lessonDetails;
    /**
     * Captured at the start of each phase and used as the fixed base for the elapsed time shown on
     * every tick.
     */
    private long currentTimeMillis;
    /**
     * Both class times are in milliseconds. The value parsed from the lesson's date strings is
     * multiplied by 1000 so that it compares directly with currentTimeMillis.
     */
    private long startClassTime;
    private long endClassTime;
    /**
     * One timer or countdown per phase. onDestroy stops each of them if it was ever created.
     */
    private CountTimer delayTimer;
    private CountTimer startedTimer;
    private CountDownUtil noStartedDown;
    private CountDownUtil remainderDown;
    /**
     * Ids of users whose tiles must not be shown, stored with the id as both key and value.
     * Command 2 with a false state and a status of 1 from syncStatus add entries, and command 2
     * with a true state removes one. createLocalVideoView and createSmallUserView set up video but
     * return before adding the tile while its id is here.
     */
    private Map<Integer, Integer> backListMap = new HashMap<>();
    /**
     * Whiteboard point where the next uploaded photo is inserted; keepDropPoint sets it when a
     * camera tool is chosen.
     */
    private Point cPoint;
    private OnlinePusherActivity self = this;
    private OnlinePusherCloudDataDialog cloudDataDialog;
    /**
     * 用户类型
     */
    private String userType = "";


    /**
     * 拖拽学生信息
     */
    private List<StuDragInfo> dragStuList = new ArrayList<>();

    /**
     * Class phases in the order the timers move through them. Only COUNT and DELAY are read, by
     * the exit choice in the settings pop-up, to decide whether leaving also ends the lesson.
     */
    public enum CLASS_STATUS {
        WILL, STARTED, COUNT, DELAY
    }

    private CLASS_STATUS classStatus = CLASS_STATUS.WILL;
    private Gson gson = new Gson();
    /**
     * Shared hand-raise blink animator; onDestroy drops its listeners so a running animation stops
     * touching the view.
     */
    private ValueAnimator animator;
    /**
     * Uid reported by onJoinChannelSuccess, 0 before that. Volume reports for uid 0 are routed to
     * this tile, and the tile builders compare against it to pick local or remote video.
     */
    private int localVideoUID = 0;
    /**
     * Set once initRtcEngine has run. A token that arrives before then is kept and used there.
     */
    private boolean rtcEngineReady = false;
    private String pendingLiveToken;
    /**
     * List from the first student-list load; refreshes do not replace it. Big tiles look up
     * nicknames here, and the whiteboard join callback passes it to syncStatus, so it is null if
     * the whiteboard joins before the list arrives.
     */
    private List<COnlineStudentListResult.ListBean> studentList;
    /**
     * One shared broadcast intent; each sent chat image overwrites its "send_message" extra before
     * it is broadcast.
     */
    private Intent intent = new Intent("com.galsalia.aiyou.online.pusher.send.message");

    /**
     * Window flags are set when the layout id is requested, because requestWindowFeature only
     * takes effect if it runs before the content view is set.
     */
    @Override
    public int getLayoutResId() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_online_pusher;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            lessonDetails = (TLessonDetailsResult) bundle.getSerializable("lesson_details");
            // 将课程详情包装成我们需要的对象然后缓存
            COnlinePusherDataEntity tOnlinePusherDataEntity = new COnlinePusherDataEntity();
            tOnlinePusherDataEntity.setLessonId(lessonDetails.getId() + "");
            tOnlinePusherDataEntity.setRoomId(lessonDetails.getRoomId() + "");
            tOnlinePusherDataEntity.setTeacherId(lessonDetails.getOnlyId() + "");
            tOnlinePusherDataEntity.setTeacherName(lessonDetails.getTeachName());
            // Shared cache of lesson, room and teacher ids as strings, cleared again in onDestroy.
            TOnlinePusherDataCachePool.get().setResult(tOnlinePusherDataEntity);
            tvClassName.setText(lessonDetails.getCourseName());
            startClassTime = DateUtil.date2Timestamp(lessonDetails.getStartTime(), "yyyy-MM-dd HH:mm:ss") * 1000L;
            endClassTime = DateUtil.date2Timestamp(lessonDetails.getEndTime(), "yyyy-MM-dd HH:mm:ss") * 1000L;
        }

        // 权限检测
        if (PermissionUtil.checkPermission(self, REQUESTED_PERMISSIONS)) {
            initRtcEngine();
        } else {
            PermissionUtil.requestPermission(self, getResources().getString(R.string.need_recording_and_camera_and_read_permission), PERMISSION_REQ_ID, REQUESTED_PERMISSIONS);
        }
        initWhiteBroadView();
        initUserViewContainer();

        IMUtil.receiveMsg(self);
        // The lesson's room id doubles as the IM group id, and the same id is the target of every
        // group message sent from this screen.
        joinGroup(lessonDetails.getRoomId() + "");
    }

    /**
     * Chooses the phase to start from the current time converted from the device zone to
     * GMT+08:00. With the end at E, a time of E minus 10 minutes starts the count-up, E minus 3
     * minutes starts the remaining countdown, and E plus 5 minutes starts overtime. After E plus
     * 20 minutes no timer starts, and a time exactly equal to E also matches no branch. It runs on
     * every first-load student-list success.
     */
    private void timer() {
        currentTimeMillis = TimeDateUtils.timeConvertDate(new Date(), TimeDateUtils.getCurrentTimeZone(), "GMT+08:00", "yyyy-MM-dd HH:mm:ss").getTime();
        if (currentTimeMillis < startClassTime) {
            noStarted();
        } else if (currentTimeMillis < endClassTime - 5 * 60 * 1000) {
            started();
        } else if (currentTimeMillis < endClassTime) {
            remainder();
        } else if (currentTimeMillis > endClassTime && currentTimeMillis < endClassTime + 20 * 60 * 1000) {
            delay();
        }
    }

    /**
     * Counts down to the start time and then hands over to started().
     */
    private void noStarted() {
        classStatus = CLASS_STATUS.WILL;
        tvClassStatus.setText(getResources().getString(R.string.will_start_class));
        noStartedDown = new CountDownUtil();
        noStartedDown.start(startClassTime, new CountDownUtil.OnCountDownCallBack() {
            @Override
            public void onProcess(int hour, int minute, int second) {
                // Only minutes and seconds are shown, each padded by format2, so any hour part of
                // the wait is not displayed.
                tvTimer.setText(String.format("%s:%s", DateUtil.format2(minute + ""), DateUtil.format2(second + "")));
            }

            @Override
            public void onFinish() {
                started();
            }
        });
    }

    /**
     * Counts up once a second from the base captured here. isStartedFinish cancels the timer once
     * the last five minutes begin, and that cancel moves the class to remainder().
     */
    private void started() {
        currentTimeMillis = TimeDateUtils.timeConvertDate(new Date(), TimeDateUtils.getCurrentTimeZone(), "GMT+08:00", "yyyy-MM-dd HH:mm:ss").getTime();
        classStatus = CLASS_STATUS.STARTED;
        tvClassStatus.setText(getResources().getString(R.string.already_started));
        startedTimer = new CountTimer(1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                isStartedFinish(millisUntilFinished);
            }

            @Override
            protected void onCancel(long ignoreMillisUntilFinished) {
                super.onCancel(ignoreMillisUntilFinished);
                // 进入到剩余时间
                remainder();
            }
        };
        startedTimer.start();
    }

    /**
     * Entering the last five minutes first reports the online students to the presenter, then
     * counts down to the end time and moves to delay().
     */
    private void remainder() {
        // 将数组里面都是在线的学生传递给后台
        List<COnlineStudentListResult.ListBean> studentList = lvUserListView.getStudentList();
        if (studentList != null && !studentList.isEmpty()) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("");
            // Skips null and offline entries; each id is followed by a comma, so students 11 and
            // 12 online give "11,12,".
            for (int i = 0; i < studentList.size(); i++) {
                COnlineStudentListResult.ListBean listBean = studentList.get(i);
                if (listBean == null) {
                    continue;
                }
                if (!listBean.isOnline()) {
                    continue;
                }
                stringBuffer.append(listBean.getStudentId()).append(",");
            }

            // The report is sent only while this activity is in the foreground.
            if (AppManager.get().isForeground(self, OnlinePusherActivity.class.getName())) {
                mPresenter.leaveEarly(lessonDetails.getId() + "", stringBuffer.toString());
            }
        }

        classStatus = CLASS_STATUS.COUNT;
        tvClassStatus.setText(getResources().getString(R.string.remainder_time));
        remainderDown = new CountDownUtil();
        remainderDown.start(endClassTime, new CountDownUtil.OnCountDownCallBack() {
            @Override
            public void onProcess(int hour, int minute, int second) {
                tvTimer.setText(String.format("%s:%s", DateUtil.format2(minute + ""), DateUtil.format2(second + "")));
            }

            @Override
            public void onFinish() {
                delay();
            }
        });
    }

    /**
     * Counts up the overtime once a second from the base captured here.
     */
    private void delay() {
        currentTimeMillis = TimeDateUtils.timeConvertDate(new Date(), TimeDateUtils.getCurrentTimeZone(), "GMT+08:00", "yyyy-MM-dd HH:mm:ss").getTime();
        classStatus = CLASS_STATUS.DELAY;
        tvClassStatus.setText(getResources().getString(R.string.delay_course));
        // Cancelling this timer is what shows the class-over dialog. The cancel comes either from
        // isDelayFinish after the 20-minute grace or from onDestroy, where no dialog is shown.
        delayTimer = new CountTimer(1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                isDelayFinish(millisUntilFinished);
            }

            @Override
            protected void onCancel(long ignoreMillisUntilFinished) {
                super.onCancel(ignoreMillisUntilFinished);
                if (!isDestroyed()) showMoveRoomDialog();
            }
        };
        delayTimer.start();
    }

    /**
     * Ignores ticks once the field is gone. Otherwise it shows the overtime as (base minus end)
     * plus the tick value: a base 2 minutes after the end with a tick of 30000 shows 150000 ms.
     * After the 20-minute grace it cancels the timer, which opens the class-over dialog.
     */
    private void isDelayFinish(long millisUntilFinished) {
        if (delayTimer == null) {
            return;
        }

        Date date = TimeDateUtils.timeConvertDate(new Date(), TimeDateUtils.getCurrentTimeZone(), "GMT+08:00", "yyyy-MM-dd HH:mm:ss");
        if (date.getTime() > endClassTime + 20 * 60 * 1000) {
            delayTimer.cancel();
        } else {
            tvTimer.setText(DateUtil.getFormatHMS(currentTimeMillis - endClassTime + millisUntilFinished));
        }
    }

    /**
     * Shows the time since start as (base minus start) plus the tick value. For a base 10 minutes
     * after start and a tick of 5000, that is 605000 ms. Once now passes the end minus five
     * minutes, it cancels instead.
     */
    private void isStartedFinish(long millisUntilFinished) {
        if (startedTimer == null) {
            return;
        }

        Date date = TimeDateUtils.timeConvertDate(new Date(), TimeDateUtils.getCurrentTimeZone(), "GMT+08:00", "yyyy-MM-dd HH:mm:ss");
        if (date.getTime() > endClassTime - 5 * 60 * 1000) {
            startedTimer.cancel();
        } else {
            tvTimer.setText(DateUtil.getFormatHMS(currentTimeMillis - startClassTime + millisUntilFinished));
        }
    }

    /**
     * Drops the RTC session first, then blocks the screen with a dialog that cannot be dismissed.
     * The back key does nothing either, so its exit button is the way out, and it asks the
     * presenter to end the lesson.
     */
    private void showMoveRoomDialog() {
        RtcEngineUtil.get().destroy();
        RtcEngineUtil.get().leaveChannel();

        MoveRoomTipsDialog moveRoomTipsDialog = new MoveRoomTipsDialog(self);
        moveRoomTipsDialog.setMessage(getResources().getString(R.string.class_over));
        moveRoomTipsDialog.setCancelable(false);
        moveRoomTipsDialog.setOnExitRoomClickListener(new MoveRoomTipsDialog.OnExitRoomClickListener() {
            @Override
            public void onExit() {
                // 触发结束课
                mPresenter.endLesson(lessonDetails.getId() + "");
            }
        });
        moveRoomTipsDialog.show();
    }

    /**
     * The outcome of the join is only logged; a failed join leaves the screen running with no
     * group messages.
     */
    private void joinGroup(String groupId) {
        IMUtil.joinGroup(groupId, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                Logger.get().d("加如房间失败 code:" + i + " msg:" + s);
            }

            @Override
            public void onSuccess() {
                Logger.get().d("加如房间成功");
            }
        });
    }

    /**
     * 接收消息回调接口
     *
     * @param list
     * @return
     */
    @SuppressLint("LongLogTag")
    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        if (list == null || list.isEmpty()) {
            return false;
        }

        for (TIMMessage message : list) {
            for (int i = 0; i < message.getElementCount(); i++) {
                TIMElem elem = message.getElement(i);
                TIMElemType type = elem.getType();
                switch (type) {
                    case Custom:
                        TIMCustomElem timCustomElem = (TIMCustomElem) elem;
                        // 获取自定义消息的 data 字段，解析出自己的业务 json 结构
                        String customData = DataUtil.byteToString(timCustomElem.getData());

                        Logger.get().d("TIMCustomElem" + customData);
                        handlerCustomMessage(customData);
                        break;
                    case Text:
                    case Image:
                    case Sound:
                    case Video:
                    case File:
                    case UGC:
                    case Location:
                    case Face:
                    case GroupTips:
                    case Invalid:
                    default:
                        break;
                }
            }
        }
        return false;
    }

    @SuppressLint({"LongLogTag", "ClickableViewAccessibility", "CheckResult"})
    private void handlerCustomMessage(String customData) {
        try {
            CIMStateResult result = gson.fromJson(customData, CIMStateResult.class);
            if (result == null) {
                return;
            }

            if (result.getDataType() != 120) {
                return;
            }

            CIMStateResult.ObjectBean objectBean = result.getObject();
            if (objectBean == null) {
                return;
            }

            switch (objectBean.getCommand_type()) {
                case 2:
                    // 学生修改状态
                    if (objectBean.isAuth_state()) {
                        backListMap.remove(Integer.parseInt(objectBean.getRev_user_id()));
                        if (IsOnlineCachePool.get().isContain(objectBean.getRev_user_id())) {
                            // 创建小视频
                            createSmallUserView(Integer.parseInt(objectBean.getRev_user_id()));
                        }
                    } else {
                        // A false state blocks the user and removes the tile from both the strip
                        // and the big container.
                        int userId = Integer.parseInt(objectBean.getRev_user_id());
                        backListMap.put(userId, userId);
                        llUserViewSmallContainer.removeView(llUserViewSmallContainer.findViewById(userId));
                        llUserViewBigContainer.removeView(llUserViewBigContainer.findViewById(userId));
                    }
                    break;
                case 3:
                    // 设置白板权限 true:允许 false 禁止
                    WhiteSdkUtil.get().setViewMode(hasTeacherWarrantWhite() ? ViewMode.Follower : ViewMode.Broadcaster);
                    break;
                case 6:
                    // Plays a sound and fades a reward badge over that user's tile.
                    MediaSoundLLBUtil.getInstance(App.getContext()).playRejectSound();
                    studentRewardToView(Integer.parseInt(objectBean.getRev_user_id()));
                    break;
                case 7:
                    // userType is filled in initData, so before that, or for any other user type,
                    // hand raises are ignored.
                    if (userType.equals(Constants.USER_TYPE.TEACHER.getUserType() + "")) {
                        studentRaiseHands();
                        studentRaiseHandsToView(Integer.parseInt(objectBean.getRev_user_id()));
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call puts a fresh animator in the shared field. It steps 0 to 6 over 3 seconds, shows
     * one icon on odd values and the other on even ones, and resets to the resting icon when it
     * ends or is cancelled.
     */
    private void studentRaiseHands() {
        animator = ValueAnimator.ofInt(0, 6);
        if (animator.isRunning()) {
            return;
        }

        animator.setDuration(3000L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int curValue = (int) animation.getAnimatedValue();
                if (curValue % 2 != 0) {
                    ivHands.setImageResource(R.drawable.d_ic_jushou);
                } else {
                    ivHands.setImageResource(R.drawable.d_icon_jushou);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ivHands.setImageResource(R.drawable.d_icon_jushou);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                ivHands.setImageResource(R.drawable.d_icon_jushou);
            }
        });
        animator.start();
    }

    /**
     * Looks for the user's tile in the strip first; without one there, it uses the fl_p frame
     * inside the big tile. A raise-hands icon is added and its alpha faded linearly from 1.0 to
     * 0.15 over 5 seconds, then removed when the animation ends or is cancelled. Adding the
     * listener after start still catches the end, because the animation finishes later.
     */
    private void studentRaiseHandsToView(int userId) {
        View localVideoView = llUserViewSmallContainer.findViewById(userId);
        if (localVideoView == null) {
            View bigView = llUserViewBigContainer.findViewById(userId);
            FrameLayout viewById = bigView.findViewById(R.id.fl_p);
            ImageView imageView = new ImageView(this);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
            imageView.setLayoutParams(layoutParams);
            imageView.setImageResource(R.drawable.raise_hands);
            viewById.addView(imageView);
            ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "alpha", 1.0f, 0.15f);
            animator.setDuration(5000);
            animator.setRepeatCount(0);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setStartDelay(0);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    viewById.removeView(imageView);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    viewById.removeView(imageView);
                }
            });
        } else {
            // A small tile is itself used as the FrameLayout that holds the overlay.
            FrameLayout frameLayout = (FrameLayout) llUserViewSmallContainer.findViewById(userId);
            ImageView imageView = new ImageView(this);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
            imageView.setLayoutParams(layoutParams);
            imageView.setImageResource(R.drawable.raise_hands);
            frameLayout.addView(imageView);
            ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "alpha", 1.0f, 0.15f);
            animator.setDuration(5000);
            animator.setRepeatCount(0);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setStartDelay(0);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    frameLayout.removeView(imageView);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    frameLayout.removeView(imageView);
                }
            });
        }
    }

    /**
     * Same placement and 5-second fade as the hand-raise badge, but with the reward image.
     */
    private void studentRewardToView(int userId) {
        View localVideoView = llUserViewSmallContainer.findViewById(userId);
        if (localVideoView == null) {
            View bigView = llUserViewBigContainer.findViewById(userId);
            FrameLayout viewById = bigView.findViewById(R.id.fl_p);
            ImageView imageView = new ImageView(this);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
            imageView.setLayoutParams(layoutParams);
            imageView.setImageResource(R.drawable.reward_video);
            viewById.addView(imageView);
            ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "alpha", 1.0f, 0.15f);
            animator.setDuration(5000);
            animator.setRepeatCount(0);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setStartDelay(0);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    viewById.removeView(imageView);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    viewById.removeView(imageView);
                }
            });
        } else {
            FrameLayout frameLayout = (FrameLayout) llUserViewSmallContainer.findViewById(userId);
            ImageView imageView = new ImageView(this);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
            imageView.setLayoutParams(layoutParams);
            imageView.setImageResource(R.drawable.reward_video);
            frameLayout.addView(imageView);
            ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "alpha", 1.0f, 0.15f);
            animator.setDuration(5000);
            animator.setRepeatCount(0);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setStartDelay(0);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    frameLayout.removeView(imageView);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    frameLayout.removeView(imageView);
                }
            });
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        lvUserListView.setOnRefreshListener(new OnlineStudentListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                showLoading();
                mPresenter.getOnlineStudentList(lessonDetails.getId() + "", true);
            }
        });
        flGesture.setOnGestureListener(new GestureFrameLayout.OnGestureListener() {
            @Override
            public void onLeft() {
                // Steps back one PPT page by building the path from the index. At index 3 of 10
                // scenes, it goes to "/ppt/ppt2" and the label reads 3/10. On the first page
                // nothing changes.
                SceneState sceneState = WhiteSdkUtil.get().getSceneState();
                if (sceneState == null) {
                    return;
                }

                Logger.get().d(sceneState.getScenePath());

                if (sceneState.getScenePath().contains("ppt")) {
                    int index = sceneState.getIndex();
                    int curPageNum = sceneState.getIndex() + 1;
                    if (curPageNum > 1) {
                        WhiteSdkUtil.get().setScenePath("/ppt/ppt" + (String.format("%s", index - 1)));
                        tvCurPage.setText(getResources().getString(R.string.current_page_number) +
                                String.format("%s/%s", curPageNum - 1, WhiteSdkUtil.get().getScenes().length));
                    }
                }
            }

            // Steps forward one page while one remains. At index 8 of 10 it goes to "/ppt/ppt9"
            // with label 10/10, and at index 9 nothing happens.
            @Override
            public void onRight() {
                SceneState sceneState = WhiteSdkUtil.get().getSceneState();
                if (sceneState == null) {
                    return;
                }

                Logger.get().d(sceneState.getScenePath());

                if (sceneState.getScenePath().contains("ppt")) {
                    int index = sceneState.getIndex();
                    int curPageNum = sceneState.getIndex() + 1;
                    if (curPageNum < WhiteSdkUtil.get().getScenes().length) {
                        WhiteSdkUtil.get().setScenePath("/ppt/ppt" + (String.format("%s", index + 1)));
                        tvCurPage.setText(getResources().getString(R.string.current_page_number) +
                                String.format("%s/%s", curPageNum + 1, WhiteSdkUtil.get().getScenes().length));
                    }
                }
            }

            @Override
            public void onTop() {
                Logger.get().d("上");
            }

            @Override
            public void onBottom() {
                Logger.get().d("下");
            }
        });
        cvChatView.setOnCameraClickListener(new OnlinePusherChatView.OnCameraClickListener() {
            @Override
            public void onCamera() {
                // The result comes back under SEND_IMAGE_REQUEST, so the photo goes to the chat
                // rather than the whiteboard.
                PictureUtils.openCamera(self, SEND_IMAGE_REQUEST);
            }
        });
        llbClick();
    }

    @Override
    public void initData() {
        super.initData();
        if (lessonDetails == null) {
            return;
        }
        String userId = UserSP.get().getOnlyId();
        userType = UserSP.get().getUserType();
        if (!TextUtils.isEmpty(userId)) {
            mPresenter.getLiveToken(lessonDetails.getCId(), userId);
        }
        mPresenter.getOnlineStudentList(lessonDetails.getId() + "", false);
    }

    /**
     * The board is painted black before joining. then, catchEx and the room callbacks arrive on
     * this activity because it is passed as the listener.
     */
    private void initWhiteBroadView() {
        wbvWhiteBroadView.setBackgroundColor(getResources().getColor(R.color.black));
        if (lessonDetails != null) {
            WhiteSdkUtil.get().joinRoom(self, wbvWhiteBroadView, UserSP.get().getOnlyId(), lessonDetails.getUuid(), lessonDetails.getRoomToken(), self);
        }
    }

    /**
     * The big container accepts drops as free-floating tiles, and the strip accepts drops as small
     * tiles.
     */
    private void initUserViewContainer() {
        int llUserViewBigContainerId = R.id.ll_user_view_big_container;
        int llUserViewSmallContainerId = R.id.ll_user_view_small_container;
        bindBigDragListener(llUserViewBigContainerId);
        bindSmallDragListener(llUserViewSmallContainerId);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindTouchListener(View view) {
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipData data = ClipData.newPlainText("", "");
                OlineLiveDragShadowBuilder shadowBuilder = new OlineLiveDragShadowBuilder(view);
                view.startDrag(data, shadowBuilder, view, 0);
                view.setVisibility(View.GONE);
                return false;
            }
        });
    }

    /**
     * Drops on the small strip are handled by MyDragSmallListener.
     */
    private void bindSmallDragListener(int id) {
        View userContainer = findViewById(id);
        userContainer.setOnDragListener(new MyDragSmallListener());
    }

    /**
     * 将人员拖动到
     *
     * @param id 大屏容器
     */
    private void bindBigDragListener(int id) {
        // Drops on the big container are handled by MyDragBigListener.
        View userContainer = findViewById(id);
        userContainer.setOnDragListener(new MyDragBigListener());
    }

    /**
     * 监听房间状态
     *
     * @param phase
     */
    @Override
    public void onPhaseChanged(RoomPhase phase) {
        onRoomPhaseChange(phase);
    }

    @Override
    public void onRoomStateChanged(RoomState modifyState) {
        MemberState memberState = modifyState.getMemberState();
        BroadcastState broadcastState = modifyState.getBroadcastState();
        SceneState sceneState = modifyState.getSceneState();

        if (memberState != null) {
            /** PPT 当前用户教具 */
            String currentApplianceName = memberState.getCurrentApplianceName();
            /** PEN 当前用户颜色 */
            int[] strokeColor = memberState.getStrokeColor();

            runOnUiThread(new Runnable() {
                public void run() {

                }
            });
        }

        if (broadcastState != null) {
            /** 当前广播模式 */
            broadcastState.getMode();
            /** 广播模式下的广播者信息 */
            broadcastState.getBroadcasterInformation();

            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });
        }

    }

    /**
     * 加入直播间,加入白板成功
     *
     * @param room
     */
    @Override
    public void then(Room room) {
        WhiteSdkUtil.get().setViewMode(ViewMode.Broadcaster);
        syncStatus(studentList);
        // 获取当前文档总页数
        Scene[] scenes = WhiteSdkUtil.get().getScenes();
        // 不足50页时补足空白页
        if (scenes.length < 50) {
            List<Scene> sceneList = new ArrayList<>();
            for (int i = 1; i <= 50 - scenes.length; i++) {
                Scene scene = new Scene();
                scene.setName("page" + i);
                sceneList.add(scene);
            }
            Scene[] mScene = new Scene[sceneList.size()];
            sceneList.toArray(mScene);
            WhiteSdkUtil.get().putScenes("/" + lessonDetails.getUuid(), mScene, Integer.MAX_VALUE);
        }
        WhiteSdkUtil.get().switchDeviceInputs(WhiteSdkUtil.Inputs.SELECTOR);
    }

    @Override
    public void catchEx(String t) {
        // 加入白板房间报错
        toast(t);
    }

    /**
     * 获取声网token并且加入房间
     *
     * @param token
     */
    @Override
    public void getLiveTokenSuccess(String token) {
        if (!rtcEngineReady) {
            pendingLiveToken = token;
            return;
        }
        String userId = UserSP.get().getOnlyId();
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(lessonDetails.getCId()) && !TextUtils.isEmpty(userId)) {
            //  加入会议
            RtcEngineUtil.get().joinChannel(token, lessonDetails.getCId(), Integer.parseInt(userId));
        } else {
            toast("加入房间直播间失败");
        }
    }

    /**
     * 获取课中学生信息
     *
     * @param result
     */
    @Override
    public void getOnlineStudentListSuccess(COnlineStudentListResult result) {
        dismissLoading();
        studentList = result.getList();
        COnlineStudentListResult.ListBean listBean = new COnlineStudentListResult.ListBean();
        listBean.setAvatar(result.getTeacherAvatar());
        listBean.setStudentOnlyId(Integer.parseInt(result.getTeacherOnlyId()));
        listBean.setNickName(result.getTeacherName());
        LiveStudentListCachePool.get().setStudentList(listBean);
        LiveStudentListCachePool.get().setStudentLists(result.getList());
        if (lvUserListView != null) {
            lvUserListView.setStudentData(studentList, lessonDetails.getTeachName(), lessonDetails.getRoomId());
            syncStatus(studentList);
        }
        timer();
        /**获取学生详情白板拖拽信息和大小*/
        List<StuIdsDto> stuDragInfos = new ArrayList<>();
        for (int i = 0; i < studentList.size(); i++) {
            StuIdsDto stuIdsDto = new StuIdsDto();
            stuIdsDto.setRev_user_id(studentList.get(i).getStudentOnlyId() + "");
            stuDragInfos.add(stuIdsDto);
        }
        StuIdsDto stuIdsDto = new StuIdsDto();
        stuIdsDto.setRev_user_id(result.getTeacherOnlyId());
        stuDragInfos.add(stuIdsDto);
        String AllStuids = stuDragInfos.toString();
        /**获取学生信息*/
        mPresenter.stuDragInfo(AllStuids, lessonDetails.getId() + "");
    }

    /**
     * 同步学生状态
     *
     * @param studentList
     */
    private void syncStatus(List<COnlineStudentListResult.ListBean> studentList) {
        if (studentList == null || studentList.isEmpty()) {
            WhiteSdkUtil.get().setViewMode(ViewMode.Broadcaster);
            return;
        }

        for (int i = 0; i < studentList.size(); i++) {
            COnlineStudentListResult.ListBean listBean = studentList.get(i);
            if (listBean == null) {
                return;
            }
            if (listBean.getXiataiStatus() == 1) {
                backListMap.put(listBean.getStudentOnlyId(), listBean.getStudentOnlyId());
            }
        }

        WhiteSdkUtil.get().setViewMode(hasWarrantWhite(studentList) ? ViewMode.Follower : ViewMode.Broadcaster);
    }

    /**
     * 判断白板是否授权
     */
    private boolean hasWarrantWhite(List<COnlineStudentListResult.ListBean> studentList) {
        List<COnlineStudentListResult.ListBean> studentList2 = lvUserListView.getStudentList();
        if (studentList2 == null || studentList2.isEmpty()) {
            return false;
        }

        for (int i = 0; i < studentList.size(); i++) {
            COnlineStudentListResult.ListBean listBean = studentList.get(i);
            COnlineStudentListResult.ListBean listBean2 = studentList2.get(i);
            if (listBean.getBanStatus() == 1 && listBean2.isOnline()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否授权指定学生
     *
     * @param uid
     * @return
     */
    private boolean hasStudentWarrantWhite(int uid) {
        List<COnlineStudentListResult.ListBean> studentList2 = lvUserListView.getStudentList();
        if (studentList2 == null || studentList2.isEmpty()) {
            return false;
        }

        for (int i = 0; i < studentList2.size(); i++) {
            COnlineStudentListResult.ListBean listBean = studentList2.get(i);
            if (listBean.getStudentOnlyId() == uid && listBean.getBanStatus() == 1) {
                return true;
            }
        }

        return false;
    }

    /**
     * 判断是否有在线学生被授权白板
     *
     * @return
     */
    private boolean hasTeacherWarrantWhite() {
        List<COnlineStudentListResult.ListBean> studentList2 = lvUserListView.getStudentList();
        if (studentList2 == null || studentList2.isEmpty()) {
            return false;
        }

        for (int i = 0; i < studentList2.size(); i++) {
            COnlineStudentListResult.ListBean listBean = studentList2.get(i);
            if (listBean.getBanStatus() == 1 && listBean.isOnline()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void refreshOnlineStudentListSuccess(COnlineStudentListResult result) {
        dismissLoading();
        if (lvUserListView != null) {
            List<COnlineStudentListResult.ListBean> studentList = result.getList();
            lvUserListView.refreshStudentData(studentList, lessonDetails.getTeachName(), lessonDetails.getRoomId());
            syncStatus(studentList);
        }
    }

    private void initRtcEngine() {
        // 初始化引擎
        RtcEngineUtil.get().init(self);
        RtcEngineUtil.get().setRtcEventHandlerListener(new RtcEngineUtil.OnIRtcEngineEventHandlerListener() {
            @Override
            public void onJoinChannelSuccess(final int uid) {
                // Marks the local user online. If a drag record for this uid has auth_state true,
                // the tile is rebuilt at the saved spot in the big container; otherwise it goes to
                // the strip. Either way a local "student_online" broadcast carries the uid.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        IsOnlineCachePool.get().put(uid);
                        /**创建自己的视频*/
                        localVideoUID = uid;
                        boolean islocal = true;
                        /**如果自己在大屏显示界面则调用大屏加载视频的地方*/
                        for (int i = 0; i < dragStuList.size(); i++) {
                            String userStuId = uid + "";
                            if (dragStuList.get(i).getRev_user_id().equals(userStuId)) {
                                if (!dragStuList.get(i).getRev_user_id().equals("0") && dragStuList.get(i).isAuth_state()) {
                                    View childAt = llUserViewSmallContainer.findViewById(Integer.parseInt(dragStuList.get(i).getRev_user_id()));
                                    llUserViewSmallContainer.removeView(childAt);
                                    // Saved coordinates are strings parsed as doubles and
                                    // truncated, so "120.7" places the tile at 120.
                                    createBigUserViewLLB(llUserViewBigContainer, Integer.parseInt(dragStuList.get(i).getRev_user_id()), new Double(Double.parseDouble(dragStuList.get(i).getX())).intValue(), new Double(Double.parseDouble(dragStuList.get(i).getY())).intValue());
                                    islocal = false;
                                }
                            }
                        }
                        if (islocal) {
                            createLocalVideoView(uid);
                        }
                        Intent intent = new Intent("com.galsalia.aiyou.online.student_online");
                        intent.putExtra("uid", uid);
                        LocalBroadcastManager.getInstance(self).sendBroadcast(intent);
                    }
                });
            }

            @Override
            public void onFirstRemoteVideoDecoded(final int uid) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Remote users follow the same big-screen rule as the local one. After the
                        // tile is placed, the whiteboard mode is Follower when this student or
                        // another online student is authorised.
                        IsOnlineCachePool.get().put(uid);
                        /**有人在线了*/
                        boolean isbigScreem = true;
                        /**如果在大屏显示界面则调用*/
                        for (int i = 0; i < dragStuList.size(); i++) {
                            String userStuId = uid + "";
                            if (dragStuList.get(i).getRev_user_id().equals(userStuId)) {
                                if (!dragStuList.get(i).getRev_user_id().equals("0") && dragStuList.get(i).isAuth_state()) {
                                    View childAt = llUserViewSmallContainer.findViewById(Integer.parseInt(dragStuList.get(i).getRev_user_id()));
                                    llUserViewSmallContainer.removeView(childAt);
                                    createBigUserViewLLB(llUserViewBigContainer, Integer.parseInt(dragStuList.get(i).getRev_user_id()), new Double(Double.parseDouble(dragStuList.get(i).getX())).intValue(), new Double(Double.parseDouble(dragStuList.get(i).getY())).intValue());
                                    isbigScreem = false;
                                }
                            }
                        }
                        // 不在大屏时创建小窗视频
                        if (isbigScreem) {
                            // No small tile is made when the user was placed on the big screen;
                            // createSmallUserView also refuses a uid already in the strip.
                            createSmallUserView(uid);
                        }
                        Intent intent = new Intent("com.galsalia.aiyou.online.student_online");
                        intent.putExtra("uid", uid);
                        LocalBroadcastManager.getInstance(self).sendBroadcast(intent);
                        // 在线检测白板权限
                        WhiteSdkUtil.get().setViewMode(hasStudentWarrantWhite(uid) || hasTeacherWarrantWhite() ? ViewMode.Follower : ViewMode.Broadcaster);
                    }
                });
            }

            @Override
            public void onUserOffline(final int uid) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        IsOnlineCachePool.get().remove(uid);
                        /**有人离线了从大小屏幕把对应id的布局去掉*/
                        llUserViewSmallContainer.removeView(llUserViewSmallContainer.findViewById(uid));
                        llUserViewBigContainer.removeView(llUserViewBigContainer.findViewById(uid));
                        Intent intent = new Intent("com.galsalia.aiyou.online.student_offline");
                        intent.putExtra("uid", uid);
                        LocalBroadcastManager.getInstance(self).sendBroadcast(intent);
                    }
                });
            }

            @Override
            public void onAudioVolumeIndication(final IRtcEngineEventHandler.AudioVolumeInfo[] speakers, final int totalVolume) {
                // The engine calls back off the main thread, so tile updates are posted to the UI
                // thread; each reported speaker is handled in turn.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < speakers.length; i++) {
                            createUserVolumeView(speakers[i]);
                        }
                    }
                });
            }
        });

        // 声音提示
        RtcEngineUtil.get().enableAudioVolumeIndication(300, 3);
        RtcEngineUtil.get().setChannelProfile(1);
        RtcEngineUtil.get().setClientRole(1);
        rtcEngineReady = true;
        if (pendingLiveToken != null) {
            String token = pendingLiveToken;
            pendingLiveToken = null;
            getLiveTokenSuccess(token);
        }
    }

    /**
     * Silent speakers are skipped. uid 0 stands for the local user, whose tile is looked up by
     * localVideoUID. Only the small strip is searched; a speaker with no tile there is skipped.
     */
    private void createUserVolumeView(IRtcEngineEventHandler.AudioVolumeInfo info) {
        if (info.volume == 0) {
            return;
        }
        if (info.uid == 0) {
            ViewGroup view = (ViewGroup) llUserViewSmallContainer.findViewById(localVideoUID);
            if (view == null) return;
            DynamicVolumeView dynamicVolumeView = view.findViewById(R.id.dvv_volume);
            if (dynamicVolumeView == null) return;
            dynamicVolumeView.setCurVolume(info.volume);
        } else {
            ViewGroup view = (ViewGroup) llUserViewSmallContainer.findViewById(info.uid);
            if (view == null) return;
            DynamicVolumeView dynamicVolumeView = view.findViewById(R.id.dvv_volume);
            if (dynamicVolumeView == null) return;
            dynamicVolumeView.setCurVolume(info.volume);
        }
    }

    /**
     * 创建当前用户视频
     *
     * @param uid
     */
    private void createLocalVideoView(int uid) {
        /**往容器添加数据*/
        LinearLayout llRoot = (LinearLayout) hsvUserViewContainer.getChildAt(0);
        View localVideoView = LayoutInflater.from(self).inflate(R.layout.item_online_pusher_user_view, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(Dimens.dp2px(Dimens.getDp(self, R.dimen.dp_80)),
                Dimens.dp2px(Dimens.getDp(self, R.dimen.dp_60)));
        localVideoView.setLayoutParams(layoutParams);
        ViewGroup.MarginLayoutParams param1 = (ViewGroup.MarginLayoutParams) localVideoView.getLayoutParams();
        FrameLayout flVideoViewContainer = localVideoView.findViewById(R.id.fl_video_view_container);
        localVideoView.setId(uid);

        bindTouchListener(localVideoView);
        RtcEngineUtil.get().setupLocalVideo(flVideoViewContainer, uid);
        if (backListMap.containsKey(uid)) {
            return;
        }

        if (uid == lessonDetails.getOnlyId()) {
            llRoot.addView(localVideoView, 0);
        } else {
            llRoot.addView(localVideoView);
        }
    }

    /**
     * 创建小窗用户视频
     *
     * @param uid
     */
    private void createSmallUserView(int uid) {
        LinearLayout llRoot = (LinearLayout) hsvUserViewContainer.getChildAt(0);
        for (int i = 0; i < llRoot.getChildCount(); i++) {
            if (uid == llRoot.getChildAt(i).getId()) {
                return;
            }
        }

        View localVideoView = LayoutInflater.from(self).inflate(R.layout.item_online_pusher_user_view, null);
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(Dimens.dp2px(Dimens.getDp(self, R.dimen.dp_80)),
                Dimens.dp2px(Dimens.getDp(self, R.dimen.dp_60)));
        localVideoView.setLayoutParams(layoutParams2);
        ViewGroup.MarginLayoutParams param2 = (ViewGroup.MarginLayoutParams) localVideoView.getLayoutParams();
        FrameLayout flVideoViewContainer = localVideoView.findViewById(R.id.fl_video_view_container);
        localVideoView.setId(uid);

        bindTouchListener(localVideoView);

        if (uid == localVideoUID) {
            RtcEngineUtil.get().setupLocalVideo(flVideoViewContainer, uid);
        } else {
            RtcEngineUtil.get().setupRemoteVideo(flVideoViewContainer, uid);
        }
        if (backListMap.containsKey(uid)) {
            return;
        }

        if (uid == lessonDetails.getOnlyId()) {
            llRoot.addView(localVideoView, 0);
        } else {
            llRoot.addView(localVideoView);
        }
    }

    /**
     * 创建拖拽用户视频view
     *
     * @param uid
     */
    private void createBigUserView(RelativeLayout relativeLayout, int uid) {
        View localVideoView = LayoutInflater.from(self).inflate(R.layout.item_online_pusher_user_view_big, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(Dimens.dp2px(Dimens.getDp(self, R.dimen.px260dp)),
                Dimens.dp2px(Dimens.getDp(self, R.dimen.px180dp)));
        localVideoView.setLayoutParams(layoutParams);
        FrameLayout flVideoViewContainer = localVideoView.findViewById(R.id.fl_video_view_container);
        localVideoView.setId(uid);

        bindTouchListener(localVideoView);

        if (uid == localVideoUID) {
            RtcEngineUtil.get().setupLocalVideo(flVideoViewContainer, uid);
        } else {
            RtcEngineUtil.get().setupRemoteVideo(flVideoViewContainer, uid);
        }
        /**这个DragLinearLayout是给布局设置移动事件的*/
        DragLinearLayout dragLinearLayout = (DragLinearLayout) localVideoView;
        dragLinearLayout.setOnMoveUpClick(new DragLinearLayout.OnMoveUpClick() {
            @Override
            public void moveUpClick() {
                // The position is the view's x and y within its parent, rounded, so 120.6 is saved
                // as 121.
                int x = Math.round(localVideoView.getX());
                int y = Math.round(localVideoView.getY());
                Log.e("位置===", x + "," + y);
                //ACTION_UP
                mPresenter.saveStuDragInfo(lessonDetails.getId() + "", lessonDetails.getOnlyId() + "", uid + "", x + "", y + "", "1", "true", "");
                IMStuDragInfo imStuDragInfo = new IMStuDragInfo();
                imStuDragInfo.setMsg("");
                imStuDragInfo.setDataType(119);
                IMStuDragInfo.ObjectBean objectBean = new IMStuDragInfo.ObjectBean();
                objectBean.setAuth_state(true);
                objectBean.setLessonId(lessonDetails.getId() + "");
                objectBean.setMsg("");
                objectBean.setRev_user_id("" + uid);
                objectBean.setSend_user_id(lessonDetails.getOnlyId() + "");
                objectBean.setScale("1");
                objectBean.setX(x + "");
                objectBean.setY(y + "");
                imStuDragInfo.setObject(objectBean);
                IMUtil.sendGroupCusMsg(lessonDetails.getRoomId() + "", JSON.toJSONString(imStuDragInfo), new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int i, String s) {
                        Log.e("onError===", "失败了");
                    }

                    @Override
                    public void onSuccess(TIMMessage timMessage) {
                        Log.e("onSuccess", "成功了");
                    }
                });
                // Every record with this uid is overwritten; if none exists, a new record is
                // appended.
                boolean isUserId = false;
                for (int i = 0; i < dragStuList.size(); i++) {
                    if (dragStuList.get(i).getRev_user_id().equals(uid + "")) {
                        dragStuList.get(i).setAuth_state(true);
                        dragStuList.get(i).setLessonId(lessonDetails.getId() + "");
                        dragStuList.get(i).setMsg("");
                        dragStuList.get(i).setRev_user_id(uid + "");
                        dragStuList.get(i).setSend_user_id(lessonDetails.getOnlyId() + "");
                        dragStuList.get(i).setScale("1");
                        dragStuList.get(i).setX(x + "");
                        dragStuList.get(i).setY(y + "");
                        isUserId = true;
                    }
                }

                if (!isUserId){
                    StuDragInfo info1 = new StuDragInfo();
                    info1.setAuth_state(true);
                    info1.setLessonId(lessonDetails.getId() + "");
                    info1.setMsg("");
                    info1.setRev_user_id(uid + "");
                    info1.setSend_user_id(lessonDetails.getOnlyId() + "");
                    info1.setScale("1");
                    info1.setX(x + "");
                    info1.setY(y + "");
                    dragStuList.add(info1);
                }

            }
        });

        TextView userView = localVideoView.findViewById(R.id.tv_user_id);
        if (uid == lessonDetails.getOnlyId()) {
            userView.setText(lessonDetails.getTeachName());
        } else {
            if (studentList != null && !studentList.isEmpty()) {
                for (int i = 0; i < studentList.size(); i++) {
                    if (studentList.get(i).getStudentOnlyId() == uid) {
                        userView.setText(studentList.get(i).getNickName());
                    }
                }
            }
        }
        relativeLayout.addView(localVideoView, 0);
    }

    /**
     * 创建拖拽用户视频view
     *
     * @param uid
     */
    private void createBigUserViewLLB(RelativeLayout relativeLayout, int uid, int x, int y) {
        View localVideoView = LayoutInflater.from(self).inflate(R.layout.item_online_pusher_user_view_big, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(Dimens.dp2px(Dimens.getDp(self, R.dimen.px260dp)),
                Dimens.dp2px(Dimens.getDp(self, R.dimen.px180dp)));
        localVideoView.setLayoutParams(layoutParams);
        FrameLayout flVideoViewContainer = localVideoView.findViewById(R.id.fl_video_view_container);
        localVideoView.setId(uid);

        bindTouchListener(localVideoView);

        if (uid == localVideoUID) {
            RtcEngineUtil.get().setupLocalVideo(flVideoViewContainer, uid);
        } else {
            RtcEngineUtil.get().setupRemoteVideo(flVideoViewContainer, uid);
        }
        /**这个DragLinearLayout是给布局设置移动事件的*/
        DragLinearLayout dragLinearLayout = (DragLinearLayout) localVideoView;
        dragLinearLayout.setOnMoveUpClick(new DragLinearLayout.OnMoveUpClick() {
            @Override
            public void moveUpClick() {
                int x = Math.round(localVideoView.getX());
                int y = Math.round(localVideoView.getY());
                Log.e("位置===", x + "," + y);
                //ACTION_UP
                mPresenter.saveStuDragInfo(lessonDetails.getId() + "", lessonDetails.getOnlyId() + "", uid + "", x + "", y + "", "1", "true", "");
                IMStuDragInfo imStuDragInfo = new IMStuDragInfo();
                imStuDragInfo.setMsg("");
                imStuDragInfo.setDataType(119);
                IMStuDragInfo.ObjectBean objectBean = new IMStuDragInfo.ObjectBean();
                objectBean.setAuth_state(true);
                objectBean.setLessonId(lessonDetails.getId() + "");
                objectBean.setMsg("");
                objectBean.setRev_user_id("" + uid);
                objectBean.setSend_user_id(lessonDetails.getOnlyId() + "");
                objectBean.setScale("1");
                objectBean.setX(x + "");
                objectBean.setY(y + "");
                imStuDragInfo.setObject(objectBean);
                IMUtil.sendGroupCusMsg(lessonDetails.getRoomId() + "", JSON.toJSONString(imStuDragInfo), new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int i, String s) {
                        Log.e("onError===", "失败了");
                    }

                    @Override
                    public void onSuccess(TIMMessage timMessage) {
                        Log.e("onSuccess", "成功了");
                    }
                });

                boolean isUserId = false;
                for (int i = 0; i < dragStuList.size(); i++) {
                    if (dragStuList.get(i).getRev_user_id().equals(uid + "")) {
                        dragStuList.get(i).setAuth_state(true);
                        dragStuList.get(i).setLessonId(lessonDetails.getId() + "");
                        dragStuList.get(i).setMsg("");
                        dragStuList.get(i).setRev_user_id(uid + "");
                        dragStuList.get(i).setSend_user_id(lessonDetails.getOnlyId() + "");
                        dragStuList.get(i).setScale("1");
                        dragStuList.get(i).setX(x + "");
                        dragStuList.get(i).setY(y + "");
                        isUserId = true;
                    }
                }

                if (!isUserId){
                    StuDragInfo info1 = new StuDragInfo();
                    info1.setAuth_state(true);
                    info1.setLessonId(lessonDetails.getId() + "");
                    info1.setMsg("");
                    info1.setRev_user_id(uid + "");
                    info1.setSend_user_id(lessonDetails.getOnlyId() + "");
                    info1.setScale("1");
                    info1.setX(x + "");
                    info1.setY(y + "");
                    dragStuList.add(info1);
                }
            }
        });

        TextView userView = localVideoView.findViewById(R.id.tv_user_id);
        if (uid == lessonDetails.getOnlyId()) {
            userView.setText(lessonDetails.getTeachName());
        } else {
            if (studentList != null && !studentList.isEmpty()) {
                for (int i = 0; i < studentList.size(); i++) {
                    if (studentList.get(i).getStudentOnlyId() == uid) {
                        userView.setText(studentList.get(i).getNickName());
                    }
                }
            }
        }
        relativeLayout.addView(localVideoView, 0);
        /**设置拖动后到指定位置*/
        ViewGroup.MarginLayoutParams param1 = new ViewGroup.MarginLayoutParams(localVideoView.getLayoutParams());
        param1.leftMargin = x;
        param1.topMargin = y;
        ViewGroup.LayoutParams params1 = new RelativeLayout.LayoutParams(param1);
        localVideoView.setLayoutParams(params1);
    }

    class MyDragSmallListener implements View.OnDragListener {
        /**
         * Returns true for every event, so the strip keeps receiving the drag after
         * ACTION_DRAG_STARTED.
         */
        @Override
        public boolean onDrag(View v, DragEvent event) {
            // 将为localstate的视图值分配给view
            View view = (View) event.getLocalState();
            int action = event.getAction();

            switch (action) {
                case DragEvent.ACTION_DRAG_STARTED: // 开始拖动
                    break;
                case DragEvent.ACTION_DRAG_ENTERED: // 拖动到一个View
                    break;
                case DragEvent.ACTION_DRAG_EXITED: // 拖动离开View范围
                    break;
                case DragEvent.ACTION_DRAG_LOCATION: // 拖动在某个View范围内移动
                    break;
                case DragEvent.ACTION_DROP: // 拖动中 将view添加到新容器中
                    // The old tile is removed before createSmallUserView runs; otherwise its
                    // duplicate-id check would find it and skip the new tile.
                    ViewGroup owner = (ViewGroup) view.getParent();
                    owner.removeView(view);
                    // 添加到小窗容器上
                    createSmallUserView(view.getId());
                    // Returning to the strip saves the position as 0,0 with auth "false". Each
                    // matching drag record is marked false and its own type-119 message is sent,
                    // so a uid with no record sends no message.
                    mPresenter.saveStuDragInfo(lessonDetails.getId() + "", lessonDetails.getOnlyId() + "", view.getId() + "", 0 + "", 0 + "", "1", "false", "");
                    for (int i = 0; i < dragStuList.size(); i++) {
                        if (dragStuList.get(i).getRev_user_id().equals(view.getId() + "")) {
                            dragStuList.get(i).setAuth_state(false);
                            //关闭大屏拖动图标
                            IMStuDragInfo imStuDragInfo = new IMStuDragInfo();
                            imStuDragInfo.setMsg("");
                            imStuDragInfo.setDataType(119);
                            IMStuDragInfo.ObjectBean objectBean = new IMStuDragInfo.ObjectBean();
                            objectBean.setAuth_state(false);
                            objectBean.setLessonId(lessonDetails.getId() + "");
                            objectBean.setMsg("");
                            objectBean.setRev_user_id("" + view.getId());
                            objectBean.setSend_user_id(lessonDetails.getOnlyId() + "");
                            objectBean.setScale("1");
                            objectBean.setX("0");
                            objectBean.setY("0");
                            imStuDragInfo.setObject(objectBean);
                            IMUtil.sendGroupCusMsg(lessonDetails.getRoomId() + "", JSON.toJSONString(imStuDragInfo), new TIMValueCallBack<TIMMessage>() {
                                @Override
                                public void onError(int i, String s) {
                                    Log.e("onError===", "失败了");
                                }

                                @Override
                                public void onSuccess(TIMMessage timMessage) {
                                    Log.e("onSuccess", "成功了");
                                }
                            });
                        }
                    }
                    break;
                case DragEvent.ACTION_DRAG_ENDED: // 拖动事件的结束  你可以理解为凡是拖动事件的结束都会走到这
                    // 如果该View不是接收view 恢复可见
                    if (!event.getResult()) {
                        view.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }
            return true;
        }

    }

    class MyDragBigListener implements View.OnDragListener {
        /**
         * A drop here rebuilds the dragged tile as a big tile at the default spot. Nothing is
         * saved or broadcast until the tile is moved again inside the container.
         */
        @Override
        public boolean onDrag(View v, DragEvent event) {
            // 将为localstate的视图值分配给view
            View view = (View) event.getLocalState();
            int action = event.getAction();

            switch (action) {
                case DragEvent.ACTION_DRAG_STARTED: // 开始拖动
                    break;
                case DragEvent.ACTION_DRAG_ENTERED: // 拖动到一个View
                    break;
                case DragEvent.ACTION_DRAG_EXITED: // 拖动离开View范围
                    break;
                case DragEvent.ACTION_DRAG_LOCATION: // 拖动在某个View范围内移动
                    break;
                case DragEvent.ACTION_DROP: // 拖动中 将view添加到新容器中
                    ViewGroup owner = (ViewGroup) view.getParent();
                    owner.removeView(view);
                    RelativeLayout container = (RelativeLayout) v;
                    int childCount = container.getChildCount();
                    // 添加到移动类容器上
                    createBigUserView(container, view.getId());
                    break;
                case DragEvent.ACTION_DRAG_ENDED: // 拖动事件的结束  你可以理解为凡是拖动事件的结束都会走到这
                    // true表示释放成功  false表示释放失败
                    // 如果该View不是接收view 恢复可见
                    if (!event.getResult()) {
                        view.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
    }

    /**
     * Nothing is shown when activityIsOk rejects the activity or anchor view.
     */
    public void showSettingPop(View v) {
        if (!activityIsOk(self, v)) {
            return;
        }

        createSettingPop(v);
    }

    private void createSettingPop(View v) {
        OnlinePusherPopUtil.showSettingPop(self, v, new OnlinePusherPopUtil.OnSettingClickListener() {
            @Override
            public void onExitClassroom(View v) {
                // In the last five minutes or overtime, leaving ends the lesson through the
                // presenter, and endLessonSuccess closes the screen. Earlier, the screen closes
                // without ending the lesson, and it opens the evaluation screen first when now
                // lies between end minus 5 and end plus 20 minutes.
                if (classStatus == CLASS_STATUS.DELAY || classStatus == CLASS_STATUS.COUNT) {
                    if (lessonDetails != null) {
                        showLoading();
                        mPresenter.endLesson(lessonDetails.getId() + "");
                    }
                } else {
                    Date date = TimeDateUtils.timeConvertDate(new Date(), TimeDateUtils.getCurrentTimeZone(), "GMT+08:00", "yyyy-MM-dd HH:mm:ss");
                    if (date.getTime() > endClassTime - 5 * 60 * 1000 && date.getTime() < endClassTime + 20 * 60 * 1000) {
                        Bundle bundle = new Bundle();
                        bundle.putString("lesson_id", lessonDetails.getId() + "");
                        startActivity(TeacherToStudentEvaluationActivity.class, bundle);
                    }
                    finish();
                }
            }

            @Override
            public void onSwitchCamera(boolean isChecked) {
                // Each switch maps to one RTC call with the switch's new state; the direction
                // switch ignores the state and just flips the camera.
                RtcEngineUtil.get().openVideo(isChecked);
            }

            @Override
            public void onSwitchDirection(boolean isChecked) {
                RtcEngineUtil.get().switchCamera();
            }

            @Override
            public void onSwitchMirror(boolean isChecked) {
                RtcEngineUtil.get().setLocalVideoMirrorMode(isChecked);
            }

            @Override
            public void onSwitchChannel(boolean isChecked) {
                RtcEngineUtil.get().enableSpeakerphone(isChecked);
            }

            @Override
            public void onSwitchMicrophone(boolean isChecked) {
                RtcEngineUtil.get().enableLocalAudio(isChecked);
            }
        });
    }

    public void showChatPop(View v) {
        if (cvChatView != null) {
            cvChatView.setVisibility(View.VISIBLE);
        }
    }

    public void hideChatView() {
        if (cvChatView != null) {
            cvChatView.setVisibility(View.GONE);
        }
    }

    public void showUserList() {
        if (lvUserListView != null) {
            lvUserListView.setVisibility(View.VISIBLE);
        }
    }

    public void hideUserListView() {
        if (lvUserListView != null) {
            lvUserListView.setVisibility(View.GONE);
        }
    }

    public void showColorsPop(View v) {
        if (!activityIsOk(self, v)) {
            return;
        }

        // The colour pop-up receives ivColors so it can update that icon.
        OnlinePusherPopUtil.showColorsPop(self, v, ivColors);
    }

    /**
     * The chosen resource comes back later as an OnlinePusherCloudChooseEvent handled by onEvent.
     */
    private void showCloudDataDialog() {
        Bundle bundle = new Bundle();
        bundle.putString("lessonCloudId", lessonDetails.getLessonCloudId() + "");
        startActivity(OnlinePusherCloudResActivity.class, bundle);
    }

    @SuppressLint("CheckResult")
    @Subscribe
    public void onEvent(OnlinePusherCloudChooseEvent event) {
        // Types 1, 4, 5 and 6 are inserted as a PPT under the lesson uuid from the event's
        // conversion JSON, type 3 plays the audio path through the RTC mixer, type 2 only shows a
        // toast, and other types are ignored.
        switch (event.getDataType()) {
            case 1:
            case 4:
            case 5:
            case 6:
                WhiteSdkUtil.get().insertPpt(lessonDetails.getUuid() + "", event.getConversionJson());
                break;
            case 2:
                toast(getResources().getString(R.string.llb_file_type));
                break;
            case 3:
                RtcEngineUtil.get().startAudioMixing(event.getAudioPath(), 1, true, false);
                break;
            default:
                break;
        }
    }

    public void showMore(View v) {
        // Blocked while the left tool group is visible, so only one tool menu is open at a time.
        if (mrgControllerToolLeft.getVisibility() == View.VISIBLE) {
            return;
        }

        if (!activityIsOk(self, v)) {
            return;
        }

        OnlinePusherPopUtil.showPenTool(self, v, new OnlinePusherPopUtil.OnPenToolClickListener() {

            @Override
            public void onCloud(View v) {
                showCloudDataDialog();
            }

            @Override
            public void onCamera(View v) {
                // The drop point is recorded before the permission check, so an upload that
                // finishes after a permission prompt still has a target.
                keepDropPoint();
                if (PermissionUtil.checkPermission(self, REQUESTED_PERMISSIONS)) {
                    openCameraView();
                } else {
                    PermissionUtil.requestPermission(self, getResources().getString(R.string.need_camera_permissions), REQUEST_CAMERA, REQUESTED_PERMISSIONS);
                }
            }

            @Override
            public void onSliding(View v) {
                SceneState sceneState = WhiteSdkUtil.get().getSceneState();
                int curPageNum = sceneState.getIndex() + 1;
                tvCurPage.setText(getResources().getString(R.string.current_page_number) +
                        String.format("%s/%s", curPageNum, WhiteSdkUtil.get().getScenes().length));
                flGesture.setVisibility(View.VISIBLE);
                ivColors.setVisibility(View.GONE);
                cbPen.setVisibility(View.GONE);
                ivSlidingView.setVisibility(View.VISIBLE);
                ivMore.setVisibility(View.GONE);
                if (sceneState.getScenePath().contains("ppt")) {
                    tvCancelCourseware.setVisibility(View.VISIBLE);
                } else {
                    tvCancelCourseware.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSelector(View v) {
                WhiteSdkUtil.get().switchDeviceInputs(WhiteSdkUtil.Inputs.SELECTOR);
            }
        });

    }

    public void showPen(View v) {
        if (mrgControllerToolLeft.getVisibility() == View.VISIBLE) {
            return;
        }

        if (!activityIsOk(self, v)) {
            return;
        }

        OnlinePusherPopUtil.showPenTool(self, v, new OnlinePusherPopUtil.OnPenToolClickListener() {
            // Same menu as showMore, with two differences: its sliding action leaves the more
            // button visible, and its selector action opens the left tool group, which then blocks
            // both menus.
            @Override
            public void onCloud(View v) {
                showCloudDataDialog();
            }

            @Override
            public void onCamera(View v) {
                keepDropPoint();
                if (PermissionUtil.checkPermission(self, REQUESTED_PERMISSIONS)) {
                    openCameraView();
                } else {
                    PermissionUtil.requestPermission(self, getResources().getString(R.string.need_camera_permissions), REQUEST_CAMERA, REQUESTED_PERMISSIONS);
                }
            }

            @Override
            public void onSliding(View v) {
                SceneState sceneState = WhiteSdkUtil.get().getSceneState();
                int curPageNum = sceneState.getIndex() + 1;
                tvCurPage.setText(getResources().getString(R.string.current_page_number) +
                        String.format("%s/%s", curPageNum, WhiteSdkUtil.get().getScenes().length));
                flGesture.setVisibility(View.VISIBLE);
                ivColors.setVisibility(View.GONE);
                cbPen.setVisibility(View.GONE);
                ivSlidingView.setVisibility(View.VISIBLE);
                if (sceneState.getScenePath().contains("ppt")) {
                    tvCancelCourseware.setVisibility(View.VISIBLE);
                } else {
                    tvCancelCourseware.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSelector(View v) {
                WhiteSdkUtil.get().switchDeviceInputs(WhiteSdkUtil.Inputs.SELECTOR);
                mrgControllerToolLeft.setVisibility(View.VISIBLE);
            }
        });

    }

    public void onSliding() {
        // Leaves sliding mode and restores the colour and more buttons; the pen button stays
        // hidden.
        flGesture.setVisibility(View.GONE);
        ivSlidingView.setVisibility(View.GONE);
        cbPen.setVisibility(View.GONE);
        ivColors.setVisibility(View.VISIBLE);
        ivMore.setVisibility(View.VISIBLE);
    }

    public void onSelector(View v) {
        if (!activityIsOk(self, v)) {
            return;
        }

        // The write and text tools also hide the left tool group, which re-enables showMore and
        // showPen. Text input moves focus to the board so typing reaches it.
        OnlinePusherPopUtil.showSelectorTool(self, v, new OnlinePusherPopUtil.OnSelectorToolClickListener() {
            @Override
            public void onCloud(View v) {
                showCloudDataDialog();
            }

            @Override
            public void onCamera(View v) {
                keepDropPoint();
                if (PermissionUtil.checkPermission(self, REQUESTED_PERMISSIONS)) {
                    openCameraView();
                } else {
                    PermissionUtil.requestPermission(self, getResources().getString(R.string.need_camera_permissions), REQUEST_CAMERA, REQUESTED_PERMISSIONS);
                }
            }

            @Override
            public void onWrite(View v) {
                WhiteSdkUtil.get().switchDeviceInputs(WhiteSdkUtil.Inputs.PENCIL);
                mrgControllerToolLeft.setVisibility(View.GONE);
            }

            @Override
            public void onInput(View v) {
                WhiteSdkUtil.get().switchDeviceInputs(WhiteSdkUtil.Inputs.TEXT);
                mrgControllerToolLeft.setVisibility(View.GONE);
                wbvWhiteBroadView.requestFocus(View.FOCUS_DOWN);
            }
        });
    }

    public void onDeleteSelected(View v) {
        WhiteSdkUtil.get().switchDeviceInputs(WhiteSdkUtil.Inputs.ERASER);
    }

    private void keepDropPoint() {
        // Center of the board as inserted images use it: x is half of (width minus the left
        // offset), and y is half the height plus the top offset. A 1000 by 600 board at window
        // offset (100, 50) gives (450, 350).
        int width = wbvWhiteBroadView.getWidth();
        int height = wbvWhiteBroadView.getHeight();
        int[] location = new int[2];
        wbvWhiteBroadView.getLocationInWindow(location);
        cPoint = new Point();
        cPoint.x = (width - location[0]) / 2;
        cPoint.y = height / 2 + location[1];
    }

    private void openCameraView() {
        // The cropped photo returns under REQUEST_CAMERA.
        PictureUtils.openCameraAndCrapLLB(self,REQUEST_CAMERA);
    }

    @Override
    public boolean isSetImmersionBar() {
        return false;
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == PERMISSION_REQ_ID) {
            initRtcEngine();
        }
        if (requestCode == REQUEST_CAMERA) {
            openCameraView();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale(getResources().getString(R.string.no_permission_prompt))
                    .setTitle(getResources().getString(R.string.necessary_permission))
                    .build().show();
        }
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored. In both branches only the first media item is used,
        // preferring its compressed file when there is one.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_CAMERA) {
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            if (localMedias == null || localMedias.isEmpty()) {
                return;
            }
            LocalMedia localMedia = localMedias.get(0);
            String path = localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getPath();
            uploadImageToQiniu(path);
        } else if (requestCode == SEND_IMAGE_REQUEST) {
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            if (localMedias == null || localMedias.isEmpty()) {
                return;
            }

            LocalMedia localMedia = localMedias.get(0);
            String path = localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getPath();

            sendGroupImage(path);
        }
    }

    /**
     * Shows loading while the presenter fetches an upload token; getTokenSuccess continues the
     * upload.
     */
    private void uploadImageToQiniu(String compressPath) {
        showLoading();
        mPresenter.getToken(compressPath);
    }

    @Override
    public void getTokenSuccess(String filePath, CQNTokenResult result) {
        if (result == null) {
            dismissLoading();
            return;
        }

        String token = result.getToken();

        QiniuUtil
                .get()
                .upload(filePath, token)
                .setUploadListener(new QiniuUtil.OnUploadListener() {
                    @Override
                    public void failed(String msg) {
                        dismissLoading();
                        toast(msg);
                    }

                    @Override
                    public void success(String key) {
                        dismissLoading();
                        // The URL is the domain and key joined with no separator, so the domain
                        // must carry one. The image is inserted at 200 by 200 at the point set by
                        // the last camera request from showMore, showPen or onSelector.
                        String url = result.getDomain() + key;
                        WhiteSdkUtil.get().insertImage(url, cPoint.x, cPoint.y, 200.0, 200.0);
                    }
                });
    }

    /**
     * 结束课程
     */
    @Override
    public void endLessonSuccess() {
        dismissLoading();
        Date date = TimeDateUtils.timeConvertDate(new Date(), TimeDateUtils.getCurrentTimeZone(), "GMT+08:00", "yyyy-MM-dd HH:mm:ss");
        if (date.getTime() > endClassTime - 5 * 60 * 1000 && date.getTime() < endClassTime + 20 * 60 * 1000) {
            Bundle bundle = new Bundle();
            bundle.putString("lesson_id", lessonDetails.getId() + "");
            startActivity(TeacherToStudentEvaluationActivity.class, bundle);
        }
        finish();
    }

    /**
     * 获取拖拽学生信息成功
     *
     * @param stuDragInfo
     */
    @Override
    public void stuDragInfoSuccess(List<StuDragInfo> stuDragInfo) {
        this.dragStuList = stuDragInfo;
    }

    @Override
    public void saveStuDragInfoSuccess() {
    }

    /**
     * Sends the photo to the room's group; only a successful send is echoed to the local chat
     * view.
     */
    private void sendGroupImage(String path) {
        IMUtil.sendGroupImageMsg(lessonDetails.getRoomId() + "", path, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                toast(getResources().getString(R.string.failed_send));
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                sendMessageSuccess(timMessage);
            }
        });
    }

    /**
     * Echoes an image the user just sent into the chat through the shared broadcast intent. The
     * sender is shown by nickname when the cache knows the id, otherwise by raw id, and the first
     * image URL is used. An image element with no images ends the whole method.
     */
    private void sendMessageSuccess(TIMMessage timMessage) {
        if (timMessage == null) {
            return;
        }

        long timestamp = timMessage.timestamp();
        String sender = timMessage.getSender();
        String nickName = LiveStudentListCachePool.get().getUsernameByOnlyId(sender);
        for (int i = 0; i < timMessage.getElementCount(); i++) {
            TIMElem elem = timMessage.getElement(i);
            TIMElemType type = elem.getType();

            switch (type) {
                case Image:
                    TIMImageElem timImageElem = (TIMImageElem) elem;
                    if (timImageElem.getImageList() == null || timImageElem.getImageList().size() == 0) {
                        return;
                    }
                    TIMImage image = timImageElem.getImageList().get(0);

                    CIMChatResult imageChatResult = new CIMChatResult();
                    imageChatResult.setTimestamp(timestamp);
                    imageChatResult.setMsgType(2);
                    imageChatResult.setImageUrl(image.getUrl());
                    imageChatResult.setSender(TextUtils.isEmpty(nickName) ? sender : nickName);
                    imageChatResult.setPeer(timMessage.getConversation().getPeer());
                    intent.putExtra("send_message", imageChatResult);
                    LocalBroadcastManager.getInstance(self).sendBroadcast(intent);
                    break;
                case Sound:
                case Face:

                case Location:
                case GroupTips:
                case Invalid:
                case Text:
                case Custom:
                case Video:
                case File:
                case UGC:

                default:
                    break;
            }
        }
    }


    private void onRoomPhaseChange(RoomPhase phase) {
        if (phase == RoomPhase.connected || phase == RoomPhase.disconnected || phase == RoomPhase.reconnecting) {

        }
    }

    @Override
    protected void onDestroy() {
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator = null;
        }
        // Cancelling startedTimer here also runs its onCancel override, which moves to
        // remainder(); delayTimer's shows no dialog on a destroyed screen.
        if (delayTimer != null) {
            delayTimer.cancel();
        }

        if (noStartedDown != null) {
            noStartedDown.onDestroy();
        }

        if (startedTimer != null) {
            startedTimer.cancel();
        }

        if (remainderDown != null) {
            remainderDown.onDestroy();
        }
        // The online, lesson and student caches are shared objects, so clearing them stops the
        // next class screen from starting with this lesson's state.
        IsOnlineCachePool.get().clear();
        EventBus.getDefault().unregister(this);
        IMUtil.removeMessageListener(this);
        RtcEngineUtil.get().destroy();
        RtcEngineUtil.get().leaveChannel();
        OnlinePusherPopUtil.release();

        TOnlinePusherDataCachePool.get().clear();
        LiveStudentListCachePool.get().clear();
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(OnlinePusherChatProblemAnswerEvent event) {
        dllProblemWindow.setVisibility(View.VISIBLE);
        dllProblemWindow.setAccount(event.getUserId());
        dllProblemWindow.setProblemContent(event.getContent());
        dllProblemWindow.setSameRequest(String.format("%s%s", getResources().getString(R.string.question_begging), event.getCount()));
    }

    @Override
    public OnlinePusherPresenter createPresenter() {
        return new OnlinePusherPresenter();
    }

    /**
     * The write, text and eraser boxes behave like one group. Checking one unchecks the others,
     * whose listeners switch to the selector first; the checked box's own switch runs last, so
     * pencil, text or eraser ends up active. Unchecking a box by hand returns to the selector.
     */
    private void llbClick(){
        cbWrite.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    cbText.setChecked(false);
                    cbDel.setChecked(false);
                    ivSelector.setImageResource(R.drawable.c1_ic_xuanzheqi);
                    WhiteSdkUtil.get().switchDeviceInputs(WhiteSdkUtil.Inputs.PENCIL);
                }else {
                    ivSelector.setImageResource(R.drawable.c1_ic_xuanzheqi_a);
                    WhiteSdkUtil.get().switchDeviceInputs(WhiteSdkUtil.Inputs.SELECTOR);
                }
            }
        });

        cbText.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    cbWrite.setChecked(false);
                    cbDel.setChecked(false);
                    ivSelector.setImageResource(R.drawable.c1_ic_xuanzheqi);
                    WhiteSdkUtil.get().switchDeviceInputs(WhiteSdkUtil.Inputs.TEXT);
                    mrgControllerToolLeft.setVisibility(View.GONE);
                    wbvWhiteBroadView.requestFocus(View.FOCUS_DOWN);
                }else {
                    ivSelector.setImageResource(R.drawable.c1_ic_xuanzheqi_a);
                    WhiteSdkUtil.get().switchDeviceInputs(WhiteSdkUtil.Inputs.SELECTOR);
                }
            }
        });

        cbDel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    cbWrite.setChecked(false);
                    cbText.setChecked(false);
                    ivSelector.setImageResource(R.drawable.c1_ic_xuanzheqi);
                    WhiteSdkUtil.get().switchDeviceInputs(WhiteSdkUtil.Inputs.ERASER);
                }else {
                    ivSelector.setImageResource(R.drawable.c1_ic_xuanzheqi_a);
                    WhiteSdkUtil.get().switchDeviceInputs(WhiteSdkUtil.Inputs.SELECTOR);
                }
            }
        });

        // Unchecks all three boxes, so their listeners fire too, and leaves the selector active.
        ivSelector.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               cbWrite.setChecked(false);
               cbText.setChecked(false);
               cbDel.setChecked(false);
               ivSelector.setImageResource(R.drawable.c1_ic_xuanzheqi_a);
               WhiteSdkUtil.get().switchDeviceInputs(WhiteSdkUtil.Inputs.SELECTOR);
           }
        });

        // When the keyboard closes while the text tool is checked, the text input is chosen again
        // and the board refocused, so typing can continue.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
           @Override
           public void keyBoardShow(int height) {

           }

           @Override
           public void keyBoardHide(int height) {
               if (cbText.isChecked()){
                   WhiteSdkUtil.get().switchDeviceInputs(WhiteSdkUtil.Inputs.TEXT);
                   mrgControllerToolLeft.setVisibility(View.GONE);
                   wbvWhiteBroadView.requestFocus(View.FOCUS_DOWN);
               }
           }
        });

        // Removes every scene under "/ppt" and leaves sliding mode.
        tvCancelCourseware.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WhiteSdkUtil.get().removeScenes("/ppt");
                onSliding();
            }
        });

    }

    @Override
    public void failure(String error) {
        dismissLoading();
        toast(error);
    }

    @Override
    public void leaveEarlySuccess() {
    }
}
