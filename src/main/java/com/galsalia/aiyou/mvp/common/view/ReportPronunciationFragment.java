/*
 * Shows a horizontally scrolling list that snaps to one item at a time, with a "current/total"
 * page counter below it. initView builds the list and fills the adapter with ten empty placeholder
 * items. initData sets the counter to page 1, and the scroll listener from initListener rewrites
 * it whenever the scroll state changes.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.common.PronunciationDetailsPageAdapter;
import com.galsalia.go.common.mvp.view.frg.BaseFragment;
import com.galsalia.go.common.widget.MultiStatusView;

import java.util.ArrayList;

import butterknife.BindView;

public class ReportPronunciationFragment extends BaseFragment {

    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    @BindView(R.id.tv_current_page)
    TextView tvCurrentPage;

    /**
     * Created in initView; initData reads its item count, so initView must have run first.
     */
    private PronunciationDetailsPageAdapter detailsPageAdapter;

    public static ReportPronunciationFragment newInstance() {
        Bundle args = new Bundle();
        ReportPronunciationFragment fragment = new ReportPronunciationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        linearSnapHelper.findSnapView(manager);
        // The snap helper makes each fling settle with a single item aligned.
        linearSnapHelper.attachToRecyclerView(rvRecyclerView);
        rvRecyclerView.setLayoutManager(manager);
        detailsPageAdapter = new PronunciationDetailsPageAdapter(getContext(), new ArrayList<String>(), R.layout.item_report_pronunciation_details);
        rvRecyclerView.setAdapter(detailsPageAdapter);
        //debug 占位数据
        for (int i = 0; i < 10; i++) {
            detailsPageAdapter.add("");
        }
    }

    @Override
    public void initData() {
        super.initData();
        // With the ten placeholder items, the counter starts as "1/10".
        tvCurrentPage.setText(String.format("%s/%s", 1, detailsPageAdapter.getItemCount()));
    }

    @Override
    public void initListener() {
        super.initListener();
        rvRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The position is zero-based, so adding 1 turns it into a page number: first
                // visible position 3 of 10 items shows "4/10". The text is updated on every
                // scroll-state change, including when the scroll starts.
                String info = (layoutManager.findFirstVisibleItemPosition() + 1) + "/" + layoutManager.getItemCount();
                tvCurrentPage.setText(info);
            }
        });
    }

    @Override
    public void fetchData() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_report_pronunciation;
    }
}
