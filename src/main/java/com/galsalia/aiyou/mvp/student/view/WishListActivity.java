/*
 * Collects a wish: product name, description, an optional link and one uploaded picture, then
 * submits them through the presenter. A picture comes from the camera or album once the matching
 * permission is granted. onActivityResult adds it to the grid and asks the presenter for an upload
 * token. getTokenSuccess then uploads the file with QiniuUtil and, on success, records the
 * domain-prefixed URL in feedbackImages. Request codes 188 and 909 tie each permission request,
 * picker launch and result together. onSubmit checks the user type and the inputs, then sends only
 * the first recorded URL.
 */
package com.galsalia.aiyou.mvp.student.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.student.FeedbackImageAdapter;
import com.galsalia.aiyou.app.Constants;
import com.galsalia.aiyou.dialog.AppPermissionDialog;
import com.galsalia.aiyou.entity.common.CQNTokenResult;
import com.galsalia.aiyou.mvp.student.contract.WishListContract;
import com.galsalia.aiyou.mvp.student.presenter.WishListPresenter;
import com.galsalia.go.common.adapter.callback.OnItemClickListener;
import com.galsalia.go.common.dialog.BottomSheetListDialog;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.PermissionUtil;
import com.galsalia.go.common.utils.PictureUtils;
import com.galsalia.go.common.utils.UserSP;
import com.galsalia.go.common.utils.qiniu.QiniuUtil;
import com.galsalia.go.common.widget.ClearEditText;
import com.galsalia.go.common.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 心愿单
 */
public class WishListActivity extends BaseMvpActivity<WishListPresenter> implements WishListContract.View, EasyPermissions.PermissionCallbacks {
    /**
     * Assigned, like the other view fields, by WishListActivity_ViewBinding.
     */
    RecyclerView rvFeedbackImageRecyclerView;
    Toolbar tlToolbar;
    EditText etProductName;
    EditText etProductDesc;
    ClearEditText cetLink;

