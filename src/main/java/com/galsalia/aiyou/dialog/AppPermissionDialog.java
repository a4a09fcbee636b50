/*
 * Shows a permission notice whose message embeds the customer-service phone number from the stored
 * user data, built when the dialog is first created. Both the acknowledge text and the close icon
 * only dismiss it, and no result is reported to the caller.
 */
package com.galsalia.aiyou.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.utils.UserSP;

/**
 * AppPermissionDialog: 应用权限提示弹窗
 */
public class AppPermissionDialog extends AlertDialog {

    private TextView tvIKnow;
    private TextView tvMsg;
    private ImageView ivClose;

    public AppPermissionDialog(Context context) {
        super(context, R.style.TransparentDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_app_permission);

        tvIKnow = findViewById(R.id.tv_i_know);
        tvMsg = findViewById(R.id.tv_msg);

        String servicePhone = UserSP.get().getServicePhone();
        // The call_a_you resource is a format pattern, and String.format fills its placeholder
        // with the phone, so the pattern's specifiers decide how that value appears.
        tvMsg.setText(String.format(getContext().getResources().getString(R.string.call_a_you), servicePhone));

        tvIKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

}
