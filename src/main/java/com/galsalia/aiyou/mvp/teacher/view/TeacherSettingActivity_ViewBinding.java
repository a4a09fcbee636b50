/*
 * Connects TeacherSettingActivity to its layout by finding eight clickable rows and buttons under
 * a root view and sending each click to one activity method. Only the contact and language rows
 * and the toolbar are also stored in activity fields. The other clicked views are kept privately
 * here so that unbind can later detach every listener and clear the stored fields. The constructor
 * must run after the layout exists, and unbind may run only once.
 */
package com.galsalia.aiyou.mvp.teacher.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.widget.UserInfoView;
import com.galsalia.go.common.widget.Toolbar;

public class TeacherSettingActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can reach the activity's fields. It is set to null on the first unbind,
   * which is how a second call is detected.
   */
  private TeacherSettingActivity target;

  /**
   * Each of these eight private fields holds one clicked view, only so that unbind can remove its
   * listener. The activity never sees them.
   */
  private View view2131362884;

  private View view2131362881;

  private View view2131362874;

  private View view2131362883;

  private View view2131362882;

  private View view2131362896;

  private View view2131362889;

  private View view2131361867;

  public TeacherSettingActivity_ViewBinding(TeacherSettingActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherSettingActivity_ViewBinding(final TeacherSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the string given, if the id is not in
    // the layout. castView throws likewise if the view is not a UserInfoView.
    view = Utils.findRequiredView(source, R.id.uiv_contact_us, "field 'uivContactUs' and method 'gotoCallPhoneView'");
    target.uivContactUs = Utils.castView(view, R.id.uiv_contact_us, "field 'uivContactUs'", UserInfoView.class);
    view2131362881 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a quick double tap starts one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoCallPhoneView();
      }
    });
    view = Utils.findRequiredView(source, R.id.uiv_language_setting, "field 'uivLanguageSetting' and method 'gotoLanguageSwitchView'");
    target.uivLanguageSetting = Utils.castView(view, R.id.uiv_language_setting, "field 'uivLanguageSetting'", UserInfoView.class);
    view2131362884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoLanguageSwitchView();
      }
    });
    // The toolbar is only stored, with no click handler.
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    // From here on, the views are bound for clicks only, and the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.uiv_help_center, "method 'gotoHelpCenterView'");
    view2131362883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoHelpCenterView();
      }
    });
    view = Utils.findRequiredView(source, R.id.uiv_feedback, "method 'gotoFeedbackView'");
    view2131362882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoFeedbackView();
      }
    });
    view = Utils.findRequiredView(source, R.id.uiv_about_us, "method 'gotoAboutUsView'");
    view2131362874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoAboutUsView();
      }
    });
    view = Utils.findRequiredView(source, R.id.uiv_user_protocol, "method 'onGotoUserProtocolView'");
    view2131362896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoUserProtocolView();
      }
    });
    view = Utils.findRequiredView(source, R.id.uiv_privacy, "method 'onGotoPrivacyView'");
    view2131362889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoPrivacyView();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onLogout'");
    view2131361867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogout();
      }
    });
  }

  @Override
  public void unbind() {
    TeacherSettingActivity target = this.target;
    // A second call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These assignments leave the activity's view fields null, so nothing in the activity should
    // touch them after unbind.
    target.uivContactUs = null;
    target.uivLanguageSetting = null;
    target.tlToolbar = null;

    // Removing each listener drops the anonymous classes' reference to the activity, so the views
    // no longer keep it reachable.
    view2131362881.setOnClickListener(null);
    view2131362881 = null;
    view2131362884.setOnClickListener(null);
    view2131362884 = null;
    view2131362883.setOnClickListener(null);
    view2131362883 = null;
    view2131362882.setOnClickListener(null);
    view2131362882 = null;
    view2131362874.setOnClickListener(null);
    view2131362874 = null;
    view2131362896.setOnClickListener(null);
    view2131362896 = null;
    view2131362889.setOnClickListener(null);
    view2131362889 = null;
    view2131361867.setOnClickListener(null);
    view2131361867 = null;
  }
}
