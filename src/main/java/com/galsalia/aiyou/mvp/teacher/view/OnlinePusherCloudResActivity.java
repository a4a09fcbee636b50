/*
 * Hosts a two-tab picker for cloud resources: a courseware tab and a cloud disk tab, both given
 * the lessonCloudId from the launching intent. The window is made full screen with no title, and a
 * ViewPager linked to the TabLayout drives the tabs. The return button does not navigate by
 * itself; it posts an OnlinePusherCloudRetrunEvent whose flag tells the fragments which tab is
 * selected. The close controls finish the activity with a fade.
 */
package com.galsalia.aiyou.mvp.teacher.view;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.event.OnlinePusherCloudRetrunEvent;
import com.galsalia.go.common.adapter.ViewPagerAdapter;
import com.galsalia.go.common.mvp.view.act.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：选择云课程
 */
public class OnlinePusherCloudResActivity extends BaseActivity {
    /**
     * These are package-private so OnlinePusherCloudResActivity_ViewBinding can assign them.
     */
    TabLayout tlTabLayout;
    ViewPager vpViewPager;
    private ViewPagerAdapter viewPagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> title = new ArrayList<>();
    private String lessonCloudId;

    @Override
    public int getLayoutResId() {
        // requestWindowFeature takes effect only if it is called before the window's content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_online_pusher_cloud_res;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Adds the fade after the default back handling; the system back does not step out of a
        // cloud disk folder.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null)
            lessonCloudId = bundle.getString("lessonCloudId");
        // Clearing both lists first keeps a repeated initView from adding duplicate tabs.
        fragments.clear();
        title.clear();
        // The order fixes the tabs: index 0 is courseware and index 1 is cloud disk. Titles are
        // added in the same order, and finishView relies on index 0 being courseware.
        fragments.add(OnlinePusherCloudCoursewareFragment.newInstance(lessonCloudId));
        fragments.add(OnlinePusherCloudCloudDiskFragment.newInstance(lessonCloudId));
        title.add(getResources().getString(R.string.courseware));
        title.add(getResources().getString(R.string.cloud_disk));
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, title);
        vpViewPager.setAdapter(viewPagerAdapter);
        tlTabLayout.setupWithViewPager(vpViewPager);
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @OnClick({R.id.rl_container, R.id.iv_close})
    public void onReturn() {
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @OnClick(R.id.iv_return)
    public void finishView() {
        // Tab 0 posts true and any other tab posts false; each fragment acts only on its own
        // value.
        if (tlTabLayout.getSelectedTabPosition() == 0)
            EventBus.getDefault().postSticky(new OnlinePusherCloudRetrunEvent(true));
        else
            EventBus.getDefault().postSticky(new OnlinePusherCloudRetrunEvent(false));

    }

}
