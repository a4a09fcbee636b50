// Stand-in for the Tencent IM SDK (only native builds are served; not usable here): reads a conversation's stored messages.
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.IMStore;

import java.util.ArrayList;
import java.util.List;

public class TIMConversationExt {
    private final TIMConversation conversation;

    public TIMConversationExt(TIMConversation conversation) {
        this.conversation = conversation;
    }

    /** Up to count messages older than lastMsg (all when null), newest first. */
    public void getLocalMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callBack) {
        List<TIMMessage> out = new ArrayList<>();
        synchronized (TIMManager.class) {
            List<TIMMessage> all = IMStore.messages(conversation);
            int end = all.size();
            if (lastMsg != null) {
                int i = all.indexOf(lastMsg);
                end = i >= 0 ? i : all.size();
            }
            for (int i = end - 1; i >= 0 && out.size() < count; i--) out.add(all.get(i));
        }
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> callBack.onSuccess(out));
    }

    public TIMMessage getLastMsg() {
        synchronized (TIMManager.class) {
            List<TIMMessage> all = IMStore.messages(conversation);
            return all.isEmpty() ? null : all.get(all.size() - 1);
        }
    }

    /** Marks every message of the conversation read. */
    public void setReadMessage(TIMMessage lastRead, TIMCallBack callBack) {
        IMStore.clearUnread(conversation);
        if (callBack != null) new android.os.Handler(android.os.Looper.getMainLooper()).post(callBack::onSuccess);
    }
}
