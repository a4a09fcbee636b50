/*
 * Connects OnlinePlayActivity to its layout by assigning the activity's view fields and routing
 * taps on ten views to the activity's handler methods. Five of the tapped views are also stored in
 * activity fields (ivColors, cvChatView, lvUserListView, ivHands, rbPen), and the other five are
 * only click targets. Every tapped view is also kept in a private field of this class, because
 * unbind needs those references to detach the listeners after the activity fields are cleared. The
 * constructor runs on the UI thread, and unbind may be called only once.
 */
package com.galsalia.aiyou.mvp.student.view;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.herewhite.sdk.WhiteBroadView;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.widget.OnlinePusherAnswerView;
import com.galsalia.aiyou.widget.OnlinePusherChatView;
import com.galsalia.aiyou.widget.OnlineStudentListView;
import com.galsalia.go.common.widget.MyRadioGroup;

public class OnlinePlayActivity_ViewBinding implements Unbinder {
  private OnlinePlayActivity target;

  /**
   * Private references to each view that got a click listener, one per handler. They exist so that
   * unbind can call setOnClickListener(null) on them.
   */
  private View colorView;
  private View chatViewView;
  private View userListView;
  private View handView;
  private View penView;
  private View settingView;
  private View chatPopView;
  private View userPopView;
  private View selectorView;
  private View deleteView;

