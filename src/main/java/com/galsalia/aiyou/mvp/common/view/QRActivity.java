/*
 * Shows a QR card for the user stored in UserSP. initData reads onlyId, userId and userType from
 * UserSP, encodes them as JSON into the QR image and asks QRPresenter for profile data. The
 * presenter answers through getUseInfoSuccess, which fills in the avatar, name and location, or
 * through failure, which shows a toast. Both answers hide the loading indicator that initData
 * started.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.common.CPersonalDataResult;
import com.galsalia.aiyou.mvp.common.contract.QRContract;
import com.galsalia.aiyou.mvp.common.presenter.QRPresenter;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.UserSP;
import com.galsalia.go.common.utils.image.GlideUtil;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zxing.util.ZXingUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * @fileName QRActivity
 * @describe 我的二维码界面
 */
public class QRActivity extends BaseMvpActivity<QRPresenter> implements QRContract.View {


    /**
     * These view fields are filled by QRActivity_ViewBinding from the activity_qr layout and are
     * set back to null when it unbinds.
     */
    Toolbar tlToolbar;
    CircleImageView civAvatar;
    TextView tvUsername;
    TextView tvLocation;
    ImageView ivQR;

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * The profile request runs in the background, but the QR is built right away from the UserSP
     * values and does not wait for the response. Only the avatar, name and location appear later.
     */
    @Override
    public void initData() {
        super.initData();
        String userType = UserSP.get().getUserType();
        String onlyId = UserSP.get().getOnlyId();
        String userId = UserSP.get().getUserId();
        showLoading();
        mPresenter.getUseInfo();

        QREntity qrEntity = new QREntity();
        qrEntity.setOnlyId(onlyId);
        qrEntity.setUserId(userId);
        qrEntity.setUserType(userType);

        // Gson serializes qrEntity to JSON with the keys onlyId, userId and userType, and
        // ZXingUtils draws that text as a 400x400 bitmap. Gson leaves out null fields by default,
        // so a missing id drops its key from the QR.
        Bitmap bitmap = ZXingUtils.createQRImage(new Gson().toJson(qrEntity, QREntity.class),400,400);
        ivQR.setImageBitmap(bitmap);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_qr;
    }

    @Override
    public QRPresenter createPresenter() {
        return new QRPresenter();
    }

    @Override
    public void failure(String msg) {
        toast(msg);
        dismissLoading();
    }

    @Override
    public void getUseInfoSuccess(CPersonalDataResult useInfo) {
        dismissLoading();
        // A null result still dismisses the loading indicator above, but the avatar and text views
        // keep their layout defaults.
        if (useInfo == null) return;

        GlideUtil.loadAvatar(this, useInfo.getAvatar(), civAvatar);
        tvLocation.setText(useInfo.getAddress());
        tvUsername.setText(useInfo.getName());

    }

    /**
     * Holds the data encoded into the QR. Gson takes the JSON keys from the field names, so
     * renaming a field changes what a scanner reads.
     */
    public class QREntity {

        private String onlyId;
        private String userId;
        private String userType;

        public String getOnlyId() {
            return onlyId;
        }

        public void setOnlyId(String onlyId) {
            this.onlyId = onlyId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }
    }
}
