/*
 * Binds the seven views that TeacherClassInfoActivity marks with @BindView to its fields, and
 * releases them on unbind in the same order.
 */
package com.galsalia.aiyou.mvp.teacher.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeacherClassInfoActivity_ViewBinding implements Unbinder {
  private TeacherClassInfoActivity target;

  public TeacherClassInfoActivity_ViewBinding(TeacherClassInfoActivity target) {
    // Resolves the views under the activity's window decor view, which requires the content layout
    // to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherClassInfoActivity_ViewBinding(TeacherClassInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing from the layout or the
    // view has another type; note that the tv_campus id fills the tvClassCampus field.
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvClassCampus = Utils.findRequiredViewAsType(source, R.id.tv_campus, "field 'tvClassCampus'", TextView.class);
    target.tvClassMemberNumber = Utils.findRequiredViewAsType(source, R.id.tv_class_member_number, "field 'tvClassMemberNumber'", TextView.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    TeacherClassInfoActivity target = this.target;
    // Refuses a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views.
    target.tlToolbar = null;
    target.tvClassName = null;
    target.tvClassCampus = null;
    target.tvClassMemberNumber = null;
    target.rvRecyclerView = null;
    target.msvStatusView = null;
    target.civAvatar = null;
  }
}
