/*
 * Runs the student's screen of a live lesson. It ties together an RTC audio/video engine, a shared
 * whiteboard room and an IM group for the one lesson passed in the launching intent. initView
 * reads the lesson, then starts the permission check, the whiteboard join, IM listening and the
 * class clock. initData asks the presenter for the roster, and the roster callback syncs
 * whiteboard and microphone rights, requests the live token and loads saved tile placements. Each
 * video tile uses the user id as its view id, so every add, remove and lookup goes through
 * findViewById(uid) on the small strip or the big area.
 */
package com.galsalia.aiyou.mvp.student.view;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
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

import com.google.gson.Gson;
import com.herewhite.sdk.Room;
import com.herewhite.sdk.WhiteBroadView;
import com.herewhite.sdk.domain.BroadcastState;
import com.herewhite.sdk.domain.MemberState;
import com.herewhite.sdk.domain.RoomPhase;
import com.herewhite.sdk.domain.RoomState;
import com.herewhite.sdk.domain.ViewMode;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.app.App;
import com.galsalia.aiyou.dialog.MoveRoomTipsDialog;
import com.galsalia.aiyou.dialog.OnlinePusherPopUtil;
import com.galsalia.aiyou.entity.COnlinePusherDataEntity;
import com.galsalia.aiyou.entity.StuDragInfo;
import com.galsalia.aiyou.entity.StuIdsDto;
import com.galsalia.aiyou.entity.common.COnlineStudentListResult;
import com.galsalia.aiyou.entity.common.live_im.CIMChatResult;
import com.galsalia.aiyou.entity.common.live_im.CIMStateResult;
import com.galsalia.aiyou.entity.event.OnlinePusherChatProblemAnswerEvent;
import com.galsalia.aiyou.entity.student.SLessonDetailsResult;
import com.galsalia.aiyou.mvp.student.contract.OnlinePlayContract;
import com.galsalia.aiyou.mvp.student.presenter.OnlinePlayPresenter;
import com.galsalia.aiyou.mvp.teacher.view.OnlinePusherActivity;
import com.galsalia.aiyou.util.MediaSoundLLBUtil;
import com.galsalia.aiyou.util.TimeDateUtils;
import com.galsalia.aiyou.util.agora.RtcEngineUtil;
import com.galsalia.aiyou.util.cachepool.LiveStudentListCachePool;
import com.galsalia.aiyou.util.cachepool.TOnlinePusherDataCachePool;
import com.galsalia.aiyou.util.tencentim.IMUtil;
import com.galsalia.aiyou.util.whitesdk.WhiteSdkUtil;
import com.galsalia.aiyou.widget.DynamicVolumeView;
import com.galsalia.aiyou.widget.OlineLiveDragShadowBuilder;
import com.galsalia.aiyou.widget.OnlinePusherAnswerView;
import com.galsalia.aiyou.widget.OnlinePusherChatView;
import com.galsalia.aiyou.widget.OnlineStudentListView;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.CountDownUtil;
import com.galsalia.go.common.utils.DataUtil;
import com.galsalia.go.common.utils.DateUtil;
import com.galsalia.go.common.utils.Dimens;
import com.galsalia.go.common.utils.PermissionUtil;
import com.galsalia.go.common.utils.PictureUtils;
import com.galsalia.go.common.utils.SoftKeyBoardListener;
import com.galsalia.go.common.utils.UserSP;
import com.galsalia.go.common.utils.logs.Logger;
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
 * @desc: 直播客户端（学生端）。
 */
public class OnlinePlayActivity extends BaseMvpActivity<OnlinePlayPresenter> implements OnlinePlayContract.View, EasyPermissions.PermissionCallbacks, WhiteSdkUtil.OnAbstractRoomCallbacks, TIMMessageListener {
    /**
     * llbClick swaps this image between two drawables depending on whether a drawing tool is
     * checked, and a click on it unchecks every tool and returns the whiteboard to the selector
     * input.
     */
    @BindView(R.id.iv_selector)
    ImageView ivSelector;
    /**
     * cbWrite, cbText and cbDel form a mutually exclusive group wired in llbClick; warrantWhiteSdk
     * shows them only while the student holds whiteboard rights.
     */
    @BindView(R.id.cb_write)
    CheckBox cbWrite;
    @BindView(R.id.cb_text)
    CheckBox cbText;
    @BindView(R.id.cb_del)
    CheckBox cbDel;
    @BindView(R.id.rb_pen)
    RadioButton rbPen;
    /**
     * Shown only with whiteboard rights; showColorsPop anchors the color popup to it and passes it
     * along to the popup.
     */
    @BindView(R.id.iv_colors)
    ImageView ivColors;
    //桌上布局
    @BindView(R.id.nsv_controller_right)
    NestedScrollView nsvControllerRight;
    /**
     * warrantWhiteSdk hides this group on revoke, the selector choice in showPen shows it, and the
     * write and text choices hide it again; showPen does nothing while it is visible.
     */
    @BindView(R.id.mrg_controller_tool_left)
    MyRadioGroup mrgControllerToolLeft;
    //在线直播学生信息列表
    @BindView(R.id.lv_user_list_view)
    OnlineStudentListView lvUserListView;
    //媒体设备视图
    @BindView(R.id.hsv_user_view_container)
    HorizontalScrollView hsvUserViewContainer;
    //聊天布局
    @BindView(R.id.cv_chat_view)
    OnlinePusherChatView cvChatView;
    /**
     * onHand blinks this icon and disables it for the 3 s animation, so a second raise cannot be
     * sent until the animation ends or is cancelled.
     */
    @BindView(R.id.iv_hands)
    ImageView ivHands;

    /**
     * Joined to the lesson's whiteboard room in initWhiteBroadView using the lesson uuid and room
     * token.
     */
    @BindView(R.id.wbv_white_broad_view)
    WhiteBroadView wbvWhiteBroadView;
    //大布局容器
    @BindView(R.id.ll_user_view_big_container)
    RelativeLayout llUserViewBigContainer;
    /**
     * Whenever a tile for a uid must be removed or decorated, the code searches this container
     * together with llUserViewBigContainer; a uid not found here is looked for in the big area.
     */
    @BindView(R.id.ll_user_view_small_container)
    LinearLayout llUserViewSmallContainer;
    //回答问题悬浮窗
    @BindView(R.id.dll_problem_window)
    OnlinePusherAnswerView dllProblemWindow;

    //课时状态
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    /**
     * Each class phase method writes its own status string here.
     */
    @BindView(R.id.tv_class_status)
    TextView tvClassStatus;
    /**
     * Shows a minutes:seconds countdown in the waiting and final phases, and the
     * DateUtil.getFormatHMS output of an elapsed figure in the started and delay phases.
     */
    @BindView(R.id.tv_timer)
    TextView tvTimer;

    /**
     * Request code for the chat camera shot; onActivityResult sends that photo to the room as a
     * group image.
     */
    private static final int SEND_IMAGE_REQUEST = 0x102;
    /**
     * Used both as a permission request code (onPermissionsGranted) and as an activity result code
     * (onActivityResult). Its value must stay distinct from PERMISSION_REQ_ID (22) and
     * SEND_IMAGE_REQUEST (0x102) so the branches do not collide.
     */
    private static final int REQUEST_CAMERA = 0x02;

    /*直播默认信息*/
    private static final String TAG = "OnlinePusherActivity";
    /**
     * Alias of this for anonymous classes, where a bare this would name the inner instance.
     */
    private OnlinePlayActivity self = this;
    /**
     * Read from the intent extras in initView. Nearly every method dereferences it for room,
     * lesson, channel or teacher ids.
     */
    private SLessonDetailsResult.LessonBean lessonDetails;
    /**
     * Lesson bounds are held in epoch milliseconds. currentTimeMillis is a snapshot taken again at
     * the start of started() and delay(), and it serves as the base of the elapsed time shown in
     * those phases.
     */
    private long startClassTime, endClassTime, currentTimeMillis;
    /**
     * Request code for the three permissions below; when the request is granted,
     * onPermissionsGranted starts initRtcEngine.
     */
    private static final int PERMISSION_REQ_ID = 22;
    private static final String[] REQUESTED_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * One timer per class phase. Each phase method creates a fresh instance, and onDestroy
     * releases whichever ones exist.
     */
    private CountDownUtil noStartedDown, remainderDown;
    private CountTimer startedTimer, delayTimer;
    /**
     * The hand-raise blink animator is kept in a field so onDestroy can drop its update listeners.
     */
    private ValueAnimator animator;
    /**
     * Used as a set of user ids that are off stage (each value equals its key). Tile builders
     * still bind video for these ids but do not add their tile to the strip.
     */
    private Map<Integer, Integer> backListMap = new HashMap<>();
    /**
     * Latest roster. The two roster callbacks replace it, and so does getRaiseHandsCount, which
     * reloads it from lvUserListView.
     */
    private List<COnlineStudentListResult.ListBean> studentList;
    /**
     * Saved placements of tiles in the big area. stuDragInfoSuccess loads the list and type-119
     * messages keep it current; an entry with auth_state true puts that user's tile in the big
     * area at its stored x,y when their video appears.
     */
    private List<StuDragInfo> dragStuList = new ArrayList<>();
    /**
     * studentOnlyId is the signed-in user's id from UserSP, set in initData. tearchName is the
     * label for the teacher's big tile and is filled on the first roster load.
     */
    private String studentOnlyId, tearchName = "";


