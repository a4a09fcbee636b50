// Stand-in for the Tencent IM SDK (only native builds are served; not usable here): the app
// client's conversation list of the in-memory IM.
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.IMStore;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

import java.util.List;

public class TIMManagerExt {
    private static final TIMManagerExt INSTANCE = new TIMManagerExt();

    public static TIMManagerExt getInstance() {
        return INSTANCE;
    }

    /** Conversations of the logged-in user that hold messages, most recent first. */
    public List<TIMConversation> getConversationList() {
        return IMStore.conversations(TIMManager.getInstance().getLoginUser());
    }

    public boolean deleteConversation(TIMConversationType type, String peer) {
        return IMStore.delete(TIMManager.getInstance().getLoginUser(), type, peer);
    }
}
