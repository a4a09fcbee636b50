/*
 * Shows the student's wrong words as a paged list. Pull-to-refresh reloads the first page,
 * load-more appends the next page, a tap opens the word's details, and a long press removes the
 * word after the user confirms. Each request goes through the presenter, which answers through
 * getWrongWordListSuccess, complete, failure or error, and delWordSuccess. The isRefresh flag and
 * pageNumber are shared between the request side and these callbacks. Every request sets isRefresh
 * before calling the presenter, so the reply knows whether to replace or extend the list and which
 * refresh animation to end.
 */
package com.galsalia.aiyou.mvp.student.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.student.NewWordsAdapter;
import com.galsalia.aiyou.entity.student.SWrongWordListResult;
import com.galsalia.aiyou.mvp.common.view.WordDetailsActivity;
import com.galsalia.aiyou.mvp.student.contract.WrongWordsContract;
import com.galsalia.aiyou.mvp.student.presenter.WrongWordsPresenter;
import com.galsalia.go.common.adapter.callback.OnItemClickListener;
import com.galsalia.go.common.adapter.callback.OnItemLongClickListener;
import com.galsalia.go.common.dialog.PromptDialog;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 错词记录
 */
public class WrongWordsActivity extends BaseMvpActivity<WrongWordsPresenter> implements WrongWordsContract.View, OnLoadMoreListener, OnRefreshListener {

    /**
     * Lets anonymous listeners and the adapter constructor pass the activity as a Context without
     * writing WrongWordsActivity.this.
     */
    private WrongWordsActivity self = this;
    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.rv_recycler_view)
    RecyclerView reRecyclerView;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    @BindView(R.id.tv_total_words)
    TextView tvTotalWords;
    private NewWordsAdapter newWordsAdapter;
    /**
     * Number of words asked for per page, sent with every getWrongWordList call.
     */
    public int pageSize = 16;
    /**
     * The server's word count from the last list reply. Each successful delete lowers it by one
     * locally, and it is shown in tvTotalWords.
     */
    private int total;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        reRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        // The adapter starts with an empty list, so rows appear only once getWrongWordListSuccess
        // fills it.
        newWordsAdapter = new NewWordsAdapter(self, new ArrayList<>(), R.layout.item_my_new_words);
        reRecyclerView.setAdapter(newWordsAdapter);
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
        srlRefreshLayout.setOnRefreshListener(self);
        srlRefreshLayout.setOnLoadMoreListener(self);
        newWordsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // Items are cast back to the list bean type, and a null item is ignored rather
                // than opening an empty details page.
                SWrongWordListResult.ListBean bean = (SWrongWordListResult.ListBean) data;
                if(bean == null) return;
                Bundle bundle =new Bundle();
                // WordDetailsActivity receives the word's name under the key "translation"
                // together with flag 1.
                bundle.putString("translation",bean.getName());
                bundle.putInt("flag",1);
                startActivity(WordDetailsActivity.class,bundle);
            }
        });
        // The empty-view and error-view retry taps repeat the first-page load from initData: show
        // the loading view and request page 1 as a refresh.
        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isRefresh = true;
                msvStatusView.showLoading();
                pageNumber = 1;
                mPresenter.getWrongWordList(pageNumber, pageSize);
            }
        });
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isRefresh = true;
                msvStatusView.showLoading();
                pageNumber = 1;
                mPresenter.getWrongWordList(pageNumber, pageSize);
            }
        });
        newWordsAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View view, Object data, int position) {
                SWrongWordListResult.ListBean bean = (SWrongWordListResult.ListBean) data;
                if(bean != null) {
                    // The numeric id becomes a String by concatenation. The adapter position is
                    // carried through the presenter so that delWordSuccess removes the same row.
                    showRemoveDialog(position,""+bean.getId());
                }
                return false;
            }
        });
    }

    /**
     * Builds the remove confirmation. The left button only closes the dialog, and the right button
     * closes it and asks the presenter to delete the word at this position.
     */
    private void showRemoveDialog(final int position,final String id) {
        final PromptDialog promptDialog = new PromptDialog(self);
        promptDialog.setTitle(getResources().getString(R.string.remove_words));
        promptDialog.setMessage(getResources().getString(R.string.confirm_remove_words));
        promptDialog.setOnPromptListener(new PromptDialog.OnPromptListener() {
            @Override
            public void onLeftClick(View view) {
                promptDialog.dismiss();
            }

            @Override
            public void onRightClick(View view) {
                promptDialog.dismiss();
                mPresenter.delWord(position,id);
            }
        });

        promptDialog.show();
    }

    @Override
    public void initData() {
        super.initData();
        isRefresh = true;
        msvStatusView.showLoading();
        pageNumber = 1;
        mPresenter.getWrongWordList(pageNumber, pageSize);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for pageNumber + 1 without advancing pageNumber, which is only incremented when
        // that page arrives. For example, after page 1 this requests page 2; on success pageNumber
        // becomes 2 and the next load asks for 3, while a failed load asks for 2 again.
        isRefresh = false;
        mPresenter.getWrongWordList(pageNumber + 1, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarts paging at page 1, so the reply clears and refills the list.
        isRefresh = true;
        pageNumber = 1;
        mPresenter.getWrongWordList(pageNumber, pageSize);
    }

    @Override
    public WrongWordsPresenter createPresenter() {
        return new WrongWordsPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_wrong_words;
    }

    @Override
    public void failure(String msg) {
        toast(msg);
        dismissLoading();
    }

    @Override
    public void getWrongWordListSuccess(SWrongWordListResult sWrongWordListResult) {
        if(sWrongWordListResult == null) return;
        msvStatusView.showContent();
        total = sWrongWordListResult.getTotal();
        tvTotalWords.setText(String.format(getResources().getString(R.string.total_words), total));
        List<SWrongWordListResult.ListBean> list = sWrongWordListResult.getList();
        if (isRefresh) {
            if (list == null || list.isEmpty()) {
                msvStatusView.showEmpty();
                return;
            }
            msvStatusView.showContent();
            newWordsAdapter.clear();
            newWordsAdapter.addAll(list);
        } else {
            pageNumber++;
            msvStatusView.showContent();
            // Inserting at getItemCount() places the new page after the existing rows.
            newWordsAdapter.addAllAt(newWordsAdapter.getItemCount(), list);
        }
    }

    @Override
    public void complete() {
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void delWordSuccess(int position) {
        toast(getResources().getString(R.string.remove_success));
        // The pre-decrement lowers total before formatting, so a count of 10 is shown as 9 after
        // one delete.
        tvTotalWords.setText(String.format(getResources().getString(R.string.total_words), --total));
        // Removes the row at the position captured at long-press time.
        newWordsAdapter.removeAt(position);
    }

    @Override
    public void error(String msg) {
        toast(msg);
        dismissLoading();
    }
}
