/*
 * Bottom sheet with a course list whose rows are ten placeholder entries added when it is built. A
 * row tap is forwarded to this class's own OnItemClickListener, which is separate from the
 * adapter's listener type of the same name.
 */
package com.galsalia.aiyou.dialog;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.teacher.ChooseCourseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ChooseCourseSheetDialog: 选择课程弹窗
 */
public class ChooseCourseSheetDialog extends BottomSheetDialog {

    private OnItemClickListener onItemClickListener;
    private ChooseCourseAdapter chooseCourseAdapter;

    public ChooseCourseSheetDialog(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bottom_sheet_choose_course, null);
        setContentView(rootView);
        RecyclerView rvRecyclerView = rootView.findViewById(R.id.rv_recycler_view);

        rvRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        List<String> courses = new ArrayList<>();
        chooseCourseAdapter = new ChooseCourseAdapter(getContext(), courses, R.layout.item_choose_course);
        rvRecyclerView.setAdapter(chooseCourseAdapter);

        // Adds ten empty strings, so the list shows ten rows, whatever the item layout renders for
        // an empty value.
        for (int index = 0; index < 10; index += 1) {
            chooseCourseAdapter.add("");
        }

        // The fully qualified name is needed because the nested interface below has the same
        // simple name.
        chooseCourseAdapter.setOnItemClickListener(new com.galsalia.go.common.adapter.callback.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                if (onItemClickListener != null) {
                    // The same fixed course name is passed for every row; the tapped position and
                    // data are not used.
                    onItemClickListener.onItemClick("刺猬少儿编程");
                }
            }
        });
    }

    /**
     * 设置课程点击事件
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * OnItemClickListener: 课程点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(String course);
    }
}
