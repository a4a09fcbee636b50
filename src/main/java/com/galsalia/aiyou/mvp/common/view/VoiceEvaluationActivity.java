/*
 * Hosts three voice exercise pages (listening, practice and reading) in one container, and lets
 * the user switch between them and between easy and hard modes. Each page is created on first
 * selection and afterwards only hidden or shown, so its state survives switching. After
 * recreation, the existing instances are found again by tag. The difficulty choice reaches the
 * pages through sticky EventBus events, which EventBus keeps for subscribers that register later,
 * instead of through direct calls. onDestroy clears VoiceCachePool.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.app.Constants;
import com.galsalia.aiyou.entity.event.ListenEvent;
import com.galsalia.aiyou.entity.event.PracticeEvent;
import com.galsalia.aiyou.entity.event.ReadEvent;
import com.galsalia.aiyou.util.cachepool.VoiceCachePool;
import com.galsalia.go.common.mvp.view.act.BaseActivity;
import com.galsalia.go.common.widget.Toolbar;

import org.greenrobot.eventbus.EventBus;

public class VoiceEvaluationActivity extends BaseActivity {


    @BindView(R.id.tl_toolbar) Toolbar tlToolbar;
    @BindView(R.id.rg_voice) RadioGroup rgVoice;
    @BindView(R.id.rg_level) RadioGroup rgLevel;

    /**
     * Launch extras passed to each page's newInstance. levelPosition goes only to the practice
     * page.
     */
    private String levelId;
    private String levelPosition;
    /**
     * Null until the page is first selected or restored after recreation. hideFragmentAll and
     * setIndexSelected both use null to mean "not created yet".
     */
    private VoiceListenFragment listenFragment;
    private VoicePracticeFragment practiceFragment;
    private VoiceReadFragment readFragment;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);


        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            levelId = extras.getString("level_id");
            levelPosition = extras.getString("level_position");
        }

        // On recreation the fragment manager has already restored the pages, so they are found by
        // the tags used in setIndexSelected. Without this, the null fields would make
        // setIndexSelected add a second copy of a page.
        if(savedInstanceState != null){
            FragmentManager fragmentManager = getSupportFragmentManager();
            listenFragment = (VoiceListenFragment) fragmentManager.findFragmentByTag("listenFragment");
            practiceFragment = (VoicePracticeFragment) fragmentManager.findFragmentByTag("practiceFragment");
            readFragment = (VoiceReadFragment) fragmentManager.findFragmentByTag("readFragment");

        }
        // The listening page is shown at start-up every time, including after recreation.
        setIndexSelected(R.id.rb_listen);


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

        rgVoice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                setIndexSelected(checkedId);
            }
        });

        rgLevel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id, such as -1 when the group's selection is cleared, posts
                // nothing.
                switch (checkedId) {
                    case R.id.rb_easy:
                        postDifficultSwitch(Constants.VoiceMode.EASY);
                        break;
                    case R.id.rb_hard:
                        postDifficultSwitch(Constants.VoiceMode.HARD);
                        break;
                }
            }
        });

    }

    private void postDifficultSwitch(Constants.VoiceMode voiceMode) {
        int checkedId = rgVoice.getCheckedRadioButtonId();

        // Each event carries true for EASY and false for HARD. All three are posted whichever page
        // is visible, so hidden or not-yet-created pages get the same setting.
        EventBus.getDefault().postSticky(new ListenEvent(voiceMode == Constants.VoiceMode.EASY));
        EventBus.getDefault().postSticky(new PracticeEvent(voiceMode == Constants.VoiceMode.EASY));
        EventBus.getDefault().postSticky(new ReadEvent(voiceMode == Constants.VoiceMode.EASY));
    }

    /**
     * Hides every existing page, then adds or shows the chosen one in the same transaction, so at
     * most one is visible after commit. For example, the first switch to practice adds a new
     * VoicePracticeFragment tagged practiceFragment, and a later switch back only shows it. An id
     * outside the three cases leaves every page hidden.
     */
    private void setIndexSelected(int id) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();


        //隐藏所有Fragment
        hideFragmentAll(fragmentTransaction);

        switch (id) {
            case R.id.rb_listen:
                if (listenFragment == null) {
                    listenFragment = VoiceListenFragment.newInstance(levelId);
                    // The tag must match the findFragmentByTag lookup in initView, or a restored
                    // page would not be found.
                    fragmentTransaction.add(R.id.fl_container,listenFragment,"listenFragment");
                } else {
                    fragmentTransaction.show(listenFragment);
                }
                break;
            case R.id.rb_practice:
                if (practiceFragment == null) {
                    practiceFragment = VoicePracticeFragment.newInstance(levelId,levelPosition);
                    fragmentTransaction.add(R.id.fl_container,practiceFragment,"practiceFragment");
                } else {
                    fragmentTransaction.show(practiceFragment);
                }
                break;
            case R.id.rb_read:
                if (readFragment == null) {
                    readFragment = VoiceReadFragment.newInstance(levelId);
                    fragmentTransaction.add(R.id.fl_container,readFragment,"readFragment");
                } else {
                    fragmentTransaction.show(readFragment);
                }
                break;
        }
        // One commit per switch applies the hides together with the add or show.
        fragmentTransaction.commit();
    }

    /**
     * Pages that were never created are skipped by the null checks.
     */
    private void hideFragmentAll(FragmentTransaction fragmentTransaction) {
        if(listenFragment != null){
            fragmentTransaction.hide(listenFragment);
        }
        if(practiceFragment != null){
            fragmentTransaction.hide(practiceFragment);
        }
        if(readFragment != null){
            fragmentTransaction.hide(readFragment);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_voice_evaluation;
    }


    @Override
    protected void onDestroy() {
        // The shared voice cache is cleared before super.onDestroy(), when this screen is
        // destroyed.
        VoiceCachePool.getInstance().clear();
        super.onDestroy();
    }
}
