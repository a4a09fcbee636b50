/*
 * Connects ConversationActivity's toolbar and conversation layout fields to their views. It also
 * wires the address-book, search and add-friend icons to the matching activity methods. The three
 * clickable views are kept in fields so unbind can detach their listeners before the activity
 * fields are nulled.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.Toolbar;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

public class ConversationActivity_ViewBinding implements Unbinder {
  private ConversationActivity target;

  private View addressBookView;
  private View searchFriendView;
  private View addFriendView;

  public ConversationActivity_ViewBinding(ConversationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners call methods on it.
   */
  public ConversationActivity_ViewBinding(final ConversationActivity target, View source) {
    this.target = target;

    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.clConversationLayout = Utils.findRequiredViewAsType(source, R.id.cl_conversation_layout, "field 'clConversationLayout'", ConversationLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_address_book, "method 'gotoContactListView'");
    addressBookView = view;
    // DebouncingOnClickListener drops repeat clicks that land before the first one has been
    // handled, so a quick double tap starts one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoContactListView();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_friend, "method 'gotoSearchFriendView'");
    searchFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSearchFriendView();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_friend, "method 'gotoAddFriendView'");
    addFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this handler passes the clicked view on, because gotoAddFriendView places its popup
        // from it.
        target.gotoAddFriendView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConversationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.clConversationLayout = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity.
    addressBookView.setOnClickListener(null);
    addressBookView = null;
    searchFriendView.setOnClickListener(null);
    searchFriendView = null;
    addFriendView.setOnClickListener(null);
    addFriendView = null;
  }
}
