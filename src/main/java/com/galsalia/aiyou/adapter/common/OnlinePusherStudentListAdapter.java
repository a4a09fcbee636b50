/*
 * Binds one student row of a live class control list and forwards every control tap to a single
 * OnControllerListener. The constructor reads the current user type once from UserSP. On each
 * bind, the teacher controls are enabled only when that type matches the teacher type, and
 * raise-hands is enabled in the opposite case. Each bind reattaches click listeners that capture
 * the row's item, then sets check box states and counts from the item's status fields. Every
 * callback carries the student only-id and the lesson id turned into a string, which the interface
 * calls small_class_id.
 */
package com.galsalia.aiyou.adapter.common;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.app.Constants;
import com.galsalia.aiyou.entity.common.COnlineStudentListResult;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.go.common.utils.UserSP;

import java.util.List;

public class OnlinePusherStudentListAdapter extends GoAdapter<COnlineStudentListResult.ListBean> {
    private OnControllerListener onControllerListener;
    /**
     * Read once in the constructor, so a change of user type after the adapter is created is not
     * seen here.
     */
    private String userType = "";

    public OnlinePusherStudentListAdapter(Context context, List<COnlineStudentListResult.ListBean> listBeans, int layoutId) {
        super(context, listBeans, layoutId);
        userType = UserSP.get().getUserType();
    }

    @Override
    public void convert(GoViewHolder holder, final COnlineStudentListResult.ListBean result, final int position) {
        if (result == null) return;
        // The teacher type is concatenated with an empty string so it can be compared with the
        // String user type; a teacher gets true.
        isClickable(holder,(userType.equals(Constants.USER_TYPE.TEACHER.getUserType()+"")));
        // ll_is_online is INVISIBLE rather than GONE when offline, so the row keeps its layout. An
        // award count of 0 hides tv_reward_count and shows h2_ic_jiangli; for a count of 3 the
        // count shows "3" beside h1_ic_jianglio. Check box states come from xiataiStatus 0,
        // banStatus 1, micStatus 1 and cameraStatus 1.
        holder.setVisibility(R.id.ll_is_online, result.isOnline() ? View.VISIBLE : View.INVISIBLE)
                .setImageResources(R.id.iv_reward, result.getAwardNum() == 0 ? R.drawable.h2_ic_jiangli : R.drawable.h1_ic_jianglio)
                .setVisibility(R.id.tv_reward_count, result.getAwardNum() == 0 ? View.GONE : View.VISIBLE)
                .setText(R.id.tv_student_name, result.getNickName())
                .setChildClickListener(R.id.cb_move_out, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onControllerListener != null)
                            onControllerListener.onMoveOut(result.getStudentOnlyId(), result.getLessonId() + "");
                    }
                })
                .setChildClickListener(R.id.iv_reward, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // isOpen is true only when the student has no awards yet, so 0 awards
                        // gives true and 2 gives false.
                        if (onControllerListener != null)
                            onControllerListener.onReward(result.getStudentOnlyId() + "", result.getLessonId() + "", result.getAwardNum() == 0);
                    }
                })
                .setChildClickListener(R.id.iv_raise_hands, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // isOpen is true only when getJushouNum is 0, following the same rule as
                        // the reward tap.
                        if (onControllerListener != null)
                            onControllerListener.onRaiseHands(result.getStudentOnlyId() + "", result.getLessonId() + "", result.getJushouNum() == 0);
                    }
                })
                .setChildClickListener(R.id.cb_online_or_offline, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A CheckBox has already toggled its checked state before its
                        // OnClickListener runs, so the value passed is the state after the tap.
                        // The programmatic setChecked calls below do not fire these click
                        // listeners, so a rebind never emits callbacks.
                        if (onControllerListener != null)
                            onControllerListener.onOnline(holder.<CheckBox>getView(R.id.cb_online_or_offline).isChecked(), result.getStudentOnlyId() + "", result.getLessonId() + "");
                    }
                })
                .setChildClickListener(R.id.cb_warrant, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onControllerListener.onWarrant(holder.<CheckBox>getView(R.id.cb_warrant).isChecked() , result.getStudentOnlyId() + "", result.getLessonId() + "");
                    }
                })
                .setChildClickListener(R.id.cb_mike, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onControllerListener.onMike(holder.<CheckBox>getView(R.id.cb_mike).isChecked() , result.getStudentOnlyId() + "", result.getLessonId() + "");
                    }
                })
                .setChildClickListener(R.id.cb_camera, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onControllerListener.onCamera(holder.<CheckBox>getView(R.id.cb_camera).isChecked() , result.getStudentOnlyId() + "", result.getLessonId() + "");
                    }
                })
                .setChecked(R.id.cb_online_or_offline, result.getXiataiStatus() == 0)
                .setChecked(R.id.cb_warrant, result.getBanStatus() == 1)
                .setChecked(R.id.cb_mike, result.getMicStatus() == 1)
                .setChecked(R.id.cb_camera, result.getCameraStatus() == 1)
                .setText(R.id.tv_reward_count, result.getAwardNum() + "")
                .setText(R.id.tv_raise_hands_count, result.getJushouNum() + "");
    }

    /**
     * The listener is read at click time, so setting it after rows are bound still routes their
     * taps; with null, the move-out, reward, raise-hands and online taps skip the callback.
     */
    public void setOnControllerListener(OnControllerListener onControllerListener) {
        this.onControllerListener = onControllerListener;
    }

        /**
         * onMoveOut receives the only-id as an int, while the other callbacks receive it as a
         * string. isOpen is the post-tap checked state for the toggles and a zero-count flag for
         * reward and raise-hands.
         */
        public interface OnControllerListener {
        void onMoveOut(int onlyId, String small_class_id);

        void onReward(String onlyId, String small_class_id, boolean isOpen);

        void onRaiseHands(String onlyId, String small_class_id, boolean isOpen);

        void onOnline(boolean isOpen, String onlyId, String small_class_id);

        void onWarrant(boolean isOpen, String onlyId, String small_class_id);

        void onMike(boolean isOpen, String onlyId, String small_class_id);

        void onCamera(boolean isOpen, String onlyId, String small_class_id);
    }

    /**
     * Applies one flag, passed as isImpotent, to the move-out, online, warrant, mike, camera and
     * reward controls, and its negation to raise-hands. For a teacher, every control except
     * raise-hands is enabled; for anyone else, only raise-hands is enabled.
     */
    private void isClickable(GoViewHolder holder,boolean isImpotent){
        holder.setEnable(R.id.cb_move_out,isImpotent)
        .setEnable(R.id.cb_move_out,isImpotent)
        .setEnable(R.id.cb_online_or_offline, isImpotent)
        .setEnable(R.id.cb_warrant, isImpotent)
        .setEnable(R.id.cb_mike, isImpotent)
        .setEnable(R.id.cb_camera, isImpotent)
        .setEnable(R.id.iv_reward, isImpotent)
        .setEnable(R.id.iv_raise_hands, !isImpotent);
    }
}
