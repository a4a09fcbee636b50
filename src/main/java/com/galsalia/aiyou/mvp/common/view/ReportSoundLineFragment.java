/*
 * Draws a single smoothed line chart of tone values using MPAndroidChart. initView styles the
 * chart and then feeds it 22 generated entities: the axes are hidden, touch is disabled, and the
 * legend is turned off. showLineChart plots each entity's y value at its list index, adds a
 * labelled vertical limit line at every index, and installs the data set. initLineDataSet applies
 * the line styling.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.graphics.Color;
import android.os.Bundle;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.ToneEntity;
import com.galsalia.go.common.mvp.view.frg.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import butterknife.BindView;

public class ReportSoundLineFragment extends BaseFragment {

    @BindView(R.id.lc_tone_chart)
    LineChart lcToneChart;

    /**
     * These chart component references are filled in by initChart and are only valid after it
     * runs.
     */
    private Legend legend;
    private LimitLine limitLine;
    private XAxis xAxis;
    private YAxis leftYAxis;
    private YAxis rightYaxis;

    public static ReportSoundLineFragment newInstance() {

        Bundle args = new Bundle();

        ReportSoundLineFragment fragment = new ReportSoundLineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initChart(lcToneChart);
        List<ToneEntity> mEntities = new ArrayList<>();
        // A fixed seed of 1 produces the same sequence on every run, and nextInt(100) yields
        // values from 0 to 99.
        Random random = new Random(1);
        for (int i = 0; i < 22; i++) {
            int value = (int) (random.nextInt(100));
            ToneEntity toneEntity = new ToneEntity(20, value);
            mEntities.add(toneEntity);
        }
        // initChart must run before this call, because showLineChart relies on the chart already
        // being styled.
        showLineChart(mEntities, "aaa", Color.BLACK);
    }

    /**
     * 初始化折线图样式
     *
     * @param lineChart 要设置的折线图
     */
    private void initChart(LineChart lineChart) {
        lineChart.setDrawGridBackground(false);
        //不画边框
        lineChart.setDrawBorders(false);
        //允许拖动，禁止触摸和双指缩放
        lineChart.setDragEnabled(true);
        lineChart.setTouchEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setVisibleXRangeMaximum(5);
        //禁止描述
        lineChart.getDescription().setEnabled(false);

        //拿到x轴
        xAxis = lineChart.getXAxis();
        //拿到左边y轴
        leftYAxis = lineChart.getAxisLeft();
        leftYAxis.setEnabled(false);
        //获取右边y轴
        rightYaxis = lineChart.getAxisRight();
        // Both y axes are hidden, but their minimums are still set to 0 below, so the value range
        // starts at 0 even without drawn labels.
        rightYaxis.setEnabled(false);
        //网格线
        xAxis.setDrawGridLines(false);
        //使文字排列在格子中央
        xAxis.setCenterAxisLabels(true);
        //隐藏x轴文字
        xAxis.setDrawLabels(false);
        //x轴位于底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //x轴从0开始，最小刻度间隔为1
        xAxis.setAxisMinimum(0f);
        // The axis starts at x = 0 and has a granularity of 1, which matches the integer x
        // positions (0 to n-1) that showLineChart gives each entry.
        xAxis.setGranularity(1f);

        //y轴最小值
        leftYAxis.setAxisMinimum(0f);
        rightYaxis.setAxisMinimum(0f);

        //图例样式
        legend = lineChart.getLegend();
        //隐藏图例
        legend.setEnabled(false);
        //图例形状
        legend.setForm(Legend.LegendForm.LINE);
        //图例字体大小
        legend.setTextSize(12F);
        //对齐位置
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);

    }


    /**
     * 初始化LineDataSet
     *
     * @param lineDataSet 要设置的数据集
     * @param color       线条和圆点颜色
     * @param mode        曲线模式，为空时使用平滑曲线
     */
    private void initLineDataSet(LineDataSet lineDataSet, int color, LineDataSet.Mode mode) {
        //设置线条颜色
        lineDataSet.setColor(color);
        //设置圆点颜色
        lineDataSet.setCircleColor(color);
        //设置线条宽度
        lineDataSet.setLineWidth(1F);
        //设置圆点大小
        lineDataSet.setCircleRadius(3F);
        //不画圆点
        lineDataSet.setDrawCircles(false);
        //折线图上不显示数值
        lineDataSet.setDrawValues(false);
        //圆点不画空心
        lineDataSet.setDrawCircleHole(false);

        //设置折线图上数值字体大小
        lineDataSet.setValueTextSize(10F);
        //不填充折线下方区域
        lineDataSet.setDrawFilled(false);
        //设置图例大小
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(15.f);

        // A null mode falls back to a cubic Bezier curve. showLineChart passes CUBIC_BEZIER
        // explicitly, so both branches give the same curve there.
        if (mode == null) {
            //默认使用平滑曲线
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        } else {
            lineDataSet.setMode(mode);
        }
    }

    /**
     * Entry x values are list indexes rather than anything stored in the entity: 22 entities give
     * x from 0 to 21. Limit lines are added to the x axis without clearing earlier ones, so each
     * call adds one more per entity.
     */
    public void showLineChart(List<ToneEntity> mEntities, String name, int color) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < mEntities.size(); i++) {
            ToneEntity toneEntity = mEntities.get(i);
            //创建entries数据
            entries.add(new Entry(i, toneEntity.getY()));
        }

        //为每个点在x轴上添加一条带文字标签的限制线
        for (int i = 0; i < mEntities.size(); i++) {
            LimitLine limitLine = new LimitLine(i, "how");
            limitLine.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_BOTTOM);
            limitLine.setYOffset(-10);
            lcToneChart.getXAxis().addLimitLine(limitLine);
        }

        // The name is the data set's label. It is not shown, because the legend is disabled in
        // initChart.
        LineDataSet lineDataSet = new LineDataSet(entries, name);
        initLineDataSet(lineDataSet, color, LineDataSet.Mode.CUBIC_BEZIER);

        LineData lineData = new LineData(lineDataSet);
        // The chart keeps only this one data set, which replaces any data it held before.
        lcToneChart.setData(lineData);
    }

    @Override
    public void fetchData() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_report_sound_line;
    }
}
