/*
 * Rating dialog with a seek bar score, a free-text comment and an optional title. Views are looked
 * up in onCreate after the layout is set, and only then are the click handlers attached. Close and
 * cancel only dismiss. Confirm dismisses and passes the seek bar progress as a string, together
 * with the entered text, to the listener.
 */
package com.galsalia.aiyou.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.widget.SeekBarIndicated;

/**
 * OfflineClassScoreDialog: 线下课评分弹窗
 */
public class OfflineClassScoreDialog extends Dialog {

    private SeekBarIndicated seekBarIndicated;
    private ImageView ivClose;
    private EditText etContent;
    private Button tvCancel;
    private TextView tvTitle;
    private OnDetermineClickListener onDetermineClickListener;
    private Button tvDetermine;

    public OfflineClassScoreDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_offline_class_score);
        // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        initView();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        getWindow().setAttributes(layoutParams);
        initListener();
    }

    private void initListener() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tvDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (onDetermineClickListener != null) {
                    // The int progress is turned into text by concatenation, so 7 becomes "7". The
                    // comment is passed as typed and may be empty.
                    onDetermineClickListener.onDetermine(seekBarIndicated.getProgress()+"", etContent.getText().toString());
                }
            }
        });
    }

    /**
     * Must run after setContentView, because findViewById searches the content just set. It must
     * also run before initListener, which uses these fields.
     */
    private void initView() {
        seekBarIndicated = findViewById(R.id.sb_score);
        etContent = findViewById(R.id.et_content);
        tvCancel = findViewById(R.id.btn_cancel);
        ivClose = findViewById(R.id.iv_close);
        tvTitle = findViewById(R.id.tv_title);
        tvDetermine = findViewById(R.id.btn_determine);
    }

    /**
     * 设置标题
     * 
     * @param title 标题
     */
    public void setTitle(String title) {
        // tvTitle is null until onCreate runs on the first show, so a title set before showing is
        // dropped. As a String overload, this method is used only for String arguments; other
        // CharSequence values still go to Dialog.setTitle.
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * 设置选择确定点击事件
     *
     * @param onDetermineClickListener 点击事件
     */
    public void setOnDetermineClickListener(OnDetermineClickListener onDetermineClickListener) {
        this.onDetermineClickListener = onDetermineClickListener;
    }

    /**
     * OnDetermineClickListener: 选择确定块点击事件
     */
    public interface OnDetermineClickListener {
        void onDetermine(String score, String content);
    }
}
