// Stand-in for MPAndroidChart (not obtainable here): settings shared by the x and y axes.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    /**
     * LineChart ignores these flags and granularity, so no grid lines or axis labels appear,
     * though the library draws both by default.
     */
    protected boolean drawGridLines = true, drawLabels = true, centerAxisLabels;
    protected Float axisMinimum;
    protected float granularity = 1f;
    protected final List<LimitLine> limitLines = new ArrayList<>();

    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public void setDrawLabels(boolean enabled) { drawLabels = enabled; }
    public void setCenterAxisLabels(boolean enabled) { centerAxisLabels = enabled; }
    public void setAxisMinimum(float min) { axisMinimum = min; }
    public void setGranularity(float granularity) { this.granularity = granularity; }

    public void addLimitLine(LimitLine l) {
        limitLines.add(l);
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }

    public Float getAxisMinimum() {
        return axisMinimum;
    }
}
