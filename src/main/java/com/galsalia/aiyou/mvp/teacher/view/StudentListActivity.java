/*
 * Lets a teacher search and page through students and pick a limited number of them to add to a
 * class. initView reads the class id and class size and sets capacity to 10 minus that size.
 * Initial load, retries, pull-to-refresh and searches request page 1 with the current keyword,
 * while load-more requests the next page. Each path sets isRefresh before calling the presenter,
 * and getStudentListSuccess and complete read it to replace or append and to finish the matching
 * gesture. Item taps toggle selection within the capacity and onJoin sends the selected ids to
 * addStudent.
 */
package com.galsalia.aiyou.mvp.teacher.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.teacher.StudentListAdapter;
import com.galsalia.aiyou.entity.teacher.TStudentListResult;
import com.galsalia.aiyou.mvp.teacher.contract.StudentListContract;
import com.galsalia.aiyou.mvp.teacher.presenter.StudentListPresenter;
import com.galsalia.go.common.adapter.GoAdapter;
import com.galsalia.go.common.adapter.callback.OnItemClickListener;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.logs.Logger;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

public class StudentListActivity extends BaseMvpActivity<StudentListPresenter> implements StudentListContract.View, OnLoadMoreListener, OnRefreshListener {
    Toolbar tlToolbar;
    MultiStatusView msvStatusView;
    RecyclerView rvRecyclerView;
    SmartRefreshLayout srlRefreshLayout;
    EditText etContent;
    TextView tvGoSearch;
    TextView tvOptions;

    private StudentListActivity self = this;

    private StudentListAdapter studentListAdapter;

    //班级ID
    private String classId;
    //搜索关键字
    private String keyword = "";

    //可选数量
    private int optionalCount = 0;
    //已选数量
    private int selectedCount = 0;
    //总可选
    private int optionTotal = 10;
    //班级人数设置
    private int class_size = 0;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        Bundle b = getIntent().getExtras();
        if (null != b) {
            //班级ID
            classId = b.getString("class_id");
            //班级人数设置
            class_size = b.getInt("class_size");
        }
        // With class_size 3, optionTotal is 7. Missing extras leave class_size 0 and optionTotal
        // 10.
        optionTotal = 10 - class_size;

        rvRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        studentListAdapter = new StudentListAdapter(self, new ArrayList(), R.layout.item_student_list_item);
        rvRecyclerView.setAdapter(studentListAdapter);

