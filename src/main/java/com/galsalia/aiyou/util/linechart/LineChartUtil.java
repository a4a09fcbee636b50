/*
 * Declares an empty LineChartUtil class with no fields or methods.
 */
package com.galsalia.aiyou.util.linechart;

public class LineChartUtil {
}
