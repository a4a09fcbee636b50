/*
 * Shows each campus as its name and address in tv_campus, coloring the row at the adapter's
 * current index as the selected one.
 */
package com.galsalia.aiyou.adapter.common;

import android.content.Context;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.common.CampusChooseListResult;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;

import java.util.List;

public class CampusChooseAdapter extends GoAdapter<CampusChooseListResult> {

    public CampusChooseAdapter(Context context, List<CampusChooseListResult> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, CampusChooseListResult result, int position) {
        if (result == null) {
            return;
        }

        // Name and address are joined with one space; a null part prints as the text null.
        holder.setText(R.id.tv_campus, result.getCampusName() + " " + result.getAddress());

        // Only the position equal to mCurrentIndex gets color_primary; every other row is set back
        // to black, so no earlier highlight remains.
        holder.setTextColor(R.id.tv_campus, mCurrentIndex == position ? mContext.getResources().getColor(R.color.color_primary) : mContext.getResources().getColor(R.color.black));
    }
}
