/*
 * Shows a prompt dialog with a title, a message and a tappable right-hand text, using a custom
 * inflated layout. The views are found in the constructor, so the setters can run before show();
 * each setter except setRightText(int) checks its view for null first. onCreate makes the window
 * background transparent and attaches the click handler that forwards right-text taps to the
 * OnPromptListener. Tapping the right-hand text does not dismiss the dialog by itself.
 */
package com.galsalia.aiyou.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.galsalia.aiyou.R;

public class RemoveRoomDialog extends AlertDialog {

    private TextView tvTitle;// 对话框标题
    private TextView tvRight;// 右侧文字
    private TextView tvMsg;// 对话框文本消息内容
    private RemoveRoomDialog.OnPromptListener listener;

    public RemoveRoomDialog(Context context) {
        super(context);
        // Inflating here, rather than in onCreate, lets setView take effect before the dialog is
        // built and lets callers fill in text right after construction.
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // The window background is cleared so only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initEvent();
        WindowManager.LayoutParams lp = window.getAttributes();
        getWindow().setAttributes(lp);
    }

    public void setTitle(String title) {
        if (tvTitle != null)
            tvTitle.setText(title);
    }

    /**
     * This overrides AlertDialog's title so that the resource text goes to the custom title view,
     * not the built-in title area.
     */
    @Override
    public void setTitle(int titleId) {
        if (tvTitle != null)
            tvTitle.setText(titleId);
    }

    /**
     * 设置右侧文字内容
     */
    public void setRightText(int strId) {
        tvRight.setText(strId);
    }

    /**
     * 设置右侧文字内容
     */
    public void setRightText(String msg) {
        if (tvRight != null)
            tvRight.setText(msg);
    }

    /**
     * 设置对话框中间消息内容
     */
    public void setMessage(String msg) {
        if (tvMsg != null)
            tvMsg.setText(msg);
    }

    public void setMessage(int msgId) {
        if (tvMsg != null)
            tvMsg.setText(msgId);
    }

    public void setRightColor(int color) {
        if (tvRight != null)
            tvRight.setTextColor(color);
    }

    private void initEvent() {
        // The listener field is read when the click happens, so setOnPromptListener may be called
        // before or after show().
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onRightClick(view);
            }
        });

    }


    private void initView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_remove_room_tips, null);
        setView(v);
        tvTitle = (TextView) v.findViewById(R.id.tv_prompt_title);
        tvRight = (TextView) v.findViewById(R.id.tv_prompt_right);
        tvMsg = (TextView) v.findViewById(R.id.tv_prompt_msg);
    }

    /**
     * 设置事件监听器
     */
    public void setOnPromptListener(RemoveRoomDialog.OnPromptListener listener) {
        this.listener = listener;
    }

    public interface OnPromptListener {
        /**
         * 点击右侧文本响应事件
         */
        void onRightClick(View view);

    }


}
