/*
 * Shows a finished voice evaluation score in a transparent-styled dialog. The score string given
 * to the constructor is written in a custom font once onCreate runs. Cancel dismisses the dialog.
 * Share only calls the optional OnShareClickListener and leaves the dialog open.
 */
package com.galsalia.aiyou.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.galsalia.aiyou.R;

public class VoiceEvaluationCompleteDialog extends AlertDialog {
    /**
     * Stored until onCreate, because the score view does not exist before then.
     */
    private String score;
    private TextView tvScore;
    private TextView tvCancel;
    private TextView tvShare;
    private OnShareClickListener onShareClickListener;

    public VoiceEvaluationCompleteDialog(Context context, String score) {
        super(context, R.style.TransparentDialog);
        this.score = score;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_voice_evaluation_complete);
        tvCancel = findViewById(R.id.tv_cancel);
        tvShare = findViewById(R.id.tv_share);
        tvScore = findViewById(R.id.tv_score);
        // The score uses the zhan_ku_happy font resource, loaded through ResourcesCompat.
        tvScore.setTypeface(ResourcesCompat.getFont(getContext(), R.font.zhan_ku_happy));
        tvScore.setText(score);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time and may be null, in which case the tap does
                // nothing.
                if (onShareClickListener != null)
                    onShareClickListener.onShare();
            }
        });
    }

    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }

    private void initView() {
    }

    public interface OnShareClickListener {
        void onShare();
    }
}
