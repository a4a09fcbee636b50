package com.galsalia.aiyou.mvp.student.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.widget.UserInfoView;
import com.galsalia.go.common.widget.Toolbar;

import de.hdodenhof.circleimageview.CircleImageView;

public class StudentUserInfoActivity_ViewBinding implements Unbinder {
    private StudentUserInfoActivity target;

    private View nicknameView;
    private View validPhoneView;
    private View modifyPwdView;
    private View sexView;
    private View birthdayView;
    private View qrView;
    private View avatarLayoutView;

    public StudentUserInfoActivity_ViewBinding(StudentUserInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StudentUserInfoActivity_ViewBinding(final StudentUserInfoActivity target, View source) {
        this.target = target;

        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
        target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
        nicknameView = Utils.findRequiredView(source, R.id.uiv_nickname, "field 'uivNickname' and method 'gotoModifyNicknameView'");
        target.uivNickname = Utils.castView(nicknameView, R.id.uiv_nickname, "field 'uivNickname'", UserInfoView.class);
        nicknameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.gotoModifyNicknameView();
            }
        });
        validPhoneView = Utils.findRequiredView(source, R.id.uiv_valid_phone, "field 'uivBindPhone' and method 'gotoValidPhoneView'");
        target.uivBindPhone = Utils.castView(validPhoneView, R.id.uiv_valid_phone, "field 'uivBindPhone'", UserInfoView.class);
        validPhoneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.gotoValidPhoneView();
            }
        });
        modifyPwdView = Utils.findRequiredView(source, R.id.uiv_modify_pwd, "field 'uivModifyPwd' and method 'gotoModifyPwdView'");
        target.uivModifyPwd = Utils.castView(modifyPwdView, R.id.uiv_modify_pwd, "field 'uivModifyPwd'", UserInfoView.class);
        modifyPwdView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.gotoModifyPwdView();
            }
        });
        sexView = Utils.findRequiredView(source, R.id.uiv_sex, "field 'uivSex' and method 'onShowSexDialog'");
        target.uivSex = Utils.castView(sexView, R.id.uiv_sex, "field 'uivSex'", UserInfoView.class);
        sexView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onShowSexDialog();
            }
        });
        birthdayView = Utils.findRequiredView(source, R.id.uiv_birthday, "field 'uivBirthday' and method 'onShowBirthdayDialog'");
        target.uivBirthday = Utils.castView(birthdayView, R.id.uiv_birthday, "field 'uivBirthday'", UserInfoView.class);
        birthdayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onShowBirthdayDialog();
            }
        });
        target.uivCampus = Utils.findRequiredViewAsType(source, R.id.uiv_campus, "field 'uivCampus'", UserInfoView.class);
        qrView = Utils.findRequiredView(source, R.id.uiv_qr, "method 'gotoQRView'");
        qrView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.gotoQRView();
            }
        });
        avatarLayoutView = Utils.findRequiredView(source, R.id.rl_avatar_layout, "method 'onModifyAvatar'");
        avatarLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onModifyAvatar();
            }
        });
    }

    @Override
    public void unbind() {
        StudentUserInfoActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlToolbar = null;
        target.civAvatar = null;
        target.uivNickname = null;
        target.uivBindPhone = null;
        target.uivModifyPwd = null;
        target.uivSex = null;
        target.uivBirthday = null;
        target.uivCampus = null;

        nicknameView.setOnClickListener(null);
        nicknameView = null;
        validPhoneView.setOnClickListener(null);
        validPhoneView = null;
        modifyPwdView.setOnClickListener(null);
        modifyPwdView = null;
        sexView.setOnClickListener(null);
        sexView = null;
        birthdayView.setOnClickListener(null);
        birthdayView = null;
        qrView.setOnClickListener(null);
        qrView = null;
        avatarLayoutView.setOnClickListener(null);
        avatarLayoutView = null;
    }
}
