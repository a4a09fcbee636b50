/*
 * Shows the students of one offline class as grid cells with name, avatar and score, and lets the
 * teacher remove students. A mode flag decides whether every cell shows its delete icon, and
 * toggle flips that flag and redraws. A delete tap sends the removal request on an IO thread. Only
 * a successful response, delivered on the main thread, drops that student from the list and
 * updates the grid.
 */
package com.galsalia.aiyou.adapter.teacher;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.api.teacher.THomeApi;
import com.galsalia.aiyou.entity.teacher.TOfflineClassListResult;
import com.galsalia.aiyou.net.RxObserver2;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.GoViewHolder;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.utils.ToastUtil;
import com.galsalia.go.common.utils.image.GlideUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * recyclerView 九宫格
 */
public class OffLineClassGAdapter extends GoAdapter<TOfflineClassListResult.ListBean> {
	/**
	 * Starts closed, so delete icons stay hidden until toggle is first called.
	 */
	private Mode mode = Mode.CLOSE;

	/**
	 * 绑定数据
	 *
	 * @param context  Context
	 * @param data     数据源
	 * @param layoutId 布局资源ID
	 */
	public OffLineClassGAdapter(Context context, List<TOfflineClassListResult.ListBean> data, int layoutId) {
		super(context, data, layoutId);
	}

	@Override
	public void convert(GoViewHolder holder, TOfflineClassListResult.ListBean result, int position) {
		if (result == null)
			return;
		// The score cell shows "!" for a student without a score and the number itself otherwise,
		// so a score of 85 shows "85".
		holder.setText(R.id.tv_student_name, result.getStuName())
				.setImageLoader(R.id.civ_avatar, new GoViewHolder.ImageLoader() {
					@Override
					public void loadImage(ImageView imageView) {
						GlideUtil.loadAvatar(mContext, result.getStuAvatar(), imageView);
					}
				})
				.setChildClickListener(R.id.iv_delete, new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						deleteStudent("" + result.getId(), position);
					}
				})
				.setVisibility(R.id.iv_delete, mode == Mode.CLOSE ? View.GONE : View.VISIBLE)
				.setText(R.id.tv_score, result.isScore() ? ("" + result.getScore()) : "!");
	}

	/**
	 * On failure the server's message is shown as a toast and the cell stays in place.
	 */
	private void deleteStudent(String uid, int position) {
		Http.get().apiService(THomeApi.class)
				.delStudentFromClass(uid)
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RxObserver2() {

					@Override
					protected void error(String errCode, String errMsg) {
						ToastUtil.toast(errMsg);
					}

					@Override
					protected void success(HttpResult httpResult) {
						// The student is found again by ID rather than by the bound position,
						// because earlier removals may have shifted the rows; if no item matches,
						// nothing changes.
						int index = -1;
						for (int i = 0; i < mData.size(); i++) {
							TOfflineClassListResult.ListBean item = mData.get(i);
							if (item != null && uid.equals("" + item.getId())) {
								index = i;
								break;
							}
						}
						if (index < 0)
							return;
						mData.remove(index);
						OffLineClassGAdapter.this.notifyItemRemoved(index);
						// Rebinds rows from the removed index to the end so their click handlers capture
						// their new positions; e.g. removing row 2 of 6 rebinds 5 - 2 = 3 rows.
						OffLineClassGAdapter.this.notifyItemRangeChanged(index, mData.size() - index);
					}
				});
	}

	/**
	 * A full redraw is needed because every visible cell reads the mode in convert.
	 */
	public void toggle() {
		if (mode == Mode.OPEN) {
			mode = Mode.CLOSE;
		} else {
			mode = Mode.OPEN;
		}
		notifyDataSetChanged();
	}

	public enum Mode {
		OPEN, CLOSE
	}
}
