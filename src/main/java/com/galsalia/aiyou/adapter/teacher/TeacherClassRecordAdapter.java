/*
 * Binds a list of strings for the teacher's class records to rows inflated from the caller's
 * layout, passing context, list and layout ID straight to GoAdapter.
 */
package com.galsalia.aiyou.adapter.teacher;

import android.content.Context;

import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;

import java.util.List;

public class TeacherClassRecordAdapter extends GoAdapter<String>{
	/**
	 * 绑定数据
	 *
	 * @param context  Context
	 * @param data     数据源
	 * @param layoutId 布局资源ID
	 */
	public TeacherClassRecordAdapter(Context context, List<String> data, int layoutId) {
		super(context, data, layoutId);
	}

	@Override
	public void convert(GoViewHolder holder, String s, int position) {

	}
}
