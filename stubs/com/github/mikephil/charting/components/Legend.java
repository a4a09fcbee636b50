// Stand-in for MPAndroidChart (not obtainable here): legend settings (drawn when enabled).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }
    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }
    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }
    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    LegendForm form = LegendForm.SQUARE;
    float textSize = 10f;
    LegendVerticalAlignment vertical = LegendVerticalAlignment.BOTTOM;
    LegendHorizontalAlignment horizontal = LegendHorizontalAlignment.LEFT;
    LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    boolean drawInside;

    /**
     * LineChart ignores form, alignments, orientation and drawInside and always draws square
     * swatches in one row at the bottom left, unlike the library.
     */
    public void setForm(LegendForm form) { this.form = form; }
    public void setTextSize(float size) { textSize = size; }
    public float getTextSize() { return textSize; }
    public void setVerticalAlignment(LegendVerticalAlignment v) { vertical = v; }
    public LegendVerticalAlignment getVerticalAlignment() { return vertical; }
    public void setHorizontalAlignment(LegendHorizontalAlignment h) { horizontal = h; }
    public void setOrientation(LegendOrientation o) { orientation = o; }
    public void setDrawInside(boolean inside) { drawInside = inside; }
}
