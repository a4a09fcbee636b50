/*
 * Binds WordExplanationFragment's RecyclerView from the given root view, throwing if the id is
 * missing or not a RecyclerView; unbind nulls the field and throws on a second call.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;

public class WordExplanationFragment_ViewBinding implements Unbinder {
  private WordExplanationFragment target;

  @UiThread
  public WordExplanationFragment_ViewBinding(WordExplanationFragment target, View source) {
    this.target = target;

    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordExplanationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what a repeated unbind detects.
    this.target = null;

    target.rvRecyclerView = null;
  }
}
