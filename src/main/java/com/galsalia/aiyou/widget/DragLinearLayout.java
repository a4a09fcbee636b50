/*
 * Each gesture is tracked from ACTION_DOWN. Once the finger moves past the system touch slop, the
 * layout takes the gesture from its children through onInterceptTouchEvent and moves itself by the
 * finger's raw screen distance from where it was at the down. Raw coordinates are used because the
 * view moves under the finger, which would shift view-relative coordinates. A release after a drag
 * calls the listener and is not treated as a click; a release without a drag goes to
 * LinearLayout's normal handling, so click and long click still work.
 */
package com.galsalia.aiyou.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * LinearLayout the user can drag around inside its parent. When a drag ends, the listener set
 * with {@link #setOnMoveUpClick} learns of it (the new place is the view's x and y). A touch
 * without a drag stays a click / long click.
 */
public class DragLinearLayout extends LinearLayout {

    /**
     * Distance in pixels a finger must travel before a touch counts as a drag.
     */
    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    /**
     * The view's position at the down, so each move is this start plus the total finger distance
     * rather than a sum of small steps.
     */
    private float startX;
    private float startY;
    private boolean dragging;
    private OnMoveUpClick onMoveUpClick;

    public DragLinearLayout(@NonNull Context context) {
        this(context, null);
    }

    public DragLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnMoveUpClick(OnMoveUpClick onMoveUpClick) {
        this.onMoveUpClick = onMoveUpClick;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Sees events on their way to children; returning true once the slop is passed sends the
        // rest of the gesture to onTouchEvent, and the child receives a cancel.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The start is recorded here as well, because when a child takes the down,
                // onTouchEvent never sees it.
                down(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && moved(ev)) {
                    dragging = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(event);
                // Passing the down to LinearLayout keeps the pressed state and long-click
                // detection working; returning true claims the gesture even when the layout is not
                // clickable.
                super.onTouchEvent(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && moved(event)) {
                    dragging = true;
                    // Cancels the pending long click, so a slow drag does not also fire it.
                    cancelLongPress();
                }
                if (dragging) {
                    // For example, with the view at x=100 and the finger moving from raw x=300 to
                    // 350, the new x is 150, then clamped to the parent.
                    moveTo(startX + event.getRawX() - downRawX, startY + event.getRawY() - downRawY);
                    return true;
                }
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    // Clears the pressed state set at the down; the up is consumed, so no click
                    // fires.
                    setPressed(false);
                    if (onMoveUpClick != null) {
                        onMoveUpClick.moveUpClick();
                    }
                    return true;
                }
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture ends the drag without calling the listener.
                dragging = false;
                return super.onTouchEvent(event);
            default:
                return super.onTouchEvent(event);
        }
    }

    private void down(MotionEvent event) {
        downRawX = event.getRawX();
        downRawY = event.getRawY();
        startX = getX();
        startY = getY();
        dragging = false;
    }

    private boolean moved(MotionEvent event) {
        // Either axis alone past the slop starts a drag; for example, with a slop of 24, a 25 px
        // sideways move is enough.
        return Math.abs(event.getRawX() - downRawX) > touchSlop || Math.abs(event.getRawY() - downRawY) > touchSlop;
    }

    /**
     * Moves the view, kept inside its parent's bounds.
     */
    private void moveTo(float x, float y) {
        if (getParent() instanceof View) {
            View parent = (View) getParent();
            // Keeps the whole view inside the parent: a parent 1080 wide and a view 200 wide allow
            // x from 0 to 880, and a view wider than its parent is pinned at 0.
            x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
            y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
        }
        setX(x);
        setY(y);
    }

    /**
     * Called once for each finished drag, when the view already sits at its final x and y.
     */
    public interface OnMoveUpClick {
        void moveUpClick();
    }
}
