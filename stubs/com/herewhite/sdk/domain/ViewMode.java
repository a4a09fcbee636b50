// Stand-in for the herewhite (netless) whiteboard SDK (not obtainable here): how a member follows the broadcaster.
package com.herewhite.sdk.domain;

public enum ViewMode { Freedom, Follower, Broadcaster }
