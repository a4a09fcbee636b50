/*
 * Looks up the username, phone and avatar views of an account row by ID and stores them in the
 * normal holder's fields. Unbind sets them back to null so the holder no longer references the
 * views.
 */
package com.galsalia.aiyou.adapter.student;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SwitchAccountAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private SwitchAccountAdapter.NormalViewHolder target;

  public SwitchAccountAdapter$NormalViewHolder_ViewBinding(
      SwitchAccountAdapter.NormalViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the ID or the view found there is of a different
    // type.
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    SwitchAccountAdapter.NormalViewHolder target = this.target;
    // Throws on a repeated unbind, because the target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUsername = null;
    target.tvPhone = null;
    target.civAvatar = null;
  }
}
