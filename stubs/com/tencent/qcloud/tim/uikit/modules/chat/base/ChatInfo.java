// Stand-in for Tencent TUIKit (its IM SDK is native-only; not usable here): which chat to open (passed between screens).
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.TIMConversationType;

import java.io.Serializable;

public class ChatInfo implements Serializable {
    /**
     * objectId, onlyId, userId and userType are stub-only fields, not part of TUIKit's ChatInfo;
     * here they are just stored and returned.
     */
    private String id, chatName, objectId, onlyId, userId, userType;
    private boolean topChat;
    private TIMConversationType type = TIMConversationType.C2C;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getChatName() { return chatName; }
    public void setChatName(String chatName) { this.chatName = chatName; }
    public boolean isTopChat() { return topChat; }
    public void setTopChat(boolean topChat) { this.topChat = topChat; }
    public TIMConversationType getType() { return type; }
    public void setType(TIMConversationType type) { this.type = type; }
    public String getObjectId() { return objectId; }
    public void setObjectId(String objectId) { this.objectId = objectId; }
    public String getOnlyId() { return onlyId; }
    public void setOnlyId(String onlyId) { this.onlyId = onlyId; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getUserType() { return userType; }
    public void setUserType(String userType) { this.userType = userType; }
}
