/*
 * Shows a dialog with two tabs, each a fragment built from the same lessonCloudId passed in the
 * arguments bundle under the "lessonCloudId" key. onCreate reads that id. initView looks up the
 * tab strip and pager, so it must run before initData uses them. initData builds the two
 * fragments, their two titles and one adapter, then binds the pager and tab strip. The fragment
 * and title lists are filled only when empty and the adapter only when null, so running initData
 * again reuses them instead of adding duplicate pages.
 */
package com.galsalia.aiyou.dialog;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.mvp.teacher.view.OnlinePusherCloudCloudDiskFragment;
import com.galsalia.aiyou.mvp.teacher.view.OnlinePusherCloudCoursewareFragment;
import com.galsalia.go.common.adapter.ViewPagerAdapter;
import com.galsalia.go.common.dialog.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 主讲端获取云课件和云盘文件Dialog
 */

public class OnlinePusherCloudDataDialog extends BaseDialogFragment {
    private TabLayout tlTabLayout;
    private ViewPager vpViewPager;

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> title = new ArrayList<>();
    private ViewPagerAdapter viewPagerAdapter;

    private String lessonCloudId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Bundle.getString returns null when the key is absent, so arguments without an id
            // replace the "" default with null; with no arguments at all the "" default stays.
            lessonCloudId = arguments.getString("lessonCloudId");
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_online_pusher_cloud_data;
    }

    @Override
    protected void initView() {
        super.initView();

        setCancelable(true);

        tlTabLayout = findView(R.id.tl_tab_layout);
        vpViewPager = findView(R.id.vp_view_pager);
    }

    @Override
    protected void initData() {
        super.initData();

        if (fragments.isEmpty()) {
            fragments.add(OnlinePusherCloudCoursewareFragment.newInstance(lessonCloudId));
            fragments.add(OnlinePusherCloudCloudDiskFragment.newInstance(lessonCloudId));
        }
        // Titles are matched to fragments by index, so the first title labels the first fragment;
        // keep both lists in the same order.
        if (title.isEmpty()) {
            title.add(getResources().getString(R.string.courseware));
            title.add(getResources().getString(R.string.cloud_disk));
        }
        if (viewPagerAdapter == null) {
            // Uses the child fragment manager because the pages are fragments nested inside this
            // dialog fragment.
            viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragments, title);
        }
        // With only two pages, a limit of one keeps the neighbouring page alive, so both pages
        // stay created while swiping.
        vpViewPager.setOffscreenPageLimit(1);
        vpViewPager.setAdapter(viewPagerAdapter);
        tlTabLayout.setupWithViewPager(vpViewPager);
    }

    @Override
    protected int setDialogStyle() {
        return STYLE_NO_TITLE;
    }

    @Override
    protected int setDialogTheme() {
        return R.style.Base_ThemeOverlay_AppCompat_Dialog_Alert;
    }
}
