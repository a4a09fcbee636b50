/*
 * Binds a class member row from TClassInfoResult.ListBean: the member's name, an avatar through
 * GlideUtil.loadAvatar, and a teacher label that only the first row shows.
 */
package com.galsalia.aiyou.adapter.common;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.teacher.TClassInfoResult;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.go.common.utils.image.GlideUtil;

import java.util.List;

public class ClassMemberAdapter extends GoAdapter<TClassInfoResult.ListBean> {

    public ClassMemberAdapter(Context context, List<TClassInfoResult.ListBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, final TClassInfoResult.ListBean result, int position) {
        if (result == null) {
            return;
        }
        holder.setText(R.id.tv_student_name, result.getStuName())
              .setImageLoader(R.id.iv_avatar, new GoViewHolder.ImageLoader() {
                  @Override
                  public void loadImage(ImageView imageView) {
                      // result is final so this loader can capture it and read the avatar when the
                      // image is loaded.
                      GlideUtil.loadAvatar(mContext, result.getStuAvatar(), imageView);
                  }
              })
              .setVisibility(R.id.tv_is_teacher, position == 0 ? View.VISIBLE : View.GONE);
    }
}
