/*
 * Shows a paged, tag-filtered grid of picture books in one of two modes, chosen by the "flag"
 * argument. A horizontal tag list sits above a two-column cover grid, and initData asks the
 * presenter for the tags and the first page. The presenter answers through getLabelSuccess,
 * getBookListSuccess, failure and complete. Every list request follows the same steps: set
 * isRefresh, set or bump pageNumber, then call getBookList with the mode code and the current
 * lableId. isRefresh decides whether a result replaces or extends the grid, which spinner
 * complete() stops, and whether failure() rolls the page back.
 */
package com.galsalia.aiyou.mvp.student.view;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.student.SLibraryCoverAdapter;
import com.galsalia.aiyou.adapter.student.SLibraryTagAdapter;
import com.galsalia.aiyou.entity.student.SVoiceBookListResult;
import com.galsalia.aiyou.entity.student.SVoiceLabelResult;
import com.galsalia.aiyou.mvp.common.view.PictureBookActivity;
import com.galsalia.aiyou.mvp.student.contract.AllBooksContract;
import com.galsalia.aiyou.mvp.student.presenter.AllBooksPresenter;
import com.galsalia.go.common.adapter.callback.OnItemClickListener;
import com.galsalia.go.common.mvp.view.frg.BaseMvpFragment;
import com.galsalia.go.common.widget.MultiStatusView;

import java.util.ArrayList;
import java.util.List;

