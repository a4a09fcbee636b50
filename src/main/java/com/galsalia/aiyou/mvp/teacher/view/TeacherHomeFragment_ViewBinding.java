/*
 * Binds TeacherHomeFragment's header and counter views to the layout under the given root, and
 * wires nine containers to the fragment's goto methods. unbind removes all of it. Counter text and
 * click handling are separate: values go into the tv_* views, while taps come from the ll_*
 * containers around them. Every lookup is required and throws on a missing id or a wrong view
 * type.
 */
package com.galsalia.aiyou.mvp.teacher.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.aiyou.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeacherHomeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here makes a second unbind throw.
   */
  private TeacherHomeFragment target;

  /**
   * Container views kept only so unbind can detach their listeners.
   */
  private View llClassNumView;
  private View llStudentNumView;
  private View llYuyueNumView;
  private View llMsgNumView;
  private View llConversationView;
  private View llLibraryView;
  private View llClassSignInView;
  private View llClassRecordView;
  private View llHelpCenterView;

  /**
   * target is final so the anonymous listeners below can capture the fragment.
   */
  public TeacherHomeFragment_ViewBinding(final TeacherHomeFragment target, View source) {
    this.target = target;

    View view;
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvClassNum = Utils.findRequiredViewAsType(source, R.id.tv_class_num, "field 'tvClassNum'", TextView.class);
    target.tvStudentNum = Utils.findRequiredViewAsType(source, R.id.tv_student_num, "field 'tvStudentNum'", TextView.class);
    target.tvYuyueNum = Utils.findRequiredViewAsType(source, R.id.tv_yuyue_num, "field 'tvYuyueNum'", TextView.class);
    target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNum'", TextView.class);
    target.tvComNum = Utils.findRequiredViewAsType(source, R.id.tv_com_num, "field 'tvComNum'", TextView.class);
    target.tvLuNum = Utils.findRequiredViewAsType(source, R.id.tv_lu_num, "field 'tvLuNum'", TextView.class);
    // The class-count container opens the class screen. The student-count and reservation-count
    // containers below open the student and service screens in the same way.
    view = Utils.findRequiredView(source, R.id.ll_class_num, "method 'gotoMyClassView'");
    llClassNumView = view;
    // The debounced listener drops a second click while the first is still being handled, so a
    // double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMyClassView();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_student_num, "method 'gotoClassStudentView'");
    llStudentNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoClassStudentView();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yuyue_num, "method 'gotoStudentServiceView'");
    llYuyueNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoStudentServiceView();
      }
    });
    // The message-count container opens the system message center; ll_conversation below opens
    // conversations.
    view = Utils.findRequiredView(source, R.id.ll_msg_num, "method 'gotoMsgCenterView'");
    llMsgNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMsgCenterView();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_conversation, "method 'gotoConversationView'");
    llConversationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoConversationView();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_library, "method 'gotoLibraryView'");
    llLibraryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoLibraryView();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_class_sign_in, "method 'gotoClassSignInView'");
    llClassSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoClassSignInView();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_class_record, "method 'gotoClassRecordView'");
    llClassRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoClassRecordView();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help_center, "method 'gotoHelpCenterView'");
    llHelpCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoHelpCenterView();
      }
    });
  }

  @Override
  public void unbind() {
    // Keeps the fragment in a local so its fields can still be cleared after this.target is set to
    // null.
    TeacherHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the discarded view tree.
    target.srlRefreshLayout = null;
    target.civAvatar = null;
    target.tvName = null;
    target.tvClassNum = null;
    target.tvStudentNum = null;
    target.tvYuyueNum = null;
    target.tvMsgNum = null;
    target.tvComNum = null;
    target.tvLuNum = null;

    // Listeners are cleared before the references so no later click reaches the fragment.
    llClassNumView.setOnClickListener(null);
    llClassNumView = null;
    llStudentNumView.setOnClickListener(null);
    llStudentNumView = null;
    llYuyueNumView.setOnClickListener(null);
    llYuyueNumView = null;
    llMsgNumView.setOnClickListener(null);
    llMsgNumView = null;
    llConversationView.setOnClickListener(null);
    llConversationView = null;
    llLibraryView.setOnClickListener(null);
    llLibraryView = null;
    llClassSignInView.setOnClickListener(null);
    llClassSignInView = null;
    llClassRecordView.setOnClickListener(null);
    llClassRecordView = null;
    llHelpCenterView.setOnClickListener(null);
    llHelpCenterView = null;
  }
}
