// Stand-in for Tencent TUIKit (its IM SDK is native-only; not usable here): title bar over the conversation list, which follows new messages while shown.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;

import java.util.List;

public class ConversationLayout extends LinearLayout implements TIMMessageListener {
    private final TitleBarLayout titleBar;
    private final ConversationListLayout list;

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        list = new ConversationListLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /**
     * New messages refresh the list only after initDefault and only until the view is detached. A
     * later reattach refreshes the list but does not subscribe again.
     */
    public void initDefault() {
        list.refresh();
        TIMManager.getInstance().addMessageListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        list.refresh();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) list.refresh();
    }

    @Override
    protected void onDetachedFromWindow() {
        TIMManager.getInstance().removeMessageListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        list.refresh();
        return false;
    }

    public TitleBarLayout getTitleBar() { return titleBar; }

    public ConversationListLayout getConversationList() { return list; }
}
