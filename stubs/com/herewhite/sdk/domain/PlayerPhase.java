// Stand-in for the herewhite (netless) whiteboard SDK (not obtainable here): phase of a replay player.
package com.herewhite.sdk.domain;

public enum PlayerPhase { waitingFirstFrame, playing, pause, stopped, ended, buffering }
