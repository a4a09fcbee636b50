/*
 * Paints each row's tv_colors background with the opaque color built from an Integer[] holding
 * red, green and blue.
 */
package com.galsalia.aiyou.adapter.common;

import android.content.Context;
import android.graphics.Color;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;

import java.util.List;

public class OnlinePusherColorsAdapter extends GoAdapter<Integer[]> {

    public OnlinePusherColorsAdapter(Context context, List<Integer[]> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    @Override
    public void convert(GoViewHolder holder, Integer[] integers, int position) {
        // Each array needs at least three non-null entries, because they are unboxed by index,
        // each between 0 and 255. For example, {255, 0, 0} gives opaque red.
        holder.setBackgroundColor(R.id.tv_colors, Color.rgb(integers[0], integers[1], integers[2]));
    }
}
