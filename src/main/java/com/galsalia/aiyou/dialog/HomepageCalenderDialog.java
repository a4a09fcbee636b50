/*
 * Pops up a month calendar that marks the days returned by the server for the shown month, for a
 * user chosen by flag. Building the view reads the calendar's current year and month, shows them
 * and requests that month's marked days. Each later month change, from swiping or from the arrow
 * icons, repeats this. The response is turned into scheme calendars keyed by their string form and
 * handed to the CalendarView. Day selection and out-of-range taps are only passed on to the
 * listener set by the caller.
 */
package com.galsalia.aiyou.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.api.common.CAddressBookApi;
import com.galsalia.aiyou.net.RxObserver;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.utils.ToastUtil;
import com.galsalia.go.common.utils.UserSP;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * HomepageCalenderDialog: 主页日历弹窗
 */
public class HomepageCalenderDialog extends AlertDialog {

    private CalendarView cvCalendarView;
    private TextView tvYearMonth;
    private ImageView ivScrollToNext;
    private ImageView ivScrollToPre;
    private OnCalendarSelectListener onCalendarSelectListener;
    /**
     * Chooses whose calendar is requested. A value of 1 uses the stored logged-in user, and 2 and
     * 3 use the userId and userType given to the constructor. Any other value sends empty strings.
     */
    private int flag;
    private String userType;
    private String userId;

    public HomepageCalenderDialog(Context context, int flag, String userId, String userType) {
        super(context);
        this.flag = flag;
        this.userId = userId;
        this.userType = userType;
        // initView must run first: it finds the views that initListener attaches to, and it
        // already fires the first request for the current month.
        initView(context);
        initListener();

    }

    private void initListener() {
        ivScrollToPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cvCalendarView.scrollToPre();
            }
        });

        ivScrollToNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cvCalendarView.scrollToNext();
            }
        });

        cvCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                {
                    // The label shows the month unpadded, while the request pads it through
                    // format. For month 3 the label ends in -3 and the request ends in -03.
                    tvYearMonth.setText(String.format("%s-%s", year, month));
                    String yearMonth = String.format("%s-%s", year, format("" + month));
                    initData(yearMonth);
                }
            }
        });

        cvCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
                if (onCalendarSelectListener != null) {
                    onCalendarSelectListener.onCalendarOutOfRange(calendar);
                }
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                if (onCalendarSelectListener != null) {
                    onCalendarSelectListener.onCalendarSelect(calendar, isClick);
                }
            }
        });
    }

    /**
     * Left-pads a one-character month with a zero: "3" becomes "03", and "11" is returned as is.
     * An empty string would become "0".
     */
    private String format(String month) {
        if (month.length() > 1) {
            return month;
        }
        return "0" + month;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener onCalendarSelectListener) {
        this.onCalendarSelectListener = onCalendarSelectListener;
    }

    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_popwindow_calender, null);
        setView(rootView);

        tvYearMonth = rootView.findViewById(R.id.tv_year_month);
        ivScrollToNext = rootView.findViewById(R.id.iv_next);
        ivScrollToPre = rootView.findViewById(R.id.iv_pre);
        cvCalendarView = rootView.findViewById(R.id.cv_calendar_view);

        setYearMonth();
    }

    private void initData(String yearMonth) {
        // These stay empty unless flag is 1, 2 or 3.
        String toUserId = "";
        String toUserType = "";
        if (flag == 1) {
            toUserId = UserSP.get().getUserId();
            toUserType = UserSP.get().getUserType();
        } else if (flag == 2) {
            toUserId = userId;
            toUserType = userType;
        } else if (flag == 3) {
            toUserId = userId;
            toUserType = userType;
        }
        Http.get()
                .apiService(CAddressBookApi.class)
                .homePageCalendar(yearMonth, toUserId, toUserType)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<List<String>>() {
                    @Override
                    protected void error(String code, String message) {
                        // Errors are shown as a toast with the server message, and the calendar's
                        // marks are not touched.
                        ToastUtil.toast(message);
                    }

                    @Override
                    protected void success(List<String> data) {
                        // For a null or empty list setSchemeDate is not called, so the calendar is
                        // left as it was.
                        if (data != null && !data.isEmpty()) {
                            setSchemeDate(data);
                        }
                    }
                });
    }

    /**
     * 初始化年月
     */
    private void setYearMonth() {
        int year = cvCalendarView.getCurYear();
        int month = cvCalendarView.getCurMonth();
        tvYearMonth.setText(String.format("%s-%s", year, month));
        initData(String.format("%s-%s", year, format("" + month)));
    }

    /**
     * 初始化日期状态
     */
    private void setSchemeDate(List<String> dates) {
        int year = cvCalendarView.getCurYear();
        int month = cvCalendarView.getCurMonth();
        Map<String, Calendar> map = new HashMap<>();
        for (int index = 0; index < dates.size(); index += 1) {
            try {
                String[] dateSplit = dates.get(index).split("-");
                // Each entry must split on "-" into three integers, read as year, month and day.
                // An entry with fewer parts or a non-number throws and is skipped by the catch.
                // The key is the string form of an equal calendar, which CalendarView uses to
                // match days. Every marked day gets the same colour and the same scheme text.
                map.put(getSchemeCalendar(Integer.parseInt(dateSplit[0]), Integer.parseInt(dateSplit[1]), Integer.parseInt(dateSplit[2]), 0xFF40db25, "3节课").toString(),
                        getSchemeCalendar(Integer.parseInt(dateSplit[0]), Integer.parseInt(dateSplit[1]), Integer.parseInt(dateSplit[2]), 0xFF40db25, "3节课"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This runs on the main thread, since the response is observed there.
        cvCalendarView.setSchemeDate(map);
    }

    /**
     * 标记日期
     *
     * @param year
     * @param month
     * @param day
     * @param color  颜色
     * @param scheme 备注
     * @return
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String scheme) {
        // Builds a calendar for one day carrying the given colour and scheme text, plus one extra
        // empty Scheme in its scheme list.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(scheme);
        calendar.addScheme(new Calendar.Scheme());
        return calendar;
    }

    /**
     * OnCalendarSelectListener
     */
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }
}
