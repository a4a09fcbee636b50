/*
 * Shows each TUploadFileSelectedEntity as a row with its name and an icon chosen from its data
 * type. It has no checkbox and no selection handling, and it does not override addAll. The icon
 * mapping is the same type-to-drawable chain used by the upload file adapter.
 */
package com.galsalia.aiyou.adapter.teacher;

import android.content.Context;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.app.Constants;
import com.galsalia.aiyou.entity.teacher.TUploadFileSelectedEntity;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;

import java.util.List;

/**
 * 上传文件夹已选择适配器
 */
public class UploadFileSelectedAdapter extends GoAdapter<TUploadFileSelectedEntity> {
    public UploadFileSelectedAdapter(Context context, List<TUploadFileSelectedEntity> mData, int layoutRes) {
        super(context, mData, layoutRes);
    }

    @Override
    public void convert(GoViewHolder holder, TUploadFileSelectedEntity entity, int postion) {
        // The entity is dereferenced directly, so every entry in the list must be non-null or
        // binding throws.
        holder.setText(R.id.tv_file_name, entity.getName())
                .setImageResources(R.id.iv_file_logo, setImageResByType(entity.getDataType()));
    }

    /**
     * Defaults to the folder drawable and replaces it only on an exact type match. A type code
     * outside FOLDER, PPT, VIDEO, AUDIO, PDF, WORD and IMAGE still yields the folder icon.
     */
    private int setImageResByType(int fileType) {
        int imageRes = R.drawable.h2_icon_wenjianjia;
        if (fileType == Constants.FILE_DATA_TYPE.FOLDER.getType()){//文件夹
            imageRes = R.drawable.h2_icon_wenjianjia;
        }else if (fileType == Constants.FILE_DATA_TYPE.PPT.getType()){
            imageRes = R.drawable.j5_ic_ppt;
        }else if (fileType == Constants.FILE_DATA_TYPE.VIDEO.getType()){
            imageRes = R.drawable.j5_ic_shipin;
        }else if (fileType == Constants.FILE_DATA_TYPE.AUDIO.getType()){
            imageRes = R.drawable.j5_ic_yinpin;
        }else if (fileType == Constants.FILE_DATA_TYPE.PDF.getType()){
            imageRes = R.drawable.j5_ic_pdf;
        }else if (fileType == Constants.FILE_DATA_TYPE.WORD.getType()){
            imageRes = R.drawable.f8_ic_word;
        }else if (fileType == Constants.FILE_DATA_TYPE.IMAGE.getType()){
            imageRes = R.drawable.f8_ic_ppt;//TODO 添加一个图片的文件类型图标
        }
        return imageRes;
    }

}
