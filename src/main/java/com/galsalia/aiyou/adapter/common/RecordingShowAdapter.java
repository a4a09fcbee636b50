/*
 * Builds rows for a list of strings without reading the strings. Each bind wires the review text
 * to OnReviewClickListener and gives the row's nested RecyclerView a vertical LinearLayoutManager.
 */
package com.galsalia.aiyou.adapter.common;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;

import java.util.List;

public class RecordingShowAdapter extends GoAdapter<String> {
    private OnReviewClickListener onReviewClickListener;
    public RecordingShowAdapter(Context context, List<String> strings, int layoutId) {
        super(context, strings, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, String s, int position) {
        holder.setChildClickListener(R.id.tv_review, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so a null listener ignores taps and a
                // listener set later still applies.
                if (onReviewClickListener != null){
                    onReviewClickListener.onReviewClick(view);
                }
            }
        });
        final RecyclerView playRecycler = (RecyclerView) holder.getView(R.id.rv_recycler_view);
        // A new LinearLayoutManager is created on every bind, replacing any earlier one on a
        // reused row view.
        playRecycler.setLayoutManager(new LinearLayoutManager(mContext));

    }

    public void setOnReviewClickListener(OnReviewClickListener onReviewClickListener) {
        this.onReviewClickListener = onReviewClickListener;
    }

    public interface OnReviewClickListener{
        void onReviewClick(View view);
    }
}
