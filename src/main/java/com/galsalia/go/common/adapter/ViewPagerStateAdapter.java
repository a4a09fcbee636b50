/*
 * Hands a ViewPager a list of fragments through FragmentStatePagerAdapter, which saves the state
 * of pages far from view and destroys them. The page count and each page come straight from the
 * list by index.
 */
package com.galsalia.go.common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of fragments whose state is saved and whose views are dropped when far off screen.
 */
public class ViewPagerStateAdapter extends FragmentStatePagerAdapter {
    private final List<? extends Fragment> fragments;

    public ViewPagerStateAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Always returns the instance stored at that index, so a page the pager builds again gets
        // the same fragment object.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
