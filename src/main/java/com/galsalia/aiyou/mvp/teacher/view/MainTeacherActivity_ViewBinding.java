/*
 * Binds the tab bar of MainTeacherActivity. The constructors look the view up by id and store it
 * in the activity's field, and unbind sets that field back to null.
 */
package com.galsalia.aiyou.mvp.teacher.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.yinglan.alphatabs.AlphaTabsIndicator;

public class MainTeacherActivity_ViewBinding implements Unbinder {
  private MainTeacherActivity target;

  @UiThread
  public MainTeacherActivity_ViewBinding(MainTeacherActivity target) {
    // Without an explicit root, the search starts at the window's decor view, which covers the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainTeacherActivity_ViewBinding(MainTeacherActivity target, View source) {
    this.target = target;

    target.tabBottomNav = Utils.findRequiredViewAsType(source, R.id.tab_bottom_nav, "field 'tabBottomNav'", AlphaTabsIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTeacherActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabBottomNav = null;
  }
}
