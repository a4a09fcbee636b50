/*
 * Binds the toolbar, the show-password checkbox and the password field of a ModifyPwdActivity from
 * a view tree, and throws if any id is missing or has the wrong type. unbind nulls the same three
 * fields and may be called only once.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.Toolbar;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  private ModifyPwdActivity target;

  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    // Looks views up under the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target, View source) {
    this.target = target;

    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.cbShowPwd = Utils.findRequiredViewAsType(source, R.id.cb_is_show_pwd, "field 'cbShowPwd'", CheckBox.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
  }

  @Override
  public void unbind() {
    ModifyPwdActivity target = this.target;
    // Only a second unbind reaches this, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.cbShowPwd = null;
    target.etPwd = null;
  }
}
