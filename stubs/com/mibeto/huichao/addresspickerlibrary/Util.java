// Stand-in for the address picker library com.mibeto.huichao.addresspickerlibrary (not obtainable here; its R is in the first commit): the loading dialog (turning image and message).
package com.mibeto.huichao.addresspickerlibrary;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

public class Util {
    /** theme 0 uses the library's loading_dialog style. */
    public static Dialog createLoadingDialog(Context context, String msg, boolean cancelable, int theme) {
        View v = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);
        ImageView img = v.findViewById(R.id.img);
        TextView tip = v.findViewById(R.id.tipTextView);
        img.startAnimation(AnimationUtils.loadAnimation(context, R.anim.loading_animation));
        tip.setText(msg);
        Dialog dialog = new Dialog(context, theme != 0 ? theme : R.style.loading_dialog);
        dialog.setCancelable(cancelable);
        dialog.setContentView(v.findViewById(R.id.dialog_view));
        return dialog;
    }
}
