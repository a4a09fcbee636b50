/*
 * Shows a contact list: a sorted friend list and, depending on the user type, either an inline
 * class list or an entry row that opens the class screen. The presenter from createPresenter
 * fetches friends and classes on every onResume and on pull-to-refresh. It reports back through
 * getFriedListSuccess, getClassListSuccess or failure, which rebuild the two adapters. Tapping a
 * friend, group or class builds a ChatInfo and opens ChatActivity with it under the "chat_info"
 * key, while the new-friends and class rows open their own screens. The view fields are filled in
 * by ContactListActivity_ViewBinding when ButterKnife.bind runs in onCreate.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.common.ClassListAdapter;
import com.galsalia.aiyou.adapter.common.ContactListAdapter;
import com.galsalia.aiyou.app.Constants;
import com.galsalia.aiyou.entity.ContactListEntity;
import com.galsalia.aiyou.entity.common.CClassListResult;
import com.galsalia.aiyou.entity.common.CFriendListResult;
import com.galsalia.aiyou.mvp.common.contract.ContactListContract;
import com.galsalia.aiyou.mvp.common.presenter.ContactListPresenter;
import com.galsalia.go.common.adapter.callback.OnItemClickListener;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.UserSP;
import com.galsalia.go.common.widget.Toolbar;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContactListActivity extends BaseMvpActivity<ContactListPresenter> implements ContactListContract.View {

    /**
     * The view fields are package-private with no initializer because
     * ContactListActivity_ViewBinding assigns them directly and sets them back to null on unbind.
     */
    Toolbar tlToolbar;
    RecyclerView rvRecyclerView;                // 好友列表
    RelativeLayout rlNewFriendsLayout;          // 新的朋友 主要是好友请求
    RelativeLayout rlClassLayout;               // 班级
    RecyclerView rvClassRecyclerView;           // 班级列表
    SwipeRefreshLayout swipeRefresh;  // 刷新

    private ContactListActivity self = this;
    private ContactListAdapter contactListAdapter;
    private ClassListAdapter classListAdapter;
    /**
     * This is a reused buffer of converted friends; it is cleared before each rebuild so repeated
     * fetches do not pile up duplicates.
     */
    private List<ContactListEntity> list = new ArrayList<>();


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The refresh spinner ends 200 px below the top, and passing true lets it scale as it is
        // pulled down.
        swipeRefresh.setProgressViewOffset(true, 0, 200);
        swipeRefresh.setColorSchemeResources(R.color.color_E6212A);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        // Both adapters start empty; the presenter callbacks fill them later.
        contactListAdapter = new ContactListAdapter(self, new ArrayList<>(), R.layout.item_contact_list);
        rvRecyclerView.setAdapter(contactListAdapter);

        classListAdapter = new ClassListAdapter(self, new ArrayList<>(), R.layout.item_class_list);
        rvClassRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        rvClassRecyclerView.setAdapter(classListAdapter);
        String userType = UserSP.get().getUserType();// 判断 班级列表是否显示
        // The user type is compared as a string against each constant's code. Students see the
        // class list inline, teachers see only the class entry row, and any other type sees
        // neither.
        rvClassRecyclerView.setVisibility(userType.equals(Constants.USER_TYPE.STUDENT.getUserType() + "") ? View.VISIBLE : View.GONE);
        rlClassLayout.setVisibility(userType.equals(Constants.USER_TYPE.TEACHER.getUserType() + "") ? View.VISIBLE : View.GONE);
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

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both requests are fired again, and the spinner is then hidden after a fixed 500
                // ms whether or not the responses have arrived.
                mPresenter.getFriendList();
                mPresenter.getClassList();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefresh.setRefreshing(false);
                    }
                }, 500);
            }
        });

        // contactListAdapter is created in initView, so this call needs initView to have run first
        // or it throws NullPointerException.
        contactListAdapter.setOnItemClickListener(new ContactListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ContactListEntity contactListEntity) {
                // Type 3 is treated as a group and its onlyId becomes the conversation id. A
                // single chat instead uses objectId as both the id and the onlyId.
                if (contactListEntity.getType() == 3) {// 群聊
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setId(contactListEntity.getOnlyId());
                    chatInfo.setChatName(contactListEntity.getUsername());
                    chatInfo.setTopChat(false);
                    chatInfo.setObjectId(contactListEntity.getObjectId() + "");
                    chatInfo.setType(TIMConversationType.Group);//群聊
                    Bundle extras = new Bundle();
                    extras.putSerializable("chat_info", chatInfo);
                    startActivity(ChatActivity.class, extras);
                } else {// 单聊
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setId(contactListEntity.getObjectId() + "");
                    chatInfo.setChatName(contactListEntity.getUsername());
                    chatInfo.setTopChat(false);
                    chatInfo.setOnlyId(contactListEntity.getObjectId() + "");
                    chatInfo.setUserId("");
                    // Types above 2 are all reported as "3" and lower ones pass through, e.g. type
                    // 4 gives "3" and type 2 gives "2". Type 3 itself never reaches here because
                    // the branch above takes it.
                    String userType = contactListEntity.getType() > 2 ? "3" : contactListEntity.getType() + "";
                    chatInfo.setUserType(userType);
                    chatInfo.setType(TIMConversationType.C2C);//C2C
                    Bundle extras = new Bundle();
                    extras.putSerializable("chat_info", chatInfo);
                    startActivity(ChatActivity.class, extras);
                }
            }
        });

        classListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object object, int position) {
                // The generic listener hands over an Object, so the cast assumes the class adapter
                // holds only CClassListResult items; a null item opens nothing.
                CClassListResult classListResult = (CClassListResult) object;
                if (classListResult != null) {
                    ChatInfo chatInfo = new ChatInfo();
                    // A class chat uses its objectId as both the group id and the objectId.
                    chatInfo.setId(classListResult.getObjectId() + "");
                    chatInfo.setChatName(classListResult.getName());
                    chatInfo.setObjectId(classListResult.getObjectId() + "");
                    chatInfo.setTopChat(false);
                    chatInfo.setType(TIMConversationType.Group);//群聊
                    Bundle extras = new Bundle();
                    extras.putSerializable("chat_info", chatInfo);
                    startActivity(ChatActivity.class, extras);
                }
            }
        });

        rlClassLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(ClassListActivity.class);
            }
        });

        rlNewFriendsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(NewFriendsActivity.class);
            }
        });
    }

    private void initContactLayout() {

    }

    @Override
    public void initData() {
        super.initData();
        // The loading indicator is dismissed by failure or getFriedListSuccess;
        // getClassListSuccess does not dismiss it.
        showLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching here keeps both lists current after returning from screens such as
        // NewFriendsActivity or ChatActivity.
        mPresenter.getFriendList();

        mPresenter.getClassList();
    }

    @Override
    public ContactListPresenter createPresenter() {
        return new ContactListPresenter();
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
    }

    @Override
    public void getFriedListSuccess(List<CFriendListResult> friendListResults) {
        dismissLoading();
        // A null or empty result returns before anything is cleared, so the adapter keeps the
        // entries it already shows.
        if (friendListResults == null || friendListResults.isEmpty()) return;
        list.clear();
        for (int i = 0; i < friendListResults.size(); ++i) {
            CFriendListResult friendListResult = friendListResults.get(i);
            // Each field of the server result is copied into a ContactListEntity, with the name
            // passed through the constructor.
            ContactListEntity contactListEntity = new ContactListEntity(friendListResult.getName());
            contactListEntity.setAvatar(friendListResult.getAvatar());
            contactListEntity.setCreateTime(friendListResult.getCreateTime());
            contactListEntity.setId(friendListResult.getId());
            contactListEntity.setIsAccept(friendListResult.getIsAccept());
            contactListEntity.setObjectId(friendListResult.getObjectId());
            contactListEntity.setObUserId(friendListResult.getObUserId());
            contactListEntity.setOnlyId(friendListResult.getOnlyId());
            contactListEntity.setRemark(friendListResult.getRemark());
            contactListEntity.setType(friendListResult.getType());
            list.add(contactListEntity);
        }

        contactListAdapter.clear();
        // The sort uses ContactListEntity's own compareTo, so the display order is whatever that
        // comparison defines. The adapter is cleared just before, so the sorted list replaces the
        // old entries rather than extending them.
        Collections.sort(list);
        contactListAdapter.addAll(list);
    }

    @Override
    public void getClassListSuccess(List<CClassListResult> classListResults) {
        // This is the same early return as for friends: an empty class result leaves the previous
        // classes in place.
        if (classListResults == null || classListResults.isEmpty()) return;

        classListAdapter.clear();
        classListAdapter.addAll(classListResults);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_contact_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs through ContactListActivity_ViewBinding against the window's decor view, so
        // the layout must already be set when this line runs or the required-view lookups throw.
        ButterKnife.bind(this);
    }
}
