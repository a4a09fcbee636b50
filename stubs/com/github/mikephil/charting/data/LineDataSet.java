// Stand-in for MPAndroidChart (not obtainable here): the points of one line and how it is drawn.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private final List<Entry> entries;
    private final String label;
    int color = 0xFF8CEAFF, circleColor = 0xFF8CEAFF;
    float lineWidth = 1f, circleRadius = 4f, valueTextSize = 10f, formLineWidth = 1f, formSize = 8f;
    /**
     * LineChart reads only entries, label, colour, line width and mode; circles, values, fill and
     * the form settings change nothing drawn, unlike the library.
     */
    boolean drawCircles = true, drawValues = true, drawCircleHole = true, drawFilled;
    Mode mode = Mode.LINEAR;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<Entry> getEntries() { return entries; }
    public String getLabel() { return label; }
    public void setColor(int color) { this.color = color; }
    public int getColor() { return color; }
    public void setCircleColor(int color) { circleColor = color; }
    public void setLineWidth(float w) { lineWidth = w; }
    public float getLineWidth() { return lineWidth; }
    public void setCircleRadius(float r) { circleRadius = r; }
    public void setDrawCircles(boolean b) { drawCircles = b; }
    public void setDrawValues(boolean b) { drawValues = b; }
    public void setDrawCircleHole(boolean b) { drawCircleHole = b; }
    public void setValueTextSize(float s) { valueTextSize = s; }
    public void setDrawFilled(boolean b) { drawFilled = b; }
    public void setFormLineWidth(float w) { formLineWidth = w; }
    public void setFormSize(float s) { formSize = s; }
    public void setMode(Mode mode) { this.mode = mode; }
    public Mode getMode() { return mode; }
}
