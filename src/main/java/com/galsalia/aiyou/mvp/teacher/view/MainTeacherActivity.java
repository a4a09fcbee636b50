/*
 * Hosts the teacher's main screen, where a bottom tab bar switches among four fragments that share
 * one container. Each fragment is created the first time its tab is selected; after that it is
 * only shown or hidden, so its state survives tab switches. initView restores the fragments by tag
 * after recreation, opens tab 0, logs into IM if not already logged in, and on API 23+ calls the
 * background whitelist helper. initListener sends tab changes into setIndexSelected. A back press
 * goes first to the mall fragment registered through onSelectedFragment, then to the fragment back
 * stack, and only then to the activity.
 */
package com.galsalia.aiyou.mvp.teacher.view;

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

public class MainTeacherActivity extends BaseActivity implements MallFragment.BackHandleInterface {

    /**
     * Bottom tab bar, assigned by MainTeacherActivity_ViewBinding rather than in this class.
     */
    AlphaTabsIndicator tabBottomNav;

    /**
     * Tab fragments start null until their tab is first selected or until they are restored by
     * tag. setIndexSelected uses null to choose between adding a fragment and showing it.
     */
    private TeacherHomeFragment homeFragment;//首课
    private TeacherCourseFragment courseFragment;//课程
    private MallFragment mallFragment;//商城
    private TeacherMineFragment mineFragment;//我的

    /**
     * Mall fragment that last reported itself through onSelectedFragment. While it is null,
     * onBackPressed goes straight to back stack handling.
     */
    private MallFragment backHandleFragment;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // After recreation the FragmentManager has already re-added the old fragments, so they are
        // fetched by the same tags used in setIndexSelected. Without this, the null fields would
        // make setIndexSelected add a second copy of each fragment.
        if (savedInstanceState != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            homeFragment = (TeacherHomeFragment) fragmentManager.findFragmentByTag("homeFragment");
            courseFragment = (TeacherCourseFragment) fragmentManager.findFragmentByTag("courseFragment");
            mallFragment = (MallFragment) fragmentManager.findFragmentByTag("mallFragment");
            mineFragment = (TeacherMineFragment) fragmentManager.findFragmentByTag("mineFragment");
        }
        // Always opens on the first tab, including after recreation.
        setIndexSelected(0);

        // 进入MainTeacherActivity时就进行im登录
        if (!IMUtil.isLoginIM()) {
            // Logs in with the stored user id and signature. Both callback bodies are empty, so
            // the result has no effect on this screen.
            IMUtil.loginIM(UserSP.get().getOnlyId(), UserSP.get().getUserSig(), new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {

                }

                @Override
                public void onSuccess() {

                }
            });
        }

        // Only runs on API 23 (Android 6.0) or newer.
        if (Build.VERSION.SDK_INT >= 23) {
            BackstageSurviveUtil.whitelist(this);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // The indicator position maps directly to the cases in setIndexSelected: 0 home, 1 course,
        // 2 mall, 3 mine.
        tabBottomNav.setOnTabChangedListner(new OnTabChangedListner() {
            @Override
            public void onTabSelected(int position) {
                setIndexSelected(position);
            }
        });
    }


    /**
     * Switches tabs in one transaction. It hides every existing tab fragment, then adds the chosen
     * one under its tag on its first visit or shows it otherwise, and sets that tab's status bar
     * colour. An index outside 0..3 only hides everything, leaving the container blank. Example:
     * selecting 2 and then 3 hides the mall fragment and adds the mine fragment, while the mall
     * fragment stays attached with its state.
     */
    private void setIndexSelected(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        hideFragmentAll(ft);
        switch (index) {
            case 0://首课
                if (homeFragment == null) {
                    homeFragment = TeacherHomeFragment.newInstance();
                    ft.add(R.id.fl_container, homeFragment, "homeFragment");
                } else {
                    ft.show(homeFragment);
                }
                // Tabs 0 to 2 use a white status bar with dark icons.
                ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).statusBarColor(R.color.white).init();
                break;
            case 1://课程
                if (courseFragment == null) {
                    courseFragment = TeacherCourseFragment.newInstance();
                    ft.add(R.id.fl_container, courseFragment, "courseFragment");
                } else {
                    ft.show(courseFragment);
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
                    mineFragment = TeacherMineFragment.newInstance();
                    ft.add(R.id.fl_container, mineFragment, "mineFragment");
                } else {
                    ft.show(mineFragment);
                }
                // Only the mine tab uses the primary colour for the status bar, still with dark
                // icons.
                ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).statusBarColor(R.color.color_primary).init();
                break;
        }
        // Committed without a back stack entry, so a back press does not undo a tab switch.
        ft.commit();
    }

    /**
     * Hides each tab fragment that exists. Null fields are skipped because those fragments were
     * never added.
     */
    private void hideFragmentAll(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }

        if (courseFragment != null) {
            transaction.hide(courseFragment);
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
        return R.layout.activity_main_teacher;
    }

    /**
     * Callback of MallFragment.BackHandleInterface. It stores the fragment that gets the first
     * chance at back presses.
     */
    @Override
    public void onSelectedFragment(MallFragment backHandleFragment) {
        this.backHandleFragment = backHandleFragment;
    }


    /**
     * Back press order: the registered mall fragment may consume the press by returning true.
     * Otherwise one entry is popped from a non-empty fragment back stack. Only when the stack is
     * empty does the default activity handling run.
     */
    @Override
    public void onBackPressed() {
        if (backHandleFragment == null || !backHandleFragment.onBackPressed()) {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                super.onBackPressed();
            } else {
                getSupportFragmentManager().popBackStack();
            }
        }
    }

}
