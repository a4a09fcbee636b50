/*
 * Static wrapper around the IM SDK and its UI kit, with one shared Gson and no other state of its
 * own. init sets up the SDK singleton that the other calls go through with
 * TIMManager.getInstance(). setUserListener installs a user config whose forced-offline and
 * expired-signature handlers clear local user data, log out and reopen LoginActivity.
 * addMessageListener decodes custom message payloads as JSON into CIMPusherResult and turns them
 * into system notifications, sound or vibration depending on the result type. The remaining
 * methods pass straight through to SDK calls for login, groups, sending, history, profiles and
 * conversations, reporting results only through the supplied callbacks.
 */
package com.galsalia.aiyou.util.tencentim;

import android.app.Application;
import android.content.Intent;
import android.os.Vibrator;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.app.App;
import com.galsalia.aiyou.entity.common.live_im.CIMPusherResult;
import com.galsalia.aiyou.mvp.common.view.LoginActivity;
import com.galsalia.aiyou.util.MediaSoundUtil;
import com.galsalia.go.common.utils.AppManager;
import com.galsalia.go.common.utils.DataUtil;
import com.galsalia.go.common.utils.NotificationUtil;
import com.galsalia.go.common.utils.PictureUtils;
import com.galsalia.go.common.utils.ToastUtil;
import com.galsalia.go.common.utils.UserSP;
import com.galsalia.go.common.utils.image.GlideUtil;
import com.galsalia.go.common.utils.logs.Logger;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.imsdk.ext.message.TIMManagerExt;
import com.tencent.imsdk.friendship.TIMFriendRequest;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.tencent.imsdk.session.SessionWrapper;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class IMUtil {

    /**
     * Used only by handlerCustomMessage to parse incoming payloads; the IMMessageResult overload
     * of sendGroupMsg builds its own Gson instead.
     */
    private static Gson gson = new Gson();

    /**
     * Public entry point; all setup lives in initSDK.
     */
    public static void init(Application context) {
        initSDK(context);
    }

    /**
     * 初始化SDK与UI
     *
     * @param context
     */
    private static void initSDK(Application context) {
        // Setup runs only in the main process, so in any other process of the app neither the core
        // SDK nor the UI kit is initialized here.
        if (SessionWrapper.isMainProcess(context)) {
            // The core manager and the UI kit below each get their own TIMSdkConfig built from the
            // same app ID.
            TIMSdkConfig config = new TIMSdkConfig(Constants.IM_SDK_APP_ID);//初始化SDK基本配置
            TIMManager.getInstance().init(context, config);


            TUIKitConfigs configs = TUIKit.getConfigs();
            configs.setSdkConfig(new TIMSdkConfig(Constants.IM_SDK_APP_ID));
            TUIKit.init(context, Constants.IM_SDK_APP_ID, configs);
        }
    }

    /**
     * 初始化监听
     */
    public static void setUserListener() {
        //设置用户配置
        TIMUserConfig userConfig = new TIMUserConfig();
        //设置用户状态监听器
        userConfig.setUserStatusListener(new TIMUserStatusListener() {
            // Both status events take the same path: gotoLogin begins logout and navigation, and
            // the toast is shown right after without waiting for the logout callback.
            @Override
            public void onForceOffline() {
                gotoLogin();
                ToastUtil.toast("您的IM账号在其他设备登录，请重新登录");
            }

            @Override
            public void onUserSigExpired() {
                gotoLogin();
                ToastUtil.toast("您的IM账号失效，请重新登录");
            }
        });

        // Read receipts are enabled on the same config object, so they only apply once
        // setUserConfig on the next line runs.
        userConfig.enableReadReceipt(true);  //开启消息已读未读
        TIMManager.getInstance().setUserConfig(userConfig);
    }

    /**
     * Local user data and the image caches are cleared before the IM logout. LoginActivity is
     * opened in both the error and the success callback, so a failed logout still ends on the
     * login screen. NEW_TASK is needed because the start comes from the application context, not
     * from an Activity, and finishAll closes the open screens first.
     */
    private static void gotoLogin() {
        UserSP.get().clearUser();
        PictureUtils.clearCache(App.getContext());
        GlideUtil.clearImageAllCache(App.getContext());
        logoutIM(new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                Intent intent = new Intent(App.getContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppManager.get().finishAll();
                App.getContext().startActivity(intent);
            }

            @Override
            public void onSuccess() {
                Intent intent = new Intent(App.getContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppManager.get().finishAll();
                App.getContext().startActivity(intent);
            }
        });
    }

    /**
     * 开始监听新消息
     */
    public static void addMessageListener() {
        // The listener is anonymous and no reference to it is kept, so removeMessageListener
        // cannot later detach it; each call to this method adds one more listener.
        TIMManager.getInstance().addMessageListener(new TIMMessageListener() {
            @Override
            public boolean onNewMessages(List<TIMMessage> msgs) {
                // Every element of every message is checked, but only Custom elements reach
                // handlerCustomMessage; text, image and other elements are ignored here.
                for (TIMMessage timMessage : msgs) {
                    Logger.get().d("TIMConversationType:" + timMessage.getConversation().getType().value());
                    for (int i = 0; i < timMessage.getElementCount(); ++i) {
                        TIMElem elem = timMessage.getElement(i);
                        //获取当前元素的类型
                        TIMElemType elemType = elem.getType();
                        switch (elemType) {
                            case Custom:
                                //处理自定义消息
                                TIMCustomElem custom = (TIMCustomElem) elem;
                                // Payload bytes are decoded with DataUtil.byteToString, the
                                // receiving side of what sendGroupCusMsg and sendGroupCustomMsg
                                // encode with getBytes.
                                handlerCustomMessage(DataUtil.byteToString(custom.getData()));
                                break;
                            default:
                                break;
                        }
                    }
                }
                // Returning false does not mark the messages as handled, so other registered
                // listeners, such as ones added through receiveMsg, still receive them.
                return false;
            }
        });
    }

    /**
     * Any parse or handling exception is caught and printed, so a malformed payload is dropped
     * without notifying. Gson returns null for empty input, which the null check turns into a
     * silent return.
     */
    private static void handlerCustomMessage(String content) {
        try {
            CIMPusherResult result = gson.fromJson(content, CIMPusherResult.class);
            if (result == null) return;

            // Types 1 and 5 only notify. Type 4 notifies and calls remind. Types 2 and 3 notify
            // and remind unless objId is filtered by the stored id list. Any other type does
            // nothing except the log line after the switch.
            switch (result.getType()) {
                case 1:
                    NotificationUtil.notify(App.getContext(), R.mipmap.ic_launcher, result.getContent(), result.getContent(), true, false);
                    break;
                case 2:
                case 3:
                    // The stored value is a comma-separated id list. For example, with "12,34" an
                    // objId of "34" matches an item and is suppressed, while "3" matches no item
                    // and still notifies, because each item is compared as a whole string. An
                    // empty string means nothing is filtered.
                    String isOnline = UserSP.get().getIsJoinOnlinePlayLessionId();
                    Logger.get().e(isOnline);
                    if (isOnline.equals("")) {
                        NotificationUtil.notify(App.getContext(), R.mipmap.ic_launcher, result.getContent(), result.getContent(), true, false);
                        remind(result);
                    } else {
                        String[] items = isOnline.split(",");
                        boolean isExit = false;
                        for (String item : items) {
                            // A null objId never equals an item, so such results always notify.
                            if (item.equals(result.getObjId()))
                                isExit = true;
                        }
                        if (!isExit) {
                            NotificationUtil.notify(App.getContext(), R.mipmap.ic_launcher, result.getContent(), result.getContent(), true, false);
                            remind(result);
                        }
                    }
                    break;
                case 4:
                    NotificationUtil.notify(App.getContext(), R.mipmap.ic_launcher, result.getContent(), result.getContent(), true, false);
                    remind(result);
                    break;
                case 5:
                    NotificationUtil.notify(App.getContext(), R.mipmap.ic_launcher, result.getContent(), result.getContent(), true, false);
                    break;
            }
            // Runs for every parsed result, including types that matched no case.
            Logger.get().e(result.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //是否提醒
    private static void remind(CIMPusherResult result) {
        // Sound and vibration are decided separately: each flag must be exactly 1, so a result can
        // trigger either, both or neither. Vibration lasts 2000 ms.
        if (result.getIsClock() == 1) {  //提示音
            MediaSoundUtil.getInstance(App.getContext()).playRejectSound();
        }
        if (result.getIsVibra() == 1) {  //震动
            ((Vibrator) App.getContext().getSystemService(App.getContext().VIBRATOR_SERVICE)).vibrate(2000);
        }
    }

    /**
     * 检测IM是否登录
     *
     * @return true 已经登录     false 未登录。
     */
    public static boolean isLoginIM() {
        // An empty or null login user counts as not logged in.
        return !TextUtils.isEmpty(TIMManager.getInstance().getLoginUser());
    }

    /**
     * 登录IM
     *
     * @param account  账号
     * @param sign     签名
     * @param callBack 回调
     */
    public static void loginIM(String account, String sign, TIMCallBack callBack) {
        // Returns at once; the login outcome arrives only through callBack.
        TIMManager.getInstance().login(account, sign, callBack);
    }

    /**
     * 退出IM
     *
     * @param callBack 回调
     */
    public static void logoutIM(TIMCallBack callBack) {
        TIMManager.getInstance().logout(callBack);
    }

    /**
     * 创建群聊
     *
     * @param title    群聊名称
     * @param groupId  群聊id
     * @param callBack
     */
    public static void createGroup(String title, String groupId, TIMValueCallBack<String> callBack) {
        // 这里公开类型固定为 AVChatRoom
        TIMGroupManager.CreateGroupParam param = new TIMGroupManager.CreateGroupParam("AVChatRoom", title);
        // The group id is chosen by the caller rather than assigned by the server; the new id or
        // error comes back through callBack.
        param.setGroupId(groupId);
        TIMGroupManager.getInstance().createGroup(param, callBack);
    }

    /**
     * Sums unread counts over one-to-one conversations only; group conversations are skipped. For
     * example, two C2C conversations with 3 and 2 unread plus a group with 10 return 5, and no
     * conversations return 0.
     */
    public static long getUnreadMsgNum() {
        // Unread counts of all C2C conversations are summed.
        long total = 0;
        for (TIMConversation item : TIMManagerExt.getInstance().getConversationList()) {
            if (item.getType() == TIMConversationType.C2C) {
                total += item.getUnreadMessageNum();
            }
        }
        return total;
    }

    public static void quitGroup(String groupId, TIMCallBack callBack) {
        TIMGroupManager.getInstance().quitGroup(groupId, callBack);
    }

    /**
     * 发送群聊消息
     *
     * @param content  内容
     * @param callBack 回调
     */
    public static void sendGroupMsg(String groupId, IMMessageResult content, TIMValueCallBack callBack) {
        // The content object is serialized to JSON and sent as plain text. If addElement returns
        // non-zero the method returns without sending and callBack is never called, which holds
        // for every sender in this class.
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, groupId);
        TIMMessage message = new TIMMessage();
        TIMTextElem textElem = new TIMTextElem();
        textElem.setText(new Gson().toJson(content));
        int rst = message.addElement(textElem);
        if (rst != 0)
            return;
        conversation.sendMessage(message, callBack);
    }

    /**
     * 发送群聊自定义消息
     *
     * @param content  内容
     * @param callBack 回调
     */
    public static void sendGroupCusMsg(String groupId, String content, TIMValueCallBack callBack) {
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, groupId);
        TIMMessage message = new TIMMessage();
        TIMCustomElem customElem = new TIMCustomElem();
        // getBytes uses the platform default charset; the listener decodes it back through
        // DataUtil.byteToString.
        customElem.setData(content.getBytes());
        int rst = message.addElement(customElem);
        if (rst != 0)
            return;
        conversation.sendMessage(message, callBack);
    }

    /**
     * 发送群聊消息
     *
     * @param content  内容
     * @param callBack 回调
     */
    public static void sendGroupMsg(String groupId, String content, TIMValueCallBack<TIMMessage> callBack) {

        // Java chooses this overload over the IMMessageResult one by the static type of content;
        // here the text is sent exactly as given.
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, groupId);
        TIMMessage message = new TIMMessage();
        TIMTextElem textElem = new TIMTextElem();
        textElem.setText(content);
        int rst = message.addElement(textElem);
        if (rst != 0)
            return;
        conversation.sendMessage(message, callBack);
    }

    /**
     * 接收消息
     *
     * @param messageListener 监听
     */
    public static void receiveMsg(TIMMessageListener messageListener) {
        // Callers must keep the same listener instance and pass it to removeMessageListener to
        // stop receiving.
        TIMManager.getInstance().addMessageListener(messageListener);
    }

    /**
     * 移除消息监听
     *
     * @param messageListener 监听
     */
    public static void removeMessageListener(TIMMessageListener messageListener) {
        TIMManager.getInstance().removeMessageListener(messageListener);
    }

    /**
     * 申请加群
     * <p>
     * groupId    群id
     */
    public static void joinGroup(String groupId, TIMCallBack callBack) {
        // The join request is sent with an empty reason text.
        TIMGroupManager.getInstance().applyJoinGroup(groupId, "", callBack);
    }

    /**
     * 添加好友
     *
     * @param userId addUserId  好友id
     * @param note   message 附加消息
     */
    public static void addFriend(String userId, String note, TIMValueCallBack<TIMFriendResult> callBack) {
        // The request carries the caller's note as its wording and a fixed source of "android".
        TIMFriendRequest req = new TIMFriendRequest(userId);
        req.setAddWording(note);
        req.setAddSource("android");
        TIMFriendshipManager.getInstance().addFriend(req, callBack);
    }

    /**
     * Sends with an empty callback, so the caller never learns whether sending failed; the element
     * description is a fixed string.
     */
    public static void sendGroupCustomMsg(String groupId, String data) {
        TIMMessage msg = new TIMMessage();
        //添加自定义消息
        TIMCustomElem elem = new TIMCustomElem();//自定义消息
        elem.setData(data.getBytes());
        elem.setDesc("this is one custom message");
        //添加到消息对象
        if (msg.addElement(elem) != 0) {
            return;
        }
        //发送消息
        TIMConversation con = TIMManager.getInstance().getConversation(TIMConversationType.Group, groupId);//获取会话对象
        con.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {//发送消息回调
            @Override
            public void onError(int code, String desc) {//发送消息失败
                //code：返回码 desc：返回码描述
            }

            @Override
            public void onSuccess(TIMMessage msg) {//发送消息成功

            }
        });
    }

    /**
     * 发送单聊文字消息
     */
    public static void sendSingleTextMsg(String peerUserID, String content, TIMValueCallBack<TIMMessage> callBack) {
        // Same as the group text sender except that the conversation is one-to-one with
        // peerUserID.
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, peerUserID);

        //构造一条消息
        TIMMessage msg = new TIMMessage();

        //添加文本内容
        TIMTextElem elem = new TIMTextElem();
        elem.setText(content);

        //将elem添加到消息
        if (msg.addElement(elem) != 0) {
            return;
        }
        conversation.sendMessage(msg, callBack);
    }

    /**
     * 发送单聊图片消息
     */
    public static void sendSingleImageMsg(String peerUserID, String path, TIMValueCallBack<TIMMessage> callBack) {
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, peerUserID);
        TIMMessage msg = new TIMMessage();
        TIMImageElem e = new TIMImageElem();
        // The image is taken from a local file path; sending is left entirely to the SDK.
        e.setPath(path);
        //将elem添加到消息
        if (msg.addElement(e) != 0) {
            return;
        }
        conversation.sendMessage(msg, callBack);
    }

    /**
     * 发送群聊图片消息
     */
    public static void sendGroupImageMsg(String groupId, String path, TIMValueCallBack<TIMMessage> callBack) {
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, groupId);
        TIMMessage msg = new TIMMessage();
        TIMImageElem e = new TIMImageElem();
        e.setPath(path);
        //将elem添加到消息
        if (msg.addElement(e) != 0) {
            return;
        }
        conversation.sendMessage(msg, callBack);
    }

    /**
     * 从本地获取历史消息
     *
     * @param count
     * @param callBack
     */
    public static void getHistoryMsgFromLocal(String peerUserID, int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callBack) {
        // Reads up to count stored messages of the C2C conversation, continuing from lastMsg;
        // results arrive through callBack.
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, peerUserID);
        TIMConversationExt conExt = new TIMConversationExt(conversation);
        conExt.getLocalMessage(count, lastMsg, callBack);
    }

    /**
     * 获取历史消息（读取本地消息）
     *
     * @param count
     * @param callBack
     */
    public static void getHistoryMsgFromNetwork(String peerUserID, int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callBack) {
        // Uses getLocalMessage just as getHistoryMsgFromLocal does, so the results come from the
        // local store.
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, peerUserID);
        TIMConversationExt conExt = new TIMConversationExt(conversation);
        conExt.getLocalMessage(count, lastMsg, callBack);
    }

    /**
     * 获取群的历史消息（读取本地消息）
     *
     * @param groupId
     * @param count
     * @param lastMsg
     * @param callBack
     */
    public static void getGroupHistoryMsgFromNetwork(String groupId, int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callBack) {
        // Group counterpart of the history readers above, also through getLocalMessage.
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, groupId);
        TIMConversationExt conExt = new TIMConversationExt(conversation);
        conExt.getLocalMessage(count, lastMsg, callBack);
    }

    /**
     * 获取自身资料（腾讯接口）
     *
     * @param callback           回调参数，获取成功时返回用户资料
     */
    public static void getSelfProfile(TIMValueCallBack<TIMUserProfile> callback) {
        TIMFriendshipManager.getInstance().getSelfProfile(callback);
    }

    /**
     * 获取用户信息（腾讯接口）
     *
     * @param users             需要获取用户资料的用户列表
     * @param callback          回调参数，获取成功时返回用户资料列表
     */
    public static void getUsersProfile(List<String> users, TIMValueCallBack<List<TIMUserProfile>> callback) {
        TIMFriendshipManager.getInstance().getUsersProfile(users, true, callback);
    }

    /**
     * 获取用户信息（腾讯接口）
     *
     * @param callback          回调参数，获取成功时返回用户资料列表
     */
    public static void getUsersProfile(String user, TIMValueCallBack<List<TIMUserProfile>> callback) {
        // Wraps the single user id in a one-element list and makes the same request as the list
        // overload.
        List<String> users = new ArrayList<>();
        users.clear();
        users.add(user);
        TIMFriendshipManager.getInstance().getUsersProfile(users, true, callback);
    }

    /**
     * 获取会话列表（腾讯接口）
     *
     */
    public static List<TIMMessage> getConversationList() {
        // Collects the last message of each C2C conversation in the order the SDK lists them;
        // group conversations are left out.
        List<TIMConversation> list = TIMManagerExt.getInstance().getConversationList();
        List<TIMMessage> messages = new ArrayList<>();
        for (TIMConversation item : list) {
            // Comparing value() integers selects the same conversations as the enum comparison in
            // getUnreadMsgNum.
            if (item.getType().value() == TIMConversationType.C2C.value()) {
                TIMConversationExt conExt = new TIMConversationExt(item);
                TIMMessage msg = conExt.getLastMsg();
                messages.add(msg);
            }
        }
        return messages;
    }

    /**
     * 时间戳转String日期格式
     *
     * @param timestamp
     * @param format
     * @return
     */
    public static String getDateToString(long timestamp, String format) {
        // Expects milliseconds since the epoch; a value in seconds such as 1500 must be passed as
        // 1500000. The formatter is built fresh on each call with the device's default locale and
        // time zone.
        Date d = new Date(timestamp);
        SimpleDateFormat sf = new SimpleDateFormat(format);
        return sf.format(d);
    }

    /**
     * 删除会话
     *
     * @param identify
     */
    public static void deleteConversation(String identify) {
        // Only the one-to-one conversation with this identifier is deleted; a group with the same
        // id is unaffected.
        TIMManagerExt.getInstance().deleteConversation(TIMConversationType.C2C, identify);
    }

    /**
     * Each constant pairs a numeric code with a user-facing message, both readable through public
     * fields.
     */
    public enum STATE {
        OTHER_DEVICE_LOGIN(6208, "其他终端登录帐号被踢，需重新登录"),
        SIGN_EXPIRED(6206, "您的账号失效，请重新登录"),
        LOGIN_PERMISSION_FAILED(6207, "登录校验权限失败"),
        ACCOUNT_NOT_EXIST(70107, "用户帐号不存在");

        public int code;
        public String msg;

        STATE(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }
    }

}
