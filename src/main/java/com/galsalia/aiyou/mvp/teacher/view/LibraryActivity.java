/*
 * Shows a resource library: a horizontal row of label tags above a two-column grid of covers, both
 * filled from one getLibrary reply. Each request carries the selected label id, a page number and
 * pageSize. isRefresh decides whether a reply rebuilds tags and grid (first load, tag tap, pull,
 * retry) or appends to the grid (load more). complete and error read the same flag to stop the
 * right indicator and to undo the page step after a failed load more.
 */
package com.galsalia.aiyou.mvp.teacher.view;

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
import com.galsalia.aiyou.adapter.teacher.TLibraryCoverAdapter;
import com.galsalia.aiyou.adapter.teacher.TLibraryTagAdapter;
import com.galsalia.aiyou.entity.teacher.TLibraryResult;
import com.galsalia.aiyou.mvp.teacher.contract.LibraryContract;
import com.galsalia.aiyou.mvp.teacher.presenter.LibraryPresenter;
import com.galsalia.go.common.adapter.callback.OnItemClickListener;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * Description:资源库
 */
public class LibraryActivity extends BaseMvpActivity<LibraryPresenter> implements LibraryContract.View, OnLoadMoreListener, OnRefreshListener {


    @BindView(R.id.rv_tag_recycler_view)
    RecyclerView rvTagRecyclerView;
    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvLibraryRecyclerView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;

    private TLibraryTagAdapter tLibraryTagAdapter;
    private TLibraryCoverAdapter tLibraryCoverAdapter;


    private LibraryActivity self = this;
    /**
     * Selected label id sent with every request, where empty means no label filter. It is stored
     * so refresh, load more and retries reuse the current tag.
     */
    private String lableId = "";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_library;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTagRecyclerView();
        initLibraryCoverRecyclerView();
    }

    private void initLibraryCoverRecyclerView() {
        // Covers are laid out two per row.
        rvLibraryRecyclerView.setLayoutManager(new GridLayoutManager(self, 2));
        tLibraryCoverAdapter = new TLibraryCoverAdapter(self, new ArrayList<>(), R.layout.item_library_cover);
        rvLibraryRecyclerView.setAdapter(tLibraryCoverAdapter);
    }

    private void initTagRecyclerView() {
        // Tags scroll horizontally in normal, not reversed, order.
        rvTagRecyclerView.setLayoutManager(new LinearLayoutManager(self, LinearLayoutManager.HORIZONTAL, false));
        tLibraryTagAdapter = new TLibraryTagAdapter(self, new ArrayList<>(), R.layout.item_library_tag_text);
        rvTagRecyclerView.setAdapter(tLibraryTagAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        isRefresh = true;
        msvStatusView.showLoading();
        // Assigning pageNumber = 1 inside the call resets paging and passes 1 in one step.
        mPresenter.getLibrary(lableId, pageNumber = 1, pageSize);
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
        tLibraryTagAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object o, int position) {
                //标签列表点击事件
                TLibraryResult.LabelListBean labelListBean = (TLibraryResult.LabelListBean) o;
                if (labelListBean != null) {
                    if (position == 0) {
                        // Marks the tapped tag as checked before the first page for that label is
                        // requested.
                        tLibraryTagAdapter.setItemChecked(position);
                        isRefresh = true;
                        msvStatusView.showLoading();
                        // the first tag is "all" and filters by no label
                        lableId = "";
                        mPresenter.getLibrary("", pageNumber = 1, pageSize);
                    } else {
                        tLibraryTagAdapter.setItemChecked(position);
                        isRefresh = true;
                        msvStatusView.showLoading();
                        // The id is stored as text so later refreshes, load more and retries send
                        // the same filter, so an id of 7 becomes "7".
                        lableId = "" + labelListBean.getId();
                        mPresenter.getLibrary("" + labelListBean.getId(), pageNumber = 1, pageSize);
                    }
                }
            }
        });
        tLibraryCoverAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object o, int positon) {
                //列表点击事件
            }
        });
        // The error and empty views reload page 1 of the current label and show the loading state
        // while they wait.
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isRefresh = true;
                msvStatusView.showLoading();
                mPresenter.getLibrary(lableId, pageNumber = 1, pageSize);

            }
        });

        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isRefresh = true;
                msvStatusView.showLoading();
                mPresenter.getLibrary(lableId, pageNumber = 1, pageSize);

            }
        });

        // The activity handles both pull-down refresh and pull-up load more.
        srlRefreshLayout.setOnRefreshListener(self);
        srlRefreshLayout.setOnLoadMoreListener(self);

    }

    @Override
    public LibraryPresenter createPresenter() {
        return new LibraryPresenter();
    }

    @Override
    public void failure(String message) {
        // Shows the error view, whose click reloads page 1 of the current label, and toasts the
        // message.
        msvStatusView.showError();
        toast(message);
    }

    @Override
    public void getLibrarySuccess(TLibraryResult data) {
        // On a refresh, a null reply shows the empty view and leaves the tags and covers as they
        // were.
        if (isRefresh) {
            if (data == null) {
                msvStatusView.showEmpty();
                return;
            }


            //分类标签
            List<TLibraryResult.LabelListBean> labelListBeans = data.getLabelList();
            tLibraryTagAdapter.clear();

            // A made-up tag named from the "all" string resource goes ahead of the server's
            // labels, which is why tag position 0 means no filter in the tag click listener.
            TLibraryResult.LabelListBean beans = new TLibraryResult.LabelListBean();
            beans.setName(getResources().getString(R.string.all));
            tLibraryTagAdapter.add(beans);

            tLibraryTagAdapter.addAll(labelListBeans);

            //封面列表

            List<TLibraryResult.CateListBean> tLibCateListResults = data.getCateList();

            msvStatusView.showContent();
            // Clearing before addAll replaces the grid with page 1 instead of adding to it.
            tLibraryCoverAdapter.clear();
            tLibraryCoverAdapter.addAll(tLibCateListResults);


        } else {
            msvStatusView.showContent();
            if (data == null) {
                return;
            }
            // On load more, the new covers go after the current last item, so with 10 covers shown
            // the new ones start at index 10.
            tLibraryCoverAdapter.addAllAt(tLibraryCoverAdapter.getItemCount(), data.getCateList());
        }

    }

    @Override
    public void complete() {
        if (isRefresh)
            srlRefreshLayout.finishRefresh();
        else srlRefreshLayout.finishLoadMore();
    }

    @Override
    public void error(String message) {
        // A failed load more steps pageNumber back, so the next load more asks for the same page.
        // For example, a failed page 3 request returns it to 2, and the retry asks for 3 again.
        if (!isRefresh) pageNumber--;
        toast(message);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        mPresenter.getLibrary(lableId, pageNumber = 1, pageSize);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        // The pre-increment sends the next page, so from page 1 this requests page 2.
        mPresenter.getLibrary(lableId, ++pageNumber, pageSize);
    }
}
