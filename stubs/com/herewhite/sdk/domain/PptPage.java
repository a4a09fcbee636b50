// Stand-in for the herewhite (netless) whiteboard SDK (not obtainable here): a slide image as the background of a scene.
package com.herewhite.sdk.domain;

public class PptPage {
    private final String src;
    private final double width, height;

    public PptPage(String src, double width, double height) {
        this.src = src;
        this.width = width;
        this.height = height;
    }

    public String getSrc() { return src; }
    public double getWidth() { return width; }
    public double getHeight() { return height; }
}
