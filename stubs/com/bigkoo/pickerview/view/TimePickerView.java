// Stand-in for the bigkoo Android-PickerView library (not obtainable here): a bottom dialog with
// cancel / title / submit and wheels for the chosen columns; submit hands the picked time (kept in
// the range) to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private final Dialog dialog;

    public TimePickerView(TimePickerBuilder b) {
        // This always builds a Dialog pinned to the bottom of its window, whereas the library by
        // default adds its picker view to the activity's decor view and uses a dialog only when
        // asked.
        dialog = new Dialog(b.context);
        LinearLayout root = new LinearLayout(b.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(b.context);
        TextView cancel = text(b, b.cancelText, b.cancelColor, b.titleSize);
        TextView title = text(b, b.titleText, b.titleColor, b.titleSize);
        TextView submit = text(b, b.submitText, b.submitColor, b.titleSize);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(title, new LinearLayout.LayoutParams(0, -2, 2));
        bar.addView(submit, new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(bar);
        final DateWheels wheels = new DateWheels(b.context, b.type, b.startDate, b.endDate, null);
        wheels.setValue(Calendar.getInstance());
        root.addView(wheels);
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            if (b.listener != null) b.listener.onTimeSelect(wheels.getValue().getTime(), v);
        });
        dialog.setContentView(root);
        Window w = dialog.getWindow();
        if (w != null) w.setGravity(Gravity.BOTTOM);
    }

    private static TextView text(TimePickerBuilder b, String s, int color, int sizeSp) {
        TextView t = new TextView(b.context);
        t.setText(s);
        t.setTextColor(color);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        t.setGravity(Gravity.CENTER);
        t.setPadding(16, 24, 16, 24);
        return t;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
