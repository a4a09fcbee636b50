// Stand-in for the Tencent IM SDK (only native builds are served; not usable here): one user's conversation with a peer user or a group; messages are kept in memory in the order sent.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    final String owner;
    private final TIMConversationType type;
    private final String peer;
    final List<TIMMessage> messages = new ArrayList<>();
    long unread;

    TIMConversation(String owner, TIMConversationType type, String peer) {
        this.owner = owner;
        this.type = type;
        this.peer = peer;
    }

    public String getPeer() { return peer; }

    public TIMConversationType getType() { return type; }

    public long getUnreadMessageNum() { return unread; }

    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        TIMManager.send(this, msg, callBack);
    }
}
