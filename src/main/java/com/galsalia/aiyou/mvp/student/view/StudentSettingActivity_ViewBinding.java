/*
 * Connects StudentSettingActivity's layout to its fields and click handlers. The constructor looks
 * up each view by id, stores it in the activity field or keeps it here, and installs a debounced
 * listener that calls the matching activity method. unbind reverses this, clearing the activity
 * fields and the listeners, and can run only once.
 */
package com.galsalia.aiyou.mvp.student.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.widget.UserInfoView;
import com.galsalia.go.common.widget.Toolbar;

public class StudentSettingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards, which marks the bindings as cleared.
   */
  private StudentSettingActivity target;

  /**
   * Clicked views are kept here so unbind can remove their listeners, including the ones that have
   * no field in the activity.
   */
  private View uivSwitchAccountView;
  private View uivLanguageSettingView;
  private View uivClearCacheView;
  private View uivFeedbackView;
  private View uivCheckUpdateView;
  private View uivUserProtocolView;
  private View uivPrivacyView;
  private View btnLogoutView;

  public StudentSettingActivity_ViewBinding(StudentSettingActivity target) {
    // Uses the window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  public StudentSettingActivity_ViewBinding(final StudentSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description text names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.uiv_switch_account, "field 'uivSwitchAccount' and method 'gotoSwitchAccountView'");
    target.uivSwitchAccount = Utils.castView(view, R.id.uiv_switch_account, "field 'uivSwitchAccount'", UserInfoView.class);
    uivSwitchAccountView = view;
    // The debouncing listener ignores a repeated click posted before the first one's handling
    // ends, so one fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSwitchAccountView();
      }
    });
    view = Utils.findRequiredView(source, R.id.uiv_language_setting, "field 'uivLanguageSetting' and method 'gotoSwitchLanguageView'");
    target.uivLanguageSetting = Utils.castView(view, R.id.uiv_language_setting, "field 'uivLanguageSetting'", UserInfoView.class);
    uivLanguageSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSwitchLanguageView();
      }
    });
    view = Utils.findRequiredView(source, R.id.uiv_clear_cache, "field 'uivClearCache' and method 'onClearCache'");
    target.uivClearCache = Utils.castView(view, R.id.uiv_clear_cache, "field 'uivClearCache'", UserInfoView.class);
    uivClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearCache();
      }
    });
    view = Utils.findRequiredView(source, R.id.uiv_feedback, "field 'uivFeedback' and method 'gotoFeedbackView'");
    target.uivFeedback = Utils.castView(view, R.id.uiv_feedback, "field 'uivFeedback'", UserInfoView.class);
    uivFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoFeedbackView();
      }
    });
    view = Utils.findRequiredView(source, R.id.uiv_check_update, "field 'uivCheckUpdate' and method 'onUpdate'");
    target.uivCheckUpdate = Utils.castView(view, R.id.uiv_check_update, "field 'uivCheckUpdate'", UserInfoView.class);
    uivCheckUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdate();
      }
    });
    // The toolbar is only bound as a field; its back click is set up in initListener.
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    // The agreement, privacy and logout views have no activity field; only their click handlers
    // are bound.
    view = Utils.findRequiredView(source, R.id.uiv_user_protocol, "method 'onGotoUserProtocolView'");
    uivUserProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoUserProtocolView();
      }
    });
    view = Utils.findRequiredView(source, R.id.uiv_privacy, "method 'onGotoPrivacyView'");
    uivPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoPrivacyView();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onLogout'");
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogout();
      }
    });
  }

  @Override
  public void unbind() {
    StudentSettingActivity target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity fields drops its references to the views after unbinding.
    target.uivSwitchAccount = null;
    target.uivLanguageSetting = null;
    target.uivClearCache = null;
    target.uivFeedback = null;
    target.uivCheckUpdate = null;
    target.tlToolbar = null;

    uivSwitchAccountView.setOnClickListener(null);
    uivSwitchAccountView = null;
    uivLanguageSettingView.setOnClickListener(null);
    uivLanguageSettingView = null;
    uivClearCacheView.setOnClickListener(null);
    uivClearCacheView = null;
    uivFeedbackView.setOnClickListener(null);
    uivFeedbackView = null;
    uivCheckUpdateView.setOnClickListener(null);
    uivCheckUpdateView = null;
    uivUserProtocolView.setOnClickListener(null);
    uivUserProtocolView = null;
    uivPrivacyView.setOnClickListener(null);
    uivPrivacyView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
  }
}
