/*
 * Lists cloud files and folders with a checkbox for choosing one file at a time. The choice lives
 * in GoAdapter's mCurrentIndex: convert checks the box only at that index, and the setItemChecked
 * override toggles it and redraws the list. Icons come from setImageResByType, which tests for a
 * folder before looking at file-type codes.
 */
package com.galsalia.aiyou.adapter.common;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.app.Constants;
import com.galsalia.aiyou.entity.common.CCloudDataWarrantResResult;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;

import java.util.List;

public class CloudDataWarrantResAdapter extends GoAdapter<CCloudDataWarrantResResult> {

    private boolean mode = false;

    public CloudDataWarrantResAdapter(Context context, List<CCloudDataWarrantResResult> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, final CCloudDataWarrantResResult result, final int position) {
        if (result == null) {
            return;
        }
        // The cast requires cb_all_selected to be a CheckBox in the row layout, otherwise a
        // ClassCastException is thrown.
        CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_all_selected);

        // Folders hide the checkbox, so only file rows can be ticked through it.
        if (result.isFolder()) {
            checkBox.setVisibility(View.GONE);
        } else {
            checkBox.setVisibility(View.VISIBLE);
        }
        // At most one row is checked, because only one position can equal mCurrentIndex.
        checkBox.setChecked(mCurrentIndex == position);

        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two-argument setItemChecked and isItemChecked are inherited from GoAdapter;
                // position is final so the listener can capture it.
                setItemChecked(position, !isItemChecked(position));
            }
        });

        holder.setText(R.id.tv_file_name, result.getName())
              .setText(R.id.tv_upload_time, result.getTime())
              .setImageResources(R.id.iv_file_type, setImageResByType(result));
    }

    @Override
    public void setItemChecked(int position) {
        // Toggles the single choice: with mCurrentIndex at 2, setItemChecked(2) clears it to -1,
        // while setItemChecked(5) moves it to 5.
        mCurrentIndex = position == mCurrentIndex ? -1 : position;
        // Redrawing every row is needed so the previously chosen row unchecks its box too.
        notifyDataSetChanged();
    }

    private int setImageResByType(CCloudDataWarrantResResult result) {
        int resId = R.drawable.f8_ic_word;
        // Folders are tested first, so a folder's fileType never picks its icon.
        if (result.isFolder()) {
            resId = R.drawable.h2_icon_wenjianjia;
        } else {
            int type = result.getFileType();
            if (type == Constants.FILE_DATA_TYPE.PPT.getType()) {
                resId = R.drawable.j5_ic_ppt;
            } else if (type == Constants.FILE_DATA_TYPE.VIDEO.getType()) {
                resId = R.drawable.j5_ic_shipin;
            } else if (type == Constants.FILE_DATA_TYPE.AUDIO.getType()) {
                resId = R.drawable.j5_ic_yinpin;
            } else if (type == Constants.FILE_DATA_TYPE.PDF.getType()) {
                resId = R.drawable.j5_ic_pdf;
            } else if (type == Constants.FILE_DATA_TYPE.WORD.getType()
                || type == Constants.FILE_DATA_TYPE.IMAGE.getType()) {
                resId = R.drawable.f8_ic_word;
            } else {
                // A file type matching none of the codes yields -1.
                resId = -1;
            }
        }
        return resId;
    }

    public void close() {
    }
}
