/*
 * Binds the toolbar and the user name field of a ModifyUsernameActivity from a view tree, and
 * clears them again in unbind, which may run only once.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.ClearEditText;
import com.galsalia.go.common.widget.Toolbar;

public class ModifyUsernameActivity_ViewBinding implements Unbinder {
  private ModifyUsernameActivity target;

  public ModifyUsernameActivity_ViewBinding(ModifyUsernameActivity target) {
    // Looks views up under the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyUsernameActivity_ViewBinding(ModifyUsernameActivity target, View source) {
    this.target = target;

    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.cetUsername = Utils.findRequiredViewAsType(source, R.id.cet_username, "field 'cetUsername'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    ModifyUsernameActivity target = this.target;
    // A second unbind lands here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.cetUsername = null;
  }
}
