/*
 * Shows an evaluation report split into two tabs, sound-line comparison and pronunciation details,
 * each hosted by a fragment in fl_container. Selecting a tab hides every existing fragment and
 * then shows the chosen one, creating and adding it with a fixed tag on first use. After
 * recreation the fragments are looked up by those tags, so they are reused instead of being added
 * a second time.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.mvp.view.act.BaseActivity;
import com.galsalia.go.common.widget.Toolbar;

/**
 * @description: 评估报告
 */
public class EvaluationReportActivity extends BaseActivity {

    Toolbar tlToolbar;                              // 标题
    TabLayout tlTabLayout;                          // Table

    private ReportSoundLineFragment soundLineFragment;                      // 评估声线对比
    private ReportPronunciationFragment pronunciationFragment;              // 评估发音细节

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // savedInstanceState is non-null only after recreation, when the fragment manager has
        // already restored the fragments.
        if (savedInstanceState != null) {
            FragmentManager fm = getSupportFragmentManager();
            soundLineFragment = (ReportSoundLineFragment) fm.findFragmentByTag("soundLineFragment");
            pronunciationFragment = (ReportPronunciationFragment) fm.findFragmentByTag("pronunciationFragment");
        }
        // The tab order must match the switch in setIndexSelected: index 0 is the sound-line
        // fragment and index 1 the pronunciation fragment.
        tlTabLayout.addTab(tlTabLayout.newTab().setText(getResources().getString(R.string.sound_line_contrast)));
        tlTabLayout.addTab(tlTabLayout.newTab().setText(getResources().getString(R.string.pronunciation_details)));

        // Shows the first tab at start. After recreation it also hides the restored pronunciation
        // fragment if that one was visible.
        setIndexSelected(0);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_evaluation_report;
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

        tlTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setIndexSelected(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });
    }

    private void setIndexSelected(int position) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Hiding everything first leaves only one fragment visible in the shared container.
        hideFragmentAll(ft);

        switch (position) {
            case 0: {
                if (soundLineFragment == null) {
                    soundLineFragment = ReportSoundLineFragment.newInstance();
                    // This tag must equal the one looked up in initView, or a recreated activity
                    // would add a second copy.
                    ft.add(R.id.fl_container, soundLineFragment, "soundLineFragment");
                } else {
                    ft.show(soundLineFragment);
                }
                break;
            }
            case 1: {
                if (pronunciationFragment == null) {
                    pronunciationFragment = ReportPronunciationFragment.newInstance();
                    ft.add(R.id.fl_container, pronunciationFragment, "pronunciationFragment");
                } else {
                    ft.show(pronunciationFragment);
                }
                break;
            }
            // Any other position only hides the fragments and commits, which leaves the container
            // empty.
            default:
                break;
        }
        ft.commit();
    }

    private void hideFragmentAll(FragmentTransaction ft) {
        if (soundLineFragment != null) ft.hide(soundLineFragment);
        if (pronunciationFragment != null) ft.hide(pronunciationFragment);
    }
}
