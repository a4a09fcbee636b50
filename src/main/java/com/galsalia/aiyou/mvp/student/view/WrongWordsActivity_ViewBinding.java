/*
 * ButterKnife binding for WrongWordsActivity. It finds the five annotated views in the activity's
 * view tree and assigns them to the activity's fields, and unbind clears those fields again. The
 * binding keeps its own reference to the activity until unbind runs.
 */
package com.galsalia.aiyou.mvp.student.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;

public class WrongWordsActivity_ViewBinding implements Unbinder {
  private WrongWordsActivity target;

  @UiThread
  public WrongWordsActivity_ViewBinding(WrongWordsActivity target) {
    // When no root view is given, the window's decor view is used, so any view in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrongWordsActivity_ViewBinding(WrongWordsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, and its
    // message names the field being bound.
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.reRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'reRecyclerView'", RecyclerView.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.tvTotalWords = Utils.findRequiredViewAsType(source, R.id.tv_total_words, "field 'tvTotalWords'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongWordsActivity target = this.target;
    // A second unbind throws. The target reference is cleared before the fields are nulled, so the
    // binding no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.srlRefreshLayout = null;
    target.reRecyclerView = null;
    target.msvStatusView = null;
    target.tvTotalWords = null;
  }
}
