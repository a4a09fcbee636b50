/*
 * Butter Knife binding for the feedback image row holder: the constructor looks up the photo and
 * delete ImageViews in the row view and stores them on the holder, and unbind clears them again.
 */
package com.galsalia.aiyou.adapter.student;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;

public class FeedbackImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeedbackImageAdapter.ViewHolder target;

  public FeedbackImageAdapter$ViewHolder_ViewBinding(FeedbackImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not an ImageView; the
    // quoted text names the field in that error.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeedbackImageAdapter.ViewHolder target = this.target;
    // Bindings can be cleared only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.ivDel = null;
  }
}
