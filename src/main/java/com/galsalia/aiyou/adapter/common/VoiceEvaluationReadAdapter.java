/*
 * Binds read-mode pages: each row shows its 1-based page number over the total (e.g. "2/5"), loads
 * the item's image into the avatar with Glide, and shows the content text. setMode changes the
 * mode and redraws every row.
 */
package com.galsalia.aiyou.adapter.common;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.app.Constants;
import com.galsalia.aiyou.entity.student.SVoiceCheckpointResult;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.go.common.utils.image.GlideUtil;

import java.util.List;

/**
 * 朗读模式Adapter
 */

public class VoiceEvaluationReadAdapter extends GoAdapter<SVoiceCheckpointResult.ContentListBean> {
    private Constants.VoiceMode mode = Constants.VoiceMode.EASY;//默认简单模式

    public VoiceEvaluationReadAdapter(Context context, List<SVoiceCheckpointResult.ContentListBean> mDatas, int layoutResId) {
        super(context, mDatas, layoutResId);
    }

    @Override
    public void convert(GoViewHolder helper, final SVoiceCheckpointResult.ContentListBean result, final int position) {
        if (result == null) {
            return;
        }

        helper.setText(R.id.tv_current_page, String.format("%s/%s", (position + 1), mData.size()))
                .setImageLoader(R.id.civ_avatar, new GoViewHolder.ImageLoader() {
                    @Override
                    public void loadImage(ImageView imageView) {
                        GlideUtil.load(mContext, result.getImage(), imageView);
                    }
                });

        TextView gtv_word = helper.getView(R.id.gtv_word);
        // INVISIBLE rather than GONE keeps the text's space in the layout when the mode is not
        // EASY, so rows keep the same height.
        gtv_word.setVisibility(mode == Constants.VoiceMode.EASY ? View.VISIBLE : View.INVISIBLE);
        gtv_word.setText(result.getContent());
    }

    public void setMode(Constants.VoiceMode mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }
}
