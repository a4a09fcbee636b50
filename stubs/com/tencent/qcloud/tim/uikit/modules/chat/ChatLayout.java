// Stand-in for Tencent TUIKit (its IM SDK is native-only; not usable here): a chat screen body on the in-memory IM. setChatInfo opens the conversation (title = chat name), shows its stored messages, marks them read and shows new ones as they arrive; the input sends text messages. After initDefault the title bar's left icon closes the activity.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;

import java.util.List;

public class ChatLayout extends LinearLayout implements TIMMessageListener {
    private final TitleBarLayout titleBar;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private TIMConversation conversation;

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        messageLayout = new MessageLayout(context);
        inputLayout = new InputLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void initDefault() {
        titleBar.setOnLeftClickListener(v -> {
            if (getContext() instanceof Activity) ((Activity) getContext()).finish();
        });
        inputLayout.setOnSendListener(v -> send(inputLayout.getInputText().getText().toString()));
    }

    public void setChatInfo(ChatInfo info) {
        if (info == null || TextUtils.isEmpty(info.getId())) return;
        titleBar.setTitle(info.getChatName());
        conversation = TIMManager.getInstance().getConversation(info.getType(), info.getId());
        final TIMConversationExt ext = new TIMConversationExt(conversation);
        ext.getLocalMessage(50, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMMessage> msgs) {
                messageLayout.clear();
                for (int i = msgs.size() - 1; i >= 0; i--) messageLayout.add(msgs.get(i));
                ext.setReadMessage(null, null);
            }
        });
        TIMManager.getInstance().addMessageListener(this);
    }

    private void send(String text) {
        if (conversation == null || TextUtils.isEmpty(text.trim())) return;
        TIMMessage msg = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        msg.addElement(elem);
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                Toast.makeText(getContext(), desc, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(TIMMessage sent) {
                inputLayout.getInputText().setText("");
                messageLayout.add(sent);
            }
        });
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        for (TIMMessage m : msgs) {
            TIMConversation c = m.getConversation();
            if (conversation != null && c.getType() == conversation.getType() && c.getPeer().equals(conversation.getPeer())) {
                messageLayout.add(m);
                new TIMConversationExt(conversation).setReadMessage(m, null);
            }
        }
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        TIMManager.getInstance().removeMessageListener(this);
        super.onDetachedFromWindow();
    }

    public TitleBarLayout getTitleBar() { return titleBar; }
    public MessageLayout getMessageLayout() { return messageLayout; }
    public InputLayout getInputLayout() { return inputLayout; }
}
