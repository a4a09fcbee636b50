// Stand-in for Tencent TUIKit (its IM SDK is native-only; not usable here): one row of the conversation list, titled with the name the IM holds for its peer or group.
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import com.tencent.imsdk.IMStore;
import com.tencent.imsdk.TIMConversationType;

public class ConversationInfo {
    private final String id, title, lastMessageText;
    private final boolean group, top;
    private final long unRead;

    public ConversationInfo(String id, boolean group, long unRead, String lastMessageText) {
        this.id = id;
        this.group = group;
        this.unRead = unRead;
        this.lastMessageText = lastMessageText;
        this.title = IMStore.title(group ? TIMConversationType.Group : TIMConversationType.C2C, id);
        // Always false in this stub, so no conversation is ever shown as pinned, whereas TUIKit's
        // ConversationInfo carries the pinned state in this field.
        this.top = false;
    }

    public String getId() { return id; }
    public String getTitle() { return title; }
    public boolean isGroup() { return group; }
    public boolean isTop() { return top; }
    public long getUnRead() { return unRead; }
    public String getLastMessageText() { return lastMessageText; }
}
