/*
 * Two-button confirm dialog whose views are built in the constructor. Title and message start
 * hidden and appear only when given non-empty text. Both buttons go through one optional listener;
 * once a listener is set, the click handlers no longer call dismiss, so closing the dialog is up
 * to the listener.
 */
package com.galsalia.go.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galsalia.aiyou.R;

/**
 * Question dialog: title, message, a left (cancel) and a right (confirm) button. With
 * setShowSingle(true) only the right button shows. Without a listener a button just closes it.
 */
public class PromptDialog extends Dialog {
    private final TextView tvTitle;
    private final TextView tvMessage;
    private final TextView tvLeft;
    private final TextView tvRight;
    private final View vDivider;
    private OnPromptListener onPromptListener;

    public PromptDialog(Context context) {
        super(context, R.style.go_PromptDialog);
        setContentView(R.layout.go_dialog_prompt);
        tvTitle = findViewById(R.id.go_prompt_title);
        tvMessage = findViewById(R.id.go_prompt_message);
        tvLeft = findViewById(R.id.go_prompt_left);
        tvRight = findViewById(R.id.go_prompt_right);
        vDivider = findViewById(R.id.go_prompt_divider);
        // Hidden until setTitle or setMessage supplies non-empty text, so an unused slot takes no
        // space.
        tvTitle.setVisibility(View.GONE);
        tvMessage.setVisibility(View.GONE);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time; when one is set, onLeftClick decides whether
                // the dialog closes.
                if (onPromptListener != null) {
                    onPromptListener.onLeftClick(v);
                } else {
                    dismiss();
                }
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule for the right button: with a listener set, onRightClick owns
                // dismissal.
                if (onPromptListener != null) {
                    onPromptListener.onRightClick(v);
                } else {
                    dismiss();
                }
            }
        });
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
        // Null or empty text hides the title again, so one dialog can be reused with fewer lines.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
        tvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    public void setRightText(String text) {
        // Only the right label is settable; the left button keeps the text from its layout.
        tvRight.setText(text);
    }

    public void setShowSingle(boolean single) {
        tvLeft.setVisibility(single ? View.GONE : View.VISIBLE);
        // The divider follows the left button's visibility, so a single-button dialog shows
        // neither.
        vDivider.setVisibility(single ? View.GONE : View.VISIBLE);
    }

    public void setOnPromptListener(OnPromptListener listener) {
        this.onPromptListener = listener;
    }

    public interface OnPromptListener {
        /**
         * Each callback receives the clicked button view.
         */
        void onLeftClick(View view);

        void onRightClick(View view);
    }
}
