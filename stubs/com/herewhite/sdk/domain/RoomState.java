// Stand-in for the herewhite (netless) whiteboard SDK (not obtainable here): the parts of room state that changed (others null).
package com.herewhite.sdk.domain;

public class RoomState {
    private final MemberState memberState;
    private final BroadcastState broadcastState;
    private final SceneState sceneState;

    public RoomState(MemberState memberState, BroadcastState broadcastState, SceneState sceneState) {
        this.memberState = memberState;
        this.broadcastState = broadcastState;
        this.sceneState = sceneState;
    }

    public MemberState getMemberState() { return memberState; }
    public BroadcastState getBroadcastState() { return broadcastState; }
    public SceneState getSceneState() { return sceneState; }
}
