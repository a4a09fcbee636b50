/*
 * Lists a teacher's lessons for the day picked on a calendar, requesting them page by page through
 * the presenter, and marks the days of the shown month that have lessons. Calendar selection,
 * pull-to-refresh, retry taps and resuming all reset to page 1; load-more asks for pageNumber + 1,
 * and pageNumber advances only when that page arrives. loadMorePending and reloadAfterLoadMore
 * hold back a day selection made during a load-more until complete runs. Tapping a lesson's start
 * button opens a replay, fetches details to start streaming, or shows a toast, depending on IM
 * login and the lesson times.
 */
package com.galsalia.aiyou.mvp.teacher.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.teacher.TeacherCourseListAdapter;
import com.galsalia.aiyou.entity.teacher.TCourseDateInfoResult;
import com.galsalia.aiyou.entity.teacher.TCourseLessonListResult;
import com.galsalia.aiyou.entity.teacher.TLessonDetailsResult;
import com.galsalia.aiyou.mvp.common.view.LoginActivity;
import com.galsalia.aiyou.mvp.common.view.ReplayActivity;
import com.galsalia.aiyou.mvp.teacher.contract.TeacherCourseContract;
import com.galsalia.aiyou.mvp.teacher.presenter.TeacherCoursePresenter;
import com.galsalia.aiyou.util.IsJoinLiveUtil;
import com.galsalia.aiyou.util.tencentim.IMUtil;
import com.galsalia.go.common.dialog.PromptDialog;
import com.galsalia.go.common.mvp.view.frg.BaseMvpFragment;
import com.galsalia.go.common.utils.AppManager;
import com.galsalia.go.common.utils.DateUtil;
import com.galsalia.go.common.utils.UserSP;
import com.galsalia.go.common.widget.MultiStatusView;
import com.tencent.imsdk.TIMCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeacherCourseFragment extends BaseMvpFragment<TeacherCoursePresenter> implements TeacherCourseContract.View, OnLoadMoreListener, OnRefreshListener {

    CalendarLayout clCalendarLayout;
    CalendarView cvCalendarView;
    TextView tvYearMonth;
    SmartRefreshLayout srlRefreshLayout;
    MultiStatusView msvStatusView;
    RecyclerView rvRecyclerView;
    /**
     * The selected day, used by getLessonList and by the start-time calculation. It is seeded in
     * initData and overwritten on each calendar selection.
     */
    private int curYear, curMonth, curDay; // 当前日期
    /**
     * loadMorePending is true from onLoadMore until complete or failure. reloadAfterLoadMore
     * records a day selected in that window.
     */
    private boolean loadMorePending, reloadAfterLoadMore;
    private TeacherCourseListAdapter courseListAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_teacher_course;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        initCalender();

        rvRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty; getLessonListSuccess fills it.
        courseListAdapter = new TeacherCourseListAdapter(getContext(), new ArrayList<TCourseLessonListResult>(), R.layout.item_teacher_course_list);
        rvRecyclerView.setAdapter(courseListAdapter);

    }

    @Override
    public void initData() {
        super.initData();
        // Seeds the selected day with the calendar's current date, so list requests have a date
        // even before the user taps a day.
        curYear = cvCalendarView.getCurYear();
        curMonth = cvCalendarView.getCurMonth();
        curDay = cvCalendarView.getCurDay();

    }

    @Override
    public void onResume() {
        super.onResume();

        // Each time the fragment resumes, page 1 of the selected day is requested again.
        isRefresh = true;
        pageNumber = 1;
        getLessonList(pageNumber, pageSize);
    }

    @Override
    public void resume(){
        // The base class resume hook performs the same reset to page 1.
        super.resume();

        isRefresh = true;
        pageNumber = 1;
        getLessonList(pageNumber, pageSize);
    }

    @Override
    public void fetchData() {

    }

    /**
     * 初始化日历
     */
    private void initCalender() {
        // Fills the header and requests the lesson marks for the current month before any calendar
        // listener is attached.
        setYearMonth();
        cvCalendarView.setOnYearChangeListener(new CalendarView.OnYearChangeListener() {
            @Override
            public void onYearChange(int year) {
            }
        });

        cvCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // The selection is stored before the pending check, so the deferred reload in
                // complete uses the latest day picked.
                curYear = calendar.getYear();
                curMonth = calendar.getMonth();
                curDay = calendar.getDay();

                if (loadMorePending) {
                    // A load-more is still running; the selected day is loaded once it completes.
                    reloadAfterLoadMore = true;
                    return;
                }
                isRefresh = true;
                pageNumber = 1;
                getLessonList(pageNumber, pageSize);
            }
        });

        cvCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                // The header is not zero-padded: year Y with month 3 shows "Y-3". The marks for
                // the newly shown month are also requested.
                tvYearMonth.setText(String.format("%s-%s", year, month));
                getDateInfo(year, month);
            }
        });
    }

    private void setYearMonth() {
        int year = cvCalendarView.getCurYear();
        int month = cvCalendarView.getCurMonth();

        tvYearMonth.setText(String.format("%s-%s", year, month));

        getDateInfo(year, month);
    }

    /**
     * Builds a marked calendar day with an ARGB colour and label text. getDateInfoSuccess uses the
     * result both as the map value and, through toString, as its key.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        calendar.addScheme(new Calendar.Scheme());
        return calendar;
    }

    @Override
    public void initListener() {
        super.initListener();
        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);

        // Empty and error retries show the loading state, then request page 1.
        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isRefresh = true;
                msvStatusView.showLoading();
                pageNumber = 1;
                getLessonList(pageNumber, pageSize);
            }
        });

        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isRefresh = true;
                msvStatusView.showLoading();
                pageNumber = 1;
                getLessonList(pageNumber, pageSize);
            }
        });

        courseListAdapter.setOnStartOnlinePusherClickListener(new TeacherCourseListAdapter.OnStartOnlinePusherClickListener() {
            @Override
            public void onStartOnlineClick(View view, String startTime, String lesson_id, String endTime) {
                if (IMUtil.isLoginIM()) {

                    // Start time on the selected day, not zero-padded: month 3, day 5 and
                    // startTime "09:30" give "Y-3-5 09:30:00", parsed with the pattern "yyyy-MM-dd
                    // HH:mm:ss".
                    long timestamp = DateUtil.date2Timestamp(String.format("%s-%s-%s %s:00", curYear, curMonth, curDay, startTime), "yyyy-MM-dd HH:mm:ss") ;

                    // The checks run in order. The end time scaled by 1000, plus 1,200,000 (20 ×
                    // 60 × 1000), goes to isFinish, and a match opens the replay. Otherwise the
                    // scaled start goes to isTeacherJoin, and a match shows loading and fetches
                    // the details, whose success opens the pusher. Any other case shows a toast.
                    if(IsJoinLiveUtil.isFinish(1000L * DateUtil.date2Timestamp(endTime, "yyyy-MM-dd HH:mm:ss") + 20 * 60 * 1000)){
                        Bundle bundle = new Bundle();
                        bundle.putString("lesson_id", lesson_id);
                        startActivity(ReplayActivity.class, bundle);

                    }else if(IsJoinLiveUtil.isTeacherJoin(1000L * timestamp)){
                        showLoading();
                        mPresenter.getLessonDetails(lesson_id);
                    }else{
                        toast(getResources().getString(R.string.minutes_before_class_20));
                    }

                } else {

                    // A single-button dialog that the user cannot cancel with back. Its right
                    // button dismisses the dialog, logs out of IM, clears the stored user, starts
                    // LoginActivity and then calls finishWithoutTarget with LoginActivity.
                    PromptDialog promptDialog = new PromptDialog(getContext());
                    promptDialog.setShowSingle(true);
                    promptDialog.setCancelable(false);
                    promptDialog.setMessage(getResources().getString(R.string.im_not_login));
                    promptDialog.setOnPromptListener(new PromptDialog.OnPromptListener() {
                        @Override
                        public void onRightClick(View view) {
                            promptDialog.dismiss();

                            // Both logout results are ignored; the local user is cleared whatever
                            // the outcome.
                            IMUtil.logoutIM(new TIMCallBack() {
                                @Override
                                public void onSuccess() {
                                    //do nothing

                                }

                                @Override
                                public void onError(int code, String msg) {
                                    //do nothing

                                }
                            });

                            //用户信息本地数据清空
                            UserSP.get().clearUser();
                            startActivity(LoginActivity.class);
                            AppManager.get().finishWithoutTarget(LoginActivity.class);
                        }

                        @Override
                        public void onLeftClick(View view) {
                            //do nothing
                        }
                    });
                    promptDialog.show();

                }

            }
        });

    }

    /**
     * 月和周的切换
     */
    public void onExpandOrFold() {
        if (clCalendarLayout.isExpand()) {
            clCalendarLayout.shrink();
        } else {
            clCalendarLayout.expand();
        }
    }

    /**
     * 向下翻
     */
    public void onScrollToNext() {
        cvCalendarView.scrollToNext();
    }

    /**
     * 向上翻
     */
    public void onScrollToPre() {
        cvCalendarView.scrollToPre();
    }

    /**
     * 跳转到今天
     */
    public void onScrollToToday() {
        // Scrolls to the calendar's own current date, not the selected day, and reloads the marks
        // for that month. No lesson list is requested here.
        int mDay = cvCalendarView.getCurDay();
        int mMonth = cvCalendarView.getCurMonth();
        int mYear = cvCalendarView.getCurYear();
        cvCalendarView.scrollToCalendar(mYear, mMonth, mDay);
        getDateInfo(mYear, mMonth);
    }

    /**
     * 线下课堂页面
     */
    public void gotoOfflineClassView() {
        MyClassActivity.toThisActivity(getActivity(), 1);
    }

    /**
     * The arguments Bundle is attached empty.
     */
    public static TeacherCourseFragment newInstance() {
        TeacherCourseFragment fragment = new TeacherCourseFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected TeacherCoursePresenter createPresenter() {
        return new TeacherCoursePresenter();
    }

    private void getLessonList(int page, int rows) {
        // The date is sent without zero padding, e.g. month 3 and day 5 give "Y-3-5".
        mPresenter.getLessonList(String.format("%s-%s-%s", curYear, curMonth, curDay), page, rows);
    }

    private void getDateInfo(int year, int month){
        mPresenter.getDateInfo(String.format("%s-%s", year, month));
    }

    @Override
    public void getDateInfoSuccess(List<TCourseDateInfoResult> tCourseDateInfoResults) {
        // A null or empty result leaves the existing marks untouched.
        if(tCourseDateInfoResults == null || tCourseDateInfoResults.isEmpty()){
            return;
        }

        Map<String, Calendar> map = new HashMap<>();

        map.clear();

        for (TCourseDateInfoResult tCourseDateInfoResult: tCourseDateInfoResults) {

            try {

                // Only the first three dash-separated parts are read as year, month and day. If
                // there are fewer parts, or a part is not a plain integer, an exception is thrown
                // and the catch skips that entry.
                String[] date1 = tCourseDateInfoResult.getStartTime().split("-");
                // The label is the entry's num followed by the lessons string. The same Calendar
                // is built twice: once for its toString key and once as the value.
                map.put(getSchemeCalendar(Integer.parseInt(date1[0]), Integer.parseInt(date1[1]), Integer.parseInt(date1[2]), 0xFF40db25, tCourseDateInfoResult.getNum() + getResources().getString(R.string.lessons)).toString(),
                        getSchemeCalendar(Integer.parseInt(date1[0]), Integer.parseInt(date1[1]), Integer.parseInt(date1[2]), 0xFF40db25, tCourseDateInfoResult.getNum() + getResources().getString(R.string.lessons)));

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // The map is passed to the calendar after each entry, so the last call carries every
            // parsed day.
            cvCalendarView.setSchemeDate(map);

        }

    }

    @Override
    public void getLessonListSuccess(List<TCourseLessonListResult> o) {
        // On a refresh, an empty result shows the empty view; otherwise the adapter contents are
        // replaced with page 1.
        if (isRefresh) {
           if (o == null || o.isEmpty()) {
                msvStatusView.showEmpty();
            } else {
                msvStatusView.showContent();
                courseListAdapter.clear();
                courseListAdapter.addAll(o);
            }
        } else {
            // A load-more page is appended at the end, then pageNumber advances. For example,
            // pageNumber 1 requests page 2; when it arrives pageNumber becomes 2, so the next
            // load-more asks for page 3.
            msvStatusView.showContent();
            courseListAdapter.addAllAt(courseListAdapter.getItemCount(), o);
            pageNumber++;
        }

    }

    @Override
    public void complete() {
        // isRefresh picks which animation the last request started, so only that one is ended.
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
        // The pending flag is cleared before the replay, so the replayed reload is not deferred
        // again.
        loadMorePending = false;
        if (reloadAfterLoadMore) {
            // The day picked while the load-more was running is loaded now.
            reloadAfterLoadMore = false;
            isRefresh = true;
            pageNumber = 1;
            getLessonList(pageNumber, pageSize);
        }
    }

    @Override
    public void error(String msg) {
        dismissLoading();
        toast(msg);
    }

    @Override
    public void getLessonDetailsSuccess(TLessonDetailsResult o) {
        // Loading is dismissed even when the result is null. Otherwise the details are passed as
        // the serializable extra "lesson_details".
        dismissLoading();

        if (o == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("lesson_details", o);
        startActivity(OnlinePusherActivity.class, bundle);
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
        msvStatusView.showError();
        // Clearing both flags stops a failed load-more from holding back later day selections or
        // triggering a stale reload.
        loadMorePending = reloadAfterLoadMore = false;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The marks are reloaded for the selected day's month, which may differ from the month the
        // calendar is showing.
        isRefresh = true;

        //刷新日历月活动状态
        getDateInfo(curYear, curMonth);

        pageNumber = 1;

        getLessonList(pageNumber, pageSize);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // isRefresh is false, so success appends the page and complete ends the load-more
        // animation.
        isRefresh = false;
        loadMorePending = true;
        // pageNumber is advanced once the requested page arrives.
        getLessonList(pageNumber + 1, pageSize);
    }
}
