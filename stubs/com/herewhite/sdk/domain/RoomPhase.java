// Stand-in for the herewhite (netless) whiteboard SDK (not obtainable here): connection phase of a room.
package com.herewhite.sdk.domain;

public enum RoomPhase { connecting, connected, reconnecting, disconnecting, disconnected }
