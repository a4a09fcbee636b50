// Stand-in for the herewhite (netless) whiteboard SDK (not obtainable here): which room to join, with what token, as whom.
package com.herewhite.sdk;

public class RoomParams {
    private final String uuid, roomToken;
    private Object userPayload;

    public RoomParams(String uuid, String roomToken) {
        this.uuid = uuid;
        this.roomToken = roomToken;
    }

    public String getUuid() { return uuid; }
    public String getRoomToken() { return roomToken; }
    public void setUserPayload(Object userPayload) { this.userPayload = userPayload; }
    public Object getUserPayload() { return userPayload; }
}
