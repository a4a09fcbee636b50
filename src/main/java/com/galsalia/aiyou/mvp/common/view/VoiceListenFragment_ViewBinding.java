/*
 * Binds the five views VoiceListenFragment uses, looking each up by id in the given view, and
 * clears them again on unbind. These are required lookups, so a missing id throws instead of
 * leaving a field null.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.MultiStatusView;

public class VoiceListenFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private VoiceListenFragment target;

  public VoiceListenFragment_ViewBinding(VoiceListenFragment target, View source) {
    this.target = target;

    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    // The id pv_progress fills the field pbAudioProgress; the two names differ.
    target.pbAudioProgress = Utils.findRequiredViewAsType(source, R.id.pv_progress, "field 'pbAudioProgress'", ProgressBar.class);
    target.nsvScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_scroll_view, "field 'nsvScrollView'", NestedScrollView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VoiceListenFragment target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecyclerView = null;
    target.msvStatusView = null;
    target.pbAudioProgress = null;
    target.nsvScrollView = null;
    target.llContainer = null;
  }
}
