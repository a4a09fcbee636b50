/*
 * Finds four views of MyClassActivity by id (the radio group, the toolbar and both class buttons)
 * and writes them into the activity's fields; unbind clears them again.
 * Utils.findRequiredViewAsType checks that each view exists and has the expected type, and its
 * string argument names the field in the error message. The constructor has to run before the
 * activity touches these fields.
 */
package com.galsalia.aiyou.mvp.teacher.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.Toolbar;

public class MyClassActivity_ViewBinding implements Unbinder {
  private MyClassActivity target;

  @UiThread
  public MyClassActivity_ViewBinding(MyClassActivity target) {
    // Uses the window's decor view as the root to search, so any view in the activity layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyClassActivity_ViewBinding(MyClassActivity target, View source) {
    this.target = target;

    target.rgRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_radio_group, "field 'rgRadioGroup'", RadioGroup.class);
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.rbOfflineClass = Utils.findRequiredViewAsType(source, R.id.rb_offline_class, "field 'rbOfflineClass'", RadioButton.class);
    target.rbOnlineClass = Utils.findRequiredViewAsType(source, R.id.rb_online_class, "field 'rbOnlineClass'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClassActivity target = this.target;
    // Guards against unbinding twice. The target reference is dropped before the fields are
    // nulled, so the binding no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgRadioGroup = null;
    target.tlToolbar = null;
    target.rbOfflineClass = null;
    target.rbOnlineClass = null;
  }
}
