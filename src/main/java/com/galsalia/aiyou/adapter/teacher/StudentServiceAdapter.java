/*
 * Lists services with name, price and image. The price is prefixed with the yuan sign, so 99 shows
 * as "￥99". The image is loaded through an ImageLoader callback that passes the URL to
 * GlideUtil.loadAvatar.
 */
package com.galsalia.aiyou.adapter.teacher;

import android.content.Context;
import android.widget.ImageView;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.teacher.TTeacherServiceListResult;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.go.common.utils.image.GlideUtil;

import java.util.List;

public class StudentServiceAdapter extends GoAdapter<TTeacherServiceListResult> {
    /**
     * 绑定数据
     *
     * @param context  Context
     * @param data     数据源
     * @param layoutId 布局资源ID
     */
    public StudentServiceAdapter(Context context, List<TTeacherServiceListResult> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, TTeacherServiceListResult result, int position) {
        // A null entry leaves the row unbound instead of throwing on the first getter.
        if (result == null) return;
        holder.setText(R.id.tv_service_name, result.getServiceName())
                .setText(R.id.tv_service_price, String.format("￥%s", result.getPrice()))
                .setImageLoader(R.id.iv_avatar, new GoViewHolder.ImageLoader() {
                    @Override
                    public void loadImage(ImageView imageView) {
                        GlideUtil.loadAvatar(mContext, result.getImage(), imageView);
                    }
                });
    }
}
