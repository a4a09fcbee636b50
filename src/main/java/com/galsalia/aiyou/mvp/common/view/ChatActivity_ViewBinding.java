/*
 * Binds ChatActivity's clChatLayout from the layout by id and clears it in unbind. The
 * one-argument constructor searches the activity window's decor view. A missing or mistyped view
 * throws with the field name in the message, and unbinding twice throws IllegalStateException.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

public class ChatActivity_ViewBinding implements Unbinder {
    private ChatActivity target;

    public ChatActivity_ViewBinding(ChatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChatActivity_ViewBinding(ChatActivity target, View source) {
        this.target = target;

        target.clChatLayout = Utils.findRequiredViewAsType(source, R.id.cl_chat_layout, "field 'clChatLayout'", ChatLayout.class);
    }

    @Override
    public void unbind() {
        ChatActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clChatLayout = null;
    }
}
