/*
 * Binds each word list entry into a row, putting its name in the word view and its content in the
 * description view; null entries are left unbound.
 */
package com.galsalia.aiyou.adapter.student;

import android.content.Context;
import android.support.annotation.LayoutRes;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.student.SWrongWordListResult;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;

import java.util.List;

/**
 * 生词本
 */

public class NewWordsAdapter extends GoAdapter<SWrongWordListResult.ListBean> {

    public NewWordsAdapter(Context context, List<SWrongWordListResult.ListBean> list, @LayoutRes int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, SWrongWordListResult.ListBean bean, int position) {
        if (null != bean) {
            holder.setText(R.id.tv_words, bean.getName())
                    .setText(R.id.tv_desc, bean.getContent());
        }
    }
}
