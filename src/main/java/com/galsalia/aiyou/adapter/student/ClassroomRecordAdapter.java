/*
 * Binds each class record into a list row with its name, a description line and a status icon
 * chosen from the record's numeric status. GoAdapter supplies mContext and calls convert for each
 * row; null items are left unbound.
 */
package com.galsalia.aiyou.adapter.student;

import android.content.Context;
import android.support.annotation.LayoutRes;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.student.SCourseRecordListResult;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;

import java.util.List;

/**
 * 课堂记录
 */

public class ClassroomRecordAdapter extends GoAdapter<SCourseRecordListResult.ListBean> {

    public ClassroomRecordAdapter(Context context, List<SCourseRecordListResult.ListBean> list, @LayoutRes int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, SCourseRecordListResult.ListBean bean, int position) {
        if (null != bean) {
            holder.setText(R.id.tv_class_name, bean.getName())
                    .setText(R.id.tv_desc, String.format("%s %s%s%s", mContext.getResources().getString(R.string.class_),
                            bean.getTeacherName(), bean.getLessonDate(), bean.getStartTime()))
                    .setImageResources(R.id.iv_status, setLogo(Integer.parseInt(bean.getStatus())));
        }
    }

    /**
     * Status 3 and 6 each map to their own drawable, and any other value returns -1, which is
     * passed to setImageResources as it is.
     */
    private int setLogo(int status) {
        switch (status) {
            case 3:
                return R.drawable.d_icon_que;
            case 6:
                return R.drawable.d_icon_qingjia;
            default:
                return -1;
        }
    }
}