public class AllBooksFragment extends BaseMvpFragment<AllBooksPresenter>
        implements AllBooksContract.View, OnLoadMoreListener, OnRefreshListener {
    /**
     * 全部绘本
     */
    public static final int FLAG_ALL_LIBRARY = 1;
    /**
     * 我的阅读
     */
    public static final int FLAG_MY_READING = 2;
    /**
     * Bundle key under which newInstance stores the mode and initView reads it back.
     */
    public static final String FLAG = "flag";

    /**
     * Mode read from the arguments; it stays 0 when there are no arguments, and every request
     * sends mode code 2 for any value other than FLAG_ALL_LIBRARY.
     */
    private int flag;
    RecyclerView rvTagRecyclerView;
    RecyclerView rvLibraryRecyclerView;
    SmartRefreshLayout srlRefreshLayout;
    MultiStatusView msvStatusView;

    private SLibraryTagAdapter sLibraryTagAdapter;
    private SLibraryCoverAdapter sLibraryCoverAdapter;

    /**
     * Label filter sent with each request; empty means no filter, which is also the value used for
     * the first "all" tag. It is kept between requests so refresh, retry and load-more stay on the
     * selected tag.
     */
    private String lableId = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            flag = arguments.getInt(FLAG);
        }

        initTagRecyclerView();

        initLibraryCoverRecyclerView();
    }

    private void initLibraryCoverRecyclerView() {
        // Two covers per row.
        rvLibraryRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        sLibraryCoverAdapter = new SLibraryCoverAdapter(getContext(), new ArrayList<>(), R.layout.item_library_cover);
        rvLibraryRecyclerView.setAdapter(sLibraryCoverAdapter);

    }

    private void initTagRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvTagRecyclerView.setLayoutManager(linearLayoutManager);
        sLibraryTagAdapter = new SLibraryTagAdapter(getContext(), new ArrayList<>(), R.layout.item_library_tag_text);
        rvTagRecyclerView.setAdapter(sLibraryTagAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.getLabel();

        // A fresh load: with isRefresh true the result replaces the grid, and complete() ends a
        // refresh rather than a load-more.
        isRefresh = true;
        msvStatusView.showLoading();
        pageNumber = 1;
        // lableId is still empty here, so the first page is unfiltered.
        mPresenter.getBookList(flag == FLAG_ALL_LIBRARY ? 1 : 2, lableId, pageNumber, pageSize);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_all_books;
    }

    @Override
    public void fetchData() {

    }

    public static AllBooksFragment newInstance(int flags) {
        AllBooksFragment allBooksFragment = new AllBooksFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(FLAG, flags);
        allBooksFragment.setArguments(bundle);
        return allBooksFragment;
    }

    @Override
    public void initListener() {
        super.initListener();
        sLibraryTagAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                SVoiceLabelResult sVoiceLabelResult = (SVoiceLabelResult) item;
                if (sVoiceLabelResult != null) {
                    // Position 0 is the "all" tag that getLabelSuccess builds without an id, so
                    // the filter is cleared instead of reading its id. Any other tag filters by
                    // its id turned into a string, e.g. id 7 becomes "7".
                    if (position == 0) {
                        sLibraryTagAdapter.setItemChecked(position);
                        isRefresh = true;
                        msvStatusView.showLoading();
                        lableId = "";
                        pageNumber = 1;
                        mPresenter.getBookList(flag == FLAG_ALL_LIBRARY ? 1 : 2, "", pageNumber, pageSize);
                    } else {
                        sLibraryTagAdapter.setItemChecked(position);
                        isRefresh = true;
                        msvStatusView.showLoading();
                        lableId = sVoiceLabelResult.getId() + "";
                        pageNumber = 1;
                        mPresenter.getBookList(flag == FLAG_ALL_LIBRARY ? 1 : 2, lableId, pageNumber, pageSize);
                    }

                }
            }
        });

        // Retrying from the error view reloads page 1 with the current filter.
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isRefresh = true;
                msvStatusView.showLoading();
                pageNumber = 1;
                mPresenter.getBookList(flag == FLAG_ALL_LIBRARY ? 1 : 2, lableId, pageNumber, pageSize);
            }
        });

        // The empty view retries the same way, keeping the selected tag.
        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isRefresh = true;
                msvStatusView.showLoading();
                pageNumber = 1;
                mPresenter.getBookList(flag == FLAG_ALL_LIBRARY ? 1 : 2, lableId, pageNumber, pageSize);
            }
        });


        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);
        sLibraryCoverAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                SVoiceBookListResult sVoiceBookListResult = (SVoiceBookListResult) item;
                if (sVoiceBookListResult != null) {
                    Bundle bundle = new Bundle();
                    // The book id is passed as a string under "book_id".
                    bundle.putString("book_id", sVoiceBookListResult.getId() + "");
                    startActivity(PictureBookActivity.class, bundle);
                }
            }
        });
    }

    @Override
    protected AllBooksPresenter createPresenter() {
        return new AllBooksPresenter();
    }

    @Override
    public void failure(String msg) {
        // Load-more has already advanced pageNumber, so a failed page is stepped back; e.g. if
        // page 3 fails, pageNumber returns to 2 and the next load-more asks for 3 again.
        if (!isRefresh) pageNumber--;
        toast(msg);
        dismissLoading();
        msvStatusView.showError();
    }

    @Override
    public void complete() {
        // Stops whichever indicator the last request started.
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void error(String msg) {
        toast(msg);
        dismissLoading();
    }

    @Override
    public void getLabelSuccess(List<SVoiceLabelResult> list) {
        // The tag list always starts with a locally built "all" tag, so position 0 exists even
        // when the server returns no labels.
        sLibraryTagAdapter.clear();
        SVoiceLabelResult sVoiceLabelResult = new SVoiceLabelResult();
        sVoiceLabelResult.setName(getResources().getString(R.string.all));
        sLibraryTagAdapter.add(sVoiceLabelResult);
        if (list == null || list.isEmpty()) {
            return;
        }
        sLibraryTagAdapter.addAll(list);
    }

    @Override
    public void getBookListSuccess(List<SVoiceBookListResult> list) {

        // On a refresh, an empty or null page switches to the empty view and returns without
        // touching the adapter; otherwise the grid is cleared and refilled.
        if (isRefresh) {
            if (list == null || list.isEmpty()) {
                msvStatusView.showEmpty();
                return;
            }
            msvStatusView.showContent();
            sLibraryCoverAdapter.clear();
            sLibraryCoverAdapter.addAll(list);
        } else {
            msvStatusView.showContent();
            // Load-more appends the page after the current last item.
            sLibraryCoverAdapter.addAllAt(sLibraryCoverAdapter.getItemCount(), list);
        }

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        // The pre-increment makes the request ask for the next page; failure() undoes it if the
        // request fails.
        mPresenter.getBookList(flag == FLAG_ALL_LIBRARY ? 1 : 2, lableId, ++pageNumber, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        // Pull-to-refresh restarts at page 1 without switching to the loading view, unlike the tag
        // and retry paths.
        pageNumber = 1;
        mPresenter.getBookList(flag == FLAG_ALL_LIBRARY ? 1 : 2, lableId, pageNumber, pageSize);
    }
}
