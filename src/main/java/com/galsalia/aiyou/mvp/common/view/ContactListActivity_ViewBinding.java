/*
 * Connects ContactListActivity's six view fields to the views with matching ids, searched either
 * in the activity's decor view or in a given root, and clears them again on unbind. Each lookup
 * uses findRequiredViewAsType, which throws an exception naming the field if an id is missing or
 * the view has the wrong type.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.Toolbar;

public class ContactListActivity_ViewBinding implements Unbinder {
  private ContactListActivity target;

  public ContactListActivity_ViewBinding(ContactListActivity target) {
    // The one-argument form searches the whole window, which needs the activity's content view to
    // be set already.
    this(target, target.getWindow().getDecorView());
  }

  public ContactListActivity_ViewBinding(ContactListActivity target, View source) {
    this.target = target;

    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.rlNewFriendsLayout = Utils.findRequiredViewAsType(source, R.id.rl_new_friends_layout, "field 'rlNewFriendsLayout'", RelativeLayout.class);
    target.rlClassLayout = Utils.findRequiredViewAsType(source, R.id.rl_class_layout, "field 'rlClassLayout'", RelativeLayout.class);
    target.rvClassRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_class_recycler_view, "field 'rvClassRecyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ContactListActivity target = this.target;
    // unbind works only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.rvRecyclerView = null;
    target.rlNewFriendsLayout = null;
    target.rlClassLayout = null;
    target.rvClassRecyclerView = null;
    target.swipeRefresh = null;
  }
}
