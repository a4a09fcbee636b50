/*
 * Links ClassSignInActivity's annotated fields to views found by id under a source view, and sends
 * clicks on the course row to showCourseListDialog. unbind undoes all of this. The one-argument
 * constructor searches the activity's decor view. unbind may run only once, because the first call
 * clears the target reference.
 */
package com.galsalia.aiyou.mvp.teacher.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.Toolbar;

public class ClassSignInActivity_ViewBinding implements Unbinder {
  private ClassSignInActivity target;

  /**
   * Kept so unbind can remove the click listener from the course row.
   */
  private View llChooseLayout;

  @UiThread
  public ClassSignInActivity_ViewBinding(ClassSignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassSignInActivity_ViewBinding(final ClassSignInActivity target, View source) {
    this.target = target;

    View view;
    target.tvChooseCourse = Utils.findRequiredViewAsType(source, R.id.tv_choose_course, "field 'tvChooseCourse'", TextView.class);
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_layout, "method 'showCourseListDialog'");
    llChooseLayout = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
    // handled, so a quick double tap calls showCourseListDialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCourseListDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassSignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChooseCourse = null;
    target.tlToolbar = null;

    llChooseLayout.setOnClickListener(null);
    llChooseLayout = null;
  }
}
