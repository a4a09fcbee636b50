/*
 * Hosts the student home: four fragments share one container, and only one is shown at a time.
 * setIndexSelected builds one transaction that hides every existing fragment, then adds the chosen
 * one on first use or shows it again, and sets the status bar. After a restart the fragments are
 * looked up by tag before the first selection, so they are reused instead of being added twice.
 * Back presses go first to the mall fragment registered through onSelectedFragment, then to the
 * back stack, then to the default handling.
 */
package com.galsalia.aiyou.mvp.student.view;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.mvp.common.view.MallFragment;
import com.galsalia.aiyou.util.tencentim.IMUtil;
import com.galsalia.go.common.mvp.view.act.BaseActivity;
import com.galsalia.go.common.utils.BackstageSurviveUtil;
import com.galsalia.go.common.utils.UserSP;
import com.tencent.imsdk.TIMCallBack;
import com.yinglan.alphatabs.AlphaTabsIndicator;
import com.yinglan.alphatabs.OnTabChangedListner;

/**
 * 描述：学生端首页，四个底部标签（课程、绘本、商城、我的）
 */
public class MainStudentActivity extends BaseActivity implements MallFragment.BackHandleInterface {

    /**
     * Filled by MainStudentActivity_ViewBinding; its tab positions 0 to 3 are the indexes
     * setIndexSelected takes.
     */
    AlphaTabsIndicator tabBottomNav;

    private StudentCourseFragment courseFragment;//课程
    private StudentVoiceFragment voiceFragment;//绘本
    private MallFragment mallFragment;//商城
    private StudentMineFragment mineFragment;//我的

    /**
     * Set through onSelectedFragment; while it stays null, back presses skip it.
     */
    private MallFragment backHandleFragment;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The system restores added fragments after a restart; without these tag lookups the
        // fields would stay null, and setIndexSelected would add a second copy on top of the
        // restored one.
        if (savedInstanceState != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            courseFragment = (StudentCourseFragment) fragmentManager.findFragmentByTag("courseFragment");
            voiceFragment = (StudentVoiceFragment) fragmentManager.findFragmentByTag("voiceFragment");
            mallFragment = (MallFragment) fragmentManager.findFragmentByTag("mallFragment");
            mineFragment = (StudentMineFragment) fragmentManager.findFragmentByTag("mineFragment");
        }
        // Starts on tab 0, also after a restart.
        setIndexSelected(0);

        // 进入MainStudentActivity时就进行im登录
        if (!IMUtil.isLoginIM()) {
            // Login runs only when no session exists yet; both callbacks do nothing, so the screen
            // carries on whatever the result.
            IMUtil.loginIM(UserSP.get().getOnlyId(), UserSP.get().getUserSig(), new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {

                }

                @Override
                public void onSuccess() {

                }
            });
        }

        // whitelist is called only from API level 23 up.
        if (Build.VERSION.SDK_INT >= 23) {
            BackstageSurviveUtil.whitelist(this);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Tab clicks go through the same setIndexSelected path as the first selection.
        tabBottomNav.setOnTabChangedListner(new OnTabChangedListner() {
            @Override
            public void onTabSelected(int position) {
                setIndexSelected(position);
            }
        });
    }

    private void setIndexSelected(int index) {
        // Hiding, adding or showing and the commit all go into this one transaction, so the swap
        // happens in a single step.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Hiding every existing fragment first leaves the chosen one as the only one visible;
        // going from tab 0 to 2, for example, hides the course fragment, adds the mall fragment on
        // first use and commits both together.
        hideFragmentAll(ft);
        switch (index) {
            case 0://课程
                // Created on first selection and added with a tag that initView uses to find it
                // after a restart.
                if (courseFragment == null) {
                    courseFragment = StudentCourseFragment.newInstance();
                    ft.add(R.id.fl_container, courseFragment, "courseFragment");
                } else {
                    ft.show(courseFragment);
                }
                // Tabs 0 to 2 use a white status bar with dark font; tab 3 uses the primary colour
                // instead.
                ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).statusBarColor(R.color.white).init();
                break;
            case 1://绘本
                if (voiceFragment == null) {
                    voiceFragment = StudentVoiceFragment.newInstance();
                    ft.add(R.id.fl_container, voiceFragment, "voiceFragment");
                } else {
                    ft.show(voiceFragment);
                }
                ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).statusBarColor(R.color.white).init();
                break;
            case 2://商城
                if (mallFragment == null) {
                    mallFragment = MallFragment.newInstance();
                    ft.add(R.id.fl_container, mallFragment, "mallFragment");
                } else {
                    ft.show(mallFragment);
                }
                ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).statusBarColor(R.color.white).init();
                break;
            case 3://我的
                if (mineFragment == null) {
                    mineFragment = StudentMineFragment.newInstance();
                    ft.add(R.id.fl_container, mineFragment, "mineFragment");
                } else {
                    ft.show(mineFragment);
                }
                ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).statusBarColor(R.color.color_primary).init();
                break;
        }
        // An index outside 0 to 3 matches no case, so the commit hides everything and shows
        // nothing.
        ft.commit();
    }

    /**
     * Null fields are skipped, so fragments not yet created are left alone.
     */
    private void hideFragmentAll(FragmentTransaction transaction) {
        if (courseFragment != null) {
            transaction.hide(courseFragment);
        }

        if (voiceFragment != null) {
            transaction.hide(voiceFragment);
        }

        if (mallFragment != null) {
            transaction.hide(mallFragment);
        }

        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main_student;
    }

    @Override
    public void onSelectedFragment(MallFragment backHandleFragment) {
        this.backHandleFragment = backHandleFragment;
    }

    @Override
    public void onBackPressed() {
        // If the registered fragment returns true, it has handled back and nothing else happens;
        // otherwise the back stack is popped or, when it is empty, the default back runs.
        if (backHandleFragment == null || !backHandleFragment.onBackPressed()) {
            // setIndexSelected adds nothing to the back stack, so back never undoes a tab swap.
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                super.onBackPressed();
            } else {
                getSupportFragmentManager().popBackStack();
            }
        }
    }

}
