// Stand-in for DiscreteScrollView (library not obtainable here): a horizontal RecyclerView that
// snaps one item to the centre and tells its listeners which adapter position is current.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DiscreteScrollView extends RecyclerView {
    private final List<OnItemChangedListener<ViewHolder>> listeners = new ArrayList<>();
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private boolean slideOnFling;
    private int current = NO_POSITION;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In this stub, items sit in a plain horizontal row snapped by PagerSnapHelper. The
        // library uses its own layout manager, which centres items and supports item transformers.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        snapHelper.attachToRecyclerView(this);
    }

    public void setSlideOnFling(boolean slideOnFling) {
        this.slideOnFling = slideOnFling;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // Without slide-on-fling a fling moves at most one item, which the snap helper does.
        return slideOnFling ? super.fling(velocityX, velocityY) : super.fling(velocityX / 4, velocityY / 4);
    }

    @SuppressWarnings("unchecked")
    public void addOnItemChangedListener(OnItemChangedListener<? extends ViewHolder> listener) {
        listeners.add((OnItemChangedListener<ViewHolder>) listener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && getLayoutManager() != null) {
            View snap = snapHelper.findSnapView(getLayoutManager());
            if (snap != null) notifyCurrent(getChildAdapterPosition(snap));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (current == NO_POSITION && getLayoutManager() != null) {
            View snap = snapHelper.findSnapView(getLayoutManager());
            if (snap != null) notifyCurrent(getChildAdapterPosition(snap));
        }
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        // Listeners are told on the next frame, with a null holder if the item is not laid out by
        // then.
        post(() -> notifyCurrent(position));
    }

    private void notifyCurrent(int position) {
        if (position == NO_POSITION || position == current) return;
        current = position;
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        for (OnItemChangedListener<ViewHolder> l : new ArrayList<>(listeners)) l.onCurrentItemChanged(holder, position);
    }

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(@Nullable T viewHolder, int adapterPosition);
    }
}
