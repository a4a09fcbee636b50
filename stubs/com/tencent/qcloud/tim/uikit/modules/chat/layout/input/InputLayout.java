// Stand-in for Tencent TUIKit (its IM SDK is native-only; not usable here): text box and send button of a chat.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class InputLayout extends LinearLayout {
    private final EditText input;
    private final ImageButton send;
    private boolean sendFileDisabled, videoRecordDisabled;

    public InputLayout(Context context) {
        this(context, null);
    }

    /**
     * The attributes reach LinearLayout only, and the row holds just a text box and a send button,
     * while TUIKit's input bar also has voice, emoji and more-action controls.
     */
    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        input = new EditText(context);
        send = new ImageButton(context);
        send.setImageResource(android.R.drawable.ic_menu_send);
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getInputText() { return input; }

    public void setOnSendListener(OnClickListener l) { send.setOnClickListener(l); }

    /** This stand-in has no file or video actions; the flags are kept. */
    public void disableSendFileAction(boolean disable) { sendFileDisabled = disable; }

    public void disableVideoRecordAction(boolean disable) { videoRecordDisabled = disable; }
}
