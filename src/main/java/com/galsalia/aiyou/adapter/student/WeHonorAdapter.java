/*
 * Shows one badge per day-count entry, with one icon for entries already reached and another for
 * the rest, and writes the day count into two text views.
 */
package com.galsalia.aiyou.adapter.student;

import android.content.Context;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.WeHonorEntity;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;

import java.util.List;

public class WeHonorAdapter extends GoAdapter<WeHonorEntity> {

    /**
     * Starts at 0, so before setNotifyDay runs, only entries with zero or fewer days count as
     * reached.
     */
    private int currentDay = 0;

    public WeHonorAdapter(Context context, List<WeHonorEntity> dataList, int layoutId) {
        super(context, dataList, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, WeHonorEntity entity, int position) {
        if (entity == null) {
            return;
        }

        // An entry counts as reached when its days are at most currentDay. With currentDay 5, an
        // entry of 3 days gets f1_ic_daka and one of 7 days gets f1_ic_daka01.
        holder.setImageResources(R.id.iv_pic, (entity.getDays() <= currentDay) ? R.drawable.f1_ic_daka : R.drawable.f1_ic_daka01)
                .setText(R.id.tv_days_, entity.getDays() + "")
                .setText(R.id.tv_days, entity.getDays() + "");
    }

    /**
     * Redraws every row, since any badge may change its icon.
     */
    public void setNotifyDay(int day) {
        currentDay = day;
        notifyDataSetChanged();
    }
}
