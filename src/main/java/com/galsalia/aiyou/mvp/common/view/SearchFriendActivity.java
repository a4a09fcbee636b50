/*
 * Searches classes and teachers: initData loads with an empty keyword, and the search button sends
 * the typed keyword to SearchFriendPresenter. The presenter answers through
 * getSearchFriendSuccess, which replaces the list, or through failure. A loading indicator is
 * shown before each request and dismissed in both callbacks. Tapping a result opens class info for
 * class entries and a homepage for the rest.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.common.SearchFriendClassAdapter;
import com.galsalia.aiyou.entity.common.CSearchFriendClassResult;
import com.galsalia.aiyou.mvp.common.contract.SearchFriendContract;
import com.galsalia.aiyou.mvp.common.presenter.SearchFriendPresenter;
import com.galsalia.aiyou.mvp.teacher.view.TeacherClassInfoActivity;
import com.galsalia.go.common.adapter.callback.OnItemClickListener;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索班级，老师
 **/
public class SearchFriendActivity extends BaseMvpActivity<SearchFriendPresenter> implements SearchFriendContract.View {

    /**
     * Assigned by SearchFriendActivity_ViewBinding; they must be bound before initView runs,
     * because it uses rvRecyclerView.
     */
    Toolbar tlToolbar;
    RecyclerView rvRecyclerView;
    TextView tvGoSearch;
    EditText etContent;

    private SearchFriendClassAdapter searchFriendAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and is created here, so initView must run before initListener,
        // which attaches the item listener to it.
        searchFriendAdapter = new SearchFriendClassAdapter(this, new ArrayList<>(), R.layout.item_search_friend_class);
        rvRecyclerView.setAdapter(searchFriendAdapter);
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
        tvGoSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInputMethod();
                // The keyword is sent as typed, with no trimming or check; an empty field sends
                // the same request as initData.
                String keyword = etContent.getText().toString();
                showLoading();
                mPresenter.getSearchFriend(keyword);
            }
        });
        searchFriendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object object, int position) {
                // The cast relies on the adapter holding only CSearchFriendClassResult items,
                // which is all getSearchFriendSuccess adds.
                CSearchFriendClassResult result = (CSearchFriendClassResult) object;
                if (result != null) {
                    // 类型 3 为班级，其余打开个人主页（类型 4 按 "3" 传递）
                    if (result.getType() == 3) {
                        Bundle bundle = new Bundle();
                        // Class entries pass objectId as a string, while the homepage branch uses
                        // obUserId instead.
                        bundle.putString("class_id", "" + result.getObjectId());
                        startActivity(TeacherClassInfoActivity.class, bundle);
                    } else {
                        // Types other than 4 pass their own number as text, so type 2 is sent as
                        // "2".
                        HomepageActivity.toThisActivity(SearchFriendActivity.this,
                                2, "" + result.getObUserId(),
                                    result.getType() == 4 ? "3" : "" + result.getType());
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        showLoading();
        // The first load uses an empty keyword, the same request a search with a blank field
        // sends.
        mPresenter.getSearchFriend("");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_search_friend;
    }

    @Override
    public SearchFriendPresenter createPresenter() {
        return new SearchFriendPresenter();
    }

    @Override
    public void failure(String msg) {
        toast(msg);
        dismissLoading();
    }

    @Override
    public void getSearchFriendSuccess(List<CSearchFriendClassResult> data) {
        dismissLoading();
        // Both paths clear the adapter, so an empty or null result empties the list rather than
        // leaving the previous results on screen.
        if (data == null || data.isEmpty()) {
            searchFriendAdapter.clear();
            return;
        }
        searchFriendAdapter.clear();
        searchFriendAdapter.addAll(data);
    }
}
