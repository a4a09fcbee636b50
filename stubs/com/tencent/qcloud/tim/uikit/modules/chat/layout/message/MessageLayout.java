// Stand-in for Tencent TUIKit (its IM SDK is native-only; not usable here): the list of a chat's messages, one line each ("sender: text", "[image]" ...).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import java.util.ArrayList;

/**
 * In this stub each message is one plain "sender: text" line in a ListView, whereas TUIKit's
 * MessageLayout is a RecyclerView that draws message bubbles.
 */
public class MessageLayout extends ListView {
    private final ArrayAdapter<String> adapter;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        setAdapter(adapter);
        setTranscriptMode(TRANSCRIPT_MODE_ALWAYS_SCROLL);
    }

    public void clear() {
        adapter.clear();
    }

    public void add(TIMMessage msg) {
        adapter.add((msg.isSelf() ? "me" : msg.getSender()) + ": " + describe(msg));
    }

    public static String describe(TIMMessage msg) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < msg.getElementCount(); i++) {
            TIMElem e = msg.getElement(i);
            switch (e.getType()) {
                case Text:
                    sb.append(((TIMTextElem) e).getText());
                    break;
                case Image:
                    sb.append("[image]");
                    break;
                case Custom:
                    sb.append("[").append(((TIMCustomElem) e).getDesc()).append("]");
                    break;
                default:
                    sb.append("[").append(e.getType()).append("]");
            }
        }
        return sb.toString();
    }
}
