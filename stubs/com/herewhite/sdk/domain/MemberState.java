// Stand-in for the herewhite (netless) whiteboard SDK (not obtainable here): drawing tool state; unset fields are left alone when merged.
package com.herewhite.sdk.domain;

public class MemberState {
    private String currentApplianceName;
    private int[] strokeColor;
    private Double strokeWidth;

    public String getCurrentApplianceName() { return currentApplianceName; }
    public void setCurrentApplianceName(String name) { currentApplianceName = name; }
    public int[] getStrokeColor() { return strokeColor; }
    public void setStrokeColor(int[] strokeColor) { this.strokeColor = strokeColor; }
    public Double getStrokeWidth() { return strokeWidth; }
    public void setStrokeWidth(double strokeWidth) { this.strokeWidth = strokeWidth; }
}
