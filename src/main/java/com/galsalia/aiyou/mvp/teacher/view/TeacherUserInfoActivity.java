/*
 * Shows and edits the user's personal data, refreshing it from the presenter on every resume and
 * filling the rows in getPersonalDataSuccess. Sex and area edits call modifyUserInfo with a single
 * non-empty argument, and modifyUserInfoSuccess fetches the data again so the rows update. The
 * avatar path runs through a chooser dialog, a permission check, the camera or album,
 * onActivityResult and uploadImage, which stores the chosen media. It then goes on to getToken, a
 * Qiniu upload in getTokenSuccess, and modifyUserInfo with the uploaded URL. The provinces list is
 * filled in the background by InitAreaTask and read by the area picker.
 */
package com.galsalia.aiyou.mvp.teacher.view;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.mibeto.huichao.addresspickerlibrary.CityPickerDialog;
import com.mibeto.huichao.addresspickerlibrary.InitAreaTask;
import com.mibeto.huichao.addresspickerlibrary.Util;
import com.mibeto.huichao.addresspickerlibrary.address.City;
import com.mibeto.huichao.addresspickerlibrary.address.County;
import com.mibeto.huichao.addresspickerlibrary.address.Province;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.common.CPersonalDataResult;
import com.galsalia.aiyou.entity.common.CQNTokenResult;
import com.galsalia.aiyou.mvp.common.view.ModifyUsernameActivity;
import com.galsalia.aiyou.mvp.common.view.ModifyValidPhoneActivity;
import com.galsalia.aiyou.mvp.common.view.QRActivity;
import com.galsalia.aiyou.mvp.teacher.contract.TeacherUserInfoContract;
import com.galsalia.aiyou.mvp.teacher.presenter.TeacherUserInfoPresenter;
import com.galsalia.aiyou.widget.UserInfoView;
import com.galsalia.go.common.adapter.callback.OnItemClickListener;
import com.galsalia.go.common.dialog.BottomSheetListDialog;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.PermissionUtil;
import com.galsalia.go.common.utils.PictureUtils;
import com.galsalia.go.common.utils.image.GlideUtil;
import com.galsalia.go.common.utils.qiniu.QiniuUtil;
import com.galsalia.go.common.widget.Toolbar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class TeacherUserInfoActivity extends BaseMvpActivity<TeacherUserInfoPresenter> implements TeacherUserInfoContract.View, EasyPermissions.PermissionCallbacks, InitAreaTask.onLoadingAddressListener {

    // 相册相机需要权限申请
    private static final String[] PERMISSION = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Each code serves as both a permission request code and an activity result code, so
     * onPermissionsGranted and onActivityResult can tell the camera path from the album path.
     */
    private static final int ALBUM_REQUEST = 1;
    private static final int CAMERA_REQUEST = 2;
    /**
     * Stands in for this inside anonymous listeners, where this would name the listener.
     */
    private TeacherUserInfoActivity self = this;
    /**
     * Set in uploadImage and read later by getTokenSuccess once the upload token arrives.
     */
    private LocalMedia media;
    /**
     * Created anew in each onLoading call and closed in onLoadFinished.
     */
    private Dialog progressDialog;
    /**
     * InitAreaTask fills this list in place. An empty list means the address data has not been
     * loaded yet.
     */
    private ArrayList<Province> provinces;

    @Override
    public TeacherUserInfoPresenter createPresenter() {
        return new TeacherUserInfoPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        // This loading indicator is closed by getPersonalDataSuccess or failure, once the request
        // made in onResume returns.
        showLoading();
        if (provinces == null) {
            provinces = new ArrayList<>();
        }
        if (provinces.isEmpty()) {
            // The task receives the list itself and fills it, so provinces becomes non-empty
            // without being reassigned.
            InitAreaTask task = new InitAreaTask(self, provinces);
            task.execute(0);
            task.setOnLoadingAddressListener(self);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume makes the rows show changes made in the nickname or phone
        // screens after returning from them.
        mPresenter.getPersonalData();
    }

    /**
     * These fields are package-private so that TeacherUserInfoActivity_ViewBinding can assign
     * them. They are null before binding and after unbind.
     */
    CircleImageView civAvatar;
    UserInfoView uivNickname;
    UserInfoView uivSex;
    UserInfoView uivArea;
    UserInfoView uivBranchSchool;
    UserInfoView uivPhone;
    UserInfoView uivQR;
    Toolbar tlToolbar;

    @Override
    public void failure(String str) {
        toast(str);
        // Closes the loading indicator, whichever request failed.
        dismissLoading();
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View leftView) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_teacher_user_info;
    }

    /**
     * 简述: 修改性别
     * 细节: 弹出性别选择对话框
     */
    public void onShowSexDialog() {
        BottomSheetListDialog sexDialog = new BottomSheetListDialog(self);
        sexDialog.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                sexDialog.dismiss();
                showLoading();
                // Only the third argument is set. Position 0 (男) sends "1" and position 1 (女)
                // sends "2", matching the 1 and 2 values read back in getPersonalDataSuccess.
                mPresenter.modifyUserInfo("", "", position == 0 ? "1" : "2", "", "", "", "");
            }
        });
        sexDialog.setItem("男", "女");
        if (sexDialog.isShowing()) {
            sexDialog.dismiss();
        } else {
            sexDialog.show();
        }
    }

    /**
     * 简述: 修改头像
     * 细节: 弹出头像修改方式对话框
     */
    public void onModifyAvatar() {
        BottomSheetListDialog avatarDialog = new BottomSheetListDialog(self);
        avatarDialog.setItem(getResources().getString(R.string.camera), getResources().getString(R.string.album));
        avatarDialog.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                if (position == 0) {
                    // Position 0 is the camera item and 1 is the album item, in the order passed
                    // to setItem above.
                    gotoCamera();
                } else {
                    gotoAlbum();
                }
                avatarDialog.dismiss();
            }
        });
        if (avatarDialog.isShowing()) {
            avatarDialog.dismiss();
        } else {
            avatarDialog.show();
        }
    }

    /**
     * 简述: 二维码页面
     * 细节: 跳转到二维码页面
     */
    public void onGotoQRView() {
        startActivity(QRActivity.class);
    }

    /**
     * 简述: 地区修改
     * 细节: 弹出地区修改对话框
     */
    public void showAreaPickerDialog() {
        // If the list is still empty, the task is started again, but the picker is not opened when
        // loading ends, because onLoadFinished only closes the progress dialog. The row has to be
        // tapped again.
        if (provinces.size() > 0) {
            showAddressDialog();
        } else {
            // 如果数据为空，则重新初始化
            InitAreaTask task = new InitAreaTask(self, provinces);
            task.execute(0);
            task.setOnLoadingAddressListener(self);
        }
    }

    /**
     * 简述: 弹出地址对话框
     * 细节: 生成地址对话框
     */
    private void showAddressDialog() {
        new CityPickerDialog(self, provinces, null, null, null, new CityPickerDialog.onCityPickedListener() {
            @Override
            public void onPicked(Province selectProvince, City selectCity, County selectCounty) {
                // Names are joined with no separator, and a null level adds nothing. For example,
                // province A, city B and no county give "AB", which is sent as the seventh
                // argument.
                StringBuilder sb = new StringBuilder();
                sb.append(selectProvince != null ? selectProvince.getAreaName() : "");
                sb.append(selectCity != null ? selectCity.getAreaName() : "");
                if (selectCounty != null) {
                    String county = selectCounty.getAreaName();
                    sb.append(county != null ? county : "");
                }
                showLoading();
                mPresenter.modifyUserInfo("", "", "", "", "", "", sb.toString());
            }
        }).show();
    }

    /**
     * 简述: 修改手机号
     * 细节: 跳转到修改手机号界面
     */
    public void gotoModifyPhoneView() {
        startActivity(ModifyValidPhoneActivity.class);
    }

    /**
     * 简述: 修改昵称
     * 细节: 跳转到修改昵称界面
     */
    public void gotoModifyUsernameView() {
        startActivity(ModifyUsernameActivity.class);
    }

    /**
     * 简述: 相册
     * 细节: 打开相册
     */
    private void gotoAlbum() {
        // Camera and storage-read permission are required together, even for the album.
        if (PermissionUtil.checkPermission(self, PERMISSION)) {
            // 相册
            PictureUtils.openAlbumOneAndCrap(self, ALBUM_REQUEST);
        } else {
            // 没有相机和读写权限
            PermissionUtil.requestPermission(self, getResources().getString(R.string.need_camera_and_read_permission), ALBUM_REQUEST, PERMISSION);
        }
    }

    /**
     * 简述: 相机
     * 细节: 打开相机
     */
    private void gotoCamera() {
        if (PermissionUtil.checkPermission(self, PERMISSION)) {
            // 有权限，进入拍照
            PictureUtils.openCameraAndCrap(self, CAMERA_REQUEST);
        } else {
            // Requesting with CAMERA_REQUEST lets onPermissionsGranted reopen the camera rather
            // than the album.
            PermissionUtil.requestPermission(self, getResources().getString(R.string.need_camera_and_read_permission), CAMERA_REQUEST, PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the raw result into calls to onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, self);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // 有权限了
        if (requestCode == CAMERA_REQUEST) {
            // 拍照
            PictureUtils.openCameraAndCrap(self, CAMERA_REQUEST);
        } else {
            // 相册
            PictureUtils.openAlbumOneAndCrap(self, ALBUM_REQUEST);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial that can still be asked again does nothing. Only a permanently denied
        // permission leads to the dialog that points to the system settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(self, perms)) {
            new AppSettingsDialog.Builder(self).setRationale(getResources().getString(R.string.no_permission_prompt)).setTitle(getResources().getString(R.string.necessary_permission)).build().show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and unknown request codes are ignored, so no loading indicator appears.
        if (resultCode == RESULT_OK) {
            // 获取相册/相机裁剪之后的image
            switch (requestCode) {
                case ALBUM_REQUEST:
                    // 相册图片
                    uploadImage(data);
                    break;
                case CAMERA_REQUEST:
                    // 拍照图片
                    uploadImage(data);
                    break;
            }
        }
    }

    /**
     * 简述: 上传图片
     * 细节: 获取上传凭证，准备将本地图片上传到云
     */
    private void uploadImage(Intent data) {
        // Only the first selected item is used. A null or empty selection leaves media unchanged
        // and starts nothing.
        List<LocalMedia> locals = PictureSelector.obtainMultipleResult(data);
        if (locals != null && !locals.isEmpty()) {
            // 有相片勾选
            showLoading();
            media = locals.get(0);
            // The loading indicator shown above stays open through the token request and the
            // upload. It closes only on modifyUserInfoSuccess, failure, or an upload failure.
            mPresenter.getToken();
        }
    }

    @Override
    public void getPersonalDataSuccess(CPersonalDataResult result) {
        dismissLoading();
        // A null result only closes the loading indicator.
        if (result != null) {
            // 显示头像图片
            GlideUtil.loadAvatar(self, result.getAvatar(), civAvatar);
            uivNickname.setValue(result.getName());
            // 显示性别
            if (result.getSex() == 0) {
                // A sex of 0 means not set. A value of 1 shows man, and any other value shows
                // woman.
                uivSex.setValue(getResources().getString(R.string.please_choose));
            } else {
                uivSex.setValue(result.getSex() == 1 ? getResources().getString(R.string.sex_man) : getResources().getString(R.string.sex_woman));
            }
            uivArea.setValue(TextUtils.isEmpty(result.getAddress()) ? getResources().getString(R.string.please_choose) : result.getAddress());
            uivBranchSchool.setValue(result.getCampusName());
            uivPhone.setValue(result.getPhone());
        }
    }

    @Override
    public void getTokenSuccess(final CQNTokenResult result) {
        if (result != null && media != null) {
            // The compressed file is preferred when the picker produced one. If result or media is
            // null, nothing is uploaded.
            QiniuUtil.get().upload(media.isCompressed() ? media.getCompressPath() : media.getPath(), result.getToken()).setUploadListener(new QiniuUtil.OnUploadListener() {
                @Override
                public void failed(String msg) {
                    dismissLoading();
                    toast(msg);
                }

                @Override
                public void success(String name) {
                    // The avatar URL is the token's domain followed by the stored name, sent as
                    // the first argument. Loading stays open until modifyUserInfoSuccess.
                    mPresenter.modifyUserInfo(result.getDomain() + name, "", "", "", "", "", "");
                }
            });
        }
    }

    @Override
    public void modifyUserInfoSuccess() {
        dismissLoading();
        // Fetching again after each edit is how the rows come to show the new sex, area or avatar.
        mPresenter.getPersonalData();
    }

    @Override
    public void onLoadFinished() {
        progressDialog.dismiss();
    }

    @Override
    public void onLoading() {
        // Each start of loading makes a new dialog and replaces the reference, so onLoadFinished
        // closes only the latest one.
        progressDialog = Util.createLoadingDialog(self, "...", true, 0);
        progressDialog.show();
    }
}
