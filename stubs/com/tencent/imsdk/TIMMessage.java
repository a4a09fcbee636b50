// Stand-in for the Tencent IM SDK (only native builds are served; not usable here): a message made of elements; the SDK fills sender, time and conversation when it is sent.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elems;
    String sender = "";
    long timestamp;
    boolean self;
    TIMConversation conversation;

    public TIMMessage() {
        elems = new ArrayList<>();
    }

    private TIMMessage(List<TIMElem> elems) {
        this.elems = elems;
    }

    public int addElement(TIMElem elem) {
        if (elem == null) return 1;
        elems.add(elem);
        return 0;
    }

    public int getElementCount() { return elems.size(); }

    public TIMElem getElement(int i) { return i >= 0 && i < elems.size() ? elems.get(i) : null; }

    List<TIMElem> elements() { return elems; }

    public String getSender() { return sender; }

    public TIMConversation getConversation() { return conversation; }

    /** Seconds since the epoch. */
    public long timestamp() { return timestamp; }

    public boolean isSelf() { return self; }

    /** The copy a receiver keeps: same elements, the receiver's conversation. */
    TIMMessage copyFor(TIMConversation conv) {
        TIMMessage m = new TIMMessage(new ArrayList<>(elems));
        m.sender = sender;
        m.timestamp = timestamp;
        m.self = false;
        m.conversation = conv;
        return m;
    }
}
