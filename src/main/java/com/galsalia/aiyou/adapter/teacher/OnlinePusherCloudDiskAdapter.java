/*
 * Lists a teacher's cloud-disk files and folders, each row showing a type icon and the file name.
 * The icon comes from matching the item's data type against the FILE_DATA_TYPE constants. addAll
 * resets the inherited index before each new batch is appended.
 */
package com.galsalia.aiyou.adapter.teacher;

import android.content.Context;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.app.Constants;
import com.galsalia.aiyou.entity.teacher.TUploadTeacherCloudResult;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;

import java.util.List;

public class OnlinePusherCloudDiskAdapter extends GoAdapter<TUploadTeacherCloudResult> {
    /**
     * 绑定数据
     *
     * @param context  Context
     * @param data     数据源
     * @param layoutId 布局资源ID
     */
    public OnlinePusherCloudDiskAdapter(Context context, List<TUploadTeacherCloudResult> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, TUploadTeacherCloudResult result, int position) {
        if (result == null) return;
		holder.setImageResources(R.id.iv_file_logo, setImageResByType(result.getDataType()))
				.setText(R.id.tv_file_name, result.getName());
    }

	/**
	 * Compares the type with each constant in turn and returns the drawable of the first match; a
	 * type that matches none keeps the folder icon assigned as the starting value.
	 */
	private int setImageResByType(int type) {
		int resId = R.drawable.h2_icon_wenjianjia;
		if (type == Constants.FILE_DATA_TYPE.FOLDER.getType()) {
			resId = R.drawable.h2_icon_wenjianjia;
		} else if (type == Constants.FILE_DATA_TYPE.PPT.getType()) {
			resId = R.drawable.j5_ic_ppt;
		} else if (type == Constants.FILE_DATA_TYPE.WORD.getType()) {
			resId = R.drawable.f8_ic_word;
		} else if (type == Constants.FILE_DATA_TYPE.PDF.getType()) {
			resId = R.drawable.j5_ic_pdf;
		} else if (type == Constants.FILE_DATA_TYPE.IMAGE.getType()) {
			resId = R.drawable.f8_ic_ppt;
		} else if (type == Constants.FILE_DATA_TYPE.VIDEO.getType()) {
			resId = R.drawable.j5_ic_shipin;
		} else if (type == Constants.FILE_DATA_TYPE.AUDIO.getType()) {
			resId = R.drawable.j5_ic_yinpin;
		}
		return resId;
	}

	@Override
	public void addAll(List<TUploadTeacherCloudResult> data) {
		// mCurrentIndex is set to -1 before delegating, so an index left from an earlier batch
		// does not carry over to the newly added items.
		mCurrentIndex = -1;
		super.addAll(data);
	}
}
