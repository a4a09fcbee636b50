/*
 * Dialog with two wheel pickers, one for a year and one for a month. The year list runs from 1995
 * up to the current year, with the current year selected first. The month list holds twelve
 * entries with the first one selected. Scrolling either picker stores its shown text in year or
 * month. Confirm closes the dialog and hands those two strings to the listener, while cancel only
 * closes it.
 */
package com.galsalia.aiyou.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.widget.picker.PickerScrollView;
import com.galsalia.aiyou.widget.picker.Pickers;
import com.galsalia.go.common.utils.CalendarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * MonthChooseDialog: 月份选择弹窗
 */
public class MonthChooseDialog extends AlertDialog {

    private PickerScrollView psvYearPicker;
    private PickerScrollView psvMonthPicker;
    private TextView tvCancel;
    private TextView tvDetermine;
    /**
     * Twelve entries, built in initView; the first is the initial selection.
     */
    private List<Pickers> months = new ArrayList<Pickers>();
    /**
     * One entry per year from 1995 to the current year inclusive, in ascending order, so the last
     * index is the current year.
     */
    private List<Pickers> years = new ArrayList<Pickers>();

    /**
     * These start from the initial selections made in initView and are then updated by the
     * picker callbacks when the user scrolls a picker.
     */
    private String year;
    private String month;
    private OnDetermineClickListener onDetermineClickListener;

    public MonthChooseDialog(Context context) {
        super(context);
        initView(context);
        // initView must come first because the listeners are set on the pickers it finds.
        initListener();
    }

    private void initListener() {
        psvYearPicker.setOnSelectListener(new PickerScrollView.onSelectListener() {
            public void onSelect(Pickers pickers) {
                year = pickers.getShowConetnt();
            }
        });

        psvMonthPicker.setOnSelectListener(new PickerScrollView.onSelectListener() {
            public void onSelect(Pickers pickers) {
                month = pickers.getShowConetnt();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tvDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the pickers' show text, not an index; pickers the user never touched
                // still report the initial selections.
                dismiss();
                if (onDetermineClickListener != null) {
                    onDetermineClickListener.onDetermineClick(year, month);
                }
            }
        });
    }

    /**
     * 设置选择确定点击事件
     *
     * @param onDetermineClickListener 点击事件
     */
    public void setOnDetermineClickListener(OnDetermineClickListener onDetermineClickListener) {
        this.onDetermineClickListener = onDetermineClickListener;
    }

    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_month_choose, null);
        setView(rootView);
        psvYearPicker = rootView.findViewById(R.id.psv_year_picker);
        psvMonthPicker = rootView.findViewById(R.id.psv_month_picker);
        tvCancel = rootView.findViewById(R.id.tv_cancel);
        tvDetermine = rootView.findViewById(R.id.tv_determine);
        int currenetYear = CalendarUtil.getCurYear();
        for (int i = 1995; i <= currenetYear; i++) {
            years.add(new Pickers("" + i, "" + i));
        }
        for (int i = 0; i < 12; i++) {
            // Each entry gets i + 1 and i as its two strings, so the first month carries 1 and 0;
            // Pickers decides which of them is shown.
            months.add(new Pickers("" + (i + 1),String.format("%s",i)));
        }
        psvYearPicker.setData(years);
        // Selecting years.size() - 1 starts on the current year. The year and month fields are set
        // directly below to match these selections, so confirm works without any scroll.
        psvYearPicker.setSelected(years.size() - 1);
        psvMonthPicker.setData(months);
        psvMonthPicker.setSelected(0);
        year = years.get(years.size() - 1).getShowConetnt();
        month = months.get(0).getShowConetnt();
    }

    /**
     * OnDetermineClickListener: 选择确定块点击事件
     */
    public interface OnDetermineClickListener {
        void onDetermineClick(String year, String month);
    }
}
