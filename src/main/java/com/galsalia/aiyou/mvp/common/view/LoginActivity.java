/*
 * Hosts the login screen as a tab layout over a pager, with the student login fragment at position
 * 0 and the teacher one at position 1. The titles come from string resources in the same order.
 * initView registers the activity with the default EventBus and onDestroy unregisters it. In
 * between, every ShowLoadingEvent shows or hides the loading indicator. The tab layout is public
 * and is also returned by getTlTabLayout, so the fragments can check which tab is selected before
 * they react to login events they share.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.event.ShowLoadingEvent;
import com.galsalia.aiyou.mvp.common.contract.LoginContract;
import com.galsalia.aiyou.mvp.common.presenter.LoginPresenter;
import com.galsalia.go.common.adapter.ViewPagerAdapter;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {
    public TabLayout tlTabLayout;
    ViewPager vpViewPager;
    private List<Fragment> fragments;
    private List<String> titles;
    private ViewPagerAdapter viewPagerAdapter;

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    public boolean isSetImmersionBar() {
        return false;
    }

    @Override
    public void failure(String reason) {
        toast(reason);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        EventBus.getDefault().register(this);
        // isSetImmersionBar returns false, so the immersion bar is configured here instead,
        // against the v_status_bar view in this layout.
        ImmersionBar.with(this).statusBarView(findViewById(R.id.v_status_bar)).init();
        fragments = new ArrayList<>();
        fragments.add(LoginStudentFragment.newInstance());
        fragments.add(LoginTeacherFragment.newInstance());

        titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.student_client));
        titles.add(getResources().getString(R.string.teacher_client));

        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        // The tab layout is linked to the pager before the adapter is set. Tab titles therefore
        // come from the adapter's title list.
        tlTabLayout.setupWithViewPager(vpViewPager);
        vpViewPager.setAdapter(viewPagerAdapter);
    }

    public TabLayout getTlTabLayout() {
        return tlTabLayout;
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Subscribe
    public void onEvent(ShowLoadingEvent event) {
        // No thread mode is given, so EventBus runs this on whichever thread posted the event.
        if (event.isShow()) showLoading();
        else dismissLoading();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops any further events from reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
