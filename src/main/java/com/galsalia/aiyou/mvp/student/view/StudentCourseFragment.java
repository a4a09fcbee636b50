/*
 * Lists the student's lessons for one selected calendar day and marks the shown month with lesson
 * counts per day. The day held in curYear, curMonth and curDay drives every lesson request, while
 * month changes drive the date-info request that marks the calendar. Paging uses isRefresh and
 * pageNumber: a refresh resets to page 1 and replaces the list, a load-more asks for the next page
 * and appends it, and complete stops whichever spinner isRefresh names. The adapter's buttons
 * start the join-live check, ask for leave, or open a learn report.
 */
package com.galsalia.aiyou.mvp.student.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.student.StudentCourseListAdapter;
import com.galsalia.aiyou.dialog.RemoveRoomDialog;
import com.galsalia.aiyou.entity.student.SCourseDateInfoResult;
import com.galsalia.aiyou.entity.student.SLessonDetailsResult;
import com.galsalia.aiyou.entity.student.SLessonListResult;
import com.galsalia.aiyou.mvp.common.view.LoginActivity;
import com.galsalia.aiyou.mvp.common.view.ReplayActivity;
import com.galsalia.aiyou.mvp.student.contract.CourseStudentContract;
import com.galsalia.aiyou.mvp.student.presenter.CourseStudentPresenter;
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
import java.util.Objects;

