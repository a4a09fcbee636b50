/*
 * Connects the rating bar and comment field of StudentToTeacherEvaluationActivity to its fields.
 * It wires the cancel and release texts to onReturn and onRelease with debounced click listeners.
 * unbind clears those fields and listeners, and only once.
 */
package com.galsalia.aiyou.mvp.student.view;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;

public class StudentToTeacherEvaluationActivity_ViewBinding implements Unbinder {
  private StudentToTeacherEvaluationActivity target;

  private View tvCancelView;
  private View tvReleaseView;

  public StudentToTeacherEvaluationActivity_ViewBinding(StudentToTeacherEvaluationActivity target) {
    // Uses the window's decor view as the root in which the ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public StudentToTeacherEvaluationActivity_ViewBinding(final StudentToTeacherEvaluationActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if either view is missing or has the wrong type, so the activity fields are never
    // null while bound.
    target.rbStar = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'rbStar'", RatingBar.class);
    target.etEvaluation = Utils.findRequiredViewAsType(source, R.id.et_evaluation, "field 'etEvaluation'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onReturn'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturn();
      }
    });
    // The release click is debounced, so a fast double tap sends only one comment request.
    view = Utils.findRequiredView(source, R.id.tv_release, "method 'onRelease'");
    tvReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRelease();
      }
    });
  }

  @Override
  public void unbind() {
    StudentToTeacherEvaluationActivity target = this.target;
    // A second call to unbind fails here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbStar = null;
    target.etEvaluation = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvReleaseView.setOnClickListener(null);
    tvReleaseView = null;
  }
}
