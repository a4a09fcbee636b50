/*
 * Shows a calendar header above a list of reading records. initView shows the calendar's current
 * year and month in tvYearMonth and keeps that label updated when the shown month changes. It also
 * sets up the list with ten empty-string items. The public onScrollToNext, onScrollToPre,
 * onScrollToToday and onExpandOrFold methods take no arguments and are called from taps wired in
 * ReadingRecordActivity_ViewBinding.
 */
package com.galsalia.aiyou.mvp.student.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.student.ReadingRecordAdapter;
import com.galsalia.go.common.mvp.view.act.BaseActivity;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;

import java.util.ArrayList;

/**
 * 阅读记录-Act
 */
public class ReadingRecordActivity extends BaseActivity {

  CalendarLayout clCalendarLayout;
  CalendarView cvCalendarView;
  TextView tvYearMonth;
  SmartRefreshLayout srfRefreshLayout;
  RecyclerView rvRecyclerView;
  MultiStatusView msvStatusView;
  Toolbar tlToolbar;

  /**
   * Same object as this, passed where a Context is needed.
   */
  private ReadingRecordActivity self = this;
  private ReadingRecordAdapter readingRecordAdapter;

  @Override
  public int getLayoutResId() {
    return R.layout.activity_reading_record;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    initCalender();
    rvRecyclerView.setLayoutManager(new LinearLayoutManager(self));
    // The adapter starts with an empty list and uses item_student_reading_record for each row, and
    // items are added afterwards one by one.
    readingRecordAdapter = new ReadingRecordAdapter(self, new ArrayList<>(), R.layout.item_student_reading_record);
    rvRecyclerView.setAdapter(readingRecordAdapter);
    // Adds ten "" items, so the list starts with ten rows, each with an empty string as its data.
    for (int i = 0; i < 10; i++) {
      readingRecordAdapter.add("");
    }
  }

  @Override
  public void initListener() {
    super.initListener();

    tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
  }

  /**
   * Sets the label once from the calendar's current date, then registers listeners, of which only
   * the month-change listener updates the label.
   */
  private void initCalender() {
    setYearMonth();
    cvCalendarView.setOnYearChangeListener(new CalendarView.OnYearChangeListener() {
      @Override
      public void onYearChange(int year) {

      }
    });
    cvCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
      @Override
      public void onMonthChange(int year, int month) {
        // The "%s-%s" format prints the month as the calendar gives it, with no zero padding, so a
        // single-digit month shows as one digit after the hyphen.
        tvYearMonth.setText(String.format("%s-%s", year, month));
      }
    });
  }

  /**
   * Uses the same format as the month-change listener, so the first label and later ones look
   * alike.
   */
  private void setYearMonth() {
    int curYear = cvCalendarView.getCurYear();
    int curMonth = cvCalendarView.getCurMonth();
    tvYearMonth.setText(String.format("%s-%s", curYear, curMonth));
  }

  public void onScrollToNext() {
    cvCalendarView.scrollToNext();
  }

  public void onScrollToPre() {
    cvCalendarView.scrollToPre();
  }

  /**
   * Reads today's day, month and year from the calendar and scrolls to that date.
   */
  public void onScrollToToday() {
    int curDay = cvCalendarView.getCurDay();
    int curMonth = cvCalendarView.getCurMonth();
    int curYear = cvCalendarView.getCurYear();
    cvCalendarView.scrollToCalendar(curYear, curMonth, curDay);
  }

  /**
   * Toggles the calendar layout, shrinking it when it is expanded and expanding it otherwise.
   */
  public void onExpandOrFold() {
    if (clCalendarLayout.isExpand()) {
      clCalendarLayout.shrink();
    } else {
      clCalendarLayout.expand();
    }
  }
}
