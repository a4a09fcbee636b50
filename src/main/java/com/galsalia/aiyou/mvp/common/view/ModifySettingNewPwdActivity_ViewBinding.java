/*
 * Binds the five views of a ModifySettingNewPwdActivity from a view tree: the toolbar, both
 * password fields and their two show-password checkboxes. It throws if any id is missing or has
 * the wrong type. unbind clears the same five fields and refuses a second call.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.Toolbar;

public class ModifySettingNewPwdActivity_ViewBinding implements Unbinder {
  private ModifySettingNewPwdActivity target;

  public ModifySettingNewPwdActivity_ViewBinding(ModifySettingNewPwdActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ModifySettingNewPwdActivity_ViewBinding(ModifySettingNewPwdActivity target,
      View source) {
    this.target = target;

    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etAgainPwd = Utils.findRequiredViewAsType(source, R.id.et_again_pwd, "field 'etAgainPwd'", EditText.class);
    // The two checkboxes have separate ids, so each one drives only its matching password field.
    target.cbShowPwd = Utils.findRequiredViewAsType(source, R.id.cb_is_show_pwd, "field 'cbShowPwd'", CheckBox.class);
    target.cbShowPwdAgain = Utils.findRequiredViewAsType(source, R.id.cb_is_show_pwd_again, "field 'cbShowPwdAgain'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ModifySettingNewPwdActivity target = this.target;
    // Reached only on a repeated unbind, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.etPwd = null;
    target.etAgainPwd = null;
    target.cbShowPwd = null;
    target.cbShowPwdAgain = null;
  }
}
