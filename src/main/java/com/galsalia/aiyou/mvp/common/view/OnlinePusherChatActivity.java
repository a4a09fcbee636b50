/*
 * Full-screen chat page with a tab layout over a ViewPager and a camera button that is hidden on
 * the second tab. The camera button calls gotoCameraView. It opens the camera directly when
 * permission is held; otherwise it asks for permission with REQUEST_CAMERA. The answer is routed
 * through EasyPermissions to onPermissionsGranted, which opens the camera, or onPermissionsDenied,
 * which offers app settings after a permanent refusal. Back and onReturn both close the page with
 * a fade.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.adapter.ViewPagerAdapter;
import com.galsalia.go.common.mvp.view.act.BaseActivity;
import com.galsalia.go.common.utils.PermissionUtil;
import com.galsalia.go.common.utils.PictureUtils;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * @类名 OnlinePusherChatActivity
 * @包名 com.galsalia.aiyou.mvp.common.view
 * @描述 对话页面
 */
public class OnlinePusherChatActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    TabLayout tlTabLayout;
    ViewPager vpViewPager;
    ImageView ivCamera;

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> title = new ArrayList<>();
    private ViewPagerAdapter viewPagerAdapter;

    private OnlinePusherChatActivity self = this;
    public static final int REQUEST_CAMERA = 1;
    /**
     * Read from the "question_room" extra; stays null when the intent carries no extras.
     */
    private String questionRoom;                // 问题房间号
    public static final String[] perms = {Manifest.permission.CAMERA};

    @Override
    public int getLayoutResId() {
        // requestWindowFeature must run before the content view is set. These window calls
        // therefore only work if the base class reads the layout id before calling setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_online_pusher_chat;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            questionRoom = bundle.getString("question_room");
        }
        fragments.add(OnlinePusherChatFragment.newInstance());
        title.add(getResources().getString(R.string.chat));
        title.add(getResources().getString(R.string.problem));
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(),  fragments, title);
        vpViewPager.setAdapter(viewPagerAdapter);
        // Builds the tabs from the adapter's pages and titles and keeps tab selection and paging
        // in step.
        tlTabLayout.setupWithViewPager(vpViewPager);
        tlTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 1 hides the camera and every other tab shows it. Until the first
                // selection change, the layout's own visibility applies.
                ivCamera.setVisibility(tab.getPosition() == 1 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super finishes the activity; the fade replaces the default exit animation.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public boolean isSetImmersionBar() {
        // Opts out of the base class's immersion bar, matching the full-screen flags set in
        // getLayoutResId.
        return false;
    }

    public void onReturn() {
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public void gotoCameraView() {
        // 校验权限
        if (PermissionUtil.checkPermission(self, perms)) {
            openCamera();
        } else {
            // The request code REQUEST_CAMERA identifies this request when the answer reaches
            // onPermissionsGranted and onPermissionsDenied.
            PermissionUtil.requestPermission(self, getResources().getString(R.string.need_camera_permissions), REQUEST_CAMERA, perms);
        }
    }

    private void openCamera() {
        // REQUEST_CAMERA (1) is reused as the request code for the camera result.
        PictureUtils.openCameraAndCrap(self, REQUEST_CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 用EasyPermissions帮助类，并回调到当前Activity或Fragment
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, self);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Other request codes are ignored.
        if (requestCode == REQUEST_CAMERA) {
            openCamera();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == REQUEST_CAMERA) {
            // 检测用户是不是拒绝了权限并且选了“不再询问”，是的话弹出对话框，由用户自己到设置中给应用赋权限
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                // Only a permanent refusal gets this dialog. A plain refusal does nothing, so the
                // user can tap the camera again to be asked again.
                new AppSettingsDialog.Builder(this)
                        .setRationale(getResources().getString(R.string.no_permission_prompt))
                        .setTitle(getResources().getString(R.string.necessary_permission))
                        .build().show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
