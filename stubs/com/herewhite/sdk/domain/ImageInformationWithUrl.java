// Stand-in for the herewhite (netless) whiteboard SDK (not obtainable here): an image placed on the board.
package com.herewhite.sdk.domain;

public class ImageInformationWithUrl {
    private final double centerX, centerY, width, height;
    private final String url;

    public ImageInformationWithUrl(Double centerX, Double centerY, Double width, Double height, String url) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.width = width;
        this.height = height;
        this.url = url;
    }

    public double getCenterX() { return centerX; }
    public double getCenterY() { return centerY; }
    public double getWidth() { return width; }
    public double getHeight() { return height; }
    public String getUrl() { return url; }
}
