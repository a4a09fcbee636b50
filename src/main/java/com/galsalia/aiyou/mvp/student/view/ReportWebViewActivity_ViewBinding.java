/*
 * Wires the views of ReportWebViewActivity from its layout into the activity's package-visible
 * fields, and clears them again on unbind. The one-argument constructor uses the window's decor
 * view as the search root. Each lookup throws if a required view is missing or of the wrong type.
 */
package com.galsalia.aiyou.mvp.student.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.widget.X5WebView;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;

public class ReportWebViewActivity_ViewBinding implements Unbinder {
  private ReportWebViewActivity target;

  public ReportWebViewActivity_ViewBinding(ReportWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportWebViewActivity_ViewBinding(ReportWebViewActivity target, View source) {
    this.target = target;

    target.wvWebView = Utils.findRequiredViewAsType(source, R.id.wv_web_view, "field 'wvWebView'", X5WebView.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ReportWebViewActivity target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds its views after unbind.
    target.wvWebView = null;
    target.msvStatusView = null;
    target.tlToolbar = null;
  }
}
