/*
 * Binds each lesson in a student's schedule: its name, start and end time, teacher, courseware
 * name and a status label, plus either a leave button or a check-in icon. Three optional
 * listeners, set through their setters, receive clicks on the learning report, the online live
 * area and the leave button. Each callback gets the lesson id turned into text with String.format.
 * Private helpers map the numeric lesson and check-in statuses to label text, drawable ids and
 * whether leave is offered.
 */
package com.galsalia.aiyou.adapter.student;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.student.SLessonListResult;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;

import java.util.List;

/**
 * 学生课程列表的适配器
 */

public class StudentCourseListAdapter extends GoAdapter<SLessonListResult> {

    private OnLearnReportClickListener onLearnReportClickListener;
    private OnLeaveClickListener onLeaveClickListener;
    private OnStartOnlinePusherClickListener onStartOnlinePusherClickListener;

    public StudentCourseListAdapter(Context context, List<SLessonListResult> list, @LayoutRes int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, final SLessonListResult result, int position) {
        if (null == result) {
            return;
        }
        holder.setText(R.id.tv_class_name, result.getLessonName())
                .setText(R.id.tv_start_and_end_time, String.format("%s-%s", result.getStartTime(), result.getEndTime()))
                .setText(R.id.tv_teacher_name, result.getTeacherName())
                .setText(R.id.tv_courseware, result.getCloudName())
                .setText(R.id.tv_status, setStatus(result.getLessonStatus()))
                .setVisibility(R.id.tv_leave, isLeave(result) ? View.VISIBLE : View.GONE)
                .setVisibility(R.id.iv_leave_logo, !isLeave(result) ? View.VISIBLE : View.GONE)
                .setImageResources(R.id.iv_leave_logo, setLeaveLogo(result.getCheckStatus()))
                .setChildClickListener(R.id.tv_learn_report, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != onLearnReportClickListener) {
                            // The lesson status is passed along so the listener can tell which
                            // stage the lesson is in.
                            onLearnReportClickListener.onClick(v, String.format("%s", result.getLessonId()), result.getLessonStatus());
                        }
                    }
                });

        holder.setChildClickListener(R.id.ll_online_live, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onStartOnlinePusherClickListener) {
                    // Builds full start and end timestamps by joining getTime with each clock time
                    // and appending ":00" seconds; for example "D" and "08:00" give "D 08:00:00".
                    // The time parameter receives the start and classTime receives the end.
                    onStartOnlinePusherClickListener.onStartOnlineClick(view, String.format("%s", result.getLessonId()),
                        String.format("%s %s:00", result.getTime(), result.getStartTime()), String.format("%s %s:00", result.getTime(), result.getEndTime()));
                }
            }
        });

        holder.setChildClickListener(R.id.tv_leave, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onLeaveClickListener) {
                    onLeaveClickListener.onClick(view, String.format("%s", result.getLessonId()));
                }
            }
        });
    }

    public void setOnLearnReportClickListener(OnLearnReportClickListener onLearnReportClickListener) {
        this.onLearnReportClickListener = onLearnReportClickListener;
    }

    public void setOnLeaveClickListener(OnLeaveClickListener onLeaveClickListener) {
        this.onLeaveClickListener = onLeaveClickListener;
    }

    public void setOnStartOnlinePusherClickListener(OnStartOnlinePusherClickListener onStartOnlinePusherClickListener) {
        this.onStartOnlinePusherClickListener = onStartOnlinePusherClickListener;
    }

    /**
     * 判断是否可以请假
     */
    private boolean isLeave(SLessonListResult result) {
        int check = result.getCheckStatus();
        int status = result.getLessonStatus();
        // Leave is offered only when both values equal 1. For example, check 1 with lesson status
        // 2 gives false, so the icon shows instead of the button.
        return check == 1 && status == 1;
    }

    /**
     * 课程状态  1 未开始  2 上课中  3 已结束
     */
    private String setStatus(int lessonStatus) {

        // Statuses other than 1, 2 and 3 fall through and leave the label blank.
        String status = "";
        switch (lessonStatus) {
            case 1:
                status = mContext.getResources().getString(R.string.not_started);
                break;
            case 2:
                status = mContext.getResources().getString(R.string.in_class);
                break;
            case 3:
                status = mContext.getResources().getString(R.string.over);
                break;
        }
        return status;
    }

    /**
     * 签到状态 3 缺席 6 请假
     */
    private int setLeaveLogo(int checkStatus) {
        // Any check status besides 3 and 6 returns -1.
        int resourceId = -1;
        switch (checkStatus) {
            case 3:
                resourceId = R.drawable.d_icon_que;
                break;
            case 6:
                resourceId = R.drawable.d_icon_qingjia;
                break;
        }
        return resourceId;
    }

    public interface OnLearnReportClickListener {
        void onClick(View view, String lessonId, int classStatus);
    }

    public interface OnLeaveClickListener {
        void onClick(View view, String lessonId);
    }

    public interface OnStartOnlinePusherClickListener {
        /**
         * time and classTime receive the start and end timestamps built in convert, both ending in
         * ":00" seconds.
         */
        void onStartOnlineClick(View view, String lessonId, String time, String classTime);
    }
}
