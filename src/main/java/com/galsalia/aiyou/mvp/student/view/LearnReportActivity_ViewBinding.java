/*
 * Looks up the learning report screen's views by id under the given root and stores them in
 * LearnReportActivity fields; unbind sets them all back to null. Every lookup is required, so a
 * layout missing any of these ids fails when the binding is created, not later when the field is
 * used. Nothing is wired for clicks here, so unbind has no listeners to remove.
 */
package com.galsalia.aiyou.mvp.student.view;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.widget.CircleProgressView;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;

import de.hdodenhof.circleimageview.CircleImageView;

public class LearnReportActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is also the sign that the binding has already been cleared.
   */
  private LearnReportActivity target;

  public LearnReportActivity_ViewBinding(LearnReportActivity target) {
    // Activity form: the search starts from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LearnReportActivity_ViewBinding(LearnReportActivity target, View source) {
    this.target = target;

    // Each call finds the view by id and casts it to the given class; the quoted text names the
    // field in the error thrown when the id is missing or the view has another type.
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvLessonInfo = Utils.findRequiredViewAsType(source, R.id.tv_lesson_info, "field 'tvLessonInfo'", TextView.class);
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // These text views are bound separately from the progress bars further down; nothing in this
    // class links a text view to its bar.
    target.tvShangTaiLong = Utils.findRequiredViewAsType(source, R.id.tv_shang_tai_long, "field 'tvShangTaiLong'", TextView.class);
    target.tvShouQuanLong = Utils.findRequiredViewAsType(source, R.id.tv_shou_quan_long, "field 'tvShouQuanLong'", TextView.class);
    target.rbStar = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'rbStar'", RatingBar.class);
    target.tvCompleteNumber = Utils.findRequiredViewAsType(source, R.id.tv_complete_number, "field 'tvCompleteNumber'", TextView.class);
    target.tvLearnStatus = Utils.findRequiredViewAsType(source, R.id.tv_learn_status, "field 'tvLearnStatus'", TextView.class);
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    // The three count text views have matching CircleProgressView fields, bound below under cpv
    // ids.
    target.tvChuQingCount = Utils.findRequiredViewAsType(source, R.id.tv_chu_qing_count, "field 'tvChuQingCount'", TextView.class);
    target.tvZaoTuiCount = Utils.findRequiredViewAsType(source, R.id.tv_zao_tui_count, "field 'tvZaoTuiCount'", TextView.class);
    target.tvChiDaoCount = Utils.findRequiredViewAsType(source, R.id.tv_chi_dao_count, "field 'tvChiDaoCount'", TextView.class);
    target.tvTeacherComment = Utils.findRequiredViewAsType(source, R.id.tv_teacher_comment, "field 'tvTeacherComment'", TextView.class);
    target.nsvScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_scroll_view, "field 'nsvScrollView'", NestedScrollView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.civTeacherAvatar = Utils.findRequiredViewAsType(source, R.id.civ_teacher_avatar, "field 'civTeacherAvatar'", CircleImageView.class);
    target.cpvChuQingCount = Utils.findRequiredViewAsType(source, R.id.cpv_chu_qing_count, "field 'cpvChuQingCount'", CircleProgressView.class);
    target.cpvZaoTuiCount = Utils.findRequiredViewAsType(source, R.id.cpv_zao_tui_count, "field 'cpvZaoTuiCount'", CircleProgressView.class);
    target.cpvChiDaoCount = Utils.findRequiredViewAsType(source, R.id.cpv_chi_dao_count, "field 'cpvChiDaoCount'", CircleProgressView.class);
    target.pbShangTaiLong = Utils.findRequiredViewAsType(source, R.id.pb_shang_tai_long, "field 'pbShangTaiLong'", ProgressBar.class);
    // Bound to R.id.pb_shou_quan, without the long suffix that its text view's id has.
    target.pbShouQuan = Utils.findRequiredViewAsType(source, R.id.pb_shou_quan, "field 'pbShouQuan'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // Reads target once so the null check and the clearing use the same reference.
    LearnReportActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be released with the activity; any use of them after
    // unbind finds null.
    target.tlToolbar = null;
    target.msvStatusView = null;
    target.tvTeacherName = null;
    target.tvLessonInfo = null;
    target.tvRanking = null;
    target.tvPhone = null;
    target.tvShangTaiLong = null;
    target.tvShouQuanLong = null;
    target.rbStar = null;
    target.tvCompleteNumber = null;
    target.tvLearnStatus = null;
    target.civAvatar = null;
    target.tvChuQingCount = null;
    target.tvZaoTuiCount = null;
    target.tvChiDaoCount = null;
    target.tvTeacherComment = null;
    target.nsvScrollView = null;
    target.tvContent = null;
    target.civTeacherAvatar = null;
    target.cpvChuQingCount = null;
    target.cpvZaoTuiCount = null;
    target.cpvChiDaoCount = null;
    target.pbShangTaiLong = null;
    target.pbShouQuan = null;
  }
}