    //直播情况（未开始，已开始，倒数，延时）
    private OnlinePusherActivity.CLASS_STATUS classStatus = OnlinePusherActivity.CLASS_STATUS.WILL;
    /**
     * Parses the JSON payload of custom IM elements into CIMStateResult.
     */
    private Gson gson = new Gson();
    //自己ID
    private int localVideoUID = 0;
    //媒体引擎是否已初始化，以及初始化前收到的直播 token
    private boolean rtcEngineReady = false;
    /**
     * Holds a token that arrived before initRtcEngine finished. initRtcEngine replays it through
     * getLiveTokenSuccess and then clears it, so only the latest early token is kept.
     */
    private String pendingLiveToken;

    /**
     * One Intent is reused for every chat image broadcast; putExtra overwrites its "send_message"
     * extra each time.
     */
    private Intent intent = new Intent("com.galsalia.aiyou.online.pusher.send.message");
    /*坐标*/
    private Point cPoint;

    @Override
    public int getLayoutResId() {
        // Android rejects a window feature requested after the content view is installed, so the
        // no-title and fullscreen flags are applied before the layout id is handed back.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_online_play;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Registered so onEvent receives problem-answer events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            lessonDetails = (SLessonDetailsResult.LessonBean) bundle.getSerializable("lesson_details");
            // Publishes the room, lesson and teacher ids to TOnlinePusherDataCachePool for other
            // components; onDestroy clears the pool.
            COnlinePusherDataEntity cOnlinePusherDataEntity = new COnlinePusherDataEntity();
            cOnlinePusherDataEntity.setRoomId("" + lessonDetails.getRoomId());
            cOnlinePusherDataEntity.setLessonId("" + lessonDetails.getLessonId());
            cOnlinePusherDataEntity.setTeacherId(lessonDetails.getOnlyId());
            TOnlinePusherDataCachePool.get().setResult(cOnlinePusherDataEntity);

            tvClassName.setText(lessonDetails.getName());
            // Lesson times are parsed with the "yyyy-MM-dd HH:mm:ss" pattern into seconds, then
            // multiplied by 1000 so they compare directly with the millisecond clock used by the
            // phase methods.
            startClassTime = DateUtil.date2Timestamp(lessonDetails.getStartTime(), "yyyy-MM-dd HH:mm:ss") * 1000L;
            endClassTime = DateUtil.date2Timestamp(lessonDetails.getEndTime(), "yyyy-MM-dd HH:mm:ss") * 1000L;
        }
        /*引入媒体*/
        if (PermissionUtil.checkPermission(self, REQUESTED_PERMISSIONS)) {
            initRtcEngine();
        } else {
            PermissionUtil.requestPermission(self, getResources().getString(R.string.need_recording_and_camera_and_read_permission), PERMISSION_REQ_ID, REQUESTED_PERMISSIONS);
        }
        /*引入白板*/
        initWhiteBroadView();
        /*监听IM消息*/
        IMUtil.receiveMsg(self);
        // Joins the IM group named after the room id. onNewMessages also reads only messages whose
        // conversation peer equals this room id.
        joinGroup("" + lessonDetails.getRoomId());
        // Chooses the starting phase from the current time; the later phases chain from one
        // another.
        timer();
        //记录已加入的课时
        String i = UserSP.get().getIsJoinOnlinePlayLessionId();
        // Appends the lesson id to a comma-terminated list; for example, a stored "12," becomes
        // "12,15," after joining lesson 15. Entering the same lesson again appends its id again.
        i = i + lessonDetails.getLessonId() + ",";
        UserSP.get().setIsJoinOnlinePlayLessionId(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 直播计时器操作
     */
    private void timer() {
        // The device time is converted from its own time zone to GMT+08:00 wall time before it is
        // compared with the lesson bounds.
        currentTimeMillis = TimeDateUtils.timeConvertDate(new Date(),
                TimeDateUtils.getCurrentTimeZone(), "GMT+08:00", "yyyy-MM-dd HH:mm:ss").getTime();
        // Example for a 10:00–10:45 lesson: at 09:50 the waiting countdown starts, at 10:30
        // started() runs, at 10:42 (inside the last 5 minutes) remainder() runs, and at 10:50
        // delay() runs. After 11:05 no branch runs and the timer text stays unset.
        if (currentTimeMillis < startClassTime) {
            noStarted();//课堂等待中
        } else if (currentTimeMillis < endClassTime - 5 * 60 * 1000) {
            started();//(已经开始) < 倒数
        } else if (currentTimeMillis < endClassTime) {
            remainder();//倒数
        } else if (currentTimeMillis > endClassTime && currentTimeMillis < endClassTime + 20 * 60 * 1000) {
            delay();//课程延时
        }
    }

    /**
     * 未开始
     */
    private void noStarted() {
        // The countdown shows only minutes and seconds; hour is not printed, so 1 h 5 min 3 s
        // displays as "05:03". When the count reaches startClassTime, onFinish moves straight to
        // started().
        classStatus = OnlinePusherActivity.CLASS_STATUS.WILL;
        tvClassStatus.setText(getResources().getString(R.string.will_start_class));
        noStartedDown = new CountDownUtil();
        noStartedDown.start(startClassTime, new CountDownUtil.OnCountDownCallBack() {
            @Override
            public void onProcess(int hour, int minute, int second) {
                tvTimer.setText(String.format("%s:%s", DateUtil.format2("" + minute), DateUtil.format2("" + second)));
            }

            @Override
            public void onFinish() {
                started();
            }
        });
    }

    /**
     * 已经开始
     */
    private void started() {
        // Snapshot of now for this phase. isStartedFinish shows (snapshot − startClassTime) plus
        // the tick value, so the display starts from the time already elapsed since the lesson
        // began.
        currentTimeMillis = TimeDateUtils.timeConvertDate(new Date(),
                TimeDateUtils.getCurrentTimeZone(), "GMT+08:00", "yyyy-MM-dd HH:mm:ss").getTime();
        classStatus = OnlinePusherActivity.CLASS_STATUS.STARTED;
        tvClassStatus.setText(getResources().getString(R.string.already_started));
        // The 1000 ms CountTimer calls isStartedFinish every second. Cancelling it, which happens
        // once the last 5 minutes begin, runs onCancel, and onCancel chains into remainder().
        startedTimer = new CountTimer(1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                isStartedFinish(millisUntilFinished);
            }

            @Override
            protected void onCancel(long remainderMillisUntilFinished) {
                super.onCancel(remainderMillisUntilFinished);
                remainder();
            }
        };
        startedTimer.start();
    }

    /**
     * 直播剩余时间读秒
     */
    private void remainder() {
        // Counts down to endClassTime, and onFinish hands over to delay(). This completes the
        // chain WILL → STARTED → COUNT → DELAY once a phase has started.
        classStatus = OnlinePusherActivity.CLASS_STATUS.COUNT;
        tvClassStatus.setText(getResources().getString(R.string.remainder_time));
        remainderDown = new CountDownUtil();
        remainderDown.start(endClassTime, new CountDownUtil.OnCountDownCallBack() {
            @Override
            public void onProcess(int hour, int minute, int second) {
                tvTimer.setText(String.format("%s:%s", DateUtil.format2("" + minute), DateUtil.format2("" + second)));
            }

            @Override
            public void onFinish() {
                delay();
            }
        });
    }

