/*
 * Plain Dialog that builds its views in the constructor, so the title and the bar can be updated
 * as soon as it is created.
 */
package com.galsalia.go.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galsalia.aiyou.R;

/**
 * Dialog with a title and a horizontal progress bar (0..100).
 */
public class ProgressDialog extends Dialog {
    private final TextView tvTitle;
    private final ProgressBar pbProgress;

    public ProgressDialog(Context context) {
        super(context, R.style.go_PromptDialog);
        setContentView(R.layout.go_dialog_progress);
        tvTitle = findViewById(R.id.go_progress_title);
        pbProgress = findViewById(R.id.go_progress_bar);
        // A max of 100 makes setProgress take a percentage; e.g. 42 fills 42 percent. ProgressBar
        // clamps values outside 0..100.
        pbProgress.setMax(100);
    }

    /** Whether back or a touch outside may close the dialog. */
    public void isCancel(boolean cancel) {
        // One flag governs both the back key and touches outside the dialog.
        setCancelable(cancel);
        setCanceledOnTouchOutside(cancel);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setProgress(int progress) {
        pbProgress.setProgress(progress);
    }
}
