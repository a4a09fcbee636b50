/*
 * Binds each reserved service into a row with its name, price, a status label with a matching text
 * color, and a picture loaded through GoViewHolder's image loader. Null items return before
 * anything is bound.
 */
package com.galsalia.aiyou.adapter.student;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.student.SMyReservationServiceListResult;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.go.common.utils.image.GlideUtil;

import java.util.List;

/**
 * 我的预定
 */

public class MyReservationAdapter extends GoAdapter<SMyReservationServiceListResult> {

    public MyReservationAdapter(Context context, List<SMyReservationServiceListResult> list, @LayoutRes int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, final SMyReservationServiceListResult result, int position) {

        if (null == result) {
            return;
        }

        holder.setText(R.id.tv_service_name, result.getServiceName())
                .setText(R.id.tv_service_price, result.getPrice())
                .setText(R.id.tv_status, result.getStatus() == 1 ? mContext.getResources().getString(R.string.waiting_order)
                        : mContext.getResources().getString(R.string.order_received))
                .setTextColor(R.id.tv_status, result.getStatus() == 1 ? mContext.getResources().getColor(R.color.color_primary)
                        : mContext.getResources().getColor(R.color.black))
                .setImageLoader(R.id.iv_pic, new GoViewHolder.ImageLoader() {
                    @Override
                    public void loadImage(ImageView imageView) {
                        GlideUtil.load(mContext, result.getImage(), imageView);
                    }
                });
    }
}
