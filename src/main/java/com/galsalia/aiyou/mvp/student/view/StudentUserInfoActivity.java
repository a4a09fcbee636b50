package com.galsalia.aiyou.mvp.student.view;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.common.CPersonalDataResult;
import com.galsalia.aiyou.entity.common.CQNTokenResult;
import com.galsalia.aiyou.mvp.common.view.ModifyPwdActivity;
import com.galsalia.aiyou.mvp.common.view.ModifyUsernameActivity;
import com.galsalia.aiyou.mvp.common.view.ModifyValidPhoneActivity;
import com.galsalia.aiyou.mvp.common.view.QRActivity;
import com.galsalia.aiyou.mvp.student.contract.StudentUserInfoContract;
import com.galsalia.aiyou.mvp.student.presenter.UserInfoPresenter;
import com.galsalia.aiyou.widget.UserInfoView;
import com.galsalia.go.common.adapter.callback.OnItemClickListener;
import com.galsalia.go.common.dialog.BottomSheetListDialog;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.DateUtil;
import com.galsalia.go.common.utils.Dimens;
import com.galsalia.go.common.utils.PermissionUtil;
import com.galsalia.go.common.utils.PictureUtils;
import com.galsalia.go.common.utils.image.GlideUtil;
import com.galsalia.go.common.utils.qiniu.QiniuUtil;
import com.galsalia.go.common.widget.Toolbar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class StudentUserInfoActivity extends BaseMvpActivity<UserInfoPresenter> implements StudentUserInfoContract.View, EasyPermissions.PermissionCallbacks {
    private StudentUserInfoActivity self = this;

    private static final int ALBUM_REQUEST = 1;
    private static final int CAMERA_REQUEST = ALBUM_REQUEST + 1;

    private static final String[] PERMISSION = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};

    Toolbar tlToolbar;

    CircleImageView civAvatar;

    UserInfoView uivNickname;
    UserInfoView uivBindPhone;
    UserInfoView uivModifyPwd;
    UserInfoView uivSex;
    UserInfoView uivBirthday;
    UserInfoView uivCampus;

    private LocalMedia media;

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_student_user_info;
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getPersonalData();
    }

    public void gotoQRView() {
        startActivity(QRActivity.class);
    }

    public void gotoModifyNicknameView() {
        startActivity(ModifyUsernameActivity.class);
    }

    public void gotoValidPhoneView() {
        startActivity(ModifyValidPhoneActivity.class);
    }

    public void gotoModifyPwdView() {
        startActivity(ModifyPwdActivity.class);
    }

    public void onShowSexDialog() {
        final BottomSheetListDialog sexDialog = new BottomSheetListDialog(self);
        sexDialog.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                sexDialog.dismiss();
                showLoading();
                mPresenter.modifyUserInfo("", "", (position == 0) ? "1" : "2", "", "", "", "");
            }
        });
        sexDialog.setItem("男", "女");
        if (sexDialog.isShowing())
            sexDialog.dismiss();
        else
            sexDialog.show();
    }

    public void onShowBirthdayDialog() {
        Calendar now = Calendar.getInstance();
        TimePickerBuilder builder = new TimePickerBuilder(self, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                showLoading();
                String time = String.format("%s-%s-%s", DateUtil.format2(year + ""), DateUtil.format2((month + 1) + ""), DateUtil.format2(day + ""));
                mPresenter.modifyUserInfo("", "", "", time, "", "", "");
            }
        });
        builder.setCancelText(getResources().getString(R.string.cancel));
        builder.setSubmitText(getResources().getString(R.string.determine));
        builder.setContentTextSize(Dimens.getSp(self, R.dimen.sp_18));
        builder.setTitleSize(Dimens.getSp(self, R.dimen.sp_18));
        builder.setTitleText(getResources().getString(R.string.choose_date_of_birth));
        builder.setTitleColor(Color.BLACK);
        builder.setSubmitColor(Color.BLACK);
        builder.setCancelColor(Color.BLACK);
        builder.setRangDate(null, now);
        builder.build().show();
    }

    public void onModifyAvatar() {
        final BottomSheetListDialog avatarDialog = new BottomSheetListDialog(self);
        avatarDialog.setItem(getResources().getString(R.string.camera), getResources().getString(R.string.album));
        avatarDialog.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                if (position == 0)
                    gotoCamera();
                else
                    gotoAlbum();
                avatarDialog.dismiss();
            }
        });
        if (avatarDialog.isShowing())
            avatarDialog.dismiss();
        else
            avatarDialog.show();
    }

    private void gotoAlbum() {
        if (PermissionUtil.checkPermission(self, PERMISSION))
            PictureUtils.openAlbumOneAndCrap(self, ALBUM_REQUEST);
        else
            PermissionUtil.requestPermission(self, getResources().getString(R.string.need_camera_and_read_permission), ALBUM_REQUEST, PERMISSION);
    }

    private void gotoCamera() {
        if (PermissionUtil.checkPermission(self, PERMISSION))
            PictureUtils.openCameraAndCrap(self, CAMERA_REQUEST);
        else
            PermissionUtil.requestPermission(self, getResources().getString(R.string.need_camera_and_read_permission), CAMERA_REQUEST, PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, self);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == CAMERA_REQUEST)
            PictureUtils.openCameraAndCrap(self, CAMERA_REQUEST);
        else
            PictureUtils.openAlbumOneAndCrap(self, ALBUM_REQUEST);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(self, perms))
            new AppSettingsDialog.Builder(self)
                    .setRationale(getResources().getString(R.string.no_permission_prompt))
                    .setTitle(getResources().getString(R.string.necessary_permission))
                    .build()
                    .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case ALBUM_REQUEST:
                uploadImage(data);
                break;
            case CAMERA_REQUEST:
                uploadImage(data);
                break;
        }
    }

    private void uploadImage(Intent data) {
        List<LocalMedia> temp = PictureSelector.obtainMultipleResult(data);
        if (temp == null || temp.isEmpty())
            return;
        media = temp.get(0);
        showLoading();
        mPresenter.getToken();
    }

    @Override
    public void getPersonalDataSuccess(CPersonalDataResult cpdr) {
        if (cpdr == null)
            return;
        GlideUtil.loadAvatar(self, cpdr.getAvatar(), civAvatar);
        uivNickname.setValue(cpdr.getName());
        uivBindPhone.setValue(cpdr.getPhone());
        if (cpdr.getSex() == 0)
            uivSex.setValue(getResources().getString(R.string.please_choose));
        else
            uivSex.setValue((cpdr.getSex() == 1) ? getResources().getString(R.string.sex_man) : getResources().getString(R.string.sex_woman));
        String birthday = DateUtil.ymdFormat(cpdr.getBirthTime());
        uivBirthday.setValue(birthday);
        uivCampus.setValue(cpdr.getCampusName());
    }

    @Override
    public void modifyUserInfoSuccess() {
        dismissLoading();
        mPresenter.getPersonalData();
    }

    @Override
    public void getTokenSuccess(final CQNTokenResult cqtr) {
        if (cqtr == null || media == null)
            return;
        QiniuUtil.get().upload(media.isCompressed() ? media.getCompressPath() : media.getPath(), cqtr.getToken())
                .setUploadListener(new QiniuUtil.OnUploadListener() {
                    @Override
                    public void failed(String msg) {
                        dismissLoading();
                        toast(msg);
                    }

                    @Override
                    public void success(String url) {
                        mPresenter.modifyUserInfo(cqtr.getDomain() + url, "", "", "", "", "", "");
                    }
                });
    }
}