  @UiThread
  public OnlinePlayActivity_ViewBinding(OnlinePlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlinePlayActivity_ViewBinding(final OnlinePlayActivity target, View source) {
    this.target = target;

    // Field names do not always match ids: dllProblemWindow is bound to opav_answer_view, and
    // rbPen is later bound to cb_pen.
    target.wbvWhiteBroadView = Utils.findRequiredViewAsType(source, R.id.wbv_white_broad_view, "field 'wbvWhiteBroadView'", WhiteBroadView.class);
    target.nsvControllerRight = Utils.findRequiredViewAsType(source, R.id.nsv_controller_right, "field 'nsvControllerRight'", NestedScrollView.class);
    target.dllProblemWindow = Utils.findRequiredViewAsType(source, R.id.opav_answer_view, "field 'dllProblemWindow'", OnlinePusherAnswerView.class);
    // Scratch variable reused for every view that needs a listener. findRequiredView returns a
    // plain View, so the same object can be cast into the activity field, saved in a private field
    // and given a listener.
    View view;
    // The description names both the field and the method, for the error message raised if
    // iv_color is missing.
    view = Utils.findRequiredView(source, R.id.iv_color, "field 'ivColors' and method 'showColorsPop'");
    target.ivColors = Utils.castView(view, R.id.iv_color, "field 'ivColors'", ImageView.class);
    colorView = view;
    // The ButterKnife DebouncingOnClickListener ignores repeated taps that arrive before the main
    // thread has moved past the current one, then calls doClick. The tapped view is passed on so
    // that showColorsPop receives it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showColorsPop(v);
      }
    });
    target.hsvUserViewContainer = Utils.findRequiredViewAsType(source, R.id.hsv_user_view_container, "field 'hsvUserViewContainer'", HorizontalScrollView.class);
    target.llUserViewSmallContainer = Utils.findRequiredViewAsType(source, R.id.ll_user_view_small_container, "field 'llUserViewSmallContainer'", LinearLayout.class);
    target.llUserViewBigContainer = Utils.findRequiredViewAsType(source, R.id.ll_user_view_big_container, "field 'llUserViewBigContainer'", RelativeLayout.class);
    target.mrgControllerToolLeft = Utils.findRequiredViewAsType(source, R.id.mrg_controller_tool_left, "field 'mrgControllerToolLeft'", MyRadioGroup.class);
    // The chat view is its own click target: tapping it calls hideChatView, which takes no view
    // argument.
    view = Utils.findRequiredView(source, R.id.cv_chat_view, "field 'cvChatView' and method 'hideChatView'");
    target.cvChatView = Utils.castView(view, R.id.cv_chat_view, "field 'cvChatView'", OnlinePusherChatView.class);
    chatViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hideChatView();
      }
    });
    // Same pattern for the student list: tapping the list view itself calls hideUserList.
    view = Utils.findRequiredView(source, R.id.lv_user_list, "field 'lvUserListView' and method 'hideUserList'");
    target.lvUserListView = Utils.castView(view, R.id.lv_user_list, "field 'lvUserListView'", OnlineStudentListView.class);
    userListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hideUserList();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hand, "field 'ivHands' and method 'onHand'");
    target.ivHands = Utils.castView(view, R.id.iv_hand, "field 'ivHands'", ImageView.class);
    handView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHand();
      }
    });
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvClassStatus = Utils.findRequiredViewAsType(source, R.id.tv_class_status, "field 'tvClassStatus'", TextView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    target.cbWrite = Utils.findRequiredViewAsType(source, R.id.cb_write, "field 'cbWrite'", CheckBox.class);
    target.cbText = Utils.findRequiredViewAsType(source, R.id.cb_text, "field 'cbText'", CheckBox.class);
    target.cbDel = Utils.findRequiredViewAsType(source, R.id.cb_del, "field 'cbDel'", CheckBox.class);
    target.ivSelector = Utils.findRequiredViewAsType(source, R.id.iv_selector, "field 'ivSelector'", ImageView.class);
    // The view with id cb_pen is cast to RadioButton here, and castView fails if the layout
    // declares an incompatible type.
    view = Utils.findRequiredView(source, R.id.cb_pen, "field 'rbPen' and method 'showPen'");
    target.rbPen = Utils.castView(view, R.id.cb_pen, "field 'rbPen'", RadioButton.class);
    penView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showPen(v);
      }
    });
    // From here on the views get no activity field; only the listener and the private reference
    // are set, so the description mentions just the method.
    view = Utils.findRequiredView(source, R.id.cb_setting, "method 'showSettingPop'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showSettingPop(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_chat, "method 'showChatPop'");
    chatPopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showChatPop(v);
      }
    });
    // showUserList takes no argument, unlike the neighbouring handlers that receive the tapped
    // view.
    view = Utils.findRequiredView(source, R.id.cb_user, "method 'showUserList'");
    userPopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showUserList();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_selector, "method 'onSelector'");
    selectorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelector(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_delete, "method 'onDeleteSelected'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteSelected(v);
      }
    });
  }

  @Override
  public void unbind() {
    OnlinePlayActivity target = this.target;
    // Clears this.target first, so a repeated unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the set of fields the constructor filled, so the activity holds no view
    // references after unbind.
    target.wbvWhiteBroadView = null;
    target.nsvControllerRight = null;
    target.dllProblemWindow = null;
    target.ivColors = null;
    target.hsvUserViewContainer = null;
    target.llUserViewSmallContainer = null;
    target.llUserViewBigContainer = null;
    target.mrgControllerToolLeft = null;
    target.cvChatView = null;
    target.lvUserListView = null;
    target.ivHands = null;
    target.tvClassName = null;
    target.tvClassStatus = null;
    target.tvTimer = null;
    target.cbWrite = null;
    target.cbText = null;
    target.cbDel = null;
    target.ivSelector = null;
    target.rbPen = null;

    // Each listener is removed before its reference is dropped, and swapping the two lines would
    // cause a NullPointerException. The anonymous listeners capture the final target, so detaching
    // them stops the views from holding the activity.
    colorView.setOnClickListener(null);
    colorView = null;
    chatViewView.setOnClickListener(null);
    chatViewView = null;
    userListView.setOnClickListener(null);
    userListView = null;
    handView.setOnClickListener(null);
    handView = null;
    penView.setOnClickListener(null);
    penView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    chatPopView.setOnClickListener(null);
    chatPopView = null;
    userPopView.setOnClickListener(null);
    userPopView = null;
    selectorView.setOnClickListener(null);
    selectorView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
