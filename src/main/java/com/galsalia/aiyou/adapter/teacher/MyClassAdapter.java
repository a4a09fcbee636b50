/*
 * Lists the teacher's classes, one row per class, showing the class name and the class ID as its
 * number.
 */
package com.galsalia.aiyou.adapter.teacher;

import android.content.Context;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.teacher.TWeClassListResult;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;

import java.util.List;

public class MyClassAdapter extends GoAdapter<TWeClassListResult> {
    public MyClassAdapter(Context context, List<TWeClassListResult> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, TWeClassListResult result, int position) {
		if (result == null) return;
		// String.format with %s renders the ID as text, so an ID of 42 shows as "42" and a null ID
		// shows as "null".
		holder.setText(R.id.tv_class_name, result.getClassName())
				.setText(R.id.tv_class_number, String.format("%s", result.getId()));
    }
}
