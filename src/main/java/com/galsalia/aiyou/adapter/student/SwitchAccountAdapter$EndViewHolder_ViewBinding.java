/*
 * Takes the add-account image view from the item view by its ID and stores it in the holder's
 * field, and unbind clears that field again so the holder no longer references the view.
 */
package com.galsalia.aiyou.adapter.student;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;

public class SwitchAccountAdapter$EndViewHolder_ViewBinding implements Unbinder {
  private SwitchAccountAdapter.EndViewHolder target;

  public SwitchAccountAdapter$EndViewHolder_ViewBinding(SwitchAccountAdapter.EndViewHolder target,
      View source) {
    this.target = target;

    target.ivAddAccount = Utils.findRequiredViewAsType(source, R.id.iv_add_account, "field 'ivAddAccount'", ImageView.class);
  }

  @Override
  public void unbind() {
    SwitchAccountAdapter.EndViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAddAccount = null;
  }
}
