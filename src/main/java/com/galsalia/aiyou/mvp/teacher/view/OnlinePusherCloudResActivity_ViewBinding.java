/*
 * Binds the tab layout and pager fields of OnlinePusherCloudResActivity and routes clicks:
 * rl_container and iv_close go to onReturn, and iv_return goes to finishView. unbind clears the
 * fields and detaches every click listener it set.
 */
package com.galsalia.aiyou.mvp.teacher.view;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;

public class OnlinePusherCloudResActivity_ViewBinding implements Unbinder {
  private OnlinePusherCloudResActivity target;

  /**
   * The clicked views are kept in fields so unbind can detach their listeners later.
   */
  private View rlContainerView;

  private View ivCloseView;

  private View ivReturnView;

  public OnlinePusherCloudResActivity_ViewBinding(OnlinePusherCloudResActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public OnlinePusherCloudResActivity_ViewBinding(final OnlinePusherCloudResActivity target,
      View source) {
    this.target = target;

    View view;
    target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tab_layout, "field 'tlTabLayout'", TabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_view_pager, "field 'vpViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_container, "method 'onReturn'");
    rlContainerView = view;
    // DebouncingOnClickListener lets only one of several rapid taps through, so a quick double tap
    // does not call the target method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturn();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onReturn'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturn();
      }
    });
    // The return button calls finishView, which posts the tab-dependent return event instead of
    // finishing the activity.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'finishView'");
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishView();
      }
    });
  }

  @Override
  public void unbind() {
    OnlinePusherCloudResActivity target = this.target;
    // A second unbind throws, because the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabLayout = null;
    target.vpViewPager = null;

    // The listeners are removed so the views no longer reach the activity through the click
    // handlers after unbinding.
    rlContainerView.setOnClickListener(null);
    rlContainerView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
  }
}
