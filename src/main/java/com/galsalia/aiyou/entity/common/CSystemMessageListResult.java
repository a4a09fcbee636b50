/*
 * One row of the system message list. messageId identifies the message, while status and type are
 * raw int codes that this class gives no meaning to.
 */
package com.galsalia.aiyou.entity.common;

/**
 * One system message.
 */
public class CSystemMessageListResult {
    private int messageId;
    private String title;
    private String subtitle;
    /**
     * createTime is kept as text, not parsed into a date.
     */
    private String createTime;
    private int status;
    private int type;

    public int getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }
}
