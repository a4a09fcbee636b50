/*
 * Lists friend requests and reloads them each time the screen resumes. Every row's accept action
 * calls the presenter's accept, and success fetches the whole list again. Two error callbacks
 * exist: failure also switches the status view to its error page, while error only hides the
 * loading indicator and toasts, leaving the list in place. The status view's loading page covers
 * list fetches and the inherited showLoading indicator covers accepts.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.common.NewFriendsAdapter;
import com.galsalia.aiyou.entity.common.CNewFriendResult;
import com.galsalia.aiyou.mvp.common.contract.NewFriendsContract;
import com.galsalia.aiyou.mvp.common.presenter.NewFriendsPresenter;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * @类名 NewFriendsActivity
 * @包名 com.galsalia.aiyou.mvp.common.view
 * @描述 新的朋友界面
 */
public class NewFriendsActivity extends BaseMvpActivity<NewFriendsPresenter> implements NewFriendsContract.View {

    Toolbar tlToolbar;
    MultiStatusView msvStatusView;
    RecyclerView rvRecyclerView;

    private NewFriendsActivity self = this;

    private NewFriendsAdapter newFriendsAdapter;



    @Override
    public int getLayoutResId() {
        return R.layout.activity_new_friends;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(self));

        newFriendsAdapter = new NewFriendsAdapter(self, new ArrayList<CNewFriendResult>(), R.layout.item_new_friends);
        rvRecyclerView.setAdapter(newFriendsAdapter);

    }

    @Override
    public void initData() {
        super.initData();
        // The full-page loading state is set once here. Later reloads from onResume or
        // acceptSuccess keep the current page until the result arrives.
        msvStatusView.showLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches on every resume, including the first one after creation.
        mPresenter.getNewFriendList();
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
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the error page: show loading first so the stale error page is
                // replaced while the request runs.
                msvStatusView.showLoading();
                mPresenter.getNewFriendList();
            }
        });
        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                msvStatusView.showLoading();
                mPresenter.getNewFriendList();
            }
        });

        newFriendsAdapter.setOnAcceptListener(new NewFriendsAdapter.OnAcceptListener() {
            @Override
            public void onAccept(String account) {
                // The inherited loading indicator is separate from msvStatusView. acceptSuccess,
                // error and failure hide it.
                showLoading();
                mPresenter.accept(account);
            }
        });
    }

    @Override
    public NewFriendsPresenter createPresenter() {
        return new NewFriendsPresenter();
    }

    @Override
    public void failure(String error) {
        dismissLoading();
        toast(error);
        msvStatusView.showError();
    }

    @Override
    public void getNewFriendListSuccess(List<CNewFriendResult> data) {
        // A null or empty result switches to the empty page, whose tap handler retries.
        if (data == null || data.isEmpty()) {
            msvStatusView.showEmpty();
            return;
        }else {
            msvStatusView.showContent();
            // Clear then addAll replaces the whole list, because each fetch returns the full set
            // with no paging.
            newFriendsAdapter.clear();
            newFriendsAdapter.addAll(data);
        }
    }

    @Override
    public void acceptSuccess() {
        dismissLoading();
        // Re-fetches so the accepted request shows its new state.
        mPresenter.getNewFriendList();
    }

    @Override
    public void error(String error) {
        dismissLoading();
        toast(error);
    }
}
