/*
 * Turns one touch sequence into swipe callbacks. ACTION_DOWN records the start point, each
 * ACTION_MOVE stores the latest point, and ACTION_UP compares the two. A travel of more than 25
 * pixels on an axis reports that direction to the registered OnGestureListener. The horizontal and
 * vertical checks are separate, so one diagonal swipe can fire two callbacks.
 */
package com.galsalia.aiyou.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class GestureFrameLayout extends FrameLayout {
    /**
     * Start point (posX, posY) and latest point (curPosX, curPosY), in this view's coordinates.
     * ACTION_DOWN sets all four, so a tap with no move gives zero travel and no callback.
     */
    private float posX, posY, curPosX, curPosY;
    private OnGestureListener onGestureListener;

    public GestureFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public GestureFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                posX = event.getX();
                posY = event.getY();
                curPosX = posX;
                curPosY = posY;
                break;
            case MotionEvent.ACTION_MOVE:
                curPosX = event.getX();
                curPosY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Travel must exceed 25, not equal it. Down at x=100 and up at x=130 gives 30, and
                // since x grew this calls onLeft. A move from 100 to 70 calls onRight.
                if (curPosX - posX > 0
                        && (Math.abs(curPosX - posX) > 25)) {
                    if (onGestureListener != null) {
                        onGestureListener.onLeft();
                    }
                }
                else if (curPosX - posX < 0
                        && (Math.abs(curPosX - posX) > 25)) {
                    if (onGestureListener != null) {
                        onGestureListener.onRight();
                    }
                }
                //向下滑动
                if (curPosY - posY > 0
                        && (Math.abs(curPosY - posY) > 25)) {
                    if (onGestureListener != null) {
                        onGestureListener.onBottom();
                    }
                }
                //向上滑动
                else if (curPosY - posY < 0
                        && (Math.abs(curPosY - posY) > 25)) {
                    if (onGestureListener != null) {
                        onGestureListener.onTop();
                    }
                }
                break;
            default:
                break;
        }
        // Returning true for every action, ACTION_DOWN included, keeps this view as the target of
        // the gesture. Without it the later MOVE and UP events would not reach this method.
        return true;
    }

    public void setOnGestureListener(OnGestureListener onGestureListener) {
        this.onGestureListener = onGestureListener;
    }

    public interface OnGestureListener {
        void onLeft();

        void onRight();

        void onTop();

        void onBottom();
    }
}
