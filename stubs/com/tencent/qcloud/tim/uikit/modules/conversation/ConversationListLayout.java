// Stand-in for Tencent TUIKit (its IM SDK is native-only; not usable here): the logged-in user's conversations (title, last message, unread count), most recent first; a tap hands the row to the item listener.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.imsdk.ext.message.TIMManagerExt;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * In this stub each row is one text line, with the unread count shown as "(n)". TUIKit's list is a
 * RecyclerView with avatars and an unread badge.
 */
public class ConversationListLayout extends ListView {
    private final List<ConversationInfo> items = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private boolean roundIcon, unreadDotDisabled;
    private OnItemClickListener listener;

    public ConversationListLayout(Context context) {
        this(context, null);
    }

    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        setAdapter(adapter);
        super.setOnItemClickListener((parent, view, position, id) -> {
            // refresh fills items and the adapter in step, so a row's position also indexes its
            // ConversationInfo.
            if (listener != null) listener.onItemClick(view, position, items.get(position));
        });
    }

    public void refresh() {
        items.clear();
        adapter.clear();
        for (TIMConversation c : TIMManagerExt.getInstance().getConversationList()) {
            TIMConversationExt ext = new TIMConversationExt(c);
            ConversationInfo info = new ConversationInfo(c.getPeer(), c.getType() == TIMConversationType.Group,
                    c.getUnreadMessageNum(), MessageLayout.describe(ext.getLastMsg()));
            items.add(info);
            adapter.add(info.getTitle() + "  " + info.getLastMessageText()
                    + (!unreadDotDisabled && info.getUnRead() > 0 ? "  (" + info.getUnRead() + ")" : ""));
        }
    }

    /** Rows here carry no avatar; the flag is kept. */
    public void enableItemRoundIcon(boolean enable) { roundIcon = enable; }

    public void disableItemUnreadDot(boolean disable) {
        unreadDotDisabled = disable;
        refresh();
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        listener = l;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo messageInfo);
    }
}
