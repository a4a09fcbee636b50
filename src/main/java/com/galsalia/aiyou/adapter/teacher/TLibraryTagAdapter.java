/*
 * Shows library tags as a list in which the tag at the position held in currentPosition is drawn
 * in the primary colour and every other tag in black.
 */
package com.galsalia.aiyou.adapter.teacher;

import android.content.Context;
import android.graphics.Color;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.teacher.TLibraryResult;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;

import java.util.List;

public class TLibraryTagAdapter extends GoAdapter<TLibraryResult.LabelListBean> {
    /**
     * Starts at 0, so the first tag is highlighted before any selection is made.
     */
    private int currentPosition = 0;

    /**
     * 绑定数据
     *
     * @param context  Context
     * @param data     数据源
     * @param layoutId 布局资源ID
     */
    public TLibraryTagAdapter(Context context, List<TLibraryResult.LabelListBean> data, int layoutId) {
        super(context, data, layoutId);
    }

	@Override
	public void convert(GoViewHolder holder, TLibraryResult.LabelListBean result, int position) {
		holder.setText(R.id.tv_tag, result.getName())
				.setTextColor(R.id.tv_tag, currentPosition == position ? mContext.getResources().getColor(R.color.color_primary) : Color.BLACK);

	}

	@Override
	public void setItemChecked(int currentIndex) {
		this.currentPosition = currentIndex;
		notifyDataSetChanged();
	}
}
