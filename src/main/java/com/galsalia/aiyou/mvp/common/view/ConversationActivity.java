/*
 * Shows the instant-messaging conversation list and the entry points around it: a contacts screen,
 * a friend search, and a popup offering to add a friend or scan a QR code. Tapping a conversation
 * builds a ChatInfo from the ConversationInfo and opens ChatActivity. Scanning first checks the
 * camera permission. When it is missing, the request result goes through EasyPermissions to
 * onPermissionsGranted, which opens the scanner, or to onPermissionsDenied. The scanner's text
 * comes back in onActivityResult and, when it parses as a QREntity, opens that user's homepage.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.common.ConversaionListAdapter;
import com.galsalia.go.common.mvp.view.act.BaseActivity;
import com.galsalia.go.common.utils.Dimens;
import com.galsalia.go.common.utils.PermissionUtil;
import com.galsalia.go.common.widget.Toolbar;
import com.galsalia.zxing.android.CaptureActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class ConversationActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    Toolbar tlToolbar;
    ConversationLayout clConversationLayout;

    private ConversationActivity self = this;
    private ConversaionListAdapter conversaionListAdapter;
    /**
     * REQUEST_CODE_SCAN is checked only in onActivityResult and PERMISSION_REQUEST only in the
     * EasyPermissions callbacks.
     */
    private static final int REQUEST_CODE_SCAN = 0;
    private static final int PERMISSION_REQUEST = 1;
    // 相机权限
    private static final String[] perms = {Manifest.permission.CAMERA};

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        initConversationLayout();
    }

    private void initConversationLayout() {
        clConversationLayout.initDefault();
        // The layout's own title bar is hidden because this screen supplies its own Toolbar.
        clConversationLayout.getTitleBar().setVisibility(View.GONE);
        ConversationListLayout listLayout = clConversationLayout.getConversationList();
        listLayout.enableItemRoundIcon(true);
        listLayout.disableItemUnreadDot(false);
        listLayout.setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo messageInfo) {
                if (messageInfo != null) {
                    // 进入会话界面
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setId(messageInfo.getId());
                    chatInfo.setChatName(messageInfo.getTitle());
                    chatInfo.setTopChat(messageInfo.isTop());
                    chatInfo.setType(messageInfo.isGroup() ? TIMConversationType.Group : TIMConversationType.C2C);
                    // Groups carry their id as the objectId as well. Single chats get an empty
                    // objectId and use the id as the onlyId.
                    chatInfo.setObjectId(messageInfo.isGroup() ? messageInfo.getId() : "");
                    chatInfo.setOnlyId(messageInfo.getId());
                    chatInfo.setUserId("");

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("chat_info", chatInfo);
                    startActivity(ChatActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_conversation;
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
    }

    /**
     * Called by the address-book icon click that ConversationActivity_ViewBinding sets up.
     */
    public void gotoContactListView() {
        startActivity(ContactListActivity.class);
    }

    public void gotoSearchFriendView() {
        startActivity(SearchFriendActivity.class);
    }

    /**
     * Bound to the add-friend icon; view is the tapped icon, and the popup is placed from its
     * position.
     */
    public void gotoAddFriendView(View view) {
        View contentView = LayoutInflater.from(self).inflate(R.layout.dialog_popwindow_add_friend, null);
        TextView tvAddFriend = contentView.findViewById(R.id.tv_add_friend);
        TextView tvScanIt = contentView.findViewById(R.id.tv_scan_it);

        // A new PopupWindow is built on each tap. The transparent background together with outside
        // touch lets a tap elsewhere dismiss it.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            int[] location = new int[2];
            tlToolbar.getLocationInWindow(location);
            int marginToolbar = Dimens.getDp(self, R.dimen.toolbar_height);

            int[] location2 = new int[2];
            view.getLocationInWindow(location2);
            // The popup's left edge lines up with the tapped icon. Its top sits at the toolbar's
            // top in the window plus the toolbar height, so it opens just below the toolbar.
            popupWindow.showAtLocation(contentView, Gravity.NO_GRAVITY, location2[0], location[1] + Dimens.dp2px(marginToolbar));
        }

        tvAddFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                startActivity(AddFriendsActivity.class);
            }
        });

        tvScanIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With camera access granted the scanner opens at once. Otherwise the request goes
                // out under PERMISSION_REQUEST, and onPermissionsGranted opens the scanner later.
                if (PermissionUtil.checkPermission(self, perms)) {
                    gotoScanView();
                } else {
                    PermissionUtil.requestPermission(self, getResources().getString(R.string.need_camera_permissions), PERMISSION_REQUEST, perms);
                }
                // The popup is dismissed in both branches.
                popupWindow.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //扫描二维码/条码回传
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            if (data != null) {
                // The scanner returns its text under "codedContent", which is parsed as QREntity
                // JSON. Empty text, a null parse or text that is not valid JSON opens nothing.
                String content = data.getStringExtra("codedContent");
                if (!TextUtils.isEmpty(content)) {
                    Gson gson = new Gson();
                    QRActivity.QREntity qrEntity;
                    try {
                        qrEntity = gson.fromJson(content, QRActivity.QREntity.class);
                    } catch (JsonParseException e) {
                        qrEntity = null;
                    }
                    if (qrEntity != null) {
                        // A successful parse opens the homepage for the scanned user id and user
                        // type, and the method returns. Any other result falls through and nothing
                        // happens.
                        HomepageActivity.toThisActivity(self, 3, qrEntity.getUserId() + "", qrEntity.getUserType() + "");
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, self);
    }

    private void gotoScanView() {
        Intent intent = new Intent(self, CaptureActivity.class);
        // The scanner is started for a result so its text returns to onActivityResult under
        // REQUEST_CODE_SCAN.
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        if (requestCode == PERMISSION_REQUEST) {
            gotoScanView();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A settings dialog appears only when the camera permission was permanently denied. An
        // ordinary refusal does nothing, and the next scan tap asks again.
        if (requestCode == PERMISSION_REQUEST && EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale(getResources().getString(R.string.no_permission_prompt))
                    .setTitle(getResources().getString(R.string.necessary_permission))
                    .build().show();
        }
    }
}
