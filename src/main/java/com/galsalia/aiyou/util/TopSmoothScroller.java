/*
 * Smooth scroller that asks for the start snap on both axes, so once the scroll ends the target
 * item sits against the list's start edge instead of merely becoming visible.
 */
package com.galsalia.aiyou.util;

import android.content.Context;
import android.support.v7.widget.LinearSmoothScroller;

/**
 * Smooth scroller that brings the target item to the top (start) of the list.
 */
public class TopSmoothScroller extends LinearSmoothScroller {

    public TopSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }
}
