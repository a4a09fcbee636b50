/*
 * Holds a mutable pair of brush values, a double stroke width and an int size, set together by the
 * constructor and changeable afterwards through setters with no range checks.
 */
package com.galsalia.aiyou.entity;

public class OnlinePusherBrushEntity {

    private double strokeWidth;
    private int size;

    public OnlinePusherBrushEntity(double strokeWidth, int size) {
        this.strokeWidth = strokeWidth;
        this.size = size;
    }

    public double getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(double strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
