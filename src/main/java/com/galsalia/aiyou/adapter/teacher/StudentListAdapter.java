/*
 * Lists students with name, phone and avatar, each with a check box for choosing them; the box's
 * state comes from GoAdapter's per-position check tracking.
 */
package com.galsalia.aiyou.adapter.teacher;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.teacher.TStudentListResult;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.go.common.utils.image.GlideUtil;

import java.util.List;

public class StudentListAdapter extends GoAdapter<TStudentListResult> {
    /**
     * 绑定数据
     *
     * @param context  Context
     * @param data     数据源
     * @param layoutId 布局资源ID
     */
    public StudentListAdapter(Context context, List<TStudentListResult> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, final TStudentListResult result, int position) {
        if (result == null) return;
        holder.setText(R.id.tv_username, result.getName())
                .setText(R.id.tv_phone, result.getPhone())
                .setImageLoader(R.id.iv_avatar, new GoViewHolder.ImageLoader() {
                    @Override
                    public void loadImage(ImageView imageView) {
                        GlideUtil.loadAvatar(mContext, result.getAvatar(), imageView);
                    }
                });


        CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_check_box);
        // The check state is set on every bind from isItemChecked, so a reused row view does not
        // keep the box state of the student it showed before.
        checkBox.setChecked(this.isItemChecked(position));
        // Students whose getIsClass() equals 1 show no box; INVISIBLE rather than GONE keeps their
        // row laid out the same as rows that do show one.
        checkBox.setVisibility(result.getIsClass() == 1 ? View.INVISIBLE : View.VISIBLE);
    }
}
