/*
 * Shows a teacher's classes on one screen with two tabs, online and offline, each a fragment in
 * the same container. The tab to open comes from the "position" extra set by toThisActivity: 0
 * opens online, and any other value opens offline. Radio group changes pass the checked button id
 * straight into setIndexSelected, which hides both fragments and adds or shows the chosen one.
 */
package com.galsalia.aiyou.mvp.teacher.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.mvp.view.act.BaseActivity;
import com.galsalia.go.common.widget.Toolbar;

/**
 * description : 我的班级
 */
public class MyClassActivity extends BaseActivity {

    RadioGroup rgRadioGroup;
    Toolbar tlToolbar;
    RadioButton rbOfflineClass;
    RadioButton rbOnlineClass;

    private MyClassActivity self = this;
    /**
     * Initial tab taken from the intent. It stays 0, the online tab, when no extras are passed.
     */
    private int position;

    private OnLineClassFragment onLineClassFragment;
    private OffLineClassFragment offLineClassFragment;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            position = bundle.getInt("position");
        }

        // Reuses fragments the FragmentManager restored after recreation, found by the tags they
        // were added under, so no duplicates are added.
        if (savedInstanceState != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            onLineClassFragment = (OnLineClassFragment) fragmentManager.findFragmentByTag("onLineClassFragment");
            offLineClassFragment = (OffLineClassFragment) fragmentManager.findFragmentByTag("offLineClassFragment");
        }
        // Maps the intent index to a radio button id so that one method serves both this call and
        // the checked-change callback. Example: position 1 selects R.id.rb_offline_class and
        // checks only the offline button.
        setIndexSelected(position == 0 ? R.id.rb_online_class : R.id.rb_offline_class);
        rbOnlineClass.setChecked(position == 0 ? true : false);
        rbOfflineClass.setChecked(position == 0 ? false : true);
    }


    @Override
    public void initListener() {
        // The toolbar's left button closes the screen.
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        super.initListener();

        rgRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                setIndexSelected(i);
            }
        });
    }

    /**
     * Here position is a radio button view id, not an index. Any id other than the two class
     * buttons only hides both fragments.
     */
    private void setIndexSelected(int position) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        hideFragmentAll(ft);
        switch (position) {
            case R.id.rb_online_class:
                if (onLineClassFragment == null) {
                    onLineClassFragment = OnLineClassFragment.newInstance();
                    ft.add(R.id.fl_container, onLineClassFragment, "onLineClassFragment");
                } else {
                    ft.show(onLineClassFragment);
                }
                break;
            case R.id.rb_offline_class:
                if (offLineClassFragment == null) {
                    offLineClassFragment = OffLineClassFragment.newInstance();
                    ft.add(R.id.fl_container, offLineClassFragment, "offLineClassFragment");
                } else {
                    ft.show(offLineClassFragment);
                }
                break;
        }
        // No back stack entry is added, so a tab switch is not undone by the back key.
        ft.commit();
    }

    private void hideFragmentAll(FragmentTransaction transaction) {
        if (onLineClassFragment != null) {
            transaction.hide(onLineClassFragment);
        }

        if (offLineClassFragment != null) {
            transaction.hide(offLineClassFragment);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_class;
    }

    /**
     * Starts this screen with the tab index to open. initView maps 0 to online and any other value
     * to offline.
     */
    public static void toThisActivity(Activity activity, int position) {
        Intent intent = new Intent(activity, MyClassActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

}
