/*
 * Shows brush sizes as circles sized from each entity. The selected one uses the red circle
 * background and the others use black. Selection starts at index 1, so the second item is
 * highlighted until setSelectedIndex changes it.
 */
package com.galsalia.aiyou.adapter.common;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.OnlinePusherBrushEntity;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;

import java.util.List;

public class OnlinePusherBrushAdapter extends GoAdapter<OnlinePusherBrushEntity> {

    /**
     * Starts at 1, not 0, so the second row is selected at first.
     */
    private int currentIndex = 1;

    public OnlinePusherBrushAdapter(Context context, List<OnlinePusherBrushEntity> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    @Override
    public void convert(GoViewHolder holder, OnlinePusherBrushEntity onlinePusherBrushEntity, int position) {
        // The entity must be non-null here. Width and height both take getSize() in pixels, so a
        // size of 30 gives a 30 by 30 px box.
        FrameLayout flColor = (FrameLayout) holder.getView(R.id.fl_color);
        ViewGroup.LayoutParams layoutParams = flColor.getLayoutParams();
        layoutParams.height = onlinePusherBrushEntity.getSize();
        layoutParams.width = onlinePusherBrushEntity.getSize();
        flColor.setLayoutParams(layoutParams);

        // The background is set on every bind, so a row that loses the selection goes back to
        // black.
        holder.setBackgroundRes(R.id.fl_color, currentIndex == position ? R.drawable.bg_color_circle_red : R.drawable.bg_color_circle_black);
    }

    public void setSelectedIndex(int currentIndex) {
        // Redraws every row so the old selection loses its red background.
        this.currentIndex = currentIndex;
        notifyDataSetChanged();
    }
}
