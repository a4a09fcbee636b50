// Stand-in for MPAndroidChart (not obtainable here): a y axis (left or right).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
