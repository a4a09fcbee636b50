/*
 * Hosts detail pages for words in a ViewPager under a toolbar that shows the current page over the
 * total. initView reads a flag and a translation from the intent extras and builds the page list
 * from them; only FLAG_WORDS adds a page, a WordDetailsFragment built from the translation. The
 * toolbar title is set once after the adapter is attached, and it is updated on every page
 * selection.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.adapter.ViewPagerStateAdapter;
import com.galsalia.go.common.mvp.view.act.BaseActivity;
import com.galsalia.go.common.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * des: 单词/错题 详情页
 */
public class WordDetailsActivity extends BaseActivity {
    // 显示为 单词详情
    public static final int FLAG_WORDS = 1;
    // 显示为 错题详情
    public static final int FLAG_WRONG = 2;

    Toolbar tlToolbar;
    ViewPager vpViewPager;

    private WordDetailsActivity self = this;
    // 标识
    private int flag;
    // 单词释义
    private String translation;
    // 页面集合
    private List<Fragment> fragments;
    /**
     * Holds the fragments list that initView builds. The page listener reads the size of that same
     * list for the title's total.
     */
    private ViewPagerStateAdapter pagerStateAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_word_details;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            translation = bundle.getString("translation");
            // getInt returns 0 when the key is missing, and 0 matches neither flag constant.
            flag = bundle.getInt("flag");
        }

        fragments = new ArrayList<>();
        if (flag == FLAG_WORDS) {
            Fragment wordDetailsFragment = WordDetailsFragment.newInstance(translation);
            fragments.add(wordDetailsFragment);
        }
        pagerStateAdapter = new ViewPagerStateAdapter(getSupportFragmentManager(), fragments);
        vpViewPager.setAdapter(pagerStateAdapter);

        // getCurrentItem is 0 right after the adapter is set, so with one word page the title
        // reads "1/1".
        tlToolbar.setTitle(String.format("%s/%s", vpViewPager.getCurrentItem() + 1, fragments.size()));
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        vpViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pager positions are zero-based, so the second page shows as "2/N".
                tlToolbar.setTitle(String.format("%s/%s", position + 1, fragments.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
