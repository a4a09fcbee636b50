/*
 * Wires FeedbackActivity's views from its layout. The constructor looks up the toolbar and the
 * feedback field by id and routes submit-button clicks to onSubmit; unbind reverses all of it and
 * may run only once.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.Toolbar;

/**
 * feedback
 */

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View btnSubmit;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmit'");
    // The button is kept so that unbind can detach its listener.
    btnSubmit = view;
    // DebouncingOnClickListener drops rapid repeat taps, which limits duplicate submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.etFeedback = null;

    btnSubmit.setOnClickListener(null);
    btnSubmit = null;
  }
}
