/*
 * Binds 24 view fields of OnlinePusherActivity under a source view and attaches debouncing click
 * listeners to 11 views. Each listener calls one method on the activity: the color, pen, more,
 * setting, chat, selector and delete handlers get the clicked view, and the others take no
 * argument. Six clicked views also fill activity fields. Five of them (cb_setting, cb_chat,
 * cb_user, rb_selector, rb_delete) are held only in this class's view fields. unbind nulls all 24
 * fields, removes all 11 listeners and may run only once.
 */
package com.galsalia.aiyou.mvp.teacher.view;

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
import com.galsalia.aiyou.widget.GestureFrameLayout;
import com.galsalia.aiyou.widget.OnlinePusherAnswerView;
import com.galsalia.aiyou.widget.OnlinePusherChatView;
import com.galsalia.aiyou.widget.OnlineStudentListView;
import com.galsalia.go.common.widget.MyRadioGroup;

public class OnlinePusherActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which marks the bindings as gone.
   */
  private OnlinePusherActivity target;

  /**
   * Each view field below keeps the view that received a click listener, so unbind can detach it
   * without another lookup.
   */
  private View view2131362206;

  private View view2131362255;

  private View view2131361902;

  private View view2131361989;

  private View view2131362346;

  private View view2131362225;

  private View view2131361908;

  private View view2131361892;

  private View view2131361912;

  private View view2131362489;

  private View view2131362477;

  public OnlinePusherActivity_ViewBinding(OnlinePusherActivity target) {
    // Uses the decor view as the source, so every required id must already be in the activity's
    // layout when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OnlinePusherActivity_ViewBinding(final OnlinePusherActivity target, View source) {
    this.target = target;

    View view;
    target.wbvWhiteBroadView = Utils.findRequiredViewAsType(source, R.id.wbv_white_broad_view, "field 'wbvWhiteBroadView'", WhiteBroadView.class);
    target.nsvControllerRight = Utils.findRequiredViewAsType(source, R.id.nsv_controller_right, "field 'nsvControllerRight'", NestedScrollView.class);
    // dllProblemWindow is looked up by R.id.opav_answer_view, so the field name and the id do not
    // match; a rename must keep both sides in step.
    target.dllProblemWindow = Utils.findRequiredViewAsType(source, R.id.opav_answer_view, "field 'dllProblemWindow'", OnlinePusherAnswerView.class);
    // The lookup and the cast are separate so one instance is stored in ivColors, kept in
    // view2131362206 and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_color, "field 'ivColors' and method 'showColorsPop'");
    target.ivColors = Utils.castView(view, R.id.iv_color, "field 'ivColors'", ImageView.class);
    view2131362206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // showColorsPop receives the clicked view, which here is ivColors itself.
        target.showColorsPop(v);
      }
    });
    target.hsvUserViewContainer = Utils.findRequiredViewAsType(source, R.id.hsv_user_view_container, "field 'hsvUserViewContainer'", HorizontalScrollView.class);
    target.llUserViewSmallContainer = Utils.findRequiredViewAsType(source, R.id.ll_user_view_small_container, "field 'llUserViewSmallContainer'", LinearLayout.class);
    target.llUserViewBigContainer = Utils.findRequiredViewAsType(source, R.id.ll_user_view_big_container, "field 'llUserViewBigContainer'", RelativeLayout.class);
    target.mrgControllerToolLeft = Utils.findRequiredViewAsType(source, R.id.mrg_controller_tool_left, "field 'mrgControllerToolLeft'", MyRadioGroup.class);
    target.flGesture = Utils.findRequiredViewAsType(source, R.id.fl_gesture, "field 'flGesture'", GestureFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_sliding, "field 'ivSlidingView' and method 'onSliding'");
    target.ivSlidingView = Utils.castView(view, R.id.iv_sliding, "field 'ivSlidingView'", ImageView.class);
    view2131362255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSliding();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_pen, "field 'cbPen' and method 'showPen'");
    // Although it is named like a check box, cbPen is cast to RadioButton, so the layout's cb_pen
    // view must be a RadioButton or a subclass, or the cast fails.
    target.cbPen = Utils.castView(view, R.id.cb_pen, "field 'cbPen'", RadioButton.class);
    view2131361902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showPen(v);
      }
    });
    target.tvCurPage = Utils.findRequiredViewAsType(source, R.id.tv_cur_page, "field 'tvCurPage'", TextView.class);
    // A click on the chat view itself calls hideChatView, so tapping the open panel closes it.
    view = Utils.findRequiredView(source, R.id.cv_chat_view, "field 'cvChatView' and method 'hideChatView'");
    target.cvChatView = Utils.castView(view, R.id.cv_chat_view, "field 'cvChatView'", OnlinePusherChatView.class);
    view2131361989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hideChatView();
      }
    });
    // In the same way, a click on the student list view calls hideUserListView.
    view = Utils.findRequiredView(source, R.id.lv_user_list, "field 'lvUserListView' and method 'hideUserListView'");
    target.lvUserListView = Utils.castView(view, R.id.lv_user_list, "field 'lvUserListView'", OnlineStudentListView.class);
    view2131362346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hideUserListView();
      }
    });
    // ivHands, the timer and class labels, and the three check boxes are bound without listeners;
    // any handling they get has to be set up in the activity.
    target.ivHands = Utils.findRequiredViewAsType(source, R.id.iv_hand, "field 'ivHands'", ImageView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvClassStatus = Utils.findRequiredViewAsType(source, R.id.tv_class_status, "field 'tvClassStatus'", TextView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    target.cbWrite = Utils.findRequiredViewAsType(source, R.id.cb_write, "field 'cbWrite'", CheckBox.class);
    target.cbText = Utils.findRequiredViewAsType(source, R.id.cb_text, "field 'cbText'", CheckBox.class);
    target.cbDel = Utils.findRequiredViewAsType(source, R.id.cb_del, "field 'cbDel'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'showMore'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    view2131362225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showMore(v);
      }
    });
    target.ivSelector = Utils.findRequiredViewAsType(source, R.id.iv_selector, "field 'ivSelector'", ImageView.class);
    target.tvCancelCourseware = Utils.findRequiredViewAsType(source, R.id.tv_cancel_courseware, "field 'tvCancelCourseware'", TextView.class);
    // cb_setting gets no activity field; this class keeps it only in view2131361908 so its
    // listener can be removed later.
    view = Utils.findRequiredView(source, R.id.cb_setting, "method 'showSettingPop'");
    view2131361908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showSettingPop(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_chat, "method 'showChatPop'");
    view2131361892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showChatPop(v);
      }
    });
    // showUserList takes no argument, unlike the chat and setting handlers next to it.
    view = Utils.findRequiredView(source, R.id.cb_user, "method 'showUserList'");
    view2131361912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showUserList();
      }
    });
    // rb_selector and rb_delete pass the clicked view to onSelector and onDeleteSelected.
    view = Utils.findRequiredView(source, R.id.rb_selector, "method 'onSelector'");
    view2131362489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelector(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_delete, "method 'onDeleteSelected'");
    view2131362477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteSelected(v);
      }
    });
  }

  @Override
  public void unbind() {
    OnlinePusherActivity target = this.target;
    // A second call throws here, before any view field, some of which would already be null, is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 24 fields are nulled so the activity no longer holds the views after unbind.
    target.wbvWhiteBroadView = null;
    target.nsvControllerRight = null;
    target.dllProblemWindow = null;
    target.ivColors = null;
    target.hsvUserViewContainer = null;
    target.llUserViewSmallContainer = null;
    target.llUserViewBigContainer = null;
    target.mrgControllerToolLeft = null;
    target.flGesture = null;
    target.ivSlidingView = null;
    target.cbPen = null;
    target.tvCurPage = null;
    target.cvChatView = null;
    target.lvUserListView = null;
    target.ivHands = null;
    target.tvClassName = null;
    target.tvClassStatus = null;
    target.tvTimer = null;
    target.cbWrite = null;
    target.cbText = null;
    target.cbDel = null;
    target.ivMore = null;
    target.ivSelector = null;
    target.tvCancelCourseware = null;

    // Each listener captures the final target, so removing it stops these views from keeping a
    // reference to the activity.
    view2131362206.setOnClickListener(null);
    view2131362206 = null;
    view2131362255.setOnClickListener(null);
    view2131362255 = null;
    view2131361902.setOnClickListener(null);
    view2131361902 = null;
    view2131361989.setOnClickListener(null);
    view2131361989 = null;
    view2131362346.setOnClickListener(null);
    view2131362346 = null;
    view2131362225.setOnClickListener(null);
    view2131362225 = null;
    view2131361908.setOnClickListener(null);
    view2131361908 = null;
    view2131361892.setOnClickListener(null);
    view2131361892 = null;
    view2131361912.setOnClickListener(null);
    view2131361912 = null;
    view2131362489.setOnClickListener(null);
    view2131362489 = null;
    view2131362477.setOnClickListener(null);
    view2131362477 = null;
  }
}
