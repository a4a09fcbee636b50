/*
 * Card built on DragLinearLayout that inflates layout_online_pusher_answer. Three setters fill in
 * the account, the same-request text and the problem content. The close icon hides the whole card
 * with GONE rather than removing it, so a caller can refill it and show it again. initView must
 * run before initListener, because the close handler is attached to the icon that initView finds.
 */
package com.galsalia.aiyou.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsalia.aiyou.R;

public class OnlinePusherAnswerView extends DragLinearLayout {

    private TextView tvAccount;
    private TextView tvSameRequest;
    private ImageView ivClose;
    private TextView tvContent;

    public OnlinePusherAnswerView(@NonNull Context context) {
        this(context, null);
    }

    public OnlinePusherAnswerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OnlinePusherAnswerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initListener();
    }

    private void initListener() {
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // GONE also frees the card's layout space, while the texts already set stay in
                // place for the next show.
                OnlinePusherAnswerView.this.setVisibility(GONE);
            }
        });
    }

    private void initView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.layout_online_pusher_answer, null);
        addView(root);
        tvAccount = root.findViewById(R.id.tv_account);
        tvSameRequest = root.findViewById(R.id.tv_same_request);
        tvContent = root.findViewById(R.id.tv_problem_content);
        ivClose = root.findViewById(R.id.iv_close);
    }

    public void setAccount(String account) {
        // Each setter skips the update when its view was not found in the layout, rather than
        // throwing.
        if (tvAccount != null) {
            tvAccount.setText(account);
        }
    }

    public void setSameRequest(String same) {
        if (tvSameRequest != null) {
            tvSameRequest.setText(same);
        }
    }

    public void setProblemContent(String content) {
        if (tvContent != null) {
            tvContent.setText(content);
        }
    }
}
