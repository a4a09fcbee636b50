/*
 * Shows a list of classes and opens a group chat for the class the user taps. initView installs an
 * empty adapter and initData puts the status view into its loading state. onResume asks the
 * presenter for the list each time the screen comes to the front. The presenter answers through
 * getClassListSuccess or failure, which switch the status view to content, empty or error. The
 * empty and error states both retry the same way: show loading again and repeat the request.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.common.ClassListAdapter;
import com.galsalia.aiyou.entity.common.CClassListResult;
import com.galsalia.aiyou.mvp.common.contract.ClassListContract;
import com.galsalia.aiyou.mvp.common.presenter.ClassListPresenter;
import com.galsalia.go.common.adapter.callback.OnItemClickListener;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.widget.MultiStatusView;
import com.galsalia.go.common.widget.Toolbar;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.List;

public class ClassListActivity extends BaseMvpActivity<ClassListPresenter> implements ClassListContract.View {
    /**
     * These three views are assigned by ClassListActivity_ViewBinding and set back to null by its
     * unbind, so they are only usable while bound.
     */
    Toolbar tlToolbar;
    MultiStatusView msvStatusView;
    RecyclerView rvRecyclerView;

    private ClassListAdapter classListAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_class_list;
    }

    @Override
    public ClassListPresenter createPresenter() {
        return new ClassListPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        rvRecyclerView.setLayoutManager(new LinearLayoutManager(ClassListActivity.this));
        // The adapter starts with an empty list, and only getClassListSuccess fills it.
        classListAdapter = new ClassListAdapter(ClassListActivity.this, new ArrayList<>(), R.layout.item_class_list);
        rvRecyclerView.setAdapter(classListAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        msvStatusView.showLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request runs on every resume, not only the first, so the list is reloaded whenever
        // the user comes back from a chat.
        mPresenter.getClassList();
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
        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loading is shown before the request so a second tap on the empty or error view
                // cannot be made while the first request is pending.
                msvStatusView.showLoading();
                mPresenter.getClassList();
            }
        });
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msvStatusView.showLoading();
                mPresenter.getClassList();
            }
        });
        classListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // The cast assumes the adapter hands over CClassListResult items, and a null item
                // is silently ignored.
                CClassListResult result = (CClassListResult) data;
                if (result != null) {
                    ChatInfo chatInfo = new ChatInfo();
                    // Both the chat id and the object id are the class's object id turned into a
                    // string, so the chat is keyed by the class.
                    chatInfo.setId("" + result.getObjectId());
                    chatInfo.setChatName(result.getName());
                    chatInfo.setTopChat(false);
                    chatInfo.setObjectId("" + result.getObjectId());
                    chatInfo.setType(TIMConversationType.Group);    //一定要是群类型
                    Bundle bundle = new Bundle();
                    // Any screen reading this bundle has to use the same "chat_info" key to get
                    // the serialized chat info back.
                    bundle.putSerializable("chat_info", chatInfo);
                    startActivity(ChatActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void failure(String msg) {
        // The loading dialog is dismissed, a toast is shown and the status view switches to its
        // error state so the retry listener is reachable.
        dismissLoading();
        toast(msg);
        msvStatusView.showError();
    }

    @Override
    public void getClassListSuccess(List<CClassListResult> data) {
        // A null list and an empty list are treated alike and show the empty state. Clearing
        // before addAll makes a reload replace the rows instead of appending to them.
        if (data != null && !data.isEmpty()) {
            msvStatusView.showContent();
            classListAdapter.clear();
            classListAdapter.addAll(data);
        } else {
            msvStatusView.showEmpty();
        }
    }
}
