/*
 * Binds system message rows with a title, subtitle, creation time, unread dot and a logo picked by
 * message type.
 */
package com.galsalia.aiyou.adapter.common;

import android.content.Context;
import android.view.View;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.common.CSystemMessageListResult;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;

import java.util.List;

public class MessageCenterAdapter extends GoAdapter<CSystemMessageListResult> {

    public MessageCenterAdapter(Context context, List<CSystemMessageListResult> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    @Override
    public void convert(GoViewHolder holder, CSystemMessageListResult result, int position) {
        // A null item returns before any view is set.
        if (result == null) return;
        // The dot is hidden only when getStatus() is 1; any other status shows it.
        holder.setText(R.id.tv_msg_title, result.getTitle())
                .setText(R.id.tv_msg_desc, result.getSubtitle())
                .setText(R.id.tv_date, result.getCreateTime())
                .setVisibility(R.id.tv_point, result.getStatus() == 1 ? View.GONE : View.VISIBLE)
                .setImageResources(R.id.iv_status_logo, setNotificationLogo(result.getType()));
    }

    // 1: system, 2: lesson, 3: service notification
    private int setNotificationLogo(int type) {
        // Any type other than 1, 2 or 3 falls through and returns 0, which is handed to
        // setImageResources unchanged.
        if (type == 1) {
            return R.drawable.c3_icon_xitongtongzhi;
        } else if (type == 2) {
            return R.drawable.c3_icon_shangketongzhi;
        } else if (type == 3) {
            return R.drawable.c3_icon_fuwutongzhi;
        }
        return 0;
    }
}
