/*
 * Shows each translation string in its row's text view.
 */
package com.galsalia.aiyou.adapter.common;

import android.content.Context;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;

import java.util.List;

/**
 * 中文（翻译）
 */
public class TranslationAdapter extends GoAdapter<String> {

    public TranslationAdapter(Context mContext, List<String> mData, int mLayoutId) {
        super(mContext, mData, mLayoutId);
    }

    @Override
    public void convert(GoViewHolder holder, String string, int position) {
        // A null string leaves the recycled row's previous text in place.
        if (string == null) return;
        holder.setText(R.id.tv_translation, string);
    }
}
