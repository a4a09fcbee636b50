/*
 * Connects ValidApplicationActivity's toolbar and message field, and the send button's click
 * handler, to views under a root view, and reverses this in unbind. The one-argument constructor
 * uses the window's decor view as root. Each lookup is required, so a layout without any of the
 * three ids fails while binding.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.ClearEditText;
import com.galsalia.go.common.widget.Toolbar;

public class ValidApplicationActivity_ViewBinding implements Unbinder {
  private ValidApplicationActivity target;

  private View view2131362817;

  @UiThread
  public ValidApplicationActivity_ViewBinding(ValidApplicationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ValidApplicationActivity_ViewBinding(final ValidApplicationActivity target, View source) {
    this.target = target;

    View view;
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.cetContent = Utils.findRequiredViewAsType(source, R.id.cet_content, "field 'cetContent'", ClearEditText.class);
    // tv_send has no activity field; it is kept here only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onSendApplication'");
    view2131362817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendApplication();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ValidApplicationActivity target = this.target;
    // unbind runs once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.cetContent = null;

    view2131362817.setOnClickListener(null);
    view2131362817 = null;
  }
}
