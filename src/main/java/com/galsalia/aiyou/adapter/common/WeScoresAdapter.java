/*
 * Binds points-history rows with date, title and a signed points amount; null items are skipped.
 */
package com.galsalia.aiyou.adapter.common;

import android.content.Context;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.common.CIntegralResult;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;

import java.util.List;

public class WeScoresAdapter extends GoAdapter<CIntegralResult.ListBean> {

    public WeScoresAdapter(Context mContext, List<CIntegralResult.ListBean> mDatas, int layoutResId) {
        super(mContext, mDatas, layoutResId);
    }

    @Override
    public void convert(GoViewHolder helper, CIntegralResult.ListBean listBean, int position) {
        if (listBean != null) {
            // Type 1 gets a "+" prefix and any other type a "-", e.g. integral 20 shows "+20" for
            // type 1 and "-20" for type 2.
            helper.setText(R.id.tv_date, listBean.getTime())
                    .setText(R.id.tv_scores, String.format("%s", new StringBuilder().append(listBean.getType() == 1 ? "+" : "-").append(listBean.getIntegral()).toString()))
                    .setText(R.id.tv_title, listBean.getName());
        }
    }
}
