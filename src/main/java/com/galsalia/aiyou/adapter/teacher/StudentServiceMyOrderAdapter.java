/*
 * Lists the teacher's service orders with service name, price and image, loading the image
 * directly with Glide rather than through GlideUtil.
 */
package com.galsalia.aiyou.adapter.teacher;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.teacher.TServiceMyOrderResult;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;

import java.util.List;

public class StudentServiceMyOrderAdapter extends GoAdapter<TServiceMyOrderResult> {
    /**
     * 绑定数据
     *
     * @param context  Context
     * @param data     数据源
     * @param layoutId 布局资源ID
     */
    public StudentServiceMyOrderAdapter(Context context, List<TServiceMyOrderResult> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, TServiceMyOrderResult result, int position) {
        if (result == null) return;
		// The price follows the yuan sign, so a price of 120 shows as "￥120".
		holder.setText(R.id.tv_service_name, result.getServiceName())
				.setText(R.id.tv_service_price, String.format("￥%s", result.getPrice()));

		ImageView imageView = (ImageView) holder.getView(R.id.iv_avatar);
		// If Glide cannot load the image, this error drawable is shown in its place.
		RequestOptions options = new RequestOptions().error(R.drawable.f_icon_haoyou);
		Glide.with(mContext).load(result.getImage()).apply(options).into(imageView);
    }
}
