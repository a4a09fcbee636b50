/*
 * Finds the bottom tab bar by id and stores it in MainStudentActivity.tabBottomNav; unbind sets it
 * back to null and marks the binding as cleared.
 */
package com.galsalia.aiyou.mvp.student.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.yinglan.alphatabs.AlphaTabsIndicator;

public class MainStudentActivity_ViewBinding implements Unbinder {
  private MainStudentActivity target;

  @UiThread
  public MainStudentActivity_ViewBinding(MainStudentActivity target) {
    // Searches from the window's decor view, so it must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainStudentActivity_ViewBinding(MainStudentActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here, naming the field in the message.
    target.tabBottomNav = Utils.findRequiredViewAsType(source, R.id.tab_bottom_nav, "field 'tabBottomNav'", AlphaTabsIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainStudentActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabBottomNav = null;
  }
}
