/*
 * Butter Knife binding for ReportPronunciationFragment. The constructor looks up the status view,
 * the list and the page counter in the inflated root and assigns them to the fragment. Each lookup
 * throws if the id is missing or has the wrong type. unbind nulls the fields, and a second call
 * throws.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.MultiStatusView;

public class ReportPronunciationFragment_ViewBinding implements Unbinder {
  private ReportPronunciationFragment target;

  @UiThread
  public ReportPronunciationFragment_ViewBinding(ReportPronunciationFragment target, View source) {
    this.target = target;

    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.tvCurrentPage = Utils.findRequiredViewAsType(source, R.id.tv_current_page, "field 'tvCurrentPage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clears the stored target first, so a repeated unbind is detected by the null check.
    ReportPronunciationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msvStatusView = null;
    target.rvRecyclerView = null;
    target.tvCurrentPage = null;
  }
}