    /**
     * 直播延时20分钟
     */
    private void delay() {
        String sCurrentTimeZone = TimeDateUtils.getCurrentTimeZone();
        // Snapshot for the delay phase. isDelayFinish shows (snapshot − endClassTime) plus the
        // tick value, which is the time past the scheduled end.
        currentTimeMillis = TimeDateUtils.timeConvertDate(new Date(), sCurrentTimeZone, "GMT+08:00", "yyyy-MM-dd HH:mm:ss").getTime();
        classStatus = OnlinePusherActivity.CLASS_STATUS.DELAY;
        tvClassStatus.setText(getResources().getString(R.string.delay_course));
        // Unlike the started timer, onCancel here chains to nothing, so the clock stops updating
        // once the 20 minutes of overtime have passed.
        delayTimer = new CountTimer(1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                isDelayFinish(millisUntilFinished);
            }

            @Override
            protected void onCancel(long remainderMillisUntilFinished) {
                super.onCancel(remainderMillisUntilFinished);

            }
        };
        delayTimer.start();
    }

    /**
     * A fresh local time decides the cutoff, while the field snapshot feeds the display. Example:
     * a snapshot of 10:47:00 with an end of 10:45:00 gives a base of 120 000 ms, and each tick
     * value is added to it. The timer is cancelled once now passes endClassTime + 1 200 000 ms.
     */
    private void isDelayFinish(long millisUntilFinished) {
        if (delayTimer == null) return;
        Date date = new Date();
        String sCurrentTimeZone = TimeDateUtils.getCurrentTimeZone();
        long currentTimeMillis = TimeDateUtils.timeConvertDate(date, sCurrentTimeZone, "GMT+08:00", "yyyy-MM-dd HH:mm:ss").getTime();
        if (currentTimeMillis > endClassTime + 20 * 60 * 1000) {
            delayTimer.cancel();
        } else {
            tvTimer.setText(DateUtil.getFormatHMS((this.currentTimeMillis - endClassTime + millisUntilFinished)));
        }
    }

    /**
     * The cutoff is endClassTime − 300 000 ms; passing it cancels the timer, whose onCancel starts
     * remainder(). Example: a snapshot of 10:05:00 with a start of 10:00:00 gives a base of 300
     * 000 ms before the tick value is added.
     */
    private void isStartedFinish(long millisUntilFinished) {
        if (startedTimer == null) return;
        Date date = new Date();
        String sCurrentTimeZone = TimeDateUtils.getCurrentTimeZone();
        long currentTimeMillis = TimeDateUtils.timeConvertDate(date, sCurrentTimeZone, "GMT+08:00", "yyyy-MM-dd HH:mm:ss").getTime();
        if (currentTimeMillis > endClassTime - 5 * 60 * 1000) {
            startedTimer.cancel();
        } else {
            tvTimer.setText(DateUtil.getFormatHMS((this.currentTimeMillis - startClassTime + millisUntilFinished)));
        }
    }

    /**
     * The join result is only logged. Nothing retries and the user sees no message on failure.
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

    @Override
    public void initData() {
        super.initData();
        // Without lesson details there is no roster request, and therefore no live token request
        // either.
        if (lessonDetails == null) {
            return;
        }
        studentOnlyId = UserSP.get().getOnlyId();
        // The first load passes false here, while the pull-to-refresh listener in initListener
        // passes true.
        mPresenter.getOnlineStudentList("" + lessonDetails.getLessonId(), false);
    }

    @Override
    public boolean isSetImmersionBar() {
        return false;
    }

    /**
     * Left empty so the system back key does not leave the class. Leaving goes through the
     * settings popup's exit, which calls exitRoom.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Forwards the whiteboard connection phase to onRoomPhaseChange, which returns at once on
     * null.
     */
    @Override
    public void onPhaseChanged(RoomPhase phase) {
        onRoomPhaseChange(phase);
    }

    @Override
    public void onRoomStateChanged(RoomState modifyState) {
        MemberState memberState = modifyState.getMemberState();
        BroadcastState broadcastState = modifyState.getBroadcastState();
        modifyState.getSceneState();

        if (memberState != null) {
            memberState.getCurrentApplianceName();
            memberState.getStrokeColor();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });
        }
        if (broadcastState != null) {
            broadcastState.getMode();
            broadcastState.getBroadcasterInformation();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    private void initUserViewContainer() {
        bindBigDragListener(R.id.ll_user_view_big_container);
        bindSmallDragListener(R.id.ll_user_view_small_container);
    }

    /**
     * A long press starts a drag that carries the pressed view as its local state, then hides the
     * view. The drop listeners either rebuild it elsewhere or, if the drop fails, make it visible
     * again on ACTION_DRAG_ENDED. Returning false leaves the long click unconsumed.
     */
    private void bindTouchListener(View view) {
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                view.startDrag(ClipData.newPlainText("", ""), new OlineLiveDragShadowBuilder(view), view, 0);
                view.setVisibility(View.GONE);
                return false;
            }
        });
    }

    /**
     * Returns true for every event so the container keeps receiving the drag through to the drop.
     * On a drop, the dragged view is detached from its current parent and a fresh small tile with
     * the same id is built, which binds its video surface again.
     */
    class MyDragSmallListener implements View.OnDragListener {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            View dragView = (View) event.getLocalState();
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_STARTED:
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    break;
                case DragEvent.ACTION_DRAG_LOCATION:
                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                    if (!event.getResult()) {
                        dragView.setVisibility(View.VISIBLE);
                    }
                    break;
                case DragEvent.ACTION_DROP:
                    ViewGroup originContainer = (ViewGroup) dragView.getParent();
                    originContainer.removeView(dragView);
                    createSmallUserView(dragView.getId());
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    break;
                default:
                    break;
            }
            return true;
        }
    }

    private void bindSmallDragListener(int layoutId) {
        findViewById(layoutId).setOnDragListener(new MyDragSmallListener());
    }

    /**
     * On a drop into an occupied area, the current first child is first sent back to the small
     * strip as a new tile, then the area is cleared, and only then is the dropped user's big tile
     * added.
     */
    class MyDragBigListener implements View.OnDragListener {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            View dragView = (View) event.getLocalState();
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_STARTED:

                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    break;
                case DragEvent.ACTION_DRAG_LOCATION:
                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                    if (!event.getResult()) {
                        dragView.setVisibility(View.VISIBLE);
                    }
                    break;
                case DragEvent.ACTION_DROP:
                    ViewGroup originContainer = (ViewGroup) dragView.getParent();
                    originContainer.removeView(dragView);
                    LinearLayout bigContainer = (LinearLayout) v;

                    if (bigContainer.getChildCount() == 0) {
                        createBigUserView(bigContainer, dragView.getId());
                    } else {
                        View oldBigView = bigContainer.getChildAt(0);
                        createSmallUserView(oldBigView.getId());
                        bigContainer.removeAllViews();
                        createBigUserView(bigContainer, dragView.getId());
                    }
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    break;
                default:
                    break;
            }
            return true;
        }
    }

    private void bindBigDragListener(int layoutId) {
        findViewById(layoutId).setOnDragListener(new MyDragBigListener());
    }

    /**
     * Called once the whiteboard room is joined. The view mode is set to follower first, then
     * syncStatus may raise it to broadcaster for a student with rights, and the input is reset to
     * the selector. If the roster has not arrived yet, studentList is null and syncStatus revokes
     * rights.
     */
    @Override
    public void then(Room room) {
        WhiteSdkUtil.get().setViewMode(ViewMode.Follower);
        //同步状态
        syncStatus(studentList);
        WhiteSdkUtil.get().switchDeviceInputs(WhiteSdkUtil.Inputs.SELECTOR);
    }

    @Override
    public void catchEx(String msg) {
        toast(msg);
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
    }

    /**
     * Joins the RTC channel named by the lesson's cId, with the user's id as the numeric uid. That
     * id must parse as an int, because Integer.parseInt throws otherwise.
     */
    @Override
    public void getLiveTokenSuccess(String token) {
        // The engine is not initialized yet (for example, permissions are still pending), so the
        // token is parked for initRtcEngine to replay.
        if (!rtcEngineReady) {
            pendingLiveToken = token;
            return;
        }
        String uid = UserSP.get().getOnlyId();
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty("" + lessonDetails.getCId()) && !TextUtils.isEmpty(uid)) {
            RtcEngineUtil.get().joinChannel(token, "" + lessonDetails.getCId(), Integer.parseInt(uid));
        } else {
            toast("加入房间直播间失败");
        }
    }

    /**
     * Opens the teacher-evaluation screen only when the user leaves between 5 minutes before the
     * end and 20 minutes after it; a 10:45 end gives a window of 10:40–11:05. The activity
     * finishes in either case.
     */
    @Override
    public void exitRoomSuccess() {
        dismissLoading();
        Date currentTimeMillis = TimeDateUtils.timeConvertDate(new Date(), TimeDateUtils.getCurrentTimeZone(), "GMT+08:00", "yyyy-MM-dd HH:mm:ss");
        if (currentTimeMillis.getTime() > endClassTime - 5 * 60 * 1000 && currentTimeMillis.getTime() < endClassTime + 20 * 60 * 1000) {
            Bundle bundle = new Bundle();
            bundle.putString("lesson_id", "" + lessonDetails.getLessonId());
            startActivity(StudentToTeacherEvaluationActivity.class, bundle);
        }
        finish();
    }

    /**
     * A failed exit call still closes the screen after the toast.
     */
    @Override
    public void exitRoomFailed(String msg) {
        dismissLoading();
        toast(msg);
        finish();
    }

    /**
     * The teacher is wrapped as a roster bean and stored on its own in LiveStudentListCachePool,
     * alongside the student list. The teacher id must parse as an int.
     */
    @Override
    public void getOnlineStudentListSuccess(COnlineStudentListResult result) {
        dismissLoading();
        tearchName = result.getTeacherName();
        studentList = result.getList();
        //老师
        COnlineStudentListResult.ListBean l = new COnlineStudentListResult.ListBean();
        l.setAvatar(result.getTeacherAvatar());
        l.setStudentOnlyId(Integer.parseInt(result.getTeacherOnlyId()));
        l.setNickName(result.getTeacherName());
        LiveStudentListCachePool.get().setStudentList(l);
        LiveStudentListCachePool.get().setStudentLists(result.getList());
        if (lvUserListView != null) {
            if (result != null) {
                lvUserListView.setStudentData(result.getList(), result.getTeacherName(), "" + lessonDetails.getRoomId());
                //同步状态
                syncStatus(result.getList());
            }
        }
        // The live token is requested after the roster is applied. getOnlineStudentListFailed
        // requests it as well, so joining the channel does not depend on the roster succeeding.
        if (!TextUtils.isEmpty(studentOnlyId))
            mPresenter.getLiveToken("" + lessonDetails.getCId(), studentOnlyId);
        // Builds one id entry per student plus one for the teacher and sends the list's toString()
        // form. The reply replaces dragStuList in stuDragInfoSuccess.
        List<StuIdsDto> listId = new ArrayList<>();
        for (int i = 0; i < studentList.size(); i++) {
            StuIdsDto listId1 = new StuIdsDto();
            listId1.setRev_user_id("" + studentList.get(i).getStudentOnlyId());
            listId.add(listId1);
        }
        StuIdsDto listId1 = new StuIdsDto();
        listId1.setRev_user_id(result.getTeacherOnlyId());
        listId.add(listId1);
        mPresenter.stuDragInfo(listId.toString(), "" + lessonDetails.getLessonId());

    }

    @Override
    public void getOnlineStudentListFailed(String msg) {
        dismissLoading();
        toast(msg);
        if (!TextUtils.isEmpty(studentOnlyId))
            mPresenter.getLiveToken("" + lessonDetails.getCId(), studentOnlyId);

    }

    /**
     * Unlike the first load, this refresh leaves the teacher name, the cache pool and the tile
     * placements unchanged; it only redraws the list and resyncs rights.
     */
    @Override
    public void refreshOnlineStudentListSuccess(COnlineStudentListResult result) {
        dismissLoading();
        studentList = result.getList();
        if (lvUserListView != null) {
            if (result != null) {
                lvUserListView.refreshStudentData(result.getList(), result.getTeacherName(), "" + lessonDetails.getRoomId());
                //同步状态
                syncStatus(result.getList());
            }
        }
    }

    /**
     * Replaces the list wholesale. The join and remote-video handlers in initRtcEngine read it to
     * decide where each tile goes.
     */
    @Override
    public void stuDragInfoSuccess(List<StuDragInfo> list) {

        dragStuList = list;
    }

    /**
     * 同步学生的上下台、白板和麦克风状态
     */
    private void syncStatus(List<COnlineStudentListResult.ListBean> list) {
        // An empty or missing roster leaves the student without whiteboard rights.
        if (list == null || list.isEmpty()) {
            warrantWhiteSdk(false);
            return;
        }
        boolean ownFound = false;
        for (int i = 0; i < list.size(); i++) {
            COnlineStudentListResult.ListBean info = list.get(i);
            if (info == null) {
                return;
            }

            // Off-stage ids are only added here; a type-2 stage-up command is what removes them.
            if (info.getXiataiStatus() == 1 || info.getXiataiStatus() == 2) {
                backListMap.put(info.getStudentOnlyId(), info.getStudentOnlyId());
            }

            // Entries before the user's own entry keep revoking rights. The own entry then sets
            // rights from banStatus == 1 and mutes the microphone when micStatus == 0, and later
            // entries change nothing. Example: for [A, me (banStatus 1), B] the user ends with
            // rights.
            if (studentOnlyId.equals("" + info.getStudentOnlyId())) {
                ownFound = true;
                // 白板权限
                warrantWhiteSdk(info.getBanStatus() == 1);
                // 麦克风是否关闭
                RtcEngineUtil.get().muteLocalAudioStream(info.getMicStatus() == 0);
            } else if (!ownFound) {
                //学生取消白板权限
                warrantWhiteSdk(false);
            }
        }
    }

    /**
     * Reads only messages whose trimmed conversation peer equals this room id, and within them
     * only custom elements. Their bytes are turned into a JSON string and passed to
     * handlerCustomMessage.
     */
    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        if (list == null || list.isEmpty()) {
            return false;
        }
        for (TIMMessage msg : list) {
            if (!msg.getConversation().getPeer().trim().equals(lessonDetails.getRoomId().trim())) {
                continue;
            }
            for (int i = 0; i < msg.getElementCount(); i++) {
                TIMElem elem = msg.getElement(i);
                TIMElemType elemType = elem.getType();
                switch (elemType) {
                    case Custom:
                        TIMCustomElem tEMCustomElem = (TIMCustomElem) elem;
                        String content = DataUtil.byteToString(tEMCustomElem.getData());
                        Logger.get().d("TIMCustomElem" + content);
                        handlerCustomMessage(content);
                        break;
                    default:
                        break;
                }
            }
        }
        return false;
    }

    /**
     * 处理自定义消息
     *
     * @param content 消息的 JSON 内容
     */
    private void handlerCustomMessage(String content) {
        try {
            CIMStateResult cmStateMessage = gson.fromJson(content, CIMStateResult.class);
            if (cmStateMessage == null) {
                return;
            }
            //课程结束
            if (cmStateMessage.getDataType() == 130) {
                finishCourseDialog();
                return;
            }
            switch (cmStateMessage.getDataType()) {
                // Example with auth_state true, rev_user_id "1005", x "120.7" and y "40.2": tile
                // 1005 is removed from both containers and rebuilt in the big area at margins 120,
                // 40 (intValue truncates). The matching dragStuList entry is then overwritten or a
                // new one appended, so a later video event rebuilds the tile in the same place.
                // With auth_state false the tile is rebuilt in the small strip.
                case 119://领取(拖动)
                    CIMStateResult.ObjectBean or = cmStateMessage.getObject();
                    if (or.isAuth_state()) {
                        llUserViewSmallContainer.removeView(llUserViewSmallContainer.findViewById(Integer.parseInt(or.getRev_user_id())));
                        llUserViewBigContainer.removeView(llUserViewBigContainer.findViewById(Integer.parseInt(or.getRev_user_id())));
                        createBigUserViewLLB(llUserViewBigContainer, Integer.parseInt(or.getRev_user_id()), new Double(Double.parseDouble(or.getX())).intValue(), new Double(Double.parseDouble(or.getY())).intValue());
                        boolean isStudent = false;
                        //修改
                        for (int i = 0; i < dragStuList.size(); i++) {
                            if (dragStuList.get(i).getRev_user_id().equals(or.getRev_user_id())) {
                                dragStuList.get(i).setAuth_state(or.isAuth_state());
                                dragStuList.get(i).setLessonId(or.getLessonId());
                                dragStuList.get(i).setMsg("");
                                dragStuList.get(i).setRev_user_id(or.getRev_user_id());
                                dragStuList.get(i).setSend_user_id("" + lessonDetails.getOnlyId());
                                dragStuList.get(i).setScale("1");
                                dragStuList.get(i).setX(or.getX());
                                dragStuList.get(i).setY(or.getY());
                                isStudent = true;
                            }
                        }
                        //添加
                        if (!isStudent) {
                            StuDragInfo stuDragInfo = new StuDragInfo();
                            stuDragInfo.setAuth_state(or.isAuth_state());
                            stuDragInfo.setLessonId(or.getLessonId());
                            stuDragInfo.setMsg("");
                            stuDragInfo.setRev_user_id(or.getRev_user_id());
                            stuDragInfo.setSend_user_id("" + lessonDetails.getOnlyId());
                            stuDragInfo.setScale("1");
                            stuDragInfo.setX(or.getX());
                            stuDragInfo.setY(or.getY());
                            dragStuList.add(stuDragInfo);
                        }
                    } else {
                        llUserViewSmallContainer.removeView(llUserViewSmallContainer.findViewById(Integer.parseInt(or.getRev_user_id())));
                        llUserViewBigContainer.removeView(llUserViewBigContainer.findViewById(Integer.parseInt(or.getRev_user_id())));
                        createSmallUserView(Integer.parseInt(or.getRev_user_id()));
                    }
                    return;
                case 120://状态指令
                    break;
                default:
                    return;
            }
            CIMStateResult.ObjectBean object = cmStateMessage.getObject();
            if (object == null) {
                return;
            }
            // Type 1 acts only on the user's own id. Type 2 moves someone on or off stage and
            // keeps backListMap in step. Type 3 sets whiteboard rights, 4 sets the microphone, and
            // 7 and 6 put a raise-hand or reward marker on the target's tile.
            switch (object.getCommand_type()) {
                case 1://移除
                    if (!object.getRev_user_id().equals("" + studentOnlyId)) {
                        return;
                    }
                    showMoveRoomDialog();
                    break;
                case 2: {
                    if (object.isAuth_state()) {//上台
                        // The id must leave the off-stage set before createSmallUserView runs,
                        // because that method skips adding tiles for ids in the set.
                        backListMap.remove(Integer.parseInt(object.getRev_user_id()));
                        createSmallUserView(Integer.parseInt(object.getRev_user_id()));
                    } else {//下台
                        int userId = Integer.parseInt(object.getRev_user_id());
                        backListMap.put(userId, userId);
                        llUserViewSmallContainer.removeView(llUserViewSmallContainer.findViewById(userId));
                        llUserViewBigContainer.removeView(llUserViewBigContainer.findViewById(userId));
                    }
                }
                break;
                case 3://白板权限
                    if (object.getRev_user_id().equals("" + studentOnlyId)) {
                        warrantWhiteSdk(object.isAuth_state());
                    } else {
                        // Any type-3 message naming another user revokes this user's rights,
                        // whatever its auth_state.
                        warrantWhiteSdk(false);
                    }
                    break;
                case 4://麦克风
                    if (!object.getRev_user_id().equals("" + studentOnlyId)) {
                        return;
                    }
                    // Muting is the inverse of auth_state: true unmutes and false mutes.
                    RtcEngineUtil.get().muteLocalAudioStream(object.isAuth_state() ? false : true);
                    break;
                case 7://学生举手
                    studentRaiseHandsToView(Integer.parseInt(object.getRev_user_id()));
                    break;
                case 6://老师对学生发送奖励
                    MediaSoundLLBUtil.getInstance(App.getContext()).playRejectSound();
                    studentRewardToView(Integer.parseInt(object.getRev_user_id()));
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 在学生视图上显示举手状态
     */
    private void studentRaiseHandsToView(int uid) {

        // If the uid has no tile in the small container, the icon goes into the fl_p frame of its
        // tile in the big area; otherwise the small tile itself is the frame. The icon fades from
        // alpha 1 to 0.15 over 5 s and is removed on end or cancel. The listener is added after
        // start(), yet it still receives the end, since the 5 s animation cannot finish within the
        // same call.
        if (llUserViewSmallContainer.findViewById(uid) == null) {
            final FrameLayout view = llUserViewBigContainer.findViewById(uid).findViewById(R.id.fl_p);
            final ImageView handsImageView = new ImageView(this);
            handsImageView.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
            handsImageView.setImageResource(R.drawable.raise_hands);
            view.addView(handsImageView);
            ObjectAnimator animator = ObjectAnimator.ofFloat(handsImageView, "alpha", 1f, 0.15F);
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
                    view.removeView(handsImageView);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    view.removeView(handsImageView);
                }
            });

        } else {
            final FrameLayout view = llUserViewSmallContainer.findViewById(uid);
            final ImageView handsImageView = new ImageView(this);
            handsImageView.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
            handsImageView.setImageResource(R.drawable.raise_hands);
            view.addView(handsImageView);
            ObjectAnimator animator = ObjectAnimator.ofFloat(handsImageView, "alpha", 1f, 0.15F);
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
                    view.removeView(handsImageView);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    view.removeView(handsImageView);
                }
            });

        }
    }

    /**
     * Uses the same placement and 5 s fade as the raise-hand marker, with the reward drawable; the
     * caller plays a sound just before.
     */
    private void studentRewardToView(int uid) {
        if (llUserViewSmallContainer.findViewById(uid) == null) {
            final FrameLayout view = llUserViewBigContainer.findViewById(uid).findViewById(R.id.fl_p);
            final ImageView handsImageView = new ImageView(this);
            handsImageView.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
            handsImageView.setImageResource(R.drawable.reward_video);
            view.addView(handsImageView);
            ObjectAnimator animator = ObjectAnimator.ofFloat(handsImageView, "alpha", 1f, 0.15F);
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
                    view.removeView(handsImageView);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    view.removeView(handsImageView);
                }
            });

        } else {
            final FrameLayout view = llUserViewSmallContainer.findViewById(uid);
            final ImageView rewardImageView = new ImageView(this);
            rewardImageView.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
            rewardImageView.setImageResource(R.drawable.reward_video);
            view.addView(rewardImageView);
            ObjectAnimator animator = ObjectAnimator.ofFloat(rewardImageView, "alpha", 1f, 0.15F);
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
                    view.removeView(rewardImageView);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    view.removeView(rewardImageView);
                }
            });
        }
    }

    /**
     * Broadcaster view mode and enabled inputs go together with showing the drawing tools.
     * Revoking also hides the left tool group, but granting does not reopen it, since the student
     * opens it through showPen.
     */
    private void warrantWhiteSdk(boolean isPermission) {
        WhiteSdkUtil.get().disableOperations(!isPermission);
        WhiteSdkUtil.get().disableDeviceInputs(!isPermission);
        WhiteSdkUtil.get().setViewMode(isPermission ? ViewMode.Broadcaster : ViewMode.Follower);
        ivColors.setVisibility(isPermission ? View.VISIBLE : View.GONE);
        if (!isPermission) {
            mrgControllerToolLeft.setVisibility(View.GONE);
        }
        cbWrite.setVisibility(isPermission ? View.VISIBLE : View.GONE);
        cbText.setVisibility(isPermission ? View.VISIBLE : View.GONE);
        cbDel.setVisibility(isPermission ? View.VISIBLE : View.GONE);
        ivSelector.setVisibility(isPermission ? View.VISIBLE : View.GONE);
    }

    /**
     * Media is torn down before the dialog appears, so audio and video stop even while the dialog
     * stays open. The dialog cannot be cancelled, which leaves its exit button as the way out, and
     * that button finishes the activity.
     */
    private void finishCourseDialog() {
        RtcEngineUtil.get().destroy();
        RtcEngineUtil.get().leaveChannel();
        final MoveRoomTipsDialog pDialog = new MoveRoomTipsDialog(self);
        pDialog.setCancelable(false);
        pDialog.setOnExitRoomClickListener(new MoveRoomTipsDialog.OnExitRoomClickListener() {
            @Override
            public void onExit() {
                finish();
                pDialog.dismiss();
            }
        });

        pDialog.show();
        pDialog.setMessage(getResources().getString(R.string.live_finish));

    }

    /**
     * Same flow as finishCourseDialog, shown with the removal message when the teacher removes
     * this user.
     */
    private void showMoveRoomDialog() {
        RtcEngineUtil.get().destroy();
        RtcEngineUtil.get().leaveChannel();
        final MoveRoomTipsDialog pDialog = new MoveRoomTipsDialog(self);
        pDialog.setCancelable(false);
        pDialog.setOnExitRoomClickListener(new MoveRoomTipsDialog.OnExitRoomClickListener() {
            @Override
            public void onExit() {
                finish();
                pDialog.dismiss();
            }
        });

        pDialog.show();
        pDialog.setMessage(getResources().getString(R.string.your_move_room_hint));

    }

    /**
     * The handler callbacks touch views and lists, so each one moves its work onto the UI thread
     * with runOnUiThread.
     */
    private void initRtcEngine() {
        RtcEngineUtil.get().init(self);
        RtcEngineUtil.get().setRtcEventHandlerListener(new RtcEngineUtil.OnIRtcEngineEventHandlerListener() {
            @Override
            public void onJoinChannelSuccess(final int uid) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The own uid is stored first so the tile builders choose setupLocalVideo
                        // for it, and so createUserVolumeView can map speaker uid 0 to this tile.
                        localVideoUID = uid;
                        boolean isStudent = false;
                        // A saved placement with auth_state true and a nonzero id puts the user's
                        // own tile in the big area at its stored x,y. Otherwise
                        // createLocalVideoView adds it to the small strip.
                        for (int i = 0; i < dragStuList.size(); i++) {
                            if (dragStuList.get(i).getRev_user_id().equals(uid + "") && !dragStuList.get(i).getRev_user_id().equals("0") && dragStuList.get(i).isAuth_state()) {
                                llUserViewSmallContainer.removeView(llUserViewSmallContainer.findViewById(Integer.parseInt(dragStuList.get(i).getRev_user_id())));
                                createBigUserViewLLB(llUserViewBigContainer, Integer.parseInt(dragStuList.get(i).getRev_user_id()),
                                        new Double(Double.parseDouble(dragStuList.get(i).getX())).intValue(),
                                        new Double(Double.parseDouble(dragStuList.get(i).getY())).intValue());
                                isStudent = true;
                            }
                        }
                        if (!isStudent) {
                            createLocalVideoView(uid);
                        }
                        // Local broadcast of the uid whose presence changed; the same action is
                        // sent on join, on first remote video and when a user goes offline.
                        Intent intent = new Intent("com.galsalia.aiyou.online.student_online");
                        intent.putExtra("uid", uid);
                        LocalBroadcastManager.getInstance(self).sendBroadcast(intent);
                        // The view mode is derived from the roster held by lvUserListView, not
                        // from studentList.
                        WhiteSdkUtil.get().setViewMode(hasStudentWarrantWhite(uid) ? ViewMode.Broadcaster : ViewMode.Follower);
                    }
                });

            }

            @Override
            public void onFirstRemoteVideoDecoded(final int uid) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        boolean isStudent = false;
                        for (int i = 0; i < dragStuList.size(); i++) {
                            if (dragStuList.get(i).getRev_user_id().equals(uid + "") && !dragStuList.get(i).getRev_user_id().equals("0") && dragStuList.get(i).isAuth_state()) {
                                llUserViewSmallContainer.removeView(llUserViewSmallContainer.findViewById(Integer.parseInt(dragStuList.get(i).getRev_user_id())));
                                createBigUserViewLLB(llUserViewBigContainer, Integer.parseInt(dragStuList.get(i).getRev_user_id()),
                                        new Double(Double.parseDouble(dragStuList.get(i).getX())).intValue(),
                                        new Double(Double.parseDouble(dragStuList.get(i).getY())).intValue());
                                isStudent = true;
                            }
                        }
                        if (!isStudent) {
                            createSmallUserView(uid);
                        }
                        Intent intent = new Intent("com.galsalia.aiyou.online.student_online");
                        intent.putExtra("uid", uid);
                        LocalBroadcastManager.getInstance(self).sendBroadcast(intent);
                    }
                });

            }

            @Override
            public void onUserOffline(final int uid) {
                // Removes the departed user's tile from both containers before announcing the
                // change.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        llUserViewSmallContainer.removeView(llUserViewSmallContainer.findViewById(uid));
                        llUserViewBigContainer.removeView(llUserViewBigContainer.findViewById(uid));
                        Intent intent = new Intent("com.galsalia.aiyou.online.student_online");
                        intent.putExtra("uid", uid);
                        LocalBroadcastManager.getInstance(self).sendBroadcast(intent);
                    }
                });

            }

            @Override
            public void onAudioVolumeIndication(final IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {
                // Each reported speaker updates its own tile's meter; createUserVolumeView skips
                // silent entries.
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
        /*外层监听麦克风打开*/
        RtcEngineUtil.get().enableAudioVolumeIndication(300, 3);
        /*频道模式：直播*/
        RtcEngineUtil.get().setChannelProfile(1);
        /*角色：主播*/
        RtcEngineUtil.get().setClientRole(1);
        // The ready flag is set only after the handler and channel settings are in place, so a
        // replayed token joins a fully configured engine.
        rtcEngineReady = true;
        if (pendingLiveToken != null) {
            String token = pendingLiveToken;
            pendingLiveToken = null;
            getLiveTokenSuccess(token);
        }
    }

    /**
     * 判断学生是否有权限操作白板
     *
     * @param uid 学生ID
     * @return 有白板权限时为 true
     */
    private boolean hasStudentWarrantWhite(int uid) {
        // Returns true only when the uid's entry has banStatus 1; an empty or missing roster gives
        // false.
        List<COnlineStudentListResult.ListBean> list = lvUserListView.getStudentList();
        if (list == null || list.isEmpty()) return false;
        for (int i = 0; i < list.size(); i++) {
            COnlineStudentListResult.ListBean info = list.get(i);
            if (info.getStudentOnlyId() == uid) {
                if (info.getBanStatus() == 1) return true;
            }
        }
        return false;
    }

    /**
     * 渲染声音
     *
     * @param speaker 说话者的音量信息
     */
    private void createUserVolumeView(final IRtcEngineEventHandler.AudioVolumeInfo speaker) {
        // A volume of 0 is skipped, so the meter keeps its last value instead of being reset.
        if (speaker.volume == 0) {
            //声音为0，不渲染
            return;
        }
        // Agora reports the local speaker with uid 0, so this branch looks up the tile of
        // localVideoUID. Both containers are searched, small first, and a missing tile or meter is
        // ignored.
        if (speaker.uid == 0) {
            ViewGroup view = llUserViewSmallContainer.findViewById(localVideoUID);
            if (view == null) view = llUserViewBigContainer.findViewById(localVideoUID);
            if (view == null) return;
            DynamicVolumeView dynamicVolumeView = view.findViewById(R.id.dvv_volume);
            if (dynamicVolumeView == null) return;
            dynamicVolumeView.setCurVolume(speaker.volume);
        } else {
            ViewGroup view = llUserViewSmallContainer.findViewById(speaker.uid);
            if (view == null) view = llUserViewBigContainer.findViewById(speaker.uid);
            if (view == null) return;
            DynamicVolumeView dynamicVolumeView = view.findViewById(R.id.dvv_volume);
            if (dynamicVolumeView == null) return;
            dynamicVolumeView.setCurVolume(speaker.volume);
        }
    }

    /**
     * Video is bound to the surface before the off-stage check, so an off-stage user's tile is
     * built but not added. The teacher's tile goes to index 0 of the strip, and the others are
     * appended.
     */
    private void createLocalVideoView(int uid) {
        final LinearLayout smallContainerWrap = (LinearLayout) hsvUserViewContainer.getChildAt(0);
        View videoUserView = LayoutInflater.from(self).inflate(R.layout.item_online_pusher_user_view, null);
        videoUserView.setLayoutParams(new FrameLayout.LayoutParams(Dimens.dp2px(Dimens.getDp(self, R.dimen.dp_80)), Dimens.dp2px(Dimens.getDp(self, R.dimen.dp_60))));
        ViewGroup.MarginLayoutParams videoUserViewLayoutParams = (ViewGroup.MarginLayoutParams) videoUserView.getLayoutParams();
        FrameLayout surfaceContainer = videoUserView.findViewById(R.id.fl_video_view_container);
        videoUserView.setId(uid);
        RtcEngineUtil.get().setupLocalVideo(surfaceContainer, uid);
        if (backListMap.containsKey(uid)) {
            return;
        }
        if (lessonDetails.getOnlyId().equals("" + uid)) {
            smallContainerWrap.addView(videoUserView, 0);
        } else {
            smallContainerWrap.addView(videoUserView);
        }
    }

    /**
     * An existing child with the same id ends the call, so repeated video events do not duplicate
     * a tile. After that it follows createLocalVideoView but chooses local or remote setup by
     * comparing against localVideoUID.
     */
    private void createSmallUserView(int uid) {
        final LinearLayout smallContainerWrap = (LinearLayout) hsvUserViewContainer.getChildAt(0);
        for (int i = 0; i < smallContainerWrap.getChildCount(); i++) {
            if (uid == smallContainerWrap.getChildAt(i).getId()) {
                return;
            }
        }
        View videoUserView = LayoutInflater.from(self).inflate(R.layout.item_online_pusher_user_view, null);
        videoUserView.setLayoutParams(new FrameLayout.LayoutParams(Dimens.dp2px(Dimens.getDp(self, R.dimen.dp_80)), Dimens.dp2px(Dimens.getDp(self, R.dimen.dp_60))));
        ViewGroup.MarginLayoutParams videoUserViewLayoutParams = (ViewGroup.MarginLayoutParams) videoUserView.getLayoutParams();
        FrameLayout surfaceContainer = videoUserView.findViewById(R.id.fl_video_view_container);
        videoUserView.setId(uid);
        if (uid == localVideoUID) {
            RtcEngineUtil.get().setupLocalVideo(surfaceContainer, uid);
        } else {
            RtcEngineUtil.get().setupRemoteVideo(surfaceContainer, uid);
        }
        if (backListMap.containsKey(uid)) {
            return;
        }
        if (lessonDetails.getOnlyId().equals("" + uid)) {
            smallContainerWrap.addView(videoUserView, 0);
        } else {
            smallContainerWrap.addView(videoUserView);
        }
    }

    /**
     * Builds a 200×180 dp tile and inserts it at index 0 of the given parent, choosing local or
     * remote video setup the same way as the small tiles.
     */
    private void createBigUserView(LinearLayout parent, int uid) {
        View videoUserView = LayoutInflater.from(self).inflate(R.layout.item_online_pusher_user_view_big, null);
        videoUserView.setLayoutParams(new FrameLayout.LayoutParams(Dimens.dp2px(Dimens.getDp(self, R.dimen.dp_200)), Dimens.dp2px(Dimens.getDp(self, R.dimen.dp_180))));
        FrameLayout surfaceContainer = videoUserView.findViewById(R.id.fl_video_view_container);
        videoUserView.setId(uid);
        if (uid == localVideoUID) {
            RtcEngineUtil.get().setupLocalVideo(surfaceContainer, uid);
        } else {
            RtcEngineUtil.get().setupRemoteVideo(surfaceContainer, uid);
        }
        parent.addView(videoUserView, 0);
    }

    @Override
    public void postCommandSuccess() {

    }

    @Override
    public void initListener() {
        super.initListener();
        // The chat camera opens with SEND_IMAGE_REQUEST, so its photo comes back through
        // onActivityResult as a group image.
        cvChatView.setOnCameraClickListener(new OnlinePusherChatView.OnCameraClickListener() {
            @Override
            public void onCamera() {
                PictureUtils.openCamera(self, SEND_IMAGE_REQUEST);
            }
        });
        lvUserListView.setOnRefreshListener(new OnlineStudentListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Shows a loader before reloading the roster; refreshOnlineStudentListSuccess or
                // getOnlineStudentListFailed dismisses it.
                showLoading();
                mPresenter.getOnlineStudentList("" + lessonDetails.getLessonId(), true);
            }
        });
        llbClick();
    }

    /**
     * Operations and inputs start disabled; only syncStatus or a type-3 command enables them,
     * through warrantWhiteSdk.
     */
    private void initWhiteBroadView() {
        wbvWhiteBroadView.setBackgroundColor(getResources().getColor(R.color.black));
        if (lessonDetails != null) {
            WhiteSdkUtil.get().joinRoom(self, wbvWhiteBroadView, UserSP.get().getOnlyId(), lessonDetails.getUuid(), lessonDetails.getRoomToken(), self);
        }
        WhiteSdkUtil.get().disableOperations(true);
        WhiteSdkUtil.get().disableDeviceInputs(true);
        WhiteSdkUtil.get().switchDeviceInputs(WhiteSdkUtil.Inputs.SELECTOR);
    }

    public void showSettingPop(View view) {
        if (activityIsOk(self, view))
            createSettingPop(view);
    }

    /**
     * Exit shows a loader and calls exitRoom, and both result callbacks finish the activity. The
     * other switches map directly onto engine calls; onSwitchDirection ignores isChecked and just
     * flips the camera.
     */
    private void createSettingPop(View anchorView) {
        OnlinePusherPopUtil.showSettingPop(self, anchorView, new OnlinePusherPopUtil.OnSettingClickListener() {
            @Override
            public void onExitClassroom(View view) {
                showLoading();
                mPresenter.exitRoom("" + lessonDetails.getLessonId());
            }

            @Override
            public void onSwitchCamera(boolean isChecked) {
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

    /**
     * These four public methods only toggle panel visibility and skip a null view.
     */
    public void showChatPop(View view) {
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

    public void hideUserList() {
        if (lvUserListView != null) {
            lvUserListView.setVisibility(View.GONE);
        }
    }

    public void onHand() {
        // Sends a hand-raise command for this user. The tenth argument is "1" only when the roster
        // shows zero raises so far for this user, and empty otherwise.
        mPresenter.postCommand("" + studentOnlyId, "" + lessonDetails.getLessonId(), "", "", "", "", "", "", "", getRaiseHandsCount() == 0 ? "1" : "", "1");
        // The animator runs through values 0..6 over 3 s. Odd values show one drawable and even
        // values the other, and on end or cancel the icon returns to the default and is enabled
        // again.
        animator = ValueAnimator.ofInt(0, 6);
        animator.setDuration(3000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer result = (Integer) animation.getAnimatedValue();
                if (result % 2 != 0) {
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
                ivHands.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ivHands.setEnabled(true);
                ivHands.setImageResource(R.drawable.d_icon_jushou);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                ivHands.setEnabled(true);
                ivHands.setImageResource(R.drawable.d_icon_jushou);
            }
        });
        animator.start();

    }

    /**
     * As a side effect this replaces studentList with the list view's roster. It returns jushouNum
     * from the user's own entry, or 0 when that entry is absent.
     */
    private int getRaiseHandsCount() {
        studentList = lvUserListView.getStudentList();
        if (studentList == null || studentList.isEmpty()) {
            return 0;
        }
        for (int i = 0; i < studentList.size(); i++) {
            COnlineStudentListResult.ListBean studentInfo = studentList.get(i);
            if (studentOnlyId.equals("" + studentInfo.getStudentOnlyId())) {
                return studentInfo.getJushouNum();
            }
        }
        return 0;
    }

    public void showColorsPop(View view) {
        if (activityIsOk(self, view))
            OnlinePusherPopUtil.showColorsPop(self, view, ivColors);
    }

    /**
     * Does nothing while the tool group is already visible. Choosing the selector resets the input
     * and reveals the group.
     */
    public void showPen(View view) {
        if (mrgControllerToolLeft.getVisibility() == View.VISIBLE) {
            return;
        }
        if (!activityIsOk(self, view)) {
            return;
        }
        OnlinePusherPopUtil.showStudentPenTools(self, view, new OnlinePusherPopUtil.OnStudentPenToolClickListener() {
            @Override
            public void onSelector(View view) {
                WhiteSdkUtil.get().switchDeviceInputs(WhiteSdkUtil.Inputs.SELECTOR);
                mrgControllerToolLeft.setVisibility(View.VISIBLE);
            }
        });
    }

    public void onSelector(View view) {
        if (!activityIsOk(self, view)) {
            return;
        }

        // The write and text choices both hide the tool group. Text also focuses the whiteboard so
        // typed input goes there.
        OnlinePusherPopUtil.showStudentSelectorTool(self, view, new OnlinePusherPopUtil.OnStudentSelectorToolClickListener() {
            @Override
            public void onWrite(View view) {
                WhiteSdkUtil.get().switchDeviceInputs(WhiteSdkUtil.Inputs.PENCIL);//画笔
                mrgControllerToolLeft.setVisibility(View.GONE);
            }

            @Override
            public void onInput(View view) {
                WhiteSdkUtil.get().switchDeviceInputs(WhiteSdkUtil.Inputs.TEXT);
                mrgControllerToolLeft.setVisibility(View.GONE);
                wbvWhiteBroadView.requestFocus(View.FOCUS_DOWN);
            }
        });
    }

    /**
     * Switches straight to the eraser without changing the checkbox states.
     */
    public void onDeleteSelected(View view) {
        WhiteSdkUtil.get().switchDeviceInputs(WhiteSdkUtil.Inputs.ERASER);
    }

    /**
     * Reached when the permission request coded REQUEST_CAMERA is granted; its photo returns to
     * onActivityResult under the same code.
     */
    private void openCameraView() {
        PictureUtils.openCameraAndCrap(self, REQUEST_CAMERA);
    }

    /*成功授权*/
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Routes the grant by request code: PERMISSION_REQ_ID starts the media engine, and
        // REQUEST_CAMERA opens the camera.
        if (requestCode == PERMISSION_REQ_ID) {
            initRtcEngine();
        }
        if (requestCode == REQUEST_CAMERA) {
            openCameraView();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the settings dialog. Any other denial leaves the engine
        // uninitialized and any early token parked.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) { // 权限被拒绝或禁用时,提示去设置中授予权限
            new AppSettingsDialog.Builder(this)
                    .setRationale(getResources().getString(R.string.no_permission_prompt))
                    .setTitle(getResources().getString(R.string.necessary_permission)).build().show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks stop here for both request codes.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        if (requestCode == REQUEST_CAMERA) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null || selectList.isEmpty()) {
                return;
            }
            WhiteSdkUtil.get().insertImage("https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=1121164833,2840882270&fm=15&gp=0.jpg", cPoint.x, cPoint.y, 200, 200);

        }
        if (requestCode == SEND_IMAGE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null || selectList.isEmpty()) {
                return;
            }
            // Only the first picked item is sent: its compressed path if the picker compressed it,
            // otherwise the original path.
            boolean isCompressed = selectList.get(0).isCompressed();
            LocalMedia media = selectList.get(0);
            String path;
            if (isCompressed) {
                // 压缩过,使用压缩图
                path = media.getCompressPath();
            } else {
                // 没压缩，使用原图
                path = media.getPath();
            }
            sendGroupImage(path);
        }
    }


    private void sendGroupImage(String filePath) {
        // Sends the file to the room's IM group. On success the message is also echoed into the
        // local chat through sendMessageSuccess; on failure a toast appears.
        IMUtil.sendGroupImageMsg("" + lessonDetails.getRoomId(), filePath, new TIMValueCallBack<TIMMessage>() {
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
     * For each image element, builds a chat entry of msgType 2 from the first image in its list.
     * The sender shows as the cached display name, or the raw id when none is cached, and the
     * entry is broadcast locally through the shared intent. An element with no images ends the
     * whole method.
     */
    private void sendMessageSuccess(TIMMessage timMessage) {
        if (timMessage == null) {
            return;
        }

        long time = timMessage.timestamp();
        String sender = timMessage.getSender();
        String username = LiveStudentListCachePool.get().getUsernameByOnlyId(sender);
        for (int i = 0; i < timMessage.getElementCount(); ++i) {
            TIMElem elem = timMessage.getElement(i);
            //获取当前元素的类型
            TIMElemType elemType = elem.getType();
            switch (elemType) {
                case Image:
                    //处理图片消息
                    TIMImageElem e = (TIMImageElem) elem;
                    if (e.getImageList() == null || e.getImageList().size() == 0) return;
                    TIMImage image = e.getImageList().get(0);
                    CIMChatResult msg = new CIMChatResult();
                    msg.setTimestamp(time);
                    msg.setMsgType(2);
                    msg.setImageUrl(image.getUrl());
                    msg.setSender(TextUtils.isEmpty(username) ? sender : username);
                    msg.setPeer(timMessage.getConversation().getPeer());
                    this.intent.putExtra("send_message", msg);
                    LocalBroadcastManager.getInstance(self).sendBroadcast(this.intent);
                    break;
                default:
                    break;
            }
        }
    }

    private void onRoomPhaseChange(RoomPhase phase) {
        if (phase == null) {
            return;
        }
        switch (phase) {
            case connecting: {
                break;
            }
            case disconnecting: {
                break;
            }
            case connected: {
                break;
            }
            case reconnecting: {
                break;
            }
            case disconnected: {
                break;
            }
            default: {
                break;
            }
        }
    }

    @Subscribe
    public void onEvent(OnlinePusherChatProblemAnswerEvent event) {
        dllProblemWindow.setVisibility(View.VISIBLE);
        dllProblemWindow.setAccount(event.getUserId());
        dllProblemWindow.setProblemContent(event.getContent());
        dllProblemWindow.setSameRequest(String.format("%s%s", getResources().getString(R.string.question_begging), event.getCount()));

    }

    @Override
    public OnlinePlayPresenter createPresenter() {
        return new OnlinePlayPresenter();
    }

    @Override
    protected void onDestroy() {
        // Update listeners are dropped so a running blink no longer touches ivHands after the
        // screen is gone.
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator = null;
        }
        // The class timers stop with the screen; cancelling startedTimer moves to remainder()
        // first, so remainderDown is released after it.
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
        // Unregistering from EventBus and removing the IM listener stops callbacks into the
        // destroyed activity. The media engine, popups and both cache pools are then released
        // before super.onDestroy.
        EventBus.getDefault().unregister(this);
        IMUtil.removeMessageListener(this);
        RtcEngineUtil.get().destroy();
        RtcEngineUtil.get().leaveChannel();
        OnlinePusherPopUtil.release();
        TOnlinePusherDataCachePool.get().clear();
        LiveStudentListCachePool.get().clear();
        super.onDestroy();
    }

    /**
     * 编写工具
     */
    private void llbClick() {
        // The three checkboxes are mutually exclusive. For example, with cbText checked, checking
        // cbWrite first unchecks cbText, whose listener switches to SELECTOR, and only then does
        // cbWrite switch to PENCIL, so the pencil ends up active.
        cbWrite.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbText.setChecked(false);
                    cbDel.setChecked(false);
                    ivSelector.setImageResource(R.drawable.c1_ic_xuanzheqi);
                    WhiteSdkUtil.get().switchDeviceInputs(WhiteSdkUtil.Inputs.PENCIL);//画笔
                } else {
                    ivSelector.setImageResource(R.drawable.c1_ic_xuanzheqi_a);
                    WhiteSdkUtil.get().switchDeviceInputs(WhiteSdkUtil.Inputs.SELECTOR);//选择
                }
            }
        });

        cbText.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbWrite.setChecked(false);
                    cbDel.setChecked(false);
                    ivSelector.setImageResource(R.drawable.c1_ic_xuanzheqi);
                    WhiteSdkUtil.get().switchDeviceInputs(WhiteSdkUtil.Inputs.TEXT);//文字
                    mrgControllerToolLeft.setVisibility(View.GONE);
                    wbvWhiteBroadView.requestFocus(View.FOCUS_DOWN);
                } else {
                    ivSelector.setImageResource(R.drawable.c1_ic_xuanzheqi_a);
                    WhiteSdkUtil.get().switchDeviceInputs(WhiteSdkUtil.Inputs.SELECTOR);//选择
                }
            }
        });

        cbDel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbWrite.setChecked(false);
                    cbText.setChecked(false);
                    ivSelector.setImageResource(R.drawable.c1_ic_xuanzheqi);
                    WhiteSdkUtil.get().switchDeviceInputs(WhiteSdkUtil.Inputs.ERASER);//擦除
                } else {
                    ivSelector.setImageResource(R.drawable.c1_ic_xuanzheqi_a);
                    WhiteSdkUtil.get().switchDeviceInputs(WhiteSdkUtil.Inputs.SELECTOR);//选择
                }
            }
        });

        // Unchecking each box fires its listener, so every tool that was on falls back to SELECTOR
        // before the explicit SELECTOR below.
        ivSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbWrite.setChecked(false);
                cbText.setChecked(false);
                cbDel.setChecked(false);
                ivSelector.setImageResource(R.drawable.c1_ic_xuanzheqi_a);
                WhiteSdkUtil.get().switchDeviceInputs(WhiteSdkUtil.Inputs.SELECTOR);//选择
            }
        });

        // When the soft keyboard closes while the text box is still checked, text input is set
        // again, the tool group is hidden and the whiteboard is refocused.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                if (cbText.isChecked()) {
                    WhiteSdkUtil.get().switchDeviceInputs(WhiteSdkUtil.Inputs.TEXT);//文字
                    mrgControllerToolLeft.setVisibility(View.GONE);
                    wbvWhiteBroadView.requestFocus(View.FOCUS_DOWN);
                }
            }
        });
    }

    /**
     * Builds a big tile placed absolutely by margins x,y inside the RelativeLayout. The label is
     * the teacher name when uid matches the lesson's teacher id; otherwise it is the nickname of
     * the matching roster entry (the last match wins), or blank if none matches.
     */
    private void createBigUserViewLLB(RelativeLayout parent, int uid, int x, int y) {
        View videoUserView = LayoutInflater.from(self).inflate(R.layout.item_online_play_user_view_big, null);
        videoUserView.setLayoutParams(new FrameLayout.LayoutParams(Dimens.dp2px(Dimens.getDp(self, R.dimen.px260dp)), Dimens.dp2px(Dimens.getDp(self, R.dimen.px180dp))));
        FrameLayout surfaceContainer = videoUserView.findViewById(R.id.fl_video_view_container);
        videoUserView.setId(uid);
        if (uid == localVideoUID) {
            RtcEngineUtil.get().setupLocalVideo(surfaceContainer, uid);
        } else {
            RtcEngineUtil.get().setupRemoteVideo(surfaceContainer, uid);
        }
        TextView userName = videoUserView.findViewById(R.id.tv_user_id);
        if (lessonDetails.getOnlyId().equals("" + uid)) {
            userName.setText(tearchName);
        } else {
            if (studentList != null && !studentList.isEmpty()) {
                for (int i = 0; i < studentList.size(); i++) {
                    if (studentList.get(i).getStudentOnlyId() == uid) {
                        userName.setText(studentList.get(i).getNickName());
                    }
                }
            }
        }
        parent.addView(videoUserView, 0);
        // The FrameLayout params set at inflation carry only the size, so after addView they are
        // replaced with RelativeLayout params that keep that size and add the left and top
        // margins.
        ViewGroup.MarginLayoutParams viewGroup = new ViewGroup.MarginLayoutParams(videoUserView.getLayoutParams());
        viewGroup.leftMargin = x;
        viewGroup.topMargin = y;
        videoUserView.setLayoutParams(new RelativeLayout.LayoutParams(viewGroup));
    }

    public enum CLASS_STATUS {
        WILL, STARTED, COUNT, DELAY
    }
}
