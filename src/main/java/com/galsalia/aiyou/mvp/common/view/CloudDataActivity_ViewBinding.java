/*
 * Finds the seven views of CloudDataActivity by id under a root view and assigns them to its
 * fields. Cancel, select-all and category also get debounced click listeners that call onCancel,
 * onSelectedAll and showCategoryDialog. The views that received listeners are kept in fields of
 * their own so unbind can detach those listeners after the activity's fields have been cleared.
 * The one-argument constructor uses the window's decor view as the root.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.ClearEditText;
import com.galsalia.go.common.widget.Toolbar;

public class CloudDataActivity_ViewBinding implements Unbinder {
  private CloudDataActivity target;

  /**
   * These hold the clicked views on their own, because the activity's fields are nulled in unbind
   * before the listeners are removed.
   */
  private View tvCancelView;
  private View tvSelectedAllView;
  private View tvCategoryView;

  @UiThread
  public CloudDataActivity_ViewBinding(CloudDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudDataActivity_ViewBinding(final CloudDataActivity target, View source) {
    this.target = target;

    View view;
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.rgCloudPage = Utils.findRequiredViewAsType(source, R.id.gb_cloud_page, "field 'rgCloudPage'", RadioGroup.class);
    // The view is looked up untyped first so the same reference can be cast into the field and
    // also receive the click listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onCancel'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selected_all, "field 'tvSelectedAll' and method 'onSelectedAll'");
    target.tvSelectedAll = Utils.castView(view, R.id.tv_selected_all, "field 'tvSelectedAll'", TextView.class);
    tvSelectedAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectedAll();
      }
    });
    target.rbResource = Utils.findRequiredViewAsType(source, R.id.rb_resource, "field 'rbResource'", RadioButton.class);
    target.cetSearch = Utils.findRequiredViewAsType(source, R.id.et_search_resource, "field 'cetSearch'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_category, "field 'tvCategory' and method 'showCategoryDialog'");
    target.tvCategory = Utils.castView(view, R.id.tv_category, "field 'tvCategory'", TextView.class);
    tvCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked category view is passed on as the anchor the popup is positioned under.
        target.showCategoryDialog(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudDataActivity target = this.target;
    // A second unbind throws, because the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.rgCloudPage = null;
    target.tvCancel = null;
    target.tvSelectedAll = null;
    target.rbResource = null;
    target.cetSearch = null;
    target.tvCategory = null;

    // Removing the listeners stops later clicks from calling into an activity whose views are
    // already gone.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSelectedAllView.setOnClickListener(null);
    tvSelectedAllView = null;
    tvCategoryView.setOnClickListener(null);
    tvCategoryView = null;
  }
}
