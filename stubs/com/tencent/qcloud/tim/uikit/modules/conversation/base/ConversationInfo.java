// Stand-in for Tencent TUIKit (its IM SDK is native-only; not usable here): one row of the conversation list.
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import java.util.HashMap;
import java.util.Map;

public class ConversationInfo {
    private static final Map<String, String> TITLES = new HashMap<>();
    private final String id, title, lastMessageText;
    private final boolean group, top;
    private final long unRead;

    public ConversationInfo(String id, boolean group, long unRead, String lastMessageText) {
        this.id = id;
        this.group = group;
        this.unRead = unRead;
        this.lastMessageText = lastMessageText;
        String t = TITLES.get(id);
        this.title = t != null ? t : id;
        this.top = false;
    }

    /** Chat names seen when chats were opened, shown as conversation titles. */
    public static void rememberTitle(String id, String title) {
        if (title != null && !title.isEmpty()) TITLES.put(id, title);
    }

    public String getId() { return id; }
    public String getTitle() { return title; }
    public boolean isGroup() { return group; }
    public boolean isTop() { return top; }
    public long getUnRead() { return unRead; }
    public String getLastMessageText() { return lastMessageText; }
}
