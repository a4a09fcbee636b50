/*
 * Shows teacher comments from a read record: commenter name, time, avatar, and either text or a
 * recording view, chosen by the comment's type.
 */
package com.galsalia.aiyou.adapter.common;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.common.CReadRecordResult;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.go.common.utils.image.GlideUtil;

import java.util.List;

public class HomepageCommentAdapter extends GoAdapter<CReadRecordResult.TeacherCommentListBean> {


    public HomepageCommentAdapter(Context context, List<CReadRecordResult.TeacherCommentListBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, final CReadRecordResult.TeacherCommentListBean result, int position) {
        if (result == null) {
            return;
        }
        // Type 1 shows the text in tv_comment and hides rcv_recording_comment_view; any other type
        // hides tv_comment, sets it to an empty string and shows the recording view, so no text
        // from an earlier comment stays in the row.
        holder.setText(R.id.tv_teacher_name, result.getCommentUserName())
              .setVisibility(R.id.tv_comment, result.getType() == 1 ? View.VISIBLE : View.GONE)
              .setVisibility(R.id.rcv_recording_comment_view, result.getType() == 1 ? View.GONE : View.VISIBLE)
              .setText(R.id.tv_comment, result.getType() == 1 ? result.getContent() : "")
              .setText(R.id.tv_time, result.getTime())
              .setImageLoader(R.id.civ_avatar, new GoViewHolder.ImageLoader() {
                  @Override
                  public void loadImage(ImageView imageView) {
                      // result is final so the loader can capture it; the commenter's avatar goes
                      // through GlideUtil.loadAvatar.
                      GlideUtil.loadAvatar(mContext, result.getCommentUserAvatar(), imageView);
                  }
              });
    }
}
