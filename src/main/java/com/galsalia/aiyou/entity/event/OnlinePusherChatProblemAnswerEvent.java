/*
 * Immutable event built in one constructor call. index is the row position, so the receiver can
 * update that row, and count is how many asked the same question.
 */
package com.galsalia.aiyou.entity.event;

/**
 * A question to answer in the live class: its text, asker, how many asked the same, and its row.
 */
public class OnlinePusherChatProblemAnswerEvent {
    private String content;
    private String userId;
    private int count;
    private int index;

    /**
     * Arguments are stored exactly as given, with no null or range check.
     */
    public OnlinePusherChatProblemAnswerEvent(String content, String userId, int count, int index) {
        this.content = content;
        this.userId = userId;
        this.count = count;
        this.index = index;
    }

    public String getContent() {
        return content;
    }

    public String getUserId() {
        return userId;
    }

    public int getCount() {
        return count;
    }

    public int getIndex() {
        return index;
    }
}
