/*
 * Shows a class's student home page with a toolbar whose left button finishes the activity, a
 * vertical list backed by StudentHomeAdapter, a MultiStatusView and a SmartRefreshLayout. initView
 * gives the list a LinearLayoutManager and an adapter built over an empty ArrayList, so the list
 * has no rows until items reach the adapter. ClassStudentHomepageActivity_ViewBinding fills the
 * view fields.
 */
package com.galsalia.aiyou.mvp.teacher.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.student.StudentHomeAdapter;
import com.galsalia.go.common.mvp.view.act.BaseActivity;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Description:班级学生首页
 */
public class ClassStudentHomepageActivity extends BaseActivity {

    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;

    private StudentHomeAdapter studentHomeAdapter;

    private ClassStudentHomepageActivity self = this;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_class_student_homepage;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // A LinearLayoutManager built with only a Context lays rows out vertically, one per line.
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        studentHomeAdapter = new StudentHomeAdapter(self, new ArrayList<>(), R.layout.item_student_home);
        rvRecyclerView.setAdapter(studentHomeAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * ClassStudentHomepageActivity_ViewBinding calls this for clicks on iv_calendar and passes the
     * clicked view in.
     */
    @OnClick(R.id.iv_calendar)
    public void showCalenderView(View view) {
    }
}
