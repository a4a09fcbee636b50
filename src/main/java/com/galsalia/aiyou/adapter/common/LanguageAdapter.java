/*
 * Lists languages and shows the selected mark on the row whose position equals currentIndex only.
 * setSelected moves the mark and redraws every row. The index starts at 0, so the first row is
 * marked until it is changed.
 */
package com.galsalia.aiyou.adapter.common;

import android.content.Context;
import android.view.View;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.LanguageEntity;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;

import java.util.List;

public class LanguageAdapter extends GoAdapter<LanguageEntity> {

    /**
     * An index outside the list marks no row.
     */
    private int currentIndex = 0;

    public LanguageAdapter(Context context, List<LanguageEntity> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    @Override
    public void convert(GoViewHolder holder, LanguageEntity entity, int position) {
        if (entity == null) return;
        holder.setText(R.id.tv_language, entity.getLanguage());
        // The mark is set on both paths, so a reused row never keeps a stale mark.
        if (currentIndex == position) {
            holder.setVisibility(R.id.iv_selected, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.iv_selected, View.GONE);
        }
    }

    public void setSelected(int currentIndex) {
        this.currentIndex = currentIndex;
        notifyDataSetChanged();
    }

    /**
     * Overrides the base adapter's getter so callers can read the marked position.
     */
    @Override
    public int getCurrentIndex() {
        return currentIndex;
    }
}
