/*
 * Binds VoicePracticeFragment's views by id and wires four click targets to its onShare, onPLevel,
 * onNLevel and onSubmit methods. Each clickable view is also kept in a field of this binder,
 * because unbind must detach its listener as well as null the fragment's fields. The listeners are
 * DebouncingOnClickListener instances, which drop taps that come too close together.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.MultiStatusView;

public class VoicePracticeFragment_ViewBinding implements Unbinder {
  private VoicePracticeFragment target;

  /**
   * These views are kept only so unbind can remove their click listeners; tv_p_level, tv_n_level
   * and btn_submit get no field in the fragment.
   */
  private View btnShare;

  private View tvPLevel;

  private View tvNLevel;

  private View btnSubmit;

  public VoicePracticeFragment_ViewBinding(VoicePracticeFragment target, View source) {
    this.target = target;

    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.pbAudioProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbAudioProgress'", ProgressBar.class);
    // The share button both fills btnShareRecording and gets a click handler, so it is found once
    // here and cast afterwards.
    View view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShareRecording' and method 'onShare'");
    target.btnShareRecording = Utils.castView(view, R.id.btn_share, "field 'btnShareRecording'", Button.class);
    btnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.nsvScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_scroll_view, "field 'nsvScrollView'", NestedScrollView.class);
    // The view variable is reused for each click-only lookup, and its value is saved in the
    // matching field before the next reuse.
    view = Utils.findRequiredView(source, R.id.tv_p_level, "method 'onPLevel'");
    tvPLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPLevel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_n_level, "method 'onNLevel'");
    tvNLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNLevel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmit'");
    btnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    VoicePracticeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.rvRecyclerView = null;
    target.msvStatusView = null;
    target.pbAudioProgress = null;
    target.btnShareRecording = null;
    target.llContainer = null;
    target.nsvScrollView = null;

    // Listeners are removed so the views no longer call into the fragment after unbind.
    btnShare.setOnClickListener(null);
    btnShare = null;
    tvPLevel.setOnClickListener(null);
    tvPLevel = null;
    tvNLevel.setOnClickListener(null);
    tvNLevel = null;
    btnSubmit.setOnClickListener(null);
    btnSubmit = null;
  }
}
