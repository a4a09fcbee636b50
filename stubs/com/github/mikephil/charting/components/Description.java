// Stand-in for MPAndroidChart (not obtainable here): the chart's description label (on/off only).
package com.github.mikephil.charting.components;

/**
 * LineChart never draws the description, even when enabled, whereas the library draws its text at
 * the chart's lower right.
 */
public class Description extends ComponentBase {
}
