/*
 * Binds the login screen's tab layout and pager by id, either in the window's decor view or in a
 * given root. A missing view, or one of the wrong type, throws at bind time with the field named
 * in the message. unbind clears both fields and throws if it is called again after bindings are
 * already cleared.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tab_layout, "field 'tlTabLayout'", TabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_view_pager, "field 'vpViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabLayout = null;
    target.vpViewPager = null;
  }
}
