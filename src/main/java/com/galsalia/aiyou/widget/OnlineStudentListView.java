/*
 * Shows the roster of a live class as a list under a header with the teacher name, an online count
 * over the roster size and a total of hand raises, and turns row and header taps into course
 * commands sent to the server. Rows come from setStudentData or refreshStudentData. After that
 * they change in two ways: IM custom messages for the current room patch one field of a row, and
 * local broadcasts flip a row's online flag and move the online count. Each patch builds a new row
 * object and puts it at the old row's index in the adapter, so the adapter's data list is the
 * state every handler reads and writes. The constructor inflates the layout before wiring
 * listeners, and detaching from the window unregisters both the broadcast receiver and the IM
 * listener.
 */
package com.galsalia.aiyou.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.common.OnlinePusherStudentListAdapter;
import com.galsalia.aiyou.api.teacher.TCourseApi;
import com.galsalia.aiyou.app.Constants;
import com.galsalia.aiyou.entity.common.COnlineStudentListResult;
import com.galsalia.aiyou.entity.common.live_im.CIMStateResult;
import com.galsalia.aiyou.net.RxObserver1;
import com.galsalia.aiyou.util.tencentim.IMUtil;
import com.galsalia.go.common.dialog.PromptDialog;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.utils.DataUtil;
import com.galsalia.go.common.utils.ToastUtil;
import com.galsalia.go.common.utils.UserSP;
import com.galsalia.go.common.utils.logs.Logger;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The view registers itself as the IM message listener in initListener. onNewMessages filters by
 * roomId and hands custom elements to handlerCustomMessage.
 */
public class OnlineStudentListView extends FrameLayout implements TIMMessageListener {
    private RecyclerView rvRecyclerView;
    private View rootVieww;
    private TextView tvTeacherName;
    private TextView tvStudentNum;
    private ImageView ivRefresh;
    /**
     * Numerator of the "(online/total)" header. Only the online and offline broadcasts change it,
     * one step at a time, and notifyOnlineStatus keeps it between 0 and result.size().
     * setStudentData and refreshStudentData show it but do not reset it.
     */
    private int onlineTotal = 0;
    /**
     * Last non-empty list given to setStudentData or refreshStudentData. Its size is the header's
     * denominator and the upper bound for onlineTotal.
     */
    private List<COnlineStudentListResult.ListBean> result;
    private OnlinePusherStudentListAdapter studentListAdapter;
    /**
     * Compared with the trimmed conversation peer in onNewMessages. It is set even when the list
     * passed with it is empty.
     */
    private String roomId = "";//进入的直播间ID
    /**
     * This user's id, read from UserSP in initView. In handlerCustomMessage a non-teacher only
     * acts on messages whose rev_user_id equals it.
     */
    private String studentOnlyId = "";
    private String userType;//用户类型
    private ImageView ivBanMike;//禁言控制器
    private ImageView ivOnline;//在线控制器
    /**
     * Sum of jushouNum over the rows, shown as "(n)" in tvHandCount. notifyHandsCount rebuilds it
     * rather than adjusting it.
     */
    private int handsTotal = 0;

    /**
     * One Gson instance, reused for every custom IM payload.
     */
    private Gson gson = new Gson();
    private TextView tvHandCount;

    public OnlineStudentListView(Context context) {
        this(context, null);
    }

