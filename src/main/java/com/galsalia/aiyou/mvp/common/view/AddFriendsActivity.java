/*
 * Lets the user search for other users by the text typed in a field and open a homepage for a
 * chosen result. A tap on the search view, wired in AddFriendsActivity_ViewBinding, calls
 * onGoSearch, which shows a loading dialog and asks AddFriendsPresenter to search. The presenter
 * answers through searchSuccess or failure, and each of these dismisses that dialog. Results live
 * in the one AddFriendsAdapter created in initView, and the status view stays on its empty state
 * until a non-empty list arrives.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.common.AddFriendsAdapter;
import com.galsalia.aiyou.entity.common.CSearchUserByPhoneResult;
import com.galsalia.aiyou.mvp.common.contract.AddFriendsContract;
import com.galsalia.aiyou.mvp.common.presenter.AddFriendsPresenter;
import com.galsalia.go.common.adapter.callback.OnItemClickListener;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>添加好友</p>
 */

public class AddFriendsActivity extends BaseMvpActivity<AddFriendsPresenter> implements AddFriendsContract.View {
    /**
     * These are package-visible so AddFriendsActivity_ViewBinding can assign them from the layout;
     * they hold null again after unbind.
     */
    Toolbar tlToolbar;
    MultiStatusView msvStatusView;
    RecyclerView rvRecyclerView;
    EditText etContent;
    TextView tvGoSearch;

    private AddFriendsActivity self = this;

    private AddFriendsAdapter addFriendsAdapter;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_friends;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        rvRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        // The adapter starts with an empty list and searchSuccess later fills it. initListener
        // dereferences this adapter, so it relies on initView having run first.
        addFriendsAdapter = new AddFriendsAdapter(self, new ArrayList<>(), R.layout.item_add_friends_result);
        rvRecyclerView.setAdapter(addFriendsAdapter);

        // The empty state stays until a search returns at least one user.
        msvStatusView.showEmpty();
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

        addFriendsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // Items are CSearchUserByPhoneResult values; the null check makes a click on a
                // missing entry do nothing.
                CSearchUserByPhoneResult result = (CSearchUserByPhoneResult) data;
                if (result != null) {
                    // Ids are turned into strings by concatenating with "", so a user id of 42
                    // becomes "42"; the 3 is passed through unchanged.
                    HomepageActivity.toThisActivity(AddFriendsActivity.this, 3, "" + result.getUserId(), "" + result.getUserType());
                }
            }
        });
    }

    /**
     * Runs when the search view is tapped. An empty field only shows a toast and sends no request.
     * TextUtils.isEmpty treats "   " as non-empty, so whitespace-only input still searches.
     */
    public void onGoSearch() {
        String content = etContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            toast(getResources().getString(R.string.search_content_not_empty));
            return;
        }

        // The loading dialog is shown before the request so that both result callbacks can dismiss
        // it.
        hideInputMethod();
        showLoading();
        mPresenter.searchUserByPhone(content);
    }

    @Override
    public AddFriendsPresenter createPresenter() {
        return new AddFriendsPresenter();
    }

    @Override
    public void failure(String msg) {
        // Ends the loading started in onGoSearch and shows the presenter's message; the current
        // list and status view keep their state.
        dismissLoading();
        toast(msg);
    }

    @Override
    public void searchSuccess(List<CSearchUserByPhoneResult> list) {
        dismissLoading();
        // A null or empty result switches to the empty state but leaves the adapter's previous
        // items in place.
        if (list == null || list.isEmpty()) {
            msvStatusView.showEmpty();
            return;
        }
        msvStatusView.showContent();
        // Clearing before addAll makes each successful search replace the earlier results rather
        // than append to them.
        addFriendsAdapter.clear();
        addFriendsAdapter.addAll(list);
    }
}
