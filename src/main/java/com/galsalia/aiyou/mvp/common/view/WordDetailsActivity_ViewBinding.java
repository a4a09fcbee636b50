/*
 * Binds WordDetailsActivity's toolbar and view pager to their layout views and clears them again
 * on unbind. The one-argument constructor searches the window's decor view, so the activity's
 * content must be set before binding. Each lookup throws if the id is absent or the view has a
 * different type.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.Toolbar;

public class WordDetailsActivity_ViewBinding implements Unbinder {
  private WordDetailsActivity target;

  @UiThread
  public WordDetailsActivity_ViewBinding(WordDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordDetailsActivity_ViewBinding(WordDetailsActivity target, View source) {
    this.target = target;

    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_view_pager, "field 'vpViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the check above and throw.
    this.target = null;

    target.tlToolbar = null;
    target.vpViewPager = null;
  }
}
