/*
 * Drives a listening exercise list where one row is the current item and every other row is a
 * paragraph preview. The current row shows its image, a page counter and the playing panel, and it
 * shows the content text only in EASY mode. Other rows hide the playing panel and show either the
 * easy or the hard panel, according to the mode. setMode and setCurrentIndex each redraw every
 * row.
 */
package com.galsalia.aiyou.adapter.common;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.app.Constants;
import com.galsalia.aiyou.entity.student.SVoiceCheckpointResult;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.go.common.utils.image.GlideUtil;

import java.util.List;

/**
 * 听力训练-开始训练
 */
public class VoiceEvaluationListenAdapter extends GoAdapter<SVoiceCheckpointResult.ContentListBean> {

    /**
     * Starts as EASY; it controls whether the current row's text is visible and which panel the
     * other rows show.
     */
    private Constants.VoiceMode mode;
    /**
     * Kept within 0 to the last index by setCurrentIndex.
     */
    private int currentIndex;

    public VoiceEvaluationListenAdapter(Context mContext, List<SVoiceCheckpointResult.ContentListBean> mData, int mLayoutId) {
        super(mContext, mData, mLayoutId);
        mode = Constants.VoiceMode.EASY;
        currentIndex = 0;
    }

    @Override
    public void convert(GoViewHolder holder, final SVoiceCheckpointResult.ContentListBean result, int position) {
        if (result == null) return;
        if (currentIndex == position) {
            holder.setText(R.id.tv_content, result.getContent())
                    .setVisibility(R.id.tv_content, mode == Constants.VoiceMode.EASY ? View.VISIBLE : View.GONE)
                    .setText(R.id.tv_current_page, String.format("%s/%s", position + 1, getItemCount()))
                    .setImageLoader(R.id.civ_avatar, new GoViewHolder.ImageLoader() {
                        @Override
                        public void loadImage(ImageView imageView) {
                            GlideUtil.load(mContext, result.getImage(), imageView);
                        }
                    });
            LinearLayout llCurrentPlaying = (LinearLayout) holder.getView(R.id.ll_current_playing);
            llCurrentPlaying.setVisibility(View.VISIBLE);

            // This replaces the counter set a few lines above with the same value, since
            // currentIndex equals position here; for example, position 2 of 5 items gives "3/5".
            holder.setText(R.id.tv_current_page, String.format("%s/%s", currentIndex + 1, mData.size()));
            ((LinearLayout) holder.getView(R.id.ll_easy)).setVisibility(View.GONE);
            ((LinearLayout) holder.getView(R.id.ll_hard)).setVisibility(View.GONE);

        } else {
            holder.setText(R.id.tv_content_easy, result.getContent())
                    .setText(R.id.tv_current_index, String.format(mContext.getString(R.string.paragraph), position + 1));
            LinearLayout llCurrentPlaying = (LinearLayout) holder.getView(R.id.ll_current_playing);
            llCurrentPlaying.setVisibility(View.GONE);

            LinearLayout llEasy = (LinearLayout) holder.getView(R.id.ll_easy);
            LinearLayout llHard = (LinearLayout) holder.getView(R.id.ll_hard);
            // A mode other than EASY or HARD leaves both panels as the recycled view last had
            // them.
            switch (mode) {
                case EASY:
                    llEasy.setVisibility(View.VISIBLE);
                    llHard.setVisibility(View.GONE);
                    break;
                case HARD:
                    llEasy.setVisibility(View.GONE);
                    llHard.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    public void setMode(Constants.VoiceMode mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    /**
     * Clamps to the last item, then to 0: with 7 items, 9 becomes 6 and -1 becomes 0; with an
     * empty list the first step gives -1 and the second turns it into 0.
     */
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex > getItemCount() - 1 ? getItemCount() - 1 : currentIndex;
        this.currentIndex = this.currentIndex < 0 ? 0 : this.currentIndex;
        notifyDataSetChanged();
    }

    /**
     * Overrides the base adapter's accessor, so code holding a GoAdapter can read the current row.
     */
    @Override
    public int getCurrentIndex() {
        return currentIndex;
    }
}
