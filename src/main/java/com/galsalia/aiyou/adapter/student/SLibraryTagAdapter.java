/*
 * Shows label names as a single-choice tag strip: the row at currentIndex gets the primary color
 * and every other row gets black. setItemChecked, which overrides the GoAdapter hook, moves the
 * selection.
 */
package com.galsalia.aiyou.adapter.student;

import android.content.Context;
import android.graphics.Color;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.student.SVoiceLabelResult;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;

import java.util.List;

/**
 * 录音图书馆的标签
 */

public class SLibraryTagAdapter extends GoAdapter<SVoiceLabelResult> {

    /**
     * Starting at 0 highlights the first tag before any selection is made.
     */
    private int currentIndex = 0;

    public SLibraryTagAdapter(Context mContext, List<SVoiceLabelResult> data, int layoutResId) {
        super(mContext, data, layoutResId);
    }

    @Override
    public void convert(GoViewHolder holder, SVoiceLabelResult result, int position) {
        if (null == result) {
            return;
        }

        holder.setText(R.id.tv_tag, result.getName())
                .setTextColor(R.id.tv_tag, currentIndex == position ? mContext.getResources().getColor(R.color.color_primary) : Color.BLACK);
    }

    @Override
    public void setItemChecked(int position) {
        this.currentIndex = position;
        // The whole list is refreshed because the previously selected position is not kept, so its
        // color could not be reset any other way.
        notifyDataSetChanged();
    }
}
