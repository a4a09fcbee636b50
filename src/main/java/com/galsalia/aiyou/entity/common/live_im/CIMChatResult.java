/*
 * Chat entry that code both fills through setters and reads back. Because it is Serializable,
 * every field must stay a serializable type; String, int and long already are.
 */
package com.galsalia.aiyou.entity.common.live_im;

import java.io.Serializable;

/**
 * One live-class chat message (msgType 1 my text, 2 my image, 3 text from others, 4 image from
 * others).
 */
public class CIMChatResult implements Serializable {
    /**
     * Only one payload matters per message: textMsg for types 1 and 3, and imageUrl for types 2
     * and 4. The other payload stays null unless it is set.
     */
    private int msgType;
    private String textMsg;
    private String imageUrl;
    private long timestamp;
    private String sender;
    private String peer;

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getTextMsg() {
        return textMsg;
    }

    public void setTextMsg(String textMsg) {
        this.textMsg = textMsg;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setPeer(String peer) {
        this.peer = peer;
    }
}
