/*
 * Connects the activity's layout views to its fields by id. Each lookup fails with a message
 * naming the field if a view is missing or has the wrong type. Clicks on the comment and like text
 * views are forwarded to onComment and onLike. Either constructor performs all the binding at
 * once. unbind clears every field and both click listeners, and can run only once.
 */
package com.galsalia.aiyou.mvp.student.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.widget.KeyboardView;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;

import de.hdodenhof.circleimageview.CircleImageView;

public class StudentRecordingShowDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are written; setting it to null in unbind marks the bindings as cleared.
   */
  private StudentRecordingShowDetailsActivity target;

  /**
   * Kept so that unbind can detach the comment view's click listener; the next field does the same
   * for the like view.
   */
  private View view2131362707;

  private View view2131362758;

  public StudentRecordingShowDetailsActivity_ViewBinding(
      StudentRecordingShowDetailsActivity target) {
    // The window's decor view is used as the root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public StudentRecordingShowDetailsActivity_ViewBinding(
      final StudentRecordingShowDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field description ends up in that message.
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", 
        Toolbar.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", 
        RecyclerView.class);
    target.cbRecordingOrKeyboard = Utils.findRequiredViewAsType(source, R.id.cb_recording_or_keyboard, "field 'cbRecordingOrKeyboard'", 
        CheckBox.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", 
        EditText.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", 
        MultiStatusView.class);
    target.srlRefreshView = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshView'", 
        SmartRefreshLayout.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", 
        TextView.class);
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", 
        CircleImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", 
        TextView.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", 
        ImageView.class);
    // The comment view is found once and used both as the field and as the click source; its
    // description names the field and the method together.
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onComment'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    view2131362707 = view;
    // A DebouncingOnClickListener guards against rapid repeat clicks triggering onComment more
    // than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onLike'");
    target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", TextView.class);
    view2131362758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLike();
      }
    });
    target.tvReview = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'tvReview'", 
        TextView.class);
    target.kvKeyBoardView = Utils.findRequiredViewAsType(source, R.id.kv_keyboard, "field 'kvKeyBoardView'", 
        KeyboardView.class);
    target.cbStartOrStopPlay = Utils.findRequiredViewAsType(source, R.id.cb_start_or_stop, "field 'cbStartOrStopPlay'", 
        CheckBox.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", 
        TextView.class);
  }

  @Override
  public void unbind() {
    StudentRecordingShowDetailsActivity target = this.target;
    // A second unbind throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.tlToolbar = null;
    target.rvRecyclerView = null;
    target.cbRecordingOrKeyboard = null;
    target.etContent = null;
    target.msvStatusView = null;
    target.srlRefreshView = null;
    target.tvUsername = null;
    target.civAvatar = null;
    target.tvDate = null;
    target.ivPicture = null;
    target.tvComment = null;
    target.tvLike = null;
    target.tvReview = null;
    target.kvKeyBoardView = null;
    target.cbStartOrStopPlay = null;
    target.tvContent = null;

    // Each stored view's listener is removed before the reference is dropped, so it no longer
    // calls into the activity.
    view2131362707.setOnClickListener(null);
    view2131362707 = null;
    view2131362758.setOnClickListener(null);
    view2131362758 = null;
  }
}
