/*
 * Shows one live room's chat as a pull-to-refresh list fed from three sources: pages of group
 * history, live IM pushes, and local broadcasts of messages sent from this device. The room id is
 * read once from the cached pusher data in initView and is used both to request history and to
 * filter pushes. History rows are inserted at the top of the adapter, while pushed and locally
 * sent rows are appended at the bottom and followed by a smooth scroll. The IM listener and
 * broadcast receiver set up during initialisation are both removed in onDestroy.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.common.OnlinePusherChatChatAdapter;
import com.galsalia.aiyou.entity.COnlinePusherDataEntity;
import com.galsalia.aiyou.entity.common.live_im.CIMChatResult;
import com.galsalia.aiyou.util.TopSmoothScroller;
import com.galsalia.aiyou.util.cachepool.LiveStudentListCachePool;
import com.galsalia.aiyou.util.cachepool.TOnlinePusherDataCachePool;
import com.galsalia.aiyou.util.tencentim.IMUtil;
import com.galsalia.go.common.mvp.view.frg.BaseFragment;
import com.galsalia.go.common.widget.MultiStatusView;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;

public class OnlinePusherChatFragment extends BaseFragment
        implements TIMMessageListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned by OnlinePusherChatFragment_ViewBinding and set back to null by its unbind;
     * package-private so that class can write them.
     */
    SwipeRefreshLayout srlRefreshLayout;
    MultiStatusView msvStatusView;
    RecyclerView rvRecyclerView;
    private OnlinePusherChatChatAdapter chatAdapter;
    private LocalBroadcastManager broadcastManager;
    private MessageReceiver messageReceiver;
    /**
     * Last message of the most recently loaded history page; it is null until a page arrives, so
     * the first request is made without it and each refresh passes the previous page's final
     * message.
     */
    private TIMMessage lastMsg;
    private LinearLayoutManager manager;
    private String roomId = "";

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_online_pusher_chat;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        COnlinePusherDataEntity dataEntity = TOnlinePusherDataCachePool.get().getResult();
        // Falls back to an empty id when nothing is cached, and then only pushes whose peer trims
        // to an empty string pass the room filter in onNewMessages.
        roomId = dataEntity == null ? "" : dataEntity.getRoomId();
        manager = new LinearLayoutManager(getContext());
        rvRecyclerView.setLayoutManager(manager);
        // The list starts empty; every row is a CIMChatResult whose msgType separates own from
        // others' messages and text from image.
        chatAdapter = new OnlinePusherChatChatAdapter(getContext(), new ArrayList<CIMChatResult>(),
                R.layout.item_online_pusher_chat);
        rvRecyclerView.setAdapter(chatAdapter);

        // 接收消息
        IMUtil.receiveMsg(this);
    }

    @Override
    public void fetchData() {
    }

    @Override
    public void initData() {
        super.initData();

        // 加载历史消息 12 条
        getHistoryMsg();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Kept in a field so onDestroy can unregister the same receiver from the same manager.
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        messageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // Must match the action string checked in MessageReceiver.onReceive, and the intent has to
        // carry a CIMChatResult under the send_message extra.
        filter.addAction("com.galsalia.aiyou.online.pusher.send.message");
        broadcastManager.registerReceiver(messageReceiver, filter);
        srlRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * The arguments bundle is empty; everything the fragment needs comes from the cache pools.
     */
    public static OnlinePusherChatFragment newInstance() {
        OnlinePusherChatFragment fragment = new OnlinePusherChatFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 获取历史聊天记录
     */
    private void getHistoryMsg() {
        // Asks for up to 12 group messages of roomId, passing lastMsg; both callbacks stop the
        // refresh spinner so a failed pull does not leave it spinning.
        IMUtil.getGroupHistoryMsgFromNetwork(roomId, 12, lastMsg,
                new TIMValueCallBack<List<TIMMessage>>() {
                    @Override
                    public void onError(int i, String s) {
                        srlRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onSuccess(List<TIMMessage> timMessages) {
                        srlRefreshLayout.setRefreshing(false);
                        // The display name comes from the student list cache and falls back to the
                        // raw sender id when the lookup is empty, so a sender missing from the
                        // cache is shown by its id.
                        for (TIMMessage msg : timMessages) {
                            long timestamp = msg.timestamp();
                            String onlyId = msg.getSender();
                            String userName = LiveStudentListCachePool.get()
                                    .getUsernameByOnlyId(onlyId);
                            // Overwritten on every iteration, so after the loop it holds the
                            // page's final message for the next refresh; an empty page leaves it
                            // unchanged.
                            lastMsg = msg;
                            // 是否是自己发送的消息
                            if (msg.isSelf()) {
                                // isSelf picks the own-message types 1 and 2 instead of the
                                // others' types 3 and 4.
                                setDataFromSelf(msg, timestamp,
                                        TextUtils.isEmpty(userName) ? onlyId : userName);
                            } else {
                                setDataFromFriend(msg, timestamp,
                                        TextUtils.isEmpty(userName) ? onlyId : userName);
                            }
                        }
                    }
                });
    }

    /**
     * 对方发送的消息
     * @param msg 消息数据
     * @param timestamp 发送时间戳
     * @param userName 用户名
     */
    private void setDataFromFriend(TIMMessage msg, long timestamp, String userName) {
        // Each element becomes its own row inserted at position 0, so a message with a text
        // element followed by an image element shows the image above the text.
        for (int i = 0; i < msg.getElementCount(); i++) {
            TIMElem elem = msg.getElement(i);
            // Only Text and Image elements produce rows; any other element type is skipped.
            switch (elem.getType()) {
                case Text:
                    TIMTextElem textElem = (TIMTextElem) elem;
                    CIMChatResult imChatResult = new CIMChatResult();
                    // Row types in this class: 1 own text, 2 own image, 3 others' text, 4 others'
                    // image.
                    imChatResult.setMsgType(3);
                    imChatResult.setTextMsg(textElem.getText());
                    imChatResult.setTimestamp(timestamp);
                    imChatResult.setPeer(msg.getConversation().getPeer());
                    imChatResult.setSender(userName);
                    // 插入消息
                    chatAdapter.insert(0, imChatResult, true);
                    break;
                case Image:
                    TIMImageElem timImageElem = (TIMImageElem) elem;
                    // An image element with no images returns from the whole method, so any later
                    // elements of the same message are not shown.
                    if (timImageElem.getImageList() == null
                            || timImageElem.getImageList().size() == 0) {
                        // 防止异常数据
                        return;
                    }
                    // Only the first entry of the image list supplies the URL.
                    TIMImage image = timImageElem.getImageList().get(0);
                    imChatResult = new CIMChatResult();
                    imChatResult.setTimestamp(timestamp);
                    imChatResult.setMsgType(4);
                    imChatResult.setImageUrl(image.getUrl());
                    imChatResult.setSender(userName);
                    imChatResult.setPeer(msg.getConversation().getPeer());
                    // 插入到消息列表
                    chatAdapter.insert(0, imChatResult, true);
                    break;
            }
        }
    }

    /**
     * 自身发送的消息
     * @param msg 消息数据
     * @param timestamp 发送时间戳
     * @param userName 用户名
     */
    private void setDataFromSelf(TIMMessage msg, long timestamp, String userName) {
        // Same element handling as setDataFromFriend, differing only in msgType 1 for text and 2
        // for image.
        for (int i = 0; i < msg.getElementCount(); i++) {
            TIMElem elem = msg.getElement(i);
            switch (elem.getType()) {
                case Text:
                    TIMTextElem textElem = (TIMTextElem) elem;
                    CIMChatResult imChatResult = new CIMChatResult();
                    imChatResult.setMsgType(1);
                    imChatResult.setTextMsg(textElem.getText());
                    imChatResult.setTimestamp(timestamp);
                    imChatResult.setPeer(msg.getConversation().getPeer());
                    imChatResult.setSender(userName);
                    chatAdapter.insert(0, imChatResult, true);
                    break;
                case Image:
                    TIMImageElem timImageElem = (TIMImageElem) elem;
                    // As in setDataFromFriend, an empty image list ends the method for this
                    // message.
                    if (timImageElem.getImageList() == null
                            || timImageElem.getImageList().size() == 0) {
                        // 防止异常数据
                        return;
                    }
                    TIMImage image = timImageElem.getImageList().get(0);
                    imChatResult = new CIMChatResult();
                    imChatResult.setTimestamp(timestamp);
                    imChatResult.setMsgType(2);
                    imChatResult.setImageUrl(image.getUrl());
                    imChatResult.setSender(userName);
                    imChatResult.setPeer(msg.getConversation().getPeer());
                    // 插入到消息列表
                    chatAdapter.insert(0, imChatResult, true);
                    break;
            }
        }
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {

        // A null or empty batch is handed back untouched.
        if (msgs == null || msgs.isEmpty()) {
            return false;
        }
        for (TIMMessage msg : msgs) {
            long timestamp = msg.timestamp();
            String onlyId = msg.getSender();
            String topic = msg.getConversation().getPeer();
            String userName = LiveStudentListCachePool.get().getUsernameByOnlyId(onlyId);
            // 只处理当前房间的消息
            if (!topic.trim().equals(roomId.trim())) {
                continue;
            }
            for (int i = 0; i < msg.getElementCount(); i++) {
                TIMElem elem = msg.getElement(i);
                switch (elem.getType()) {
                    case Text:
                        TIMTextElem textElem = (TIMTextElem) elem;
                        CIMChatResult imChatResult = new CIMChatResult();
                        imChatResult.setMsgType(3);
                        imChatResult.setTextMsg(textElem.getText());
                        imChatResult.setTimestamp(timestamp);
                        imChatResult.setPeer(onlyId);
                        imChatResult.setSender(TextUtils.isEmpty(userName) ? onlyId : userName);
                        addMessageToList(imChatResult);
                        break;
                    case Image:
                        TIMImageElem timImageElem = (TIMImageElem) elem;
                        // Here an empty image list returns from the listener at once, so the
                        // remaining elements and every later message in the batch are not added.
                        if (timImageElem.getImageList() == null
                                || timImageElem.getImageList().size() == 0) {
                            // 防止异常数据
                            return false;
                        }
                        TIMImage image = timImageElem.getImageList().get(0);
                        imChatResult = new CIMChatResult();
                        imChatResult.setTimestamp(timestamp);
                        imChatResult.setMsgType(4);
                        imChatResult.setImageUrl(image.getUrl());
                        imChatResult.setSender(TextUtils.isEmpty(userName) ? onlyId : userName);
                        imChatResult.setPeer(msg.getConversation().getPeer());
                        addMessageToList(imChatResult);
                        break;
                }
            }
        }
        // In the IM SDK a true return stops later listeners from getting the batch; returning
        // false on every path leaves it for other registered listeners, such as the problem
        // fragment.
        return false;
    }

    /**
     * 添加一条消息数据
     * @param imChatResult 消息对象
     */
    private void addMessageToList(CIMChatResult imChatResult) {
        // Appends at the end, then smooth-scrolls with TopSmoothScroller to the position equal to
        // the new item count, the end of the list.
        chatAdapter.add(imChatResult);
        TopSmoothScroller scroller = new TopSmoothScroller(getActivity());
        scroller.setTargetPosition(chatAdapter.getItemCount());
        manager.startSmoothScroll(scroller);
    }

    @Override
    public void onRefresh() {
        // Uses the same path as the initial load; because lastMsg is kept, each pull continues
        // from the last message of the previous page.
        getHistoryMsg();
    }

    @Override
    public void onDestroy() {
        // 注销广播接收器
        broadcastManager.unregisterReceiver(messageReceiver);
        IMUtil.removeMessageListener(this);
        super.onDestroy();
    }

    /**
     * Takes messages sent from this device and appends them like pushed ones; unlike pushes, they
     * are not filtered by roomId.
     */
    private class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            CIMChatResult result = (CIMChatResult) intent.getSerializableExtra("send_message");
            // A missing action or a missing send_message extra is ignored.
            if (action == null || result == null) {
                return;
            }
            if (action.equals("com.galsalia.aiyou.online.pusher.send.message")) {
                addMessageToList(result);
            }
        }
    }
}
