/*
 * Shows the current lesson's question list and keeps it in step with IM pushes. The presenter's
 * result arrives in getQuestionSuccess, which replaces the rows and broadcasts the total on the
 * question_count action. Custom elements for roomId are parsed as JSON, and type 110 payloads
 * answer, like or add a question, depending on whether the sender is the teacher and whether the
 * question id is already listed. An answer removes its row and posts a sticky EventBus event, and
 * every added or removed question sends a count change of +1 or -1.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.adapter.common.OnlinePusherChatProblemAdapter;
import com.galsalia.aiyou.entity.COnlinePusherDataEntity;
import com.galsalia.aiyou.entity.common.live_im.CIMQuestionResult;
import com.galsalia.aiyou.entity.event.OnlinePusherChatProblemAnswerEvent;
import com.galsalia.aiyou.entity.teacher.TLessonQuestionResult;
import com.galsalia.aiyou.mvp.common.contract.OnlinePusherProblemContract;
import com.galsalia.aiyou.mvp.common.presenter.OnlinePusherProblemPresenter;
import com.galsalia.aiyou.util.TopSmoothScroller;
import com.galsalia.aiyou.util.cachepool.LiveStudentListCachePool;
import com.galsalia.aiyou.util.cachepool.TOnlinePusherDataCachePool;
import com.galsalia.aiyou.util.tencentim.IMUtil;
import com.galsalia.go.common.mvp.view.frg.BaseMvpFragment;
import com.galsalia.go.common.utils.DataUtil;
import com.galsalia.go.common.utils.logs.Logger;
import com.galsalia.go.common.widget.MultiStatusView;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OnlinePusherProblemFragment extends BaseMvpFragment<OnlinePusherProblemPresenter>
        implements OnlinePusherProblemContract.View, TIMMessageListener {

    MultiStatusView msvStatusView;
    RecyclerView rvRecyclerView;
    private OnlinePusherChatProblemAdapter problemAdapter;
    private String lessonId;
    private String roomId;
    /**
     * One Gson instance is reused for every pushed payload.
     */
    private Gson gson = new Gson();
    private LinearLayoutManager manager;
    /**
     * Set only in getQuestionSuccess; the other count broadcasts get their own manager instance.
     */
    private LocalBroadcastManager localBroadcastManager;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_online_pusher_problem;
    }

    @Override
    public void fetchData() {
    }

    @Override
    public void initData() {
        super.initData();
        // 获取提问列表
        mPresenter.getQuestion(lessonId);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        COnlinePusherDataEntity dataEntity = TOnlinePusherDataCachePool.get().getResult();
        // Both ids fall back to empty strings when no pusher data is cached; lessonId is built by
        // string concatenation.
        lessonId = dataEntity == null ? "" : dataEntity.getLessonId() + "";
        roomId = dataEntity == null ? "" : dataEntity.getRoomId();
        manager = new LinearLayoutManager(getContext());
        rvRecyclerView.setLayoutManager(manager);
        problemAdapter = new OnlinePusherChatProblemAdapter(getContext(), new ArrayList<>(),
                R.layout.item_online_pusher_problem);
        rvRecyclerView.setAdapter(problemAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        // 接收消息
        IMUtil.receiveMsg(this);
        // The presenter's answerSuccess and questionLikeSuccess callbacks are empty, so clicks
        // change nothing here; rows change only through getQuestionSuccess or pushed messages.
        problemAdapter.setOnAnswerClickListener(new OnlinePusherChatProblemAdapter.OnAnswerClickListener() {
            @Override
            public void onAnswer(String content) {
                mPresenter.answer(content);
            }
        });

        problemAdapter.setOnLikeClickListener(new OnlinePusherChatProblemAdapter.OnLikeClickListener() {
            @Override
            public void onLike(String id) {
                mPresenter.questionLike(id);
            }
        });
    }

    public static OnlinePusherProblemFragment newInstance() {
        OnlinePusherProblemFragment fragment = new OnlinePusherProblemFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected OnlinePusherProblemPresenter createPresenter() {
        return new OnlinePusherProblemPresenter();
    }

    @Override
    public void sendQuestionSuccess() {

    }

    @Override
    public void failure(String msg) {
        // Shows the error and hides the loading indicator, leaving the current rows as they are.
        toast(msg);
        dismissLoading();
    }

    @Override
    public void questionLikeSuccess() {

    }

    @Override
    public void getQuestionSuccess(TLessonQuestionResult result) {
        // The content state is shown even when the result is null.
        msvStatusView.showContent();
        if (result == null) {
            return;
        }

        // 更新提问数
        Intent intent = new Intent("com.galsalia.aiyou.question_count");
        // This broadcast carries the server's total, while later pushes send 1 or -1 on the same
        // action, so receivers see both totals and deltas.
        intent.putExtra("count", result.getCount());
        localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
        localBroadcastManager.sendBroadcast(intent);

        List<TLessonQuestionResult.ListBean> list = result.getList();
        // A missing or empty list keeps the current rows instead of clearing them.
        if (list != null && !list.isEmpty()) {
            problemAdapter.clear();
            problemAdapter.addAll(list);
        }
    }

    @Override
    public void answerSuccess() {

    }

    @Override
    public void onDestroy() {
        IMUtil.removeMessageListener(this);
        super.onDestroy();
    }

    /**
     * Only Custom elements matter here; text and image elements are left to the chat fragment, and
     * returning false keeps the batch available to it.
     */
    @Override
    public boolean onNewMessages(List<TIMMessage> list) {

        if (list == null || list.isEmpty()) {
            return false;
        }

        for (TIMMessage msg : list) {
            String onlyId = msg.getSender();
            String topic = msg.getConversation().getPeer();
            LiveStudentListCachePool.get().getUsernameByOnlyId(onlyId);
            // 只处理当前房间的消息
            if (!topic.trim().equals(roomId.trim())) {
                continue;
            }
            for (int i = 0; i < msg.getElementCount(); i++) {
                TIMElem elem = msg.getElement(i);
                switch (elem.getType()) {
                    case Custom:
                        TIMCustomElem customElem = (TIMCustomElem) elem;
                        // The element's bytes are turned into a JSON string for
                        // handlerCustomMessage; element types other than Custom are skipped.
                        String result = DataUtil.byteToString(customElem.getData());
                        handlerCustomMessage(result);
                        Logger.get().d("TIMCustomElem" + result);
                        break;
                }
            }
        }
        return false;
    }

    /**
     * 处理新发送的提问消息 收到提问
     * @param data 解析的 json 串
     */
    private void handlerCustomMessage(String data) {
        // Outcomes for a type 110 push: the teacher on a listed id removes that row, posts an
        // answer event and sends -1; the teacher on an unlisted id adds a question and sends +1;
        // anyone else on a listed id who is not its asker adds a like; every other case adds a
        // question and sends +1.
        try {
            CIMQuestionResult result = gson.fromJson(data, CIMQuestionResult.class);
            // Null parse results and any other dataType are dropped.
            if (result == null || result.getDataType() != 110) {
                return;
            }
            CIMQuestionResult.ObjectBean object = result.getObject();
            if (object == null) {
                return;
            }
            // 老师回答
            List<TLessonQuestionResult.ListBean> data2 = problemAdapter.getDataAll();
            COnlinePusherDataEntity entity = TOnlinePusherDataCachePool.get().getResult();
            if (entity != null) {
                String teacherId = entity.getTeacherId();
                if (object.getSend_user_id().equals(teacherId + "")) {
                    OnlinePusherChatProblemAnswerEvent event = isAddNewQuestion(data2, object);
                    if (event != null) {
                        // 移除该条提问,并发送事件
                        problemAdapter.remove(event.getIndex());
                        // Posted as sticky so that a subscriber registering afterwards still
                        // receives the latest answer.
                        EventBus.getDefault().postSticky(event);
                        // 提问数-1
                        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getContext());
                        Intent intent = new Intent("com.galsalia.aiyou.question_count");
                        intent.putExtra("count", -1);
                        broadcastManager.sendBroadcast(intent);
                    } else {
                        // 第一次的提问,产生问题
                        addQuestionToList(object);
                    }
                    return;
                }
            }
            // 已有提问则更新点赞列表,否则产生新的提问列表数据
            if (isLike(data2, object)) {
                addQuestionToList(object);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 已有提问且点赞人不是提问人时更新点赞列表并返回 false,否则返回 true
     * @param data 提问列表
     * @param object 最新提问数据
     */
    private boolean isLike(List<TLessonQuestionResult.ListBean> data, CIMQuestionResult.ObjectBean object) {

        // Example: with rows of ids 5 and 8, a push for 8 from someone other than its asker adds a
        // like to row 1, redraws only that row and returns false.
        for (int i = 0; i < data.size(); i++) {
            TLessonQuestionResult.ListBean bean = data.get(i);
            Logger.get().d("old_question:" + bean.getId());
            Logger.get().d("new_question:" + object.getQuestion_id());

            // 提问已存在且不是提问人自己,更新点赞列表数据
            if (bean.getId() == object.getQuestion_id()
                    && !bean.getOnlyId().equals(object.getSend_user_id())) {
                List<TLessonQuestionResult.ListBean.DianzanListBean> list = bean.getDianzanList();
                TLessonQuestionResult.ListBean.DianzanListBean dianzanBean = new TLessonQuestionResult.ListBean.DianzanListBean();
                dianzanBean.setCreateTime(object.getTime() + "");
                dianzanBean.setId(object.getQuestion_id());
                dianzanBean.setOnlyid(object.getSend_user_id());
                // The like goes into the list returned by getDianzanList, and notifyItemChanged(i)
                // redraws row i.
                list.add(dianzanBean);
                problemAdapter.notifyItemChanged(i);
                return false;
            }
        }
        return true;
    }

    /**
     * 查找已存在的提问,存在返回对应的回答事件,不存在返回 null
     * @param data 问题列表
     * @param object 最新问题数据
     */
    private OnlinePusherChatProblemAnswerEvent isAddNewQuestion(List<TLessonQuestionResult.ListBean> data,
            CIMQuestionResult.ObjectBean object) {
        OnlinePusherChatProblemAnswerEvent event = null;
        // The loop does not stop at a match, so if two rows share an id the last one wins; with
        // ids [7, 9] and question 9 the event gets index 1, which handlerCustomMessage then
        // removes.
        for (int i = 0; i < data.size(); i++) {
            TLessonQuestionResult.ListBean bean = data.get(i);
            Logger.get().d("old_question:" + bean.getId());
            Logger.get().d("new_question:" + object.getQuestion_id());
            // 如果已经存在,生成回答事件
            if (bean.getId() == object.getQuestion_id()) {
                event = new OnlinePusherChatProblemAnswerEvent(bean.getContent(), bean.getOnlyId(),
                        bean.getDianzanList().size(), i);
            }
        }
        return event;
    }

    /**
     * 添加一条提问数据
     * @param object 最新的问题数据
     */
    private void addQuestionToList(CIMQuestionResult.ObjectBean object) {
        // 新提问数量 + 1
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getContext());
        Intent intent = new Intent("com.galsalia.aiyou.question_count");
        intent.putExtra("count", 1);
        broadcastManager.sendBroadcast(intent);
        // The row is built only from the push fields, with fixed status and tjnum values.
        TLessonQuestionResult.ListBean bean = new TLessonQuestionResult.ListBean();
        bean.setId(object.getQuestion_id());
        bean.setContent(object.getQuestion_content());
        bean.setCreateTime(object.getTime() + "");
        bean.setStatus(2);
        bean.setTjnum(0);
        bean.setOnlyId(object.getSend_user_id());
        problemAdapter.add(bean);
        TopSmoothScroller scroller = new TopSmoothScroller(getActivity());
        // Scrolls to the position equal to the new item count, at the end of the list, as the chat
        // fragment does.
        scroller.setTargetPosition(problemAdapter.getItemCount());
        manager.startSmoothScroll(scroller);
    }
}
