/*
 * Binds each TUploadTeacherCloudResult to one row showing a checkbox, a type icon and a name. The
 * checkbox is hidden for folders, and its checked state always mirrors the entity's isCheck flag.
 * The icon comes from setImageResByType, which maps the entity's data type to a drawable.
 * Reloading through addAll clears the inherited mCurrentIndex before the new list is handed to
 * GoAdapter.
 */
package com.galsalia.aiyou.adapter.teacher;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.app.Constants;
import com.galsalia.aiyou.entity.teacher.TUploadTeacherCloudResult;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;

import java.util.List;

/**
 * 上传文件夹适配器
 */
public class UploadFileAdapter extends GoAdapter<TUploadTeacherCloudResult> {
    public UploadFileAdapter(Context context, List<TUploadTeacherCloudResult> mData, int layoutRes) {
        super(context, mData, layoutRes);
    }

    @Override
    public void convert(GoViewHolder holder, TUploadTeacherCloudResult entity, int postion) {
        // A null entry is skipped entirely, so its row is left without any of the bindings below.
        if (entity == null) return;
        CheckBox cbAllSelected = (CheckBox) holder.getView(R.id.cb_all_selected);
        // Only non-folder rows can show a checkbox. The checked state is still written to a hidden
        // box, so a folder's isCheck value is not lost.
        cbAllSelected.setVisibility(entity.isFolder() ? View.GONE : View.VISIBLE);
        cbAllSelected.setChecked(entity.isCheck());
        holder.setImageResources(R.id.iv_file_logo, setImageResByType(entity.getDataType()))
                .setText(R.id.tv_file_name, entity.getName());
    }

    /**
     * Starts from the folder icon and overwrites it only when the type equals one of the listed
     * Constants.FILE_DATA_TYPE values. Any unmatched type, for example an unknown code, therefore
     * falls through and shows the folder icon.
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

    @Override
    public void addAll(List<TUploadTeacherCloudResult> dataList) {
        // Resets the inherited index to -1 before the superclass adds the rows, so a position
        // tracked against the old list does not point into the new data.
        mCurrentIndex = -1;
        super.addAll(dataList);
    }
}
