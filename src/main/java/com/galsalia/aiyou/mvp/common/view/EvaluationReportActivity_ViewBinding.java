/*
 * Connects EvaluationReportActivity's toolbar and tab layout fields to their views and nulls them
 * on unbind. A missing id or a view of the wrong type makes the lookup throw.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.Toolbar;

public class EvaluationReportActivity_ViewBinding implements Unbinder {
  private EvaluationReportActivity target;

  public EvaluationReportActivity_ViewBinding(EvaluationReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationReportActivity_ViewBinding(EvaluationReportActivity target, View source) {
    this.target = target;

    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    // The tab layout is required, since the activity adds its tabs to it right away in initView.
    target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tab_layout, "field 'tlTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    EvaluationReportActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.tlTabLayout = null;
  }
}
