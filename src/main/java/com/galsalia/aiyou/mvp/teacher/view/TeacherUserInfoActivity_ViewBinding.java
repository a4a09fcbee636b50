/*
 * Connects TeacherUserInfoActivity to its layout by storing eight views in the activity's
 * package-private fields and attaching click handlers to six of them. Most rows are both stored
 * and clickable. The avatar image and branch school row are only stored, and the avatar's
 * surrounding layout is only clickable. unbind reverses all of this once, clearing the fields and
 * detaching the listeners.
 */
package com.galsalia.aiyou.mvp.teacher.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.widget.UserInfoView;
import com.galsalia.go.common.widget.Toolbar;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeacherUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can reach the activity's fields. It becomes null on the first unbind.
   */
  private TeacherUserInfoActivity target;

  /**
   * These six private fields hold the clicked views only so that unbind can remove their
   * listeners.
   */
  private View view2131362887;

  private View view2131362893;

  private View view2131362875;

  private View view2131362888;

  private View view2131362890;

  private View view2131362514;

  public TeacherUserInfoActivity_ViewBinding(TeacherUserInfoActivity target) {
    // Searches from the decor view, so the content view must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherUserInfoActivity_ViewBinding(final TeacherUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // The avatar image is only stored. Taps on it are handled by the enclosing layout bound at the
    // end of the constructor.
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    // The lookup throws IllegalStateException, quoting this string, if the id is missing. castView
    // throws if the view is not a UserInfoView.
    view = Utils.findRequiredView(source, R.id.uiv_nickname, "field 'uivNickname' and method 'gotoModifyUsernameView'");
    target.uivNickname = Utils.castView(view, R.id.uiv_nickname, "field 'uivNickname'", UserInfoView.class);
    view2131362887 = view;
    // The debouncing listener ignores further clicks until the main thread has handled this one,
    // so one tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoModifyUsernameView();
      }
    });
    view = Utils.findRequiredView(source, R.id.uiv_sex, "field 'uivSex' and method 'onShowSexDialog'");
    target.uivSex = Utils.castView(view, R.id.uiv_sex, "field 'uivSex'", UserInfoView.class);
    view2131362893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowSexDialog();
      }
    });
    // The uivArea field is bound to the uiv_area_choose id, not an id matching its name.
    view = Utils.findRequiredView(source, R.id.uiv_area_choose, "field 'uivArea' and method 'showAreaPickerDialog'");
    target.uivArea = Utils.castView(view, R.id.uiv_area_choose, "field 'uivArea'", UserInfoView.class);
    view2131362875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAreaPickerDialog();
      }
    });
    // The branch school row is display-only, so it gets no listener.
    target.uivBranchSchool = Utils.findRequiredViewAsType(source, R.id.uiv_branch_school, "field 'uivBranchSchool'", UserInfoView.class);
    view = Utils.findRequiredView(source, R.id.uiv_phone, "field 'uivPhone' and method 'gotoModifyPhoneView'");
    target.uivPhone = Utils.castView(view, R.id.uiv_phone, "field 'uivPhone'", UserInfoView.class);
    view2131362888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoModifyPhoneView();
      }
    });
    view = Utils.findRequiredView(source, R.id.uiv_qr, "field 'uivQR' and method 'onGotoQRView'");
    target.uivQR = Utils.castView(view, R.id.uiv_qr, "field 'uivQR'", UserInfoView.class);
    view2131362890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoQRView();
      }
    });
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    // The click target for the avatar is its surrounding layout, so taps anywhere in the row open
    // the avatar dialog.
    view = Utils.findRequiredView(source, R.id.rl_avatar_layout, "method 'onModifyAvatar'");
    view2131362514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModifyAvatar();
      }
    });
  }

  @Override
  public void unbind() {
    TeacherUserInfoActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, and its code must not use them.
    target.civAvatar = null;
    target.uivNickname = null;
    target.uivSex = null;
    target.uivArea = null;
    target.uivBranchSchool = null;
    target.uivPhone = null;
    target.uivQR = null;
    target.tlToolbar = null;

    // Detaching each listener removes the anonymous classes' reference to the activity from the
    // views.
    view2131362887.setOnClickListener(null);
    view2131362887 = null;
    view2131362893.setOnClickListener(null);
    view2131362893 = null;
    view2131362875.setOnClickListener(null);
    view2131362875 = null;
    view2131362888.setOnClickListener(null);
    view2131362888 = null;
    view2131362890.setOnClickListener(null);
    view2131362890 = null;
    view2131362514.setOnClickListener(null);
    view2131362514 = null;
  }
}
