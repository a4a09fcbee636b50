/*
 * Shows each bookable service as a row whose only bound content is its cover image. The image is
 * loaded with GlideUtil when GoViewHolder calls the loader, and null items return before any
 * binding.
 */
package com.galsalia.aiyou.adapter.student;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.student.SReservationServiceListResult;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.go.common.utils.image.GlideUtil;

import java.util.List;

/**
 * 预定服务
 */

public class ReservationServiceAdapter extends GoAdapter<SReservationServiceListResult> {

    public ReservationServiceAdapter(Context context, List<SReservationServiceListResult> list, @LayoutRes int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, final SReservationServiceListResult result, int position) {
        if (null == result) {
            return;
        }
        // result is final so the anonymous loader can read its cover when loadImage runs later.
        holder.setImageLoader(R.id.iv_pic, new GoViewHolder.ImageLoader() {
            @Override
            public void loadImage(ImageView imageView) {
                GlideUtil.load(mContext, result.getCover(), imageView);
            }
        });
    }
}
