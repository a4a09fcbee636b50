/*
 * Binds RecordingKeyboardFragment's two view fields and connects the tv_rerecording view to the
 * fragment's onRerecording method. unbind undoes both. It has only the constructor that takes an
 * explicit source view, which is searched by id.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.widget.RecordingView;

public class RecordingKeyboardFragment_ViewBinding implements Unbinder {
  private RecordingKeyboardFragment target;

  /**
   * Keeps the tv_rerecording view so that unbind can remove the click listener set on it.
   */
  private View view2131362806;

  public RecordingKeyboardFragment_ViewBinding(final RecordingKeyboardFragment target,
      View source) {
    this.target = target;

    View view;
    target.rvRecordingView = Utils.findRequiredViewAsType(source, R.id.rv_recording_view, "field 'rvRecordingView'", RecordingView.class);
    target.llRecordingResultLayout = Utils.findRequiredViewAsType(source, R.id.ll_recording_result_layout, "field 'llRecordingResultLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_rerecording, "method 'onRerecording'");
    view2131362806 = view;
    // DebouncingOnClickListener ignores further clicks until the UI thread re-enables it after the
    // first click. A quick double tap therefore runs onRerecording only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRerecording();
      }
    });
  }

  @Override
  public void unbind() {
    RecordingKeyboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecordingView = null;
    target.llRecordingResultLayout = null;

    // The listener is removed so that the view no longer holds a reference back to the fragment.
    view2131362806.setOnClickListener(null);
    view2131362806 = null;
  }
}
