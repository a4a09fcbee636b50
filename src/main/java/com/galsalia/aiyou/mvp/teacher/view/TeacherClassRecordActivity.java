/*
 * Shows a teacher's class-record list and a month picker, with no presenter and no data loading,
 * since it extends BaseActivity rather than BaseMvpActivity. initView fills the list with ten
 * empty-string rows, and the toolbar back button closes the screen. Tapping the month label opens
 * MonthChooseDialog, whose confirm callback writes the chosen year and month into that label.
 */
package com.galsalia.aiyou.mvp.teacher.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.teacher.TeacherClassRecordAdapter;
import com.galsalia.aiyou.dialog.MonthChooseDialog;
import com.galsalia.go.common.mvp.view.act.BaseActivity;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;

import java.util.ArrayList;

public class TeacherClassRecordActivity extends BaseActivity {

    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    @BindView(R.id.tv_selector_month)
    TextView tvSelectorMonth;

    private TeacherClassRecordActivity self = this;

    private TeacherClassRecordAdapter classRecordAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        classRecordAdapter = new TeacherClassRecordAdapter(self, new ArrayList<>(),
                R.layout.item_teacher_class_record);
        rvRecyclerView.setAdapter(classRecordAdapter);
        // Placeholder rows
        for (int i = 0; i < 10; i++) {
            // Ten rows, each an empty string, so the list renders with its item layout before any
            // real records exist.
            classRecordAdapter.add("");
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Butterknife wires this method to taps on tv_selector_month through the activity's binding.
     */
    @OnClick(R.id.tv_selector_month)
    public void showSelectorMonthDialog() {
        // A new dialog is built on each tap, and the label's current text is not passed to it.
        MonthChooseDialog dialog = new MonthChooseDialog(self);
        dialog.setOnDetermineClickListener(new MonthChooseDialog.OnDetermineClickListener() {
            @Override
            public void onDetermineClick(String year, String month) {
                // Year and month are shown exactly as received, joined by " - "; nothing here
                // converts or checks them.
                tvSelectorMonth.setText(String.format("%s - %s", year, month));
            }
        });
        dialog.show();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_teacher_class_record;
    }
}