        //可选数 = 10 - 班级人数设置
        tvOptions.setText(String.format(getResources().getString(R.string.student_list_optional), selectedCount, optionalCount = optionTotal));
    }

    @Override
    public void initData() {
        super.initData();

        // isRefresh must be set before the request because the success and complete callbacks read
        // it.
        isRefresh = true;
        // The assignment both resets the page and passes 1 as the argument.
        mPresenter.getStudentList(keyword, pageNumber = 1, pageSize);
    }

    @Override
    public void initListener() {
        super.initListener();

        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msvStatusView.showLoading();

                isRefresh = true;
                mPresenter.getStudentList(keyword, pageNumber = 1, pageSize);
            }
        });

        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msvStatusView.showLoading();

                isRefresh = true;
                mPresenter.getStudentList(keyword, pageNumber = 1, pageSize);
            }
        });

        //设置刷新事件
        srlRefreshLayout.setOnRefreshListener(this);
        //设置加载更多事件
        srlRefreshLayout.setOnLoadMoreListener(this);

        //条件搜索
        tvGoSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input count as empty. Such input is rejected
                // before any request, and keyword is left unchanged.
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    toast(getResources().getString(R.string.search_content_not_empty));
                    return;
                }
                hideInputMethod();
                showLoading();
                isRefresh = true;
                // keyword is updated only on a valid submit, so later load-more pages continue the
                // same search.
                mPresenter.getStudentList(keyword = content, pageNumber = 1, pageSize);
            }
        });

        //为输入框设置自带的搜索功能
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // For the search action it returns true even on empty input, consuming the action.
                // Other actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String content = etContent.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        toast(getResources().getString(R.string.search_content_not_empty));
                        return true;
                    }
                    hideInputMethod();
                    showLoading();
                    isRefresh = true;
                    mPresenter.getStudentList(keyword = content, pageNumber = 1, pageSize);
                    return true;
                }
                return false;
            }
        });

        //多选事件监听
        studentListAdapter.setOnMultipleSelectionChangeListener(new GoAdapter.OnMultipleSelectionChangeListener() {
            @Override
            public void onMultipleChange() {
                // Counts are recomputed from the adapter's selection. With optionTotal 7 and 2
                // rows checked, the counter shows 2 selected and 5 optional.
                List checkedItems = studentListAdapter.getSelectedItem();
                tvOptions.setText(String.format(getResources().getString(R.string.student_list_optional), selectedCount = checkedItems.size(), optionalCount = optionTotal - checkedItems.size()));
            }
        });

        studentListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                TStudentListResult result = (TStudentListResult) item;
                if (null == result) {
                    return;
                }

                //isClass 为 1 的学生不可选择
                if (result.getIsClass() == 1) {
                    return;
                }

                // At capacity only unchecking works. With 7 of 7 chosen, tapping a checked row
                // unchecks it, while an unchecked row just shows a toast. Below capacity a tap
                // toggles the row.
                if (selectedCount == optionTotal) {
                    if (studentListAdapter.isItemChecked(position)) {
                        studentListAdapter.setItemChecked(position, false);
                    } else {
                        toast(getResources().getString(R.string.no_more_choice));
                    }
                } else {
                    studentListAdapter.setItemChecked(position, !studentListAdapter.isItemChecked(position));
                }
            }
        });
    }

    /***
     * 将选中的学生加入班级
     */
    public void onJoin() {
        List checkedItems = studentListAdapter.getSelectedItem();
        // With nothing selected the join button does nothing and shows no message.
        if (null == checkedItems || checkedItems.isEmpty()) {
            return;
        }

        // A comma follows each id, so students 5 and 9 are sent as "5,9,".
        StringBuffer ids = new StringBuffer();
        for (int i = 0; i < checkedItems.size(); i++) {
            ids.append(((TStudentListResult) checkedItems.get(i)).getStudentId() + "");
            ids.append(",");
        }

        // The loading is cleared by addSuccess or error.
        showLoading();
        Logger.get().d(ids.toString());
        mPresenter.addStudent(classId, ids.toString());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_student_list;
    }

    @Override
    public StudentListPresenter createPresenter() {
        return new StudentListPresenter();
    }

    @Override
    public void failure(String msg) {
        // After a failed load-more the page steps back. If page 3 fails, pageNumber returns to 2
        // and the next load-more asks for page 3 again.
        if (!isRefresh) pageNumber--;
        toast(msg);
        dismissLoading();
        msvStatusView.showError();
    }

    @Override
    public void getStudentListSuccess(List<TStudentListResult> results) {
        dismissLoading();
        if (isRefresh) {
            // An empty first page shows the empty state and leaves the old items in the adapter.
            if (null == results || results.isEmpty()) {
                msvStatusView.showEmpty();
                return;
            }

            msvStatusView.showContent();
            // Refresh results replace all items, and with them the adapter's selection.
            studentListAdapter.clear();
            studentListAdapter.addAll(results);
        } else {
            msvStatusView.showContent();
            // Load-more appends at the end. An empty page appends nothing and leaves the content
            // shown.
            studentListAdapter.addAllAt(studentListAdapter.getItemCount(), results);
        }
    }

    @Override
    public void error(String msg) {
        dismissLoading();
        toast(msg);
    }

    @Override
    public void complete() {
        // Ends whichever gesture the last request came from, using the same isRefresh flag.
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void addSuccess() {
        dismissLoading();
        toast(getResources().getString(R.string.add_success));
        // After students are added the screen closes.
        finish();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Set before the increment so a failure callback knows to roll pageNumber back.
        isRefresh = false;
        pageNumber++;
        mPresenter.getStudentList(keyword, pageNumber, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets to page 1 with the current keyword, so a pull keeps the active search.
        pageNumber = 1;
        isRefresh = true;
        mPresenter.getStudentList(keyword, pageNumber, pageSize);
    }
}
