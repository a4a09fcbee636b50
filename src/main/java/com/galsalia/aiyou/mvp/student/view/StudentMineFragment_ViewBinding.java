/*
 * Binds StudentMineFragment's header views and fourteen click targets to the layout under the
 * given root view, and undoes all of it in unbind. Each click target's view is stored in a field
 * so unbind can remove its listener; the listeners call the fragment's goto methods. Every lookup
 * is required: a missing id or a wrong view type throws while binding. The only constructor takes
 * a root view, so the caller must pass the fragment's inflated view.
 */
package com.galsalia.aiyou.mvp.student.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.widget.StudentMineItemView;

import de.hdodenhof.circleimageview.CircleImageView;

public class StudentMineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect a second call.
   */
  private StudentMineFragment target;

  /**
   * Kept only so unbind can detach their listeners. Apart from smivConversation, none of these
   * views is given to the fragment.
   */
  private View smivConversationView;
  private View rlUserInfoView;
  private View smivHomepageView;
  private View smivScoresView;
  private View smivRankingView;
  private View smivCloudDataView;
  private View smivClassroomRecordView;
  private View smivClassReminderView;
  private View smivHonorView;
  private View smivWishListView;
  private View smivReadingRecordView;
  private View smivReservationView;
  private View smivWrongWordsView;
  private View smivSettingView;

  /**
   * target is final because the anonymous click listeners capture it.
   */
  public StudentMineFragment_ViewBinding(final StudentMineFragment target, View source) {
    this.target = target;

    View view;
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCampus = Utils.findRequiredViewAsType(source, R.id.tv_campus, "field 'tvCampus'", TextView.class);
    // smivConversation is both a field and a click target. It is first found without a type and
    // then cast, and the description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.smiv_conversation, "field 'smivConversation' and method 'gotoConversationView'");
    target.smivConversation = Utils.castView(view, R.id.smiv_conversation, "field 'smivConversation'", StudentMineItemView.class);
    smivConversationView = view;
    // The debounced listener ignores a click that arrives while an earlier debounced click is
    // still being handled, so a quick double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoConversationView();
      }
    });
    // The user-info area is only a click target, so no field on the fragment is set for it.
    view = Utils.findRequiredView(source, R.id.rl_user_info, "method 'gotoUserInfoView'");
    rlUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoUserInfoView();
      }
    });
    // The remaining entries follow the same pattern: find the view, keep it for unbind, and
    // forward the click to one goto method.
    view = Utils.findRequiredView(source, R.id.smiv_homepage, "method 'gotoHomepageView'");
    smivHomepageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoHomepageView();
      }
    });
    view = Utils.findRequiredView(source, R.id.smiv_scores, "method 'gotoScoresView'");
    smivScoresView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoScoresView();
      }
    });
    view = Utils.findRequiredView(source, R.id.smiv_ranking, "method 'gotoRankingView'");
    smivRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoRankingView();
      }
    });
    view = Utils.findRequiredView(source, R.id.smiv_cloud_data, "method 'gotoCloudDataView'");
    smivCloudDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoCloudDataView();
      }
    });
    view = Utils.findRequiredView(source, R.id.smiv_classroom_record, "method 'gotoClassroomRecordView'");
    smivClassroomRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoClassroomRecordView();
      }
    });
    view = Utils.findRequiredView(source, R.id.smiv_class_reminder, "method 'gotoClassReminderView'");
    smivClassReminderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoClassReminderView();
      }
    });
    view = Utils.findRequiredView(source, R.id.smiv_honor, "method 'gotoHonorView'");
    smivHonorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoHonorView();
      }
    });
    view = Utils.findRequiredView(source, R.id.smiv_wish_list, "method 'gotoWishListView'");
    smivWishListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoWishListView();
      }
    });
    view = Utils.findRequiredView(source, R.id.smiv_reading_record, "method 'gotoReadingRecordView'");
    smivReadingRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoReadingRecordView();
      }
    });
    view = Utils.findRequiredView(source, R.id.smiv_reservation, "method 'gotoReservationView'");
    smivReservationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoReservationView();
      }
    });
    view = Utils.findRequiredView(source, R.id.smiv_wrong_words, "method 'gotoWrongWordsView'");
    smivWrongWordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoWrongWordsView();
      }
    });
    view = Utils.findRequiredView(source, R.id.smiv_setting, "method 'gotoSettingView'");
    smivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSettingView();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before the field is cleared, so the rest of unbind can still
    // reach the fragment.
    StudentMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to views that are being discarded.
    target.srlRefreshLayout = null;
    target.civAvatar = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvCampus = null;
    target.smivConversation = null;

    // Listeners are removed before the view references are dropped, so a click after unbind cannot
    // reach the fragment.
    smivConversationView.setOnClickListener(null);
    smivConversationView = null;
    rlUserInfoView.setOnClickListener(null);
    rlUserInfoView = null;
    smivHomepageView.setOnClickListener(null);
    smivHomepageView = null;
    smivScoresView.setOnClickListener(null);
    smivScoresView = null;
    smivRankingView.setOnClickListener(null);
    smivRankingView = null;
    smivCloudDataView.setOnClickListener(null);
    smivCloudDataView = null;
    smivClassroomRecordView.setOnClickListener(null);
    smivClassroomRecordView = null;
    smivClassReminderView.setOnClickListener(null);
    smivClassReminderView = null;
    smivHonorView.setOnClickListener(null);
    smivHonorView = null;
    smivWishListView.setOnClickListener(null);
    smivWishListView = null;
    smivReadingRecordView.setOnClickListener(null);
    smivReadingRecordView = null;
    smivReservationView.setOnClickListener(null);
    smivReservationView = null;
    smivWrongWordsView.setOnClickListener(null);
    smivWrongWordsView = null;
    smivSettingView.setOnClickListener(null);
    smivSettingView = null;
  }
}
