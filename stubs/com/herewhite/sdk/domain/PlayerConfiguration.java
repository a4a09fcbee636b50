// Stand-in for the herewhite (netless) whiteboard SDK (not obtainable here): which recorded room to replay, from when, for how long.
package com.herewhite.sdk.domain;

public class PlayerConfiguration {
    private final String room, roomToken;
    private Long beginTimestamp, duration;

    public PlayerConfiguration(String room, String roomToken) {
        this.room = room;
        this.roomToken = roomToken;
    }

    public String getRoom() { return room; }
    public String getRoomToken() { return roomToken; }
    public void setBeginTimestamp(Long beginTimestamp) { this.beginTimestamp = beginTimestamp; }
    public Long getBeginTimestamp() { return beginTimestamp; }
    public void setDuration(Long duration) { this.duration = duration; }
    public Long getDuration() { return duration; }
}
