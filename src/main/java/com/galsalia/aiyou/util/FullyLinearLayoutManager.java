/*
 * Layout manager that reports it can scroll only while scrolling is enabled and the base manager
 * could scroll that way anyway, so an enclosing view gets all scroll gestures.
 */
package com.galsalia.aiyou.util;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical LinearLayoutManager whose own scrolling can be switched off, for a list laid out in
 * full inside a scroll view that does the scrolling.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    /**
     * Starts true, so the manager acts as a plain LinearLayoutManager until
     * setScrollEnabled(false) is called.
     */
    private boolean scrollEnabled = true;

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return scrollEnabled && super.canScrollHorizontally();
    }
}
