/*
 * Builds a two-tab chat pane: a TabLayout over a ViewPager holding a chat fragment at index 0 and
 * a problem fragment at index 1, with one text field shared by both tabs. The keyboard's send
 * action trims the text and routes it by the selected tab: tab 0 sends it as a group IM message,
 * and any other tab posts it as a question over HTTP. A successful IM send is turned into
 * CIMChatResult objects and sent out again as local broadcasts. A local receiver listens for
 * question-count broadcasts and adds each count to the number shown in the second tab's title. The
 * receiver is registered in the constructor and removed in onDetachedFromWindow.
 */
package com.galsalia.aiyou.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.api.teacher.TCourseApi;
import com.galsalia.aiyou.entity.COnlinePusherDataEntity;
import com.galsalia.aiyou.entity.common.live_im.CIMChatResult;
import com.galsalia.aiyou.mvp.common.view.OnlinePusherChatFragment;
import com.galsalia.aiyou.mvp.common.view.OnlinePusherProblemFragment;
import com.galsalia.aiyou.net.RxObserver1;
import com.galsalia.aiyou.util.cachepool.LiveStudentListCachePool;
import com.galsalia.aiyou.util.cachepool.TOnlinePusherDataCachePool;
import com.galsalia.aiyou.util.tencentim.IMUtil;
import com.galsalia.go.common.adapter.ViewPagerAdapter;
import com.galsalia.go.common.net.Http;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.go.common.utils.SoftKeyBoardUtil;
import com.galsalia.go.common.utils.TextUtil;
import com.galsalia.go.common.utils.ToastUtil;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OnlinePusherChatView extends FrameLayout {
    /**
     * The selected position decides the route for sent text, and the title of tab 1 holds the
     * question counter that QuestionCountReceiver parses.
     */
    TabLayout tlTabLayout;
    ViewPager vpViewPager;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    private EditText etContent;
    private View rootView;
    /**
     * fragments and title are parallel lists for the adapter: index 0 is chat and index 1 is
     * problem, and the tab positions used elsewhere depend on this order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> title = new ArrayList<>();
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * This one Intent is reused for every broadcast, and each send replaces its "send_message"
     * extra.
     */
    private Intent intent = new Intent("com.galsalia.aiyou.online.pusher.send.message");
    private OnCameraClickListener onCameraClickListener;
    private String lessonId;
    private LocalBroadcastManager localBroadcastManager;

    public OnlinePusherChatView(@NonNull Context context) {
        this(context, null);
    }

    public OnlinePusherChatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView must run first because initListener and initData read the views it looks up.
     */
    public OnlinePusherChatView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initListener();
        initData();
    }

    private void initListener() {
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send action is consumed by returning true, so other editor actions keep
                // their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    SoftKeyBoardUtil.hideSoftKeyboard(getContext(), etContent);
                    if (tlTabLayout.getSelectedTabPosition() == 0) {
                        sendMessage();
                    } else {
                        sendQuestion();
                    }
                    return true;
                }

                return false;
            }
        });
        // Taps do nothing until a listener has been set.
        ivCamera.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCameraClickListener != null) {
                    onCameraClickListener.onCamera();
                }
            }
        });

    }

    public void setOnCameraClickListener(OnCameraClickListener onCameraClickListener) {
        this.onCameraClickListener = onCameraClickListener;
    }

    /**
     * Text that is empty after trimming is ignored and left in the field; otherwise the field is
     * cleared before the send, so the text is not restored on error.
     */
    private void sendMessage() {
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        etContent.setText("");

        COnlinePusherDataEntity result = TOnlinePusherDataCachePool.get().getResult();
        // Without a cached pusher result the group id is an empty string; the room id is turned
        // into a string by concatenating it with "".
        IMUtil.sendGroupMsg(result != null ? "" + result.getRoomId() : "",
                content, new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int i, String s) {
                        ToastUtil.toast(getContext().getResources().getString(R.string.failed_send));
                    }

                    @Override
                    public void onSuccess(TIMMessage timMessage) {
                        ToastUtil.toast(getContext().getResources().getString(R.string.success_send));
                        // The callback checks for null here and sendMessageSuccess checks again,
                        // so a null message only shows the success toast.
                        if (timMessage == null) {
                            return;
                        }
                        sendMessageSuccess(timMessage);
                    }
                });
    }

    /**
     * Each text element becomes its own broadcast, and other element types are skipped; for
     * example, a message with two text elements sends two broadcasts that share one timestamp,
     * peer and sender. The sender is the cached username for the sender id, or the raw id when
     * that name is empty.
     */
    private void sendMessageSuccess(TIMMessage timMessage) {
        if (timMessage == null) {
            return;
        }
        long timestamp = timMessage.timestamp();
        String userId = timMessage.getSender();
        String name = LiveStudentListCachePool.get().getUsernameByOnlyId(userId);
        int count = timMessage.getElementCount();
        for (int i = 0; i < count; i++) {
            TIMElem elem = timMessage.getElement(i);
            TIMElemType type = elem.getType();

            if (type == TIMElemType.Text) {
                TIMTextElem textElem = (TIMTextElem) elem;
                CIMChatResult result = new CIMChatResult();
                result.setMsgType(1);
                result.setTextMsg(textElem.getText());

                result.setTimestamp(timestamp);
                result.setPeer(timMessage.getConversation().getPeer());
                result.setSender(TextUtils.isEmpty(name) ? userId : name);
                intent.putExtra("send_message", result);
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
            } else {
                continue;
            }
        }
    }

    private void sendQuestion() {
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        etContent.setText("");

        COnlinePusherDataEntity result = TOnlinePusherDataCachePool.get().getResult();
        // The request runs on the io scheduler and its result arrives on the main thread. On
        // success nothing happens; on error the server's message is shown as a toast.
        Http.get().apiService(TCourseApi.class).question(result != null ? "" + result.getLessonId() : "", content)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver1() {
                    @Override
                    protected void success(HttpResult result) {

                    }

                    @Override
                    protected void error(String errorCode, String errorMsg) {
                        ToastUtil.toast(errorMsg);
                    }
                });
    }

    /**
     * The problem title starts with "(0)" so QuestionCountReceiver always finds a number between
     * the parentheses. The cast means the host context must be a FragmentActivity, or a
     * ClassCastException is thrown.
     */
    private void initData() {
        fragments.add(OnlinePusherChatFragment.newInstance());
        fragments.add(OnlinePusherProblemFragment.newInstance());

        title.add(getResources().getString(R.string.chat));
        title.add(String.format("%s(%s)", getResources().getString(R.string.problem), 0));

        viewPagerAdapter = new ViewPagerAdapter(((FragmentActivity) getContext()).getSupportFragmentManager(),
                fragments, title);
        vpViewPager.setAdapter(viewPagerAdapter);
        // setupWithViewPager creates the tabs from the adapter's titles, so the tabs exist only
        // after this call.
        tlTabLayout.setupWithViewPager(vpViewPager);

        tlTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The camera button is hidden on the problem tab and shown on the chat tab. The
                // listener fires only when the tab changes, so the first visibility comes from the
                // layout.
                ivCamera.setVisibility(tab.getPosition() == 1 ? GONE : VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Inflating with a null parent drops the layout_ attributes of the root element; addView then
     * gives it FrameLayout's default params.
     */
    private void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_online_pusher_chat, null);
        addView(rootView);
        tlTabLayout = rootView.findViewById(R.id.tl_tab_layout);
        vpViewPager = rootView.findViewById(R.id.vp_view_pager);
        ivCamera = rootView.findViewById(R.id.iv_camera);
        etContent = rootView.findViewById(R.id.et_content);

        // The receiver is registered during construction, before the view is attached.
        localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.galsalia.aiyou.question_count");
        localReceiver = new QuestionCountReceiver();
        localBroadcastManager.registerReceiver(localReceiver, intentFilter);
    }

    private QuestionCountReceiver localReceiver;


    @Override
    protected void onDetachedFromWindow() {
        localBroadcastManager.unregisterReceiver(localReceiver);
        super.onDetachedFromWindow();
    }

    /**
     * Reads the number between "(" and ")" in the title of tab 1, adds the "count" extra (0 if the
     * extra is missing) and writes the title back. For example, a title ending in "(3)" with a
     * count of 2 becomes the problem text followed by "(5)". Integer.parseInt throws if the part
     * between the parentheses is not numeric.
     */
    class QuestionCountReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            int count = intent.getIntExtra("count", 0);

            if (action == null) return;

            if (action.equals("com.galsalia.aiyou.question_count")) {
                TabLayout.Tab tab = tlTabLayout.getTabAt(1);
                if (tab == null) return;
                String text = tab.getText().toString().trim();
                String subString = TextUtil.getSubString(text, "(", ")");
                tab.setText(String.format("%s(%s)", getResources().getString(R.string.problem), Integer.parseInt(subString) + count));
            }
        }
    }

    /**
     * The host implements this to handle taps on the camera button.
     */
    public interface OnCameraClickListener {
        void onCamera();
    }
}
