/*
 * Binds ForgotPwdActivity's radio group, both radio buttons and the toolbar from the layout, and
 * unbind clears them. No click handlers are attached here, so tab switching depends on the
 * activity's own listener.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.Toolbar;

/**
 * forgot pwd
 */

public class ForgotPwdActivity_ViewBinding implements Unbinder {
  private ForgotPwdActivity target;

  public ForgotPwdActivity_ViewBinding(ForgotPwdActivity target) {
    // The search starts from the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPwdActivity_ViewBinding(ForgotPwdActivity target, View source) {
    this.target = target;

    target.rgRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_radio_group, "field 'rgRadioGroup'", RadioGroup.class);
    target.rbPhone = Utils.findRequiredViewAsType(source, R.id.rb_phone, "field 'rbPhone'", RadioButton.class);
    target.rbEmail = Utils.findRequiredViewAsType(source, R.id.rb_email, "field 'rbEmail'", RadioButton.class);
    // Each lookup throws if the id is missing or has a different view type.
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ForgotPwdActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgRadioGroup = null;
    target.rbPhone = null;
    target.rbEmail = null;
    target.tlToolbar = null;
  }
}