    public OnlineStudentListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView must run first, because initListener uses the adapter, the header views and
     * userType that initView sets up.
     */
    public OnlineStudentListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initListener();
    }

    /**
     * Shows the list as given: the beans go into the adapter without copying, so their online flag
     * and index come from the caller. roomId is assigned before the empty check, so an empty or
     * null list still switches the room whose messages are handled but leaves the rows and header
     * as they were.
     */
    public void setStudentData(List<COnlineStudentListResult.ListBean> result, String teacherManagerName, String roomId) {
        this.roomId = roomId;
        if (result == null || result.isEmpty())
            return;
        notifyHandsCount(result);
        this.result = result;
        tvTeacherName.setText(String.format("%s:%s", getResources().getString(R.string.teacher), teacherManagerName));
        // onlineTotal is kept from earlier broadcasts. For example, 2 students reported online and
        // a 5-row list give "(2/5)".
        tvStudentNum.setText(String.format("(%s/%s)", onlineTotal, result.size()));
        studentListAdapter.clear();
        studentListAdapter.addAll(result);//列表显示
    }

    /**
     * Returns the adapter's live rows, which include any IM and broadcast updates made after the
     * last set or refresh. The null check only matters before initView has run.
     */
    public List<COnlineStudentListResult.ListBean> getStudentList() {
        if (studentListAdapter == null) return null;
        return studentListAdapter.getDataAll();
    }

    /**
     * 重新计算拿手的总数
     *
     * @param result
     */
    private void notifyHandsCount(List<COnlineStudentListResult.ListBean> result) {

        // The total is reset and then summed, so no count is carried over from an earlier call.
        // For example, rows with jushouNum 2, 0 and 3 show "(5)".
        handsTotal = 0;

        for (int i = 0; i < result.size(); i++) {
            handsTotal += result.get(i).getJushouNum();
        }

        tvHandCount.setText(String.format("(%s)", handsTotal));

    }

    /**
     * Unlike setStudentData, this rebuilds every row and keeps only the online flag from the row
     * shown for the same student. Matching is by studentOnlyId, so if the new list is reordered,
     * the flag stays with the student.
     */
    public void refreshStudentData(List<COnlineStudentListResult.ListBean> result, String teacherManagerName, String roomId) {
        // Same early-return rule as setStudentData: roomId changes even when result is empty.
        this.roomId = roomId;
        if (result == null || result.isEmpty())
            return;
        notifyHandsCount(result);
        this.result = result;
        tvTeacherName.setText(String.format("%s:%s", getResources().getString(R.string.teacher), teacherManagerName));
        tvStudentNum.setText(String.format("(%s/%s)", onlineTotal, result.size()));
        // The rows shown before this call are read before the adapter is cleared. They are the
        // only source of the online flags.
        List<COnlineStudentListResult.ListBean> oldResult = studentListAdapter.getDataAll();
        List<COnlineStudentListResult.ListBean> cache = new ArrayList<>();
        for (int i = 0; i < result.size(); i++) {
            COnlineStudentListResult.ListBean newBean = result.get(i);
            // the new list may hold students not shown so far
            COnlineStudentListResult.ListBean oldBean = null;
            for (COnlineStudentListResult.ListBean shown : oldResult) {
                // The loop does not break, so if two shown rows share an id, the last one decides
                // the flag.
                if (shown != null && shown.getStudentOnlyId() == newBean.getStudentOnlyId()) {
                    oldBean = shown;
                }
            }
            // Building a fresh bean keeps the caller's objects out of the adapter. The index is
            // the position in the new list, which the IM and broadcast handlers later pass to
            // adapter.set.
            COnlineStudentListResult.ListBean newResult = new COnlineStudentListResult.ListBean();
            newResult.setIndex(i);
            // Rows whose student was not in the old list start offline.
            newResult.setOnline(oldBean != null && oldBean.isOnline());
            newResult.setAvatar(newBean.getAvatar());
            newResult.setAwardNum(newBean.getAwardNum());
            newResult.setBanStatus(newBean.getBanStatus());
            newResult.setCameraStatus(newBean.getCameraStatus());
            newResult.setCheckStatus(newBean.getCheckStatus());
            newResult.setCourseId(newBean.getCourseId());
            newResult.setId(newBean.getId());
            newResult.setJushouNum(newBean.getJushouNum());
            newResult.setLessonId(newBean.getLessonId());
            newResult.setMicStatus(newBean.getMicStatus());
            newResult.setName(newBean.getName());
            newResult.setNickName(newBean.getNickName());
            newResult.setPhone(newBean.getPhone());
            newResult.setStudentId(newBean.getStudentId());
            newResult.setStudentOnlyId(newBean.getStudentOnlyId());
            newResult.setXiataiStatus(newBean.getXiataiStatus());
            newResult.setYichuStatus(newBean.getYichuStatus());
            cache.add(newResult);
        }
        studentListAdapter.clear();
        studentListAdapter.addAll(cache);//列表显示
    }

    private void initListener() {
        // Registers this view with the IM layer. The matching removal is in onDetachedFromWindow.
        IMUtil.receiveMsg(this);
        studentListAdapter.setOnControllerListener(new OnlinePusherStudentListAdapter.OnControllerListener() {
            @Override
            public void onMoveOut(int studentOnlyId, String LessonId) {
                showMoveOutPromptDialog(studentOnlyId, LessonId);
            }


            @Override
            public void onOnline(boolean isOnline, String studentOnlyId, String LessonId) {
                // Each postCommand argument is a positional string, and empty strings fill every
                // slot this action does not set. Here only the state slot is set: true sends "0"
                // and false sends "1".
                postCommand("" + studentOnlyId, LessonId, "", isOnline ? "0" : "1"
                        , "", "", "", "", "",
                        "", "");
            }

            @Override
            public void onWarrant(boolean isWarrant, String studentOnlyId, String LessonId) {
                // Revoking sends "0" in the awardRight slot for this student only.
                if (!isWarrant) {
                    postCommand("" + studentOnlyId, LessonId, "", ""
                            , "0", "", "", "",
                            "", "", "");
                } else {

                    /**
                     * 在设置新的授权操作之前，将其他授权置空
                     */

                    List<COnlineStudentListResult.ListBean> oldResult = studentListAdapter.getDataAll();
                    // banStatus is the field that an IM command 3 writes through
                    // notifyWarrantStatus, so rows where it is 1 are those last marked as granted.
                    // Each of them gets a "0" in the awardRight slot before the grant below sends
                    // "1" for the chosen student.
                    for (int i = 0; i < oldResult.size(); i++) {

                        COnlineStudentListResult.ListBean oldBean = oldResult.get(i);

                        if (oldBean == null) {
                            return;
                        }

                        if (oldBean.getBanStatus() == 1) {
                            postCommand("" + oldBean.getStudentOnlyId(), LessonId, "", ""
                                    , "0", "", "", "",
                                    "", "", "");
                        }

                    }

                    //将本次授权升级
                    postCommand("" + studentOnlyId, LessonId, "", ""
                            , "1", "", "", "",
                            "", "", "");
                }
            }

            @Override
            public void onMike(boolean isMike, String studentOnlyId, String LessonId) {
                // isMike true sends "1" in the micState slot, and false sends "0".
                postCommand("" + studentOnlyId, LessonId, "", ""
                        , "", isMike ? "1" : "0", "", "",
                        "", "", "");
            }

            @Override
            public void onCamera(boolean isCamera, String studentOnlyId, String LessonId) {
                // Same mapping as onMike, but for the camera slot.
                postCommand("" + studentOnlyId, LessonId, "", ""
                        , "", "", isCamera ? "1" : "0", "",
                        "", "", "");
            }

            @Override
            public void onReward(String studentOnlyId, String LessonId, boolean rewardGiven) {
                // The jushou slot always carries "1". The award slot carries "1" only when
                // rewardGiven is true and is left empty otherwise.
                postCommand("" + studentOnlyId, LessonId, "", ""
                        , "", "", "", rewardGiven ? "1" : "",
                        "1", "", "");
            }

            @Override
            public void onRaiseHands(String studentOnlyId, String LessonId, boolean raiseHands) {

            }
        });


        // Both bulk buttons are shown only when the stored user type equals the teacher type. The
        // two lines use opposite but equivalent conditions.
        ivOnline.setVisibility(userType.equals("" + Constants.USER_TYPE.TEACHER.getUserType()) ? VISIBLE : GONE);
        ivBanMike.setVisibility(!userType.equals("" + Constants.USER_TYPE.TEACHER.getUserType()) ? GONE : VISIBLE);
        ivBanMike.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends one request per row, each with "1" in the micState slot, the same value
                // onMike sends for true. The lesson id comes from each row.
                List<COnlineStudentListResult.ListBean> oldResult = studentListAdapter.getDataAll();
                for (int position = 0; position < oldResult.size(); position++) {

                    COnlineStudentListResult.ListBean oldBean = oldResult.get(position);

                    if (oldBean == null) {
                        return;
                    }

                    postCommand("" + oldBean.getStudentOnlyId(), "" + oldBean.getLessonId(), "", ""
                            , "", "1", "", "",
                            "", "", "");

                }
            }
        });
        ivOnline.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends one request per row with "1" in the state slot, the same value onOnline
                // sends when its flag is false.
                List<COnlineStudentListResult.ListBean> oldResult = studentListAdapter.getDataAll();
                for (int position = 0; position < oldResult.size(); position++) {

                    COnlineStudentListResult.ListBean oldBean = oldResult.get(position);

                    if (oldBean == null) {
                        return;
                    }

                    postCommand("" + oldBean.getStudentOnlyId(), "" + oldBean.getLessonId(), "", "1"
                            , "", "", "", "",
                            "", "", "");
                }

            }
        });
        // The receiver object is kept in a field so that onDetachedFromWindow can unregister the
        // same instance.
        onlineReceiver = new OnlineReceiver();
        ivRefresh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloading is left to the listener. With none set, tapping the icon has no
                // effect.
                if (onRefreshListener != null) {
                    onRefreshListener.onRefresh();
                }
            }
        });

        manager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter intentFilter = new IntentFilter();
        // Only these two actions reach OnlineReceiver, and notifyOnlineStatus matches the same
        // strings to choose online or offline.
        intentFilter.addAction("com.galsalia.aiyou.online.student_offline");
        intentFilter.addAction("com.galsalia.aiyou.online.student_online");
        manager.registerReceiver(onlineReceiver, intentFilter);

    }

    /**
     * Set by the owner through setOnRefreshListener, and may stay null.
     */
    private OnRefreshListener onRefreshListener;

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }


    /**
     * Asks for confirmation before removing a student. Only the right button sends the command,
     * with "1" in the IsOut slot; the left button just closes the dialog.
     */
    private void showMoveOutPromptDialog(int studentOnlyId, String LessonId) {
        PromptDialog promptDialog = new PromptDialog(getContext());
        promptDialog.setTitle(getResources().getString(R.string.prompt));
        promptDialog.setMessage(String.format(getResources().getString(R.string.move_out_classroom), 5));
        promptDialog.setOnPromptListener(new PromptDialog.OnPromptListener() {
            @Override
            public void onLeftClick(View v) {
                promptDialog.dismiss();
            }

            @Override
            public void onRightClick(View v) {
                //移出课堂
                promptDialog.dismiss();
                postCommand("" + studentOnlyId, LessonId, "1", ""
                        , "", "", "", "",
                        "", "", "");
            }
        });
        promptDialog.show();
    }

    /**
     * Sends one course command through TCourseApi, whose command call takes the lesson id first
     * while this method takes the student id first. The request runs on the IO scheduler and the
     * result is handled on the main thread. An error shows its message as a toast, and a success
     * changes nothing here, so the rows are updated by IM messages and broadcasts rather than by
     * this response.
     */
    private void postCommand(String studentOnlyId, String LessonId, String IsOut, String state, String awardRight, String micState,
                             String camera, String award, String jushou, String xiatai, String yichu) {
        Http.get().apiService(TCourseApi.class)
                .command(LessonId, studentOnlyId, IsOut, state, awardRight, micState, camera, award, jushou, xiatai, yichu)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver1() {
                    @Override
                    protected void error(String code, String msg) {
                        ToastUtil.toast(msg);
                    }

                    @Override
                    protected void success(HttpResult result) {
                    }
                });
    }

    private void initView(Context context) {
        // The layout is inflated without a parent and added afterwards, so rootVieww is the single
        // child of this FrameLayout.
        rootVieww = LayoutInflater.from(context).inflate(R.layout.layout_online_student_list, null);
        this.addView(rootVieww);
        // Both values are read once here, so a later change in UserSP is not seen by this view.
        studentOnlyId = UserSP.get().getOnlyId();
        userType = UserSP.get().getUserType();
        rvRecyclerView = rootVieww.findViewById(R.id.rv_recycler_view);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        tvTeacherName = rootVieww.findViewById(R.id.tv_teacher_name);
        tvStudentNum = rootVieww.findViewById(R.id.tv_student_num);
        // Header shown before any list arrives: "(0/0)".
        tvStudentNum.setText(String.format("(%s/%s)", onlineTotal, 0));
        ivRefresh = rootVieww.findViewById(R.id.iv_refresh);
        ivBanMike = rootVieww.findViewById(R.id.iv_mike);
        ivOnline = rootVieww.findViewById(R.id.iv_online_or_offline);
        tvHandCount = rootVieww.findViewById(R.id.tv_hands_count);
        tvHandCount.setText(String.format("(%s)", handsTotal));
        // The adapter starts with an empty list. Its data list is what every handler below reads
        // through getDataAll.
        studentListAdapter = new OnlinePusherStudentListAdapter(getContext(), new ArrayList<>(), R.layout.item_online_pusher_student_list);
        rvRecyclerView.setAdapter(studentListAdapter);
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        // Returns false on every path. With the Tencent IM SDK, that leaves the messages for other
        // listeners as well.
        if (list == null || list.isEmpty()) return false;
        for (TIMMessage msg : list) {
            // The peer is trimmed before the comparison. A message from any other conversation
            // is skipped, and the rest of the batch is still looked at.
            if (!msg.getConversation().getPeer().trim().equals(roomId)) {
                continue;
            }
            for (int i = 0; i < msg.getElementCount(); ++i) {
                TIMElem elem = msg.getElement(i);
                TIMElemType type = elem.getType();

                switch (type) {
                    case Custom:
                        TIMCustomElem customElem = (TIMCustomElem) elem;
                        // Only custom elements are read. Text, image and other element types fall
                        // through the switch.
                        String json = DataUtil.byteToString(customElem.getData());
                        Logger.get().d("TIMCustomElem" + json);
                        handlerCustomMessage(json);
                        break;
                }
            }
        }

        return false;
    }

    /**
     * Parses the payload into CIMStateResult and handles only dataType 120 with a non-null object.
     * A parse failure, a missing field or a non-numeric rev_user_id throws and is caught below, so
     * the message is logged by printStackTrace and dropped.
     */
    private void handlerCustomMessage(String json) {
        try {
            CIMStateResult imResult = gson.fromJson(json, CIMStateResult.class);
            if (imResult == null) return;
            if (imResult.getDataType() != 120) return;
            CIMStateResult.ObjectBean obj = imResult.getObject();
            if (obj == null) return;
            //通知
            int commandType = obj.getCommand_type();
            switch (commandType) {
                // For this case and for cases 3, 4 and 6, a teacher handles messages for any
                // student, while a student only handles those addressed to its own id.
                case 7://举手
                    if (!obj.getRev_user_id().equals("" + studentOnlyId) &&
                            !userType.equals("" + Constants.USER_TYPE.TEACHER.getUserType())) {
                        break;
                    }
                    // Adds one to the student's hand count, then recounts the header total from
                    // the adapter rows. For example, rows at 2, 0 and 3 plus a message for the
                    // second student give 2, 1 and 3, shown as "(6)".
                    COnlineStudentListResult.ListBean listBean7 = notifyRaiseHands(Integer.parseInt(obj.getRev_user_id()));
                    // A null result means no row has that id, and the method returns without
                    // touching the adapter.
                    if (listBean7 == null) return;
                    studentListAdapter.set(listBean7.getIndex(), listBean7);

                    notifyHandsCount(studentListAdapter.getDataAll());

                    break;
                case 2://点名
                    // Command 2 has no receiver check, so both roles apply it. The value is 1 when
                    // auth_state is false and 0 when it is true, and notifyOnlineOrOfflineStatus
                    // writes it into xiataiStatus, not into the online flag.
                    COnlineStudentListResult.ListBean listBean2 = notifyOnlineOrOfflineStatus(Integer.parseInt(obj.getRev_user_id()), !obj.isAuth_state() ? 1 : 0);
                    if (listBean2 == null) return;
                    studentListAdapter.set(listBean2.getIndex(), listBean2);
                    break;
                case 3://授权
                    //判断是否是自己的授权
                    if (!obj.getRev_user_id().equals("" + studentOnlyId) &&
                            !userType.equals("" + Constants.USER_TYPE.TEACHER.getUserType())) {
                        break;
                    }
                    // auth_state true writes 1 into banStatus and false writes 0. onWarrant later
                    // reads this field to find the rows to revoke.
                    COnlineStudentListResult.ListBean listBean = notifyWarrantStatus(Integer.parseInt(obj.getRev_user_id()), obj.isAuth_state() ? 1 : 0);
                    if (listBean == null) return;
                    studentListAdapter.set(listBean.getIndex(), listBean);
                    break;
                case 4://麦克风
                    if (!obj.getRev_user_id().equals("" + studentOnlyId) &&
                            !userType.equals("" + Constants.USER_TYPE.TEACHER.getUserType())) {
                        break;
                    }
                    // auth_state true writes 1 into micStatus and false writes 0.
                    COnlineStudentListResult.ListBean listBean4 = notifyMikeStatus(Integer.parseInt(obj.getRev_user_id()), obj.isAuth_state() ? 1 : 0);
                    if (listBean4 == null) return;
                    studentListAdapter.set(listBean4.getIndex(), listBean4);
                    break;
                case 6://奖励
                    if (!obj.getRev_user_id().equals("" + studentOnlyId) &&
                            !userType.equals("" + Constants.USER_TYPE.TEACHER.getUserType())) {
                        break;
                    }
                    // Adds one to that student's awardNum.
                    COnlineStudentListResult.ListBean listBean6 = notifyReward(Integer.parseInt(obj.getRev_user_id()));
                    if (listBean6 == null) return;
                    studentListAdapter.set(listBean6.getIndex(), listBean6);
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 只增加，不减少
     *
     * @param studentOnlyId
     * @return
     */
    private COnlineStudentListResult.ListBean notifyRaiseHands(int studentOnlyId) {
        List<COnlineStudentListResult.ListBean> oldResult = studentListAdapter.getDataAll();
        COnlineStudentListResult.ListBean bean = null;
        if (oldResult != null && !oldResult.isEmpty()) {
            for (int i = 0; i < oldResult.size(); i++) {
                COnlineStudentListResult.ListBean oldBean = oldResult.get(i);
                if (studentOnlyId == oldBean.getStudentOnlyId()) {
                    bean = new COnlineStudentListResult.ListBean();
                    bean.setIndex(i);
                    bean.setOnline(oldBean.isOnline());
                    bean.setAvatar(oldBean.getAvatar());
                    bean.setAwardNum(oldBean.getAwardNum());
                    bean.setBanStatus(oldBean.getBanStatus());
                    bean.setCameraStatus(oldBean.getCameraStatus());
                    bean.setCheckStatus(oldBean.getCheckStatus());
                    bean.setCourseId(oldBean.getCourseId());
                    bean.setId(oldBean.getId());
                    bean.setJushouNum(oldBean.getJushouNum() + 1);
                    bean.setLessonId(oldBean.getLessonId());
                    bean.setMicStatus(oldBean.getMicStatus());
                    bean.setName(oldBean.getName());
                    bean.setNickName(oldBean.getNickName());
                    bean.setPhone(oldBean.getPhone());
                    bean.setStudentId(oldBean.getStudentId());
                    bean.setStudentOnlyId(oldBean.getStudentOnlyId());
                    bean.setXiataiStatus(oldBean.getXiataiStatus());
                    bean.setYichuStatus(oldBean.getYichuStatus());
                }
            }
        }
        return bean;
    }

    /**
     * 只增加，不减少
     *
     * @param studentOnlyId
     * @return
     */
    private COnlineStudentListResult.ListBean notifyReward(int studentOnlyId) {
        List<COnlineStudentListResult.ListBean> oldResult = studentListAdapter.getDataAll();
        COnlineStudentListResult.ListBean bean = null;
        if (oldResult != null && !oldResult.isEmpty()) {
            for (int i = 0; i < oldResult.size(); i++) {
                COnlineStudentListResult.ListBean oldBean = oldResult.get(i);
                if (studentOnlyId == oldBean.getStudentOnlyId()) {
                    bean = new COnlineStudentListResult.ListBean();
                    bean.setIndex(i);
                    bean.setOnline(oldBean.isOnline());
                    bean.setAvatar(oldBean.getAvatar());
                    bean.setAwardNum(oldBean.getAwardNum() + 1);
                    bean.setBanStatus(oldBean.getBanStatus());
                    bean.setCameraStatus(oldBean.getCameraStatus());
                    bean.setCheckStatus(oldBean.getCheckStatus());
                    bean.setCourseId(oldBean.getCourseId());
                    bean.setId(oldBean.getId());
                    bean.setJushouNum(oldBean.getJushouNum());
                    bean.setLessonId(oldBean.getLessonId());
                    bean.setMicStatus(oldBean.getMicStatus());
                    bean.setName(oldBean.getName());
                    bean.setNickName(oldBean.getNickName());
                    bean.setPhone(oldBean.getPhone());
                    bean.setStudentId(oldBean.getStudentId());
                    bean.setStudentOnlyId(oldBean.getStudentOnlyId());
                    bean.setXiataiStatus(oldBean.getXiataiStatus());
                    bean.setYichuStatus(oldBean.getYichuStatus());
                }
            }
        }
        return bean;
    }

    /**
     * Returns a copy of the matching row with micStatus replaced by state, or null when no row has
     * the id.
     */
    private COnlineStudentListResult.ListBean notifyMikeStatus(int studentOnlyId, int state) {
        List<COnlineStudentListResult.ListBean> oldResult = studentListAdapter.getDataAll();
        COnlineStudentListResult.ListBean bean = null;
        if (oldResult != null && !oldResult.isEmpty()) {
            for (int i = 0; i < oldResult.size(); i++) {
                COnlineStudentListResult.ListBean oldBean = oldResult.get(i);
                if (studentOnlyId == oldBean.getStudentOnlyId()) {
                    bean = new COnlineStudentListResult.ListBean();
                    bean.setIndex(i);
                    bean.setOnline(oldBean.isOnline());
                    bean.setAvatar(oldBean.getAvatar());
                    bean.setAwardNum(oldBean.getAwardNum());
                    bean.setBanStatus(oldBean.getBanStatus());
                    bean.setCameraStatus(oldBean.getCameraStatus());
                    bean.setCheckStatus(oldBean.getCheckStatus());
                    bean.setCourseId(oldBean.getCourseId());
                    bean.setId(oldBean.getId());
                    bean.setJushouNum(oldBean.getJushouNum());
                    bean.setLessonId(oldBean.getLessonId());
                    bean.setMicStatus(state);
                    bean.setName(oldBean.getName());
                    bean.setNickName(oldBean.getNickName());
                    bean.setPhone(oldBean.getPhone());
                    bean.setStudentId(oldBean.getStudentId());
                    bean.setStudentOnlyId(oldBean.getStudentOnlyId());
                    bean.setXiataiStatus(oldBean.getXiataiStatus());
                    bean.setYichuStatus(oldBean.getYichuStatus());
                }
            }
        }
        return bean;
    }

    /**
     * Returns a copy with banStatus replaced by state, which handlerCustomMessage derives from
     * auth_state.
     */
    private COnlineStudentListResult.ListBean notifyWarrantStatus(int studentOnlyId, int state) {
        List<COnlineStudentListResult.ListBean> oldResult = studentListAdapter.getDataAll();
        COnlineStudentListResult.ListBean bean = null;
        if (oldResult != null && !oldResult.isEmpty()) {
            for (int i = 0; i < oldResult.size(); i++) {
                COnlineStudentListResult.ListBean oldBean = oldResult.get(i);
                if (studentOnlyId == oldBean.getStudentOnlyId()) {
                    bean = new COnlineStudentListResult.ListBean();
                    bean.setIndex(i);
                    bean.setOnline(oldBean.isOnline());
                    bean.setAvatar(oldBean.getAvatar());
                    bean.setAwardNum(oldBean.getAwardNum());
                    bean.setBanStatus(state);
                    bean.setCameraStatus(oldBean.getCameraStatus());
                    bean.setCheckStatus(oldBean.getCheckStatus());
                    bean.setCourseId(oldBean.getCourseId());
                    bean.setId(oldBean.getId());
                    bean.setJushouNum(oldBean.getJushouNum());
                    bean.setLessonId(oldBean.getLessonId());
                    bean.setMicStatus(oldBean.getMicStatus());
                    bean.setName(oldBean.getName());
                    bean.setNickName(oldBean.getNickName());
                    bean.setPhone(oldBean.getPhone());
                    bean.setStudentId(oldBean.getStudentId());
                    bean.setStudentOnlyId(oldBean.getStudentOnlyId());
                    bean.setXiataiStatus(oldBean.getXiataiStatus());
                    bean.setYichuStatus(oldBean.getYichuStatus());
                }
            }
        }
        return bean;
    }

    /**
     * @param studentOnlyId 学生ID
     * @param state         状态
     */
    private COnlineStudentListResult.ListBean notifyOnlineOrOfflineStatus(int studentOnlyId, int state) {
        List<COnlineStudentListResult.ListBean> oldResult = studentListAdapter.getDataAll();
        COnlineStudentListResult.ListBean bean = null;
        if (oldResult != null && !oldResult.isEmpty()) {
            for (int i = 0; i < oldResult.size(); i++) {
                COnlineStudentListResult.ListBean oldBean = oldResult.get(i);
                if (studentOnlyId == oldBean.getStudentOnlyId()) {
                    bean = new COnlineStudentListResult.ListBean();
                    bean.setIndex(i);
                    bean.setOnline(oldBean.isOnline());
                    bean.setAvatar(oldBean.getAvatar());
                    bean.setAwardNum(oldBean.getAwardNum());
                    bean.setBanStatus(oldBean.getBanStatus());
                    bean.setCameraStatus(oldBean.getCameraStatus());
                    bean.setCheckStatus(oldBean.getCheckStatus());
                    bean.setCourseId(oldBean.getCourseId());
                    bean.setId(oldBean.getId());
                    bean.setJushouNum(oldBean.getJushouNum());
                    bean.setLessonId(oldBean.getLessonId());
                    bean.setMicStatus(oldBean.getMicStatus());
                    bean.setName(oldBean.getName());
                    bean.setNickName(oldBean.getNickName());
                    bean.setPhone(oldBean.getPhone());
                    bean.setStudentId(oldBean.getStudentId());
                    bean.setStudentOnlyId(oldBean.getStudentOnlyId());
                    bean.setXiataiStatus(state);
                    bean.setYichuStatus(oldBean.getYichuStatus());
                }
            }
        }
        return bean;
    }


    /**
     * 通知在线或者离线状态
     *
     * @param studentOnlyId 学生ID
     * @param action        action
     */
    private void notifyOnlineStatus(int studentOnlyId, String action) {
        // Applies a broadcast to the row and to the header count. Nothing changes when no row has
        // the id, for example the -1 default from OnlineReceiver, or when the action matches
        // neither string.
        if (studentListAdapter == null) return;
        List<COnlineStudentListResult.ListBean> oldResult = studentListAdapter.getDataAll();
        if (oldResult != null && !oldResult.isEmpty()) {
            COnlineStudentListResult.ListBean listBean;
            if (action.equals("com.galsalia.aiyou.online.student_online")) {
                listBean = isOnline(studentOnlyId, true, oldResult);
                if (listBean == null) return;
                // The count moves without checking the row's previous flag, so a repeated online
                // broadcast counts again, up to the clamp. For example, with 3 rows and
                // onlineTotal at 3, another online broadcast gives 4, which is clamped to 3 and
                // shown as "(3/3)".
                onlineTotal += 1;
                if (onlineTotal > result.size()) {
                    onlineTotal = result.size();
                }
                tvStudentNum.setText(String.format("(%s/%s)", onlineTotal, result.size()));

                studentListAdapter.set(listBean.getIndex(), listBean);
            } else if (action.equals("com.galsalia.aiyou.online.student_offline")) {
                listBean = isOnline(studentOnlyId, false, oldResult);
                if (listBean == null) return;
                // Mirrors the online branch: subtracts one and stops at 0, so an offline broadcast
                // at 0 leaves "(0/n)".
                onlineTotal -= 1;
                if (onlineTotal < 0) {
                    onlineTotal = 0;
                }
                tvStudentNum.setText(String.format("(%s/%s)", onlineTotal, result.size()));
                studentListAdapter.set(listBean.getIndex(), listBean);
            }
        }

    }

    /**
     * The only builder that changes the online flag. Like the notify methods, it returns a fresh
     * copy with index set to the matching position, or null when no row matches.
     */
    private COnlineStudentListResult.ListBean isOnline(int studentOnlyId, boolean isOnline, List<COnlineStudentListResult.ListBean> oldResult) {
        COnlineStudentListResult.ListBean bean = null;
        for (int i = 0; i < oldResult.size(); i++) {
            COnlineStudentListResult.ListBean oldBean = oldResult.get(i);
            if (studentOnlyId == oldBean.getStudentOnlyId()) {
                bean = new COnlineStudentListResult.ListBean();
                bean.setIndex(i);
                bean.setOnline(isOnline);
                bean.setAvatar(oldBean.getAvatar());
                bean.setAwardNum(oldBean.getAwardNum());
                bean.setBanStatus(oldBean.getBanStatus());
                bean.setCameraStatus(oldBean.getCameraStatus());
                bean.setCheckStatus(oldBean.getCheckStatus());
                bean.setCourseId(oldBean.getCourseId());
                bean.setId(oldBean.getId());
                bean.setJushouNum(oldBean.getJushouNum());
                bean.setLessonId(oldBean.getLessonId());
                bean.setMicStatus(oldBean.getMicStatus());
                bean.setName(oldBean.getName());
                bean.setNickName(oldBean.getNickName());
                bean.setPhone(oldBean.getPhone());
                bean.setStudentId(oldBean.getStudentId());
                bean.setStudentOnlyId(oldBean.getStudentOnlyId());
                bean.setXiataiStatus(oldBean.getXiataiStatus());
                bean.setYichuStatus(oldBean.getYichuStatus());
            }
        }
        return bean;
    }

    /**
     * Both are set in initListener and used again in onDetachedFromWindow to unregister.
     */
    private LocalBroadcastManager manager;
    private OnlineReceiver onlineReceiver;

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters the receiver and the IM listener registered in initListener, before the
        // view is detached.
        manager.unregisterReceiver(onlineReceiver);
        IMUtil.removeMessageListener(this);
        super.onDetachedFromWindow();
    }

    /**
     * Registered with LocalBroadcastManager, which delivers on the main thread, so it can update
     * the header and adapter directly.
     */
    private class OnlineReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A missing "uid" extra becomes -1, which then matches no row unless some row has that
            // id.
            int studentOnlyId = intent.getIntExtra("uid", -1);
            if (action == null)
                return;
            notifyOnlineStatus(studentOnlyId, action);


        }
    }
}
