/*
 * Connects QRActivity's five view fields to views in its layout by id, and clears them again in
 * unbind. The one-argument constructor searches the activity's window decor view. Each lookup
 * fails at once, with a message naming the field, if the id is missing or the view has another
 * class.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.Toolbar;

import de.hdodenhof.circleimageview.CircleImageView;

public class QRActivity_ViewBinding implements Unbinder {
  private QRActivity target;

  public QRActivity_ViewBinding(QRActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QRActivity_ViewBinding(QRActivity target, View source) {
    this.target = target;

    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.ivQR = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQR'", ImageView.class);
  }

  @Override
  public void unbind() {
    QRActivity target = this.target;
    // A second unbind call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.civAvatar = null;
    target.tvUsername = null;
    target.tvLocation = null;
    target.ivQR = null;
  }
}
