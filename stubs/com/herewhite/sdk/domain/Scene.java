// Stand-in for the herewhite (netless) whiteboard SDK (not obtainable here): one page of the board.
package com.herewhite.sdk.domain;

public class Scene {
    private String name;
    private PptPage ppt;

    public Scene() {
    }

    public Scene(String name) {
        this.name = name;
    }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public PptPage getPpt() { return ppt; }
    public void setPpt(PptPage ppt) { this.ppt = ppt; }
}
