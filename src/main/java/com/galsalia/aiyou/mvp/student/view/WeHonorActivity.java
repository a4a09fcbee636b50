/*
 * Shows the student's honour screen: a three-column grid of fixed check-in milestones and a star
 * count. initView builds the grid from the days array before any data arrives. initData then
 * requests the student's hours through the presenter. getHourSuccess shows the star value and
 * hands the returned days to the adapter through setNotifyDay. Failures only show a toast and hide
 * the loader.
 */
package com.galsalia.aiyou.mvp.student.view;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.student.WeHonorAdapter;
import com.galsalia.aiyou.entity.WeHonorEntity;
import com.galsalia.aiyou.entity.common.CPersonalHourResult;
import com.galsalia.aiyou.mvp.student.contract.WeHonorContract;
import com.galsalia.aiyou.mvp.student.presenter.WeHonorPresenter;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的荣誉
 */
public class WeHonorActivity extends BaseMvpActivity<WeHonorPresenter> implements WeHonorContract.View {
    /**
     * Assigned by WeHonorActivity_ViewBinding rather than in this class.
     */
    Toolbar tlToolbar;
    RecyclerView rvRecyclerView;
    TextView tvStar;

    private WeHonorActivity self = this;
    private WeHonorAdapter weHonorAdapter;

    /**
     * Milestone values, one grid cell each; the eight entries fill two full rows of three and a
     * last row of two.
     */
    private int[] days = new int[]{
            3, 7, 21, 25, 99, 187, 365, 1000
    };

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // The activity sets its own bar colours here, which is why isSetImmersionBar returns
        // false.
        ImmersionBar.with(this).statusBarColor(R.color.color_primary).navigationBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();

        rvRecyclerView.setLayoutManager(new GridLayoutManager(self, 3));
        weHonorAdapter = new WeHonorAdapter(self, new ArrayList<>(), R.layout.item_we_hour_check_in);
        rvRecyclerView.setAdapter(weHonorAdapter);
        List<WeHonorEntity> list = new ArrayList<>();
        // Wraps each milestone in a WeHonorEntity, keeping array order.
        for (int i = 0; i < days.length; i++) {
            list.add(new WeHonorEntity(days[i]));
        }
        weHonorAdapter.addAll(list);
    }

    @Override
    public void initData() {
        super.initData();
        showLoading();
        mPresenter.getHour();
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

    @Override
    public WeHonorPresenter createPresenter() {
        return new WeHonorPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_we_honor;
    }

    @Override
    public boolean isSetImmersionBar() {
        return false;
    }

    @Override
    public void failure(String message) {
        toast(message);
        dismissLoading();
    }

    @Override
    public void getHourSuccess(CPersonalHourResult result) {
        dismissLoading();
        // A null result leaves the grid and star label as initView left them.
        if (result != null) {
            // Formatting with %s turns any star value into text, for example 12 becomes "12".
            tvStar.setText(String.format("%s", result.getStar()));
            weHonorAdapter.setNotifyDay(result.getDays());
        }
    }

}