public class StudentCourseFragment extends BaseMvpFragment<CourseStudentPresenter> implements CourseStudentContract.View,
        OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    @BindView(R.id.cl_calendar_layout)
    CalendarLayout clCalendarLayout;
    @BindView(R.id.cv_calendar_view)
    CalendarView cvCalendarView;
    @BindView(R.id.tv_year_month)
    TextView tvYearMonth;


    /**
     * Created empty in initView and refilled by getLessonListSuccess. initListener attaches
     * listeners to it, so initView must run before initListener.
     */
    private StudentCourseListAdapter courseListAdapter;

    /**
     * The selected day. It starts as the calendar's current day in initData and changes on every
     * day selection. Month and day are zero-padded by monthFormat when sent.
     */
    private int curYear, curMonth, curDay;

    @Override
    public void fetchData() {

    }

    @Override
    protected CourseStudentPresenter createPresenter() {
        return new CourseStudentPresenter();
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
        // Unlike error, failure replaces the list with the error view, whose tap reloads page 1.
        msvStatusView.showError();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        initCalender();
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        courseListAdapter = new StudentCourseListAdapter(getContext(), new ArrayList<>(), R.layout.item_student_course_list);
        rvRecyclerView.setAdapter(courseListAdapter);
    }

    @Override
    public void initData() {
        super.initData();

        curYear = cvCalendarView.getCurYear();
        curMonth = cvCalendarView.getCurMonth();
        curDay = cvCalendarView.getCurDay();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the fragment reloads the first page of the selected day and drops any
        // pages added by load-more.
        isRefresh = true;
        pageNumber = 1;
        getLessonList(pageNumber, pageSize);
    }

    @Override
    public void resume() {
        // The same first-page reload as onResume, reached through the base class's resume hook.
        super.resume();
        isRefresh = true;
        pageNumber = 1;
        getLessonList(pageNumber, pageSize);
    }

    private void getLessonList(int pn, int ps) {
        // Sends the selected day as year-month-day with the month and day padded, e.g. month 3 and
        // day 7 become -03-07. pn and ps pass through unchanged.
        mPresenter.getLessonList(String.format("%s-%s-%s", String.valueOf(curYear), monthFormat(curMonth), monthFormat(curDay)), pn, ps);
    }

    private void getDateInfo(int year, int month) {
        // Asks for one month's lesson-count marks, sent as year-month with the month padded.
        mPresenter.getDateInfo(String.format("%s-%s", String.valueOf(year), monthFormat(month)));
    }

    /**
     * 月日格式化
     *
     * @param date 原日期
     * @return 格式化日期
     */
    private String monthFormat(int date) {
        // Adds a leading zero when the number is not two characters long: 7 gives 07 and 12 stays
        // 12.
        String str = "" + date;
        if (str.length() != 2) {
            str = "0" + str;
        }
        return str;
    }

    /**
     * 初始化日历控件
     */
    private void initCalender() {
        // Sets the header and loads the marks for the calendar's current month before any month
        // change has fired.
        setYearMonth();

        //设置日历日期选中监听
        cvCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // isClick is ignored, so selecting a day by tap or by scrolling both make it the
                // day for later lesson requests and reload page 1.
                curYear = calendar.getYear();
                curMonth = calendar.getMonth();
                curDay = calendar.getDay();

                isRefresh = true;
                pageNumber = 1;
                getLessonList(pageNumber, pageSize);
            }
        });
        //设置月份监听
        cvCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                // The header shows the month unpadded, e.g. 3 and not 03, while getDateInfo sends
                // it padded.
                tvYearMonth.setText(String.format("%s-%s", String.valueOf(year), String.valueOf(month)));
                getDateInfo(year, month);
            }
        });
    }

    /**
     * 设置年月文字
     */
    private void setYearMonth() {
        int year = cvCalendarView.getCurYear();
        int month = cvCalendarView.getCurMonth();
        tvYearMonth.setText(String.format("%s-%s", String.valueOf(year), String.valueOf(month)));
        getDateInfo(year, month);
    }

    /**
     * 构造日历数据
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        // Builds a marked day with the given colour and label. getDateInfoSuccess uses its
        // toString as the map key.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        Calendar.Scheme scheme = new Calendar.Scheme();

        calendar.addScheme(scheme);
        return calendar;
    }

    @Override
    public void initListener() {
        super.initListener();

        // The fragment itself handles pull-to-refresh and load-more.
        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);

        // The empty and error taps both reset to page 1 and show loading before reloading.
        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRefresh = true;
                msvStatusView.showLoading();
                pageNumber = 1;
                getLessonList(pageNumber, pageSize);
            }
        });

        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRefresh = true;
                msvStatusView.showLoading();
                pageNumber = 1;
                getLessonList(pageNumber, pageSize);
            }
        });

        courseListAdapter.setOnStartOnlinePusherClickListener(new StudentCourseListAdapter.OnStartOnlinePusherClickListener() {
            @Override
            public void onStartOnlineClick(View v, String lessonId, String studyTime, String studyDate) {
                // Joining needs an IM login. Without one, the user is only offered a fresh login.
                if (IMUtil.isLoginIM()) {
                    //上课时间戳
                    long mLessonTime = DateUtil.date2Timestamp(studyTime, "yyyy-MM-dd HH:mm:ss") * 1000L;
                    //判断是否开始上课
                    boolean isStart = IsJoinLiveUtil.isStudentJoin(mLessonTime);
                    // The parsed studyTime is multiplied by 1000, so it is treated as seconds and
                    // passed on in milliseconds. When IsJoinLiveUtil refuses, the
                    // minutes_before_class_10 text is toasted.
                    if (isStart) {
                        showLoading();
                        // Loading stays up until allowJoinLive, joinPlayback, removeLive or error
                        // dismisses it.
                        mPresenter.isJoinLive(lessonId);
                    } else {
                        toast(getResources().getString(R.string.minutes_before_class_10));
                    }
                } else {
                    PromptDialog promptDialog = new PromptDialog(getContext());
                    // The left button's handler is empty and the dialog cannot be cancelled, so
                    // the right button's re-login is the only action it offers.
                    promptDialog.setShowSingle(true);
                    promptDialog.setCancelable(false);
                    promptDialog.setMessage(getResources().getString(R.string.im_not_login));
                    promptDialog.setOnPromptListener(new PromptDialog.OnPromptListener() {
                        @Override
                        public void onLeftClick(View view) {

                        }

                        @Override
                        public void onRightClick(View view) {
                            promptDialog.dismiss();

                            // Clears the stored user and starts the IM logout without waiting. Its
                            // callbacks are empty, so the login screen opens at once, whatever the
                            // logout result.
                            UserSP.get().clearUser();
                            IMUtil.logoutIM(new TIMCallBack() {
                                @Override
                                public void onError(int i, String s) {

                                }

                                @Override
                                public void onSuccess() {

                                }
                            });
                            startActivity(LoginActivity.class);
                            AppManager.get().finishWithoutTarget(LoginActivity.class);
                        }
                    });
                    promptDialog.show();
                }
            }
        });

        courseListAdapter.setOnLeaveClickListener(new StudentCourseListAdapter.OnLeaveClickListener() {
            @Override
            public void onClick(View view, String lessonId) {
                showLeaveDialog(lessonId);
            }
        });

        courseListAdapter.setOnLearnReportClickListener(new StudentCourseListAdapter.OnLearnReportClickListener() {
            @Override
            public void onClick(View view, String lessonId, int learnReportStatus) {
                // Only status 3 opens the report, passing the id under lesson_id. Any other value
                // toasts the llb_learn_report text.
                if (learnReportStatus == 3) {
                    Bundle bundle = new Bundle();
                    bundle.putString("lesson_id", lessonId);
                    startActivity(LearnReportActivity.class, bundle);
                }else {
                    toast(getResources().getString(R.string.llb_learn_report));
                }
            }
        });
    }

    private void showLeaveDialog(String lessonId) {
        // Confirms the leave request first. The left button only closes the dialog; the right one
        // closes it, shows loading and calls the presenter, and leaveSuccess then reloads page 1.
        PromptDialog promptDialog = new PromptDialog(getContext());
        promptDialog.setTitle(getResources().getString(R.string.tips));
        promptDialog.setMessage(getResources().getString(R.string.leave_tips));
        promptDialog.setOnPromptListener(new PromptDialog.OnPromptListener() {
            @Override
            public void onLeftClick(View view) {
                promptDialog.dismiss();
            }

            @Override
            public void onRightClick(View view) {
                promptDialog.dismiss();
                showLoading();
                mPresenter.leave(lessonId);
            }
        });
        promptDialog.show();
    }

    @OnClick(R.id.iv_expand_or_fold)
    public void onExpandOrFold() {
        // Toggles the calendar between its expanded and shrunk states.
        if (clCalendarLayout.isExpand()) {
            clCalendarLayout.shrink();
        } else {
            clCalendarLayout.expand();
        }
    }

    @OnClick(R.id.iv_next)
    public void onScrollToNext() {
        cvCalendarView.scrollToNext();
    }

    @OnClick(R.id.iv_pre)
    public void onScrollToPre() {
        cvCalendarView.scrollToPre();
    }

    @OnClick(R.id.tv_today)
    public void onScrollToToday() {
        // Today is read from the calendar itself, and that month's marks are reloaded here
        // directly.
        int year = cvCalendarView.getCurYear();
        int month = cvCalendarView.getCurMonth();
        int day = cvCalendarView.getCurDay();
        //跳转今日
        cvCalendarView.scrollToCalendar(year, month, day);
        getDateInfo(year, month);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_student_course;
    }

    public static StudentCourseFragment newInstance() {
        // The argument bundle is empty.
        StudentCourseFragment fragment = new StudentCourseFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getDateInfoSuccess(List<SCourseDateInfoResult> result) {
        // A null or empty list leaves the existing marks unchanged.
        if (null == result || result.isEmpty()) return;
        Map<String, Calendar> map = new HashMap<>();
        map.clear();
        for (SCourseDateInfoResult items : result) {
            try {
                // Each time is split on dashes into year, month and day, e.g. a day written -03-07
                // gives 3 and 7. A malformed entry throws inside the try and is not added to the
                // map.
                String[] newTime = items.getTime().split("-");
                // Two identical marked days are built, and one is used only for its toString key.
                // The label joins the count with the lessons string.
                map.put(getSchemeCalendar(Integer.parseInt(newTime[0]),
                        Integer.parseInt(newTime[1]),
                        Integer.parseInt(newTime[2]),
                        0xFF40DB25, items.getNum() + getResources().getString(R.string.lessons)).toString(),
                        getSchemeCalendar(Integer.parseInt(newTime[0]),
                                Integer.parseInt(newTime[1]),
                                Integer.parseInt(newTime[2]),
                                0xFF40DB25, items.getNum() + getResources().getString(R.string.lessons)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            //标记
            cvCalendarView.setSchemeDate(map);
        }
    }

    @Override
    public void getLessonListSuccess(List<SLessonListResult> result) {
        // isRefresh, set before the request was sent, decides between replacing and appending.
        if (isRefresh) {
            /**
             * 下拉刷新操作
             */
            if (null == result || result.isEmpty()) {
                // An empty first page shows the empty view, whose tap reloads page 1.
                msvStatusView.showEmpty();
            } else {
                msvStatusView.showContent();
                courseListAdapter.clear();
                courseListAdapter.addAll(result);
            }
        } else {
            /**
             * 上拉加载更多操作
             */
            msvStatusView.showContent();
            // Appends after the last item, then counts the page as loaded, so the next load-more
            // asks for the page after it.
            courseListAdapter.addAllAt(courseListAdapter.getItemCount(), result);
            pageNumber++;
        }
    }

    @Override
    public void getLessonDetailsSuccess(SLessonDetailsResult result) {
        dismissLoading();
        // A null result only clears loading. Otherwise the lesson inside is passed to
        // OnlinePlayActivity as lesson_details.
        if (null != result) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("lesson_details", result.getLesson());
            startActivity(OnlinePlayActivity.class, bundle);
        }
    }

    @Override
    public void leaveSuccess(String msg) {
        toast(msg);
        dismissLoading();
        // After a successful leave, the day is reloaded from page 1.
        isRefresh = true;
        pageNumber = 1;
        getLessonList(pageNumber, pageSize);
    }

    @Override
    public void allowJoinLive(String lessonId) {
        dismissLoading();
        // Requests the lesson details, and getLessonDetailsSuccess then opens OnlinePlayActivity.
        mPresenter.getLessonDetails(lessonId);
    }

    @Override
    public void joinPlayback(String lessonId) {
        dismissLoading();
        Bundle bundle = new Bundle();
        bundle.putString("lesson_id", lessonId);
        // Opens ReplayActivity with the lesson id under lesson_id.
        startActivity(ReplayActivity.class, bundle);
    }

    @Override
    public void removeLive() {
        dismissLoading();
        // requireNonNull throws if the fragment has no context at this point.
        RemoveRoomDialog roomDialog = new RemoveRoomDialog(Objects.requireNonNull(getContext()));
        roomDialog.setOnPromptListener(new RemoveRoomDialog.OnPromptListener() {
            @Override
            public void onRightClick(View view) {
                roomDialog.dismiss();
            }
        });
        roomDialog.show();
    }

    @Override
    public void error(String msg) {
        dismissLoading();
        toast(msg);
    }

    @Override
    public void complete() {
        // Stops the spinner that matches the last request type, so every request must set
        // isRefresh before it is sent.
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
    }

    /**
     * 下拉
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isRefresh = true;
        // Pull-to-refresh also reloads the marks for the selected day's month, then reloads page
        // 1.
        getDateInfo(curYear, curMonth);
        pageNumber = 1;
        getLessonList(pageNumber, pageSize);
    }

    /**
     * 上拉
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Marks the request as a load-more, so that complete and getLessonListSuccess treat it as
        // an append.
        isRefresh = false;
        // Page number advances once the requested page arrives.
        getLessonList(pageNumber + 1, pageSize);
    }
}