    private WishListActivity self = this;
    private FeedbackImageAdapter feedbackImageAdapter;
    /**
     * URLs of images that finished uploading; the adapter's data holds local media instead,
     * including items still uploading.
     */
    private List<String> feedbackImages = new ArrayList<>();
    /**
     * The picked media waiting for a token; getTokenSuccess reads it.
     */
    private LocalMedia media;
    private String productImageUrl;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initFeedbackImageRecyclerView();
    }

    private void initFeedbackImageRecyclerView() {
        // Four thumbnails per row.
        rvFeedbackImageRecyclerView.setLayoutManager(new GridLayoutManager(self, 4));
        feedbackImageAdapter = new FeedbackImageAdapter(self, new ArrayList<>());
        rvFeedbackImageRecyclerView.setAdapter(feedbackImageAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        feedbackImageAdapter.setOnItemClickListener(new FeedbackImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only the last position leads towards the picker; any other position previews the
                // picture at that index.
                if (position == feedbackImageAdapter.getItemCount() - 1) {
                    //添加图片
                    if (position != 2) {
                        // Reached only when the last item is not at position 2; at position 2 the
                        // tap does nothing.
                        showSelectPhotoDialog();
                    }
                } else {
                    //预览图片
                    PictureUtils.photoPreview(self, position, feedbackImageAdapter.getData());
                }
            }
        });
        feedbackImageAdapter.setOnRemoveClickListener(new FeedbackImageAdapter.OnRemoveClickListener() {
            @Override
            public void onRemove(int position) {
                // Removes the same index from the uploaded-URL list, so both lists must keep the
                // same order.
                feedbackImages.remove(position);
            }
        });
    }

    /**
     * 选择照片对话框
     */
    private void showSelectPhotoDialog() {
        final BottomSheetListDialog dialog = new BottomSheetListDialog(self);
        // Camera is item 0 and album item 1, matching the position check in the listener.
        dialog.setItem(
                getResources().getString(R.string.camera),
                getResources().getString(R.string.album));
        dialog.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object data, int position) {
                if (position == 0) {
                    // If the permission is missing, the request uses the same code, so
                    // onPermissionsGranted can open the same picker.
                    if (PermissionUtil.checkPermission(self, new String[]{"android.permission.CAMERA"})) {
                        PictureUtils.openCamera(self, 909);
                    } else {
                        PermissionUtil.requestPermission(self, getResources().getString(R.string.need_camera_and_read_permission), 909, new String[]{"android.permission.CAMERA"});
                    }
                } else {
                    if (PermissionUtil.checkPermission(self, new String[]{"android.permission.READ_EXTERNAL_STORAGE"})) {
                        PictureUtils.openAlbumOne(self, 188);
                    } else {
                        PermissionUtil.requestPermission(self, getResources().getString(R.string.need_camera_and_read_permission), 188, new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
                    }
                }
                // The sheet closes after either choice, whether a picker opened or a permission
                // prompt appeared.
                dialog.dismiss();
            }
        });
        if (dialog.isShowing()) {
            dialog.dismiss();
        } else {
            dialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, self);
    }

    /**
     * Reopens the picker that matches the granted request code, so a tap that needed permission
     * completes once it is granted.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        //获取权限成功后执行相应方法(需要权限之前先判断权限在处理特有方法)
        if (requestCode == 188) {
            //打开本地相册
            PictureUtils.openAlbumOne(self, 188);
        } else if (requestCode == 909) {
            //打开相机
            PictureUtils.openCamera(self, 909);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the settings dialog; an ordinary denial does nothing, and
        // the user can tap again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale(getResources().getString(R.string.no_permission_prompt))
                    .setTitle(getResources().getString(R.string.necessary_permission))
                    .build().show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code and adds nothing.
        if (resultCode == RESULT_OK) {
            // Album and camera results take the same path, because both return a picker result.
            switch (requestCode) {
                case 188:
                    //相册图片
                    uploadImage(data);
                    break;
                case 909:
                    //拍摄图片
                    uploadImage(data);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 上传图片
     *
     * @param data intent
     */
    private void uploadImage(Intent data) {
        // Only the first selected item is used; a null or empty result changes nothing.
        List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
        if (list != null && !list.isEmpty()) {
            // The thumbnail appears before the upload and is removed again if the upload fails.
            feedbackImageAdapter.addData(list.get(0));
            hideInputMethod();
            showLoading();
            // Held in a field because the token arrives later, through getTokenSuccess.
            media = list.get(0);
            mPresenter.getToken();
        }
    }

    /**
     * 提交数据
     */
    public void onSubmit() {
        // The stored user type is text, so it is parsed back before the comparison. Users of the
        // normal type get a permission dialog instead of a submission.
        if (Integer.parseInt(UserSP.get().getUserType()) == Constants.USER_TYPE.NORMAL.getUserType()) {
            new AppPermissionDialog(self).show();
            return;
        }
        String productName = etProductName.getText().toString();
        String productDesc = etProductDesc.getText().toString();
        String link = cetLink.getText().toString();
        // Name, description and at least one uploaded image are required; the link may be empty.
        if (TextUtils.isEmpty(productName) || TextUtils.isEmpty(productDesc) || (feedbackImages == null || feedbackImages.isEmpty())) {
            toast(getResources().getString(R.string.please_wish_details));
            return;
        }
        hideInputMethod();
        showLoading();
        // Only the first uploaded image URL is sent; with two uploads, the second is not
        // submitted.
        mPresenter.submitWishList(productName, productDesc, feedbackImages.get(0), link);
    }

    @Override
    public WishListPresenter createPresenter() {
        return new WishListPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_wish_list;
    }

    @Override
    public void failure(String message) {
        toast(message);
        dismissLoading();
    }

    @Override
    public void submitWishListSuccess() {
        dismissLoading();
        toast(getResources().getString(R.string.submit_wish_success));
        finish();
    }

    @Override
    public void getTokenSuccess(CQNTokenResult result) {
        // An upload starts only when there is both a token result and pending media.
        if (result != null && media != null) {
            // Captured so that the failure callback removes the exact item that was uploading,
            // even if a later pick replaces media.
            final LocalMedia uploading = media;
            // Uploads the compressed file when the picker produced one, otherwise the original
            // path.
            QiniuUtil.get().upload(media.isCompressed() ? media.getCompressPath() : media.getPath(), result.getToken()).setUploadListener(new QiniuUtil.OnUploadListener() {
                @Override
                public void failed(String message) {
                    dismissLoading();
                    toast(message);
                    // Drops the failed thumbnail from the grid; feedbackImages gets no entry for
                    // it.
                    feedbackImageAdapter.getData().remove(uploading);
                    feedbackImageAdapter.notifyDataSetChanged();
                }

                @Override
                public void success(String value) {
                    // The recorded URL is the token's domain followed by the returned value, for
                    // example domain "cdn/" and value "a.jpg" give "cdn/a.jpg".
                    dismissLoading();
                    //增加图片到集合中
                    feedbackImages.add(result.getDomain() + value);
                }
            });
        }
    }

}
