/*
 * Collects free-text feedback and sends it through FeedbackPresenter, with the outcome reported
 * back through the FeedbackContract.View callbacks. onSubmit validates the text and shows a
 * loading indicator before the request; feedbackSuccess or failure dismisses it, and only success
 * closes the screen.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.mvp.common.contract.FeedbackContract;
import com.galsalia.aiyou.mvp.common.presenter.FeedbackPresenter;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.widget.Toolbar;

/**
 * feedback
 */

public class FeedbackActivity extends BaseMvpActivity<FeedbackPresenter> implements FeedbackContract.View {

    /**
     * Must be bound before initListener runs, or the listener call fails.
     */
    Toolbar tlToolbar;
    EditText etFeedback;

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_feedback;
    }

    @Override
    public FeedbackPresenter createPresenter() {
        return new FeedbackPresenter();
    }

    public void onSubmit() {
        String content = etFeedback.getText().toString();
        // Only an empty string is rejected; whitespace-only text passes and is sent.
        if (TextUtils.isEmpty(content)) {
            toast(getResources().getString(R.string.input_feedback_content));
            return;
        }
        hideInputMethod();
        showLoading();
        mPresenter.feedback(content);
    }

    @Override
    public void feedbackSuccess(String msg) {
        // The msg argument is ignored and a fixed string is shown.
        toast(getResources().getString(R.string.comments_submitted_successfully));
        dismissLoading();
        finish();
    }

    @Override
    public void failure(String message) {
        // The screen stays open, so the text can be edited and submitted again.
        toast(message);
        dismissLoading();
    }
}
