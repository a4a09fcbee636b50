/*
 * Binds AddFriendPersonalHomepageActivity for ButterKnife: the constructor finds iv_add_friend and
 * sends its clicks to gotoValidApplicationView, keeping the view so unbind can detach the listener
 * and drop both references.
 */
package com.galsalia.aiyou.adapter.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;

public class AddFriendPersonalHomepageActivity_ViewBinding implements Unbinder {
  private AddFriendPersonalHomepageActivity target;

  private View ivAddFriendView;

  public AddFriendPersonalHomepageActivity_ViewBinding(AddFriendPersonalHomepageActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public AddFriendPersonalHomepageActivity_ViewBinding(final AddFriendPersonalHomepageActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_add_friend, "method 'gotoValidApplicationView'");
    ivAddFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoValidApplicationView();
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivAddFriendView.setOnClickListener(null);
    ivAddFriendView = null;
  }
}
