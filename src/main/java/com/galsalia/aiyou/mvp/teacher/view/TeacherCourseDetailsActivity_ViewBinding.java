/*
 * Assigns TeacherCourseDetailsActivity's toolbar field from the layout and clears it on unbind. It
 * binds no click handlers, so unbind only nulls the field.
 */
package com.galsalia.aiyou.mvp.teacher.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.Toolbar;

public class TeacherCourseDetailsActivity_ViewBinding implements Unbinder {
  private TeacherCourseDetailsActivity target;

  public TeacherCourseDetailsActivity_ViewBinding(TeacherCourseDetailsActivity target) {
    // Uses the window decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherCourseDetailsActivity_ViewBinding(TeacherCourseDetailsActivity target,
      View source) {
    this.target = target;

    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    TeacherCourseDetailsActivity target = this.target;
    // unbind may run only once; a second call throws because target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
  }
}
