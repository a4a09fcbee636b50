// Stand-in for MPAndroidChart's LineChart (not obtainable here): a small view that draws the
// data sets as lines (straight or cubic), with optional circles, values, x-axis limit lines,
// border, grid background and legend, scaled to fit the view.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends View {
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private boolean drawGridBackground = true, drawBorders, dragEnabled = true, touchEnabled = true, pinchZoom;
    private float visibleXRangeMaximum = Float.MAX_VALUE;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawGridBackground(boolean b) { drawGridBackground = b; invalidate(); }
    public void setDrawBorders(boolean b) { drawBorders = b; invalidate(); }
    /**
     * Both flags are only stored and nothing reads them, so this chart never pans or zooms, which
     * the library allows.
     */
    public void setDragEnabled(boolean b) { dragEnabled = b; }
    public void setTouchEnabled(boolean b) { touchEnabled = b; }
    public void setPinchZoom(boolean b) { pinchZoom = b; }
    public void setVisibleXRangeMaximum(float max) { visibleXRangeMaximum = max; }
    public Description getDescription() { return description; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Legend getLegend() { return legend; }
    public LineData getData() { return data; }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchEnabled && super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float pad = 8 * getResources().getDisplayMetrics().density;
        float left = pad, top = pad, right = getWidth() - pad, bottom = getHeight() - pad * (legend.isEnabled() ? 3 : 1);
        paint.setStyle(Paint.Style.FILL);
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }
        if (data == null) return;
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) return;
        // An axis minimum can only widen the range: minX becomes min(data, axisMinimum), so with
        // data from 3 and a minimum of 5 the axis still starts at 3, whereas the library starts
        // the axis at the set minimum.
        if (xAxis.getAxisMinimum() != null) minX = Math.min(minX, xAxis.getAxisMinimum());
        if (axisLeft.getAxisMinimum() != null) minY = Math.min(minY, axisLeft.getAxisMinimum());
        // The library keeps the whole range and lets the user scroll a window of this width; here
        // points past minX + visibleXRangeMaximum are drawn beyond right and clipped out of view.
        if (maxX - minX > visibleXRangeMaximum && visibleXRangeMaximum > 0) maxX = minX + visibleXRangeMaximum;
        float sx = (right - left) / Math.max(1e-6f, maxX - minX), sy = (bottom - top) / Math.max(1e-6f, maxY - minY);
        // Only limit lines are drawn for an enabled x axis; no axis labels, grid lines or y-axis
        // content appear, unlike the library.
        if (xAxis.isEnabled()) {
            paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
            for (LimitLine l : xAxis.getLimitLines()) {
                if (!l.isEnabled() || l.getLimit() < minX || l.getLimit() > maxX) continue;
                float x = left + (l.getLimit() - minX) * sx;
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(x, top, x, bottom, paint);
                paint.setColor(Color.DKGRAY);
                boolean atBottom = l.getLabelPosition() == LimitLine.LimitLabelPosition.LEFT_BOTTOM
                        || l.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_BOTTOM;
                canvas.drawText(l.getLabel() == null ? "" : l.getLabel(), x + 2, (atBottom ? bottom : top + paint.getTextSize()) - l.getYOffset(), paint);
            }
        }
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> es = set.getEntries();
            Path path = new Path();
            float px = 0, py = 0;
            for (int i = 0; i < es.size(); i++) {
                float x = left + (es.get(i).getX() - minX) * sx, y = bottom - (es.get(i).getY() - minY) * sy;
                if (i == 0) path.moveTo(x, y);
                else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER || set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float cx = (px + x) / 2f;
                    path.cubicTo(cx, py, cx, y, x, y);
                } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                    path.lineTo(x, py);
                    path.lineTo(x, y);
                } else path.lineTo(x, y);
                px = x;
                py = y;
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth() * getResources().getDisplayMetrics().density);
            paint.setColor(set.getColor());
            canvas.save();
            canvas.clipRect(left, top - pad, right, bottom + pad);
            canvas.drawPath(path, paint);
            canvas.restore();
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        if (drawBorders) {
            paint.setColor(Color.BLACK);
            canvas.drawRect(left, top, right, bottom, paint);
        }
        if (legend.isEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(legend.getTextSize() * getResources().getDisplayMetrics().scaledDensity);
            float x = left;
            for (LineDataSet set : data.getDataSets()) {
                paint.setColor(set.getColor());
                canvas.drawRect(x, getHeight() - pad * 2, x + pad * 2, getHeight() - pad * 1.5f, paint);
                paint.setColor(Color.BLACK);
                String label = set.getLabel() == null ? "" : set.getLabel();
                canvas.drawText(label, x + pad * 2.5f, getHeight() - pad, paint);
                x += pad * 4 + paint.measureText(label);
            }
        }
    }
}
