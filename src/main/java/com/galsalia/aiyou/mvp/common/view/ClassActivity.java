/*
 * Shows a toolbar, a back button that closes the screen, and a list backed by ClassGroupAdapter.
 * initView fills the list with ten empty-string items, so every row binds the value "". No other
 * data is loaded into the list.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.common.ClassGroupAdapter;
import com.galsalia.go.common.mvp.view.act.BaseActivity;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;

import java.util.ArrayList;

public class ClassActivity extends BaseActivity {

    /**
     * These fields are assigned by ClassActivity_ViewBinding; msvStatusView is bound but this
     * class never changes its state.
     */
    Toolbar tlToolbar;
    MultiStatusView msvStatusView;
    RecyclerView rvRecyclerView;

    private ClassActivity self = this;
    private ClassGroupAdapter classGroupAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_class;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        rvRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        // The adapter starts empty, and the loop below appends its rows one at a time.
        classGroupAdapter = new ClassGroupAdapter(self, new ArrayList<>(), R.layout.item_class_group);
        rvRecyclerView.setAdapter(classGroupAdapter);

        // Adds ten rows, each of them holding "".
        for (int i = 0; i < 10; i++) {
            classGroupAdapter.add("");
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
}
