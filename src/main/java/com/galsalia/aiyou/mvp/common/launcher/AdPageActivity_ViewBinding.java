/*
 * Finds the launch screen's image, text and skip views, stores them in AdPageActivity fields and
 * sends skip clicks to onSkip. unbind clears the fields and the listener so the activity can be
 * released.
 */
package com.galsalia.aiyou.mvp.common.launcher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;

public class AdPageActivity_ViewBinding implements Unbinder {
  private AdPageActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View tvSkipView;

  public AdPageActivity_ViewBinding(AdPageActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AdPageActivity_ViewBinding(final AdPageActivity target, View source) {
    this.target = target;

    View view;
    target.ivAdImage = Utils.findRequiredViewAsType(source, R.id.iv_ad_image, "field 'ivAdImage'", ImageView.class);
    target.tvAdContent = Utils.findRequiredViewAsType(source, R.id.tv_ad_content, "field 'tvAdContent'", TextView.class);
    // Found once and used both for the tvSkip field and for the click listener.
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onSkip'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    tvSkipView = view;
    // DebouncingOnClickListener drops rapid repeat clicks; onSkip is also guarded by isLeaving.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkip();
      }
    });
  }

  @Override
  public void unbind() {
    AdPageActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdImage = null;
    target.tvAdContent = null;
    target.tvSkip = null;

    // Removing the listener drops the reference the view holds to target.
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
  }
}
