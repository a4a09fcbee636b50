/*
 * Lists offline classes; each row holds the class name and a nested three-column grid of its
 * students built by OffLineClassGAdapter. Row buttons switch the grid's delete mode or open the
 * student picker for that class. Taps on students who have no score are passed up through
 * OnChildItemClickListener.
 */
package com.galsalia.aiyou.adapter.teacher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.teacher.TOfflineClassListResult;
import com.galsalia.aiyou.mvp.teacher.view.StudentListActivity;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.go.common.adapter.callback.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class OffLineClassVAdapter extends GoAdapter<TOfflineClassListResult> {
	/**
	 * Set by the host screen; grid taps are dropped while it is null.
	 */
	private OnChildItemClickListener onChildItemClickListener;

	/**
	 * 绑定数据
	 *
	 * @param context  Context
	 * @param data     数据源
	 * @param layoutId 布局资源ID
	 */
	public OffLineClassVAdapter(Context context, List<TOfflineClassListResult> data, int layoutId) {
		super(context, data, layoutId);
	}

	@Override
	public void convert(GoViewHolder holder, TOfflineClassListResult result, int position) {
		if (result == null) return;
		holder.setText(R.id.tv_class_name, result.getClassName());

		// A new grid adapter is created on every bind, so a rebound row starts with delete mode
		// closed and gets fresh click listeners.
		RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_recycler_view);
		recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
		final OffLineClassGAdapter gAdapter = new OffLineClassGAdapter(mContext, new ArrayList<TOfflineClassListResult.ListBean>(),
				R.layout.item_off_line_class_student_g);
		recyclerView.setAdapter(gAdapter);
		gAdapter.clear();
		gAdapter.addAll(result.getList());
		// The row keeps the grid's list, so a student deleted in the grid stays gone on rebind.
		result.setList(gAdapter.getDataAll());

		holder.setChildClickListener(R.id.iv_less, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				gAdapter.toggle();
			}
		})
				.setChildClickListener(R.id.iv_add, new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent intent = new Intent(mContext, StudentListActivity.class);
						Bundle bundle = new Bundle();
						// The picker receives the class ID and the number of students the grid
						// holds at the moment of the tap.
						bundle.putString("class_id", "" + result.getId());
						bundle.putInt("class_size", gAdapter.getDataAll().size());
						intent.putExtras(bundle);
						mContext.startActivity(intent);
					}
				});
		gAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(View view, Object o, int position1) {
				// The grid reports its item as an Object, so it is cast back here; only students
				// whose isScore is false reach the listener, so taps on scored students are
				// ignored.
				TOfflineClassListResult.ListBean listBean = (TOfflineClassListResult.ListBean) o;
				if (listBean != null && !listBean.isScore() && onChildItemClickListener != null) {
					onChildItemClickListener.onItemClick(listBean);
				}
			}
		});
	}

	public void setOnChildItemClickListener(OnChildItemClickListener onChildItemClickListener) {
		this.onChildItemClickListener = onChildItemClickListener;
	}

	public interface OnChildItemClickListener {
		void onItemClick(TOfflineClassListResult.ListBean listBean);
	}

}
