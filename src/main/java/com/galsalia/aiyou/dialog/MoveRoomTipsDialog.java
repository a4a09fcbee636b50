/*
 * Full-screen, untitled prompt with a transparent background and a message line. Its right-hand
 * prompt button reports to the exit listener. The dialog does not dismiss itself on that tap, so
 * the listener decides what happens next.
 */
package com.galsalia.aiyou.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.galsalia.aiyou.R;

public class MoveRoomTipsDialog extends Dialog {
    private TextView tvMessage;
    private OnExitRoomClickListener onExitRoomClickListener;

    public MoveRoomTipsDialog(Context context) {
        super(context);
        // The context must be an Activity; otherwise this cast throws ClassCastException.
        setOwnerActivity((Activity) context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because Android throws once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_move_room_tips);
        // Touches outside the dialog do not close it, but the back key still cancels, since
        // setCancelable is not changed here.
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        findViewById(R.id.tv_prompt_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onExitRoomClickListener != null) {
                    onExitRoomClickListener.onExit();
                }
            }
        });
        // tvMessage is null until onCreate runs, which happens on the first show, so setMessage
        // calls made before that are ignored.
        tvMessage = findViewById(R.id.tv_prompt_msg);
    }

    /**
     * 设置消息
     *
     * @param resId 消息
     */
    public void setMessage(int resId) {
        if (tvMessage != null) {
            tvMessage.setText(resId);
        }
    }

    /**
     * 设置消息
     *
     * @param message 消息
     */
    public void setMessage(String message) {
        if (tvMessage != null) {
            tvMessage.setText(message);
        }
    }

    /**
     * 设置离开教室点击监听
     */
    public void setOnExitRoomClickListener(OnExitRoomClickListener onExitRoomClickListener) {
        this.onExitRoomClickListener = onExitRoomClickListener;
    }

    public interface OnExitRoomClickListener {
        void onExit();
    }
}
