/*
 * Lists a teacher's course lessons with teacher, name, time range, courseware and status. Taps on
 * the live area go to an optional OnStartOnlinePusherClickListener with the lesson's start time,
 * ID and end time. Taps on the courseware text either open the upload screen or report that the
 * live lesson has finished, depending on the courseware flag and status.
 */
package com.galsalia.aiyou.adapter.teacher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.teacher.TCourseLessonListResult;
import com.galsalia.aiyou.mvp.teacher.view.UploadFileActivity;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.go.common.utils.ToastUtil;

import java.util.List;

public class TeacherCourseListAdapter extends GoAdapter<TCourseLessonListResult> {
   /**
    * Optional; while it is null, taps on the live area do nothing.
    */
   private OnStartOnlinePusherClickListener onStartOnlinePusherClickListener;

   public TeacherCourseListAdapter(Context context, List<TCourseLessonListResult> data, int layoutId) {
      super(context, data, layoutId);
   }

   public void setOnStartOnlinePusherClickListener(OnStartOnlinePusherClickListener onStartOnlinePusherClickListener) {
      this.onStartOnlinePusherClickListener = onStartOnlinePusherClickListener;
   }

   @Override
   public void convert(GoViewHolder holder, final TCourseLessonListResult result, int position) {
      if (result == null) return;
      holder.setChildClickListener(R.id.ll_online_live, new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            if (onStartOnlinePusherClickListener != null) {
               onStartOnlinePusherClickListener.onStartOnlineClick(view, result.getStartTime(), "" + result.getId(), result.getEndTimeStr());
            }
         }
      }).setChildClickListener(R.id.tv_courseware, new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            // When isCourseware is 2 the row shows the upload prompt, and a tap opens the upload
            // screen unless the status is 3, which only shows the finished toast. Any other
            // isCourseware value makes the tap do nothing.
            if (result.getIsCourseware() == 2 && result.getStatus() == 3) {
               ToastUtil.toast(mContext.getResources().getString(R.string.live_finish));

            } else if (result.getIsCourseware() == 2) {
               // The upload screen receives the lesson ID as a string under "id".
               Intent intent = new Intent(mContext, UploadFileActivity.class);
               Bundle bundle = new Bundle();
               bundle.putString("id", "" + result.getId());
               intent.putExtras(bundle);
               mContext.startActivity(intent);
            }
         }
      }).setText(R.id.tv_teacher_name, result.getTeacherName())
              .setText(R.id.tv_course_name, result.getName())
              .setText(R.id.tv_start_and_end_time, String.format("%s-%s", result.getStartTime(), result.getEndTime()))
              .setText(R.id.tv_courseware, result.getIsCourseware() == 2 ? mContext.getResources().getString(R.string.upload_courseware) : result.getKejieName())
              .setText(R.id.tv_status, setStatus(result.getStatus()));
   }

   /**
    * Maps status codes 1, 2 and 3 to the not-started, in-class and over strings, so 2 gives the
    * in-class text. Any other code yields an empty string.
    */
   private String setStatus(int type) {
      String statue = "";
      switch (type) {
         case 1:
            statue = mContext.getResources().getString(R.string.not_started);
            break;
         case 2:
            statue = mContext.getResources().getString(R.string.in_class);
            break;
         case 3:
            statue = mContext.getResources().getString(R.string.over);
            break;
      }
      return statue;
   }

   public interface OnStartOnlinePusherClickListener {
      void onStartOnlineClick(View view, String time, String id, String endTime);
   }

}
