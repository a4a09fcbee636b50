/*
 * Binds ranking rows with a rank taken from the list position, the student name, and a score
 * chosen by type. Each row also shows the rich name, the campus name, the student avatar and the
 * rich avatar.
 */
package com.galsalia.aiyou.adapter.common;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.common.CRankingListResult;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.go.common.utils.image.GlideUtil;

import java.util.List;

public class RankingAdapter extends GoAdapter<CRankingListResult> {

    /**
     * Any value other than 1 makes tv_integral show getReadDay instead of getIntegral.
     */
    private int type = 1;//1积分榜，2打卡榜

    public RankingAdapter(Context context, List<CRankingListResult> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, final CRankingListResult result, int position) {
        if (result == null) return;

        // The rank is position plus one, so the first item shows "1"; the list order must already
        // be the ranking order.
        holder.setText(R.id.tv_ranking_num, String.format("%s", position + 1))
                .setText(R.id.tv_student_name, result.getStudentName())
                .setText(R.id.tv_integral, type == 1 ? String.format("%s", result.getIntegral()) : String.format("%s", result.getReadDay()))
                .setText(R.id.tv_regal_name, result.getRichName())
                .setText(R.id.tv_campus_name, result.getCampuName())
                .setImageLoader(R.id.civ_avatar, new GoViewHolder.ImageLoader() {
                    @Override
                    public void loadImage(ImageView imageView) {
                        GlideUtil.loadAvatar(mContext, result.getStudentAvatar(), imageView);
                    }
                }).setImageLoader(R.id.civ_regal, new GoViewHolder.ImageLoader() {
            @Override
            public void loadImage(ImageView imageView) {
                // An empty or null rich avatar leaves the image view untouched instead of calling
                // Glide.
                if (!TextUtils.isEmpty(result.getRichAvatar())) {
                    GlideUtil.loadAvatar(mContext, result.getRichAvatar(), imageView);
                }
            }
        });
    }

    /**
     * The new type only affects rows at their next bind, because no refresh is requested here.
     */
    public void setType(int type) {
        this.type = type;
    }
}
