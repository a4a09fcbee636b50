// Stand-in for the herewhite (netless) whiteboard SDK (not obtainable here): the scenes of the current directory and the current one.
package com.herewhite.sdk.domain;

public class SceneState {
    private final Scene[] scenes;
    private final String scenePath;
    private final int index;

    public SceneState(Scene[] scenes, String scenePath, int index) {
        this.scenes = scenes;
        this.scenePath = scenePath;
        this.index = index;
    }

    public Scene[] getScenes() { return scenes; }
    public String getScenePath() { return scenePath; }
    public int getIndex() { return index; }
}
