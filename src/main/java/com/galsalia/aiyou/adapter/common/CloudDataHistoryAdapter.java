/*
 * Lists cloud data history entries with name, upload time and an icon chosen from the file type.
 * setImageResByType maps Constants.FILE_DATA_TYPE codes to drawables, and its result goes straight
 * to setImageResources.
 */
package com.galsalia.aiyou.adapter.common;

import android.content.Context;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.app.Constants;
import com.galsalia.aiyou.entity.common.CCloudDataWarrantResResult;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;

import java.util.List;

public class CloudDataHistoryAdapter extends GoAdapter<CCloudDataWarrantResResult> {

    public CloudDataHistoryAdapter(Context context, List<CCloudDataWarrantResResult> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, CCloudDataWarrantResResult result, int position) {
        if (result == null) {
            return;
        }
        holder.setText(R.id.tv_file_name, result.getName())
              .setText(R.id.tv_upload_time, result.getTime())
              .setImageResources(R.id.iv_file_type, setImageResByType(result.getFileType()));
    }

    /**
     * Compares the code against each FILE_DATA_TYPE's getType() in turn, taking the first match;
     * WORD and IMAGE share the word icon.
     */
    private int setImageResByType(int type) {
        // Every branch below assigns resId, so this starting value never reaches the return.
        int resId = R.drawable.f8_ic_word;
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
            // A type matching none of the codes yields -1, which is passed on to setImageResources
            // as is.
            resId = -1;
        }
        return resId;
    }
}
