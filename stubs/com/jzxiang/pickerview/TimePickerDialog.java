// Stand-in for the jzxiang TimePickerDialog library (not obtainable here): a support
// DialogFragment with cancel / title / sure and wheels for the Type's columns, starting at the
// current time and never earlier than the minimum; "sure" hands the picked time in ms to the
// OnDateSetListener.
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.view.DateWheels;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {
    private Builder config = new Builder();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Builder b = config;
        Dialog dialog = new Dialog(getActivity());
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(getActivity());
        TextView cancel = text(b.cancel, b.toolBarTextColor), title = text(b.title, b.toolBarTextColor), sure = text(b.sure, b.toolBarTextColor);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(title, new LinearLayout.LayoutParams(0, -2, 2));
        bar.addView(sure, new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(bar);
        Calendar min = null;
        if (b.minMillis > 0) {
            min = Calendar.getInstance();
            min.setTimeInMillis(b.minMillis);
        }
        // cyclic, wheelSelectorColor and wheelTextSize from the Builder never reach these wheels,
        // so this stub ignores them, unlike the library, whose wheels loop and use the selected
        // colour and text size.
        final DateWheels wheels = new DateWheels(getActivity(), b.type.columns, min, null,
                new String[]{b.yearText, b.monthText, b.dayText, b.hourText, b.minuteText, ""});
        wheels.setTextColor(b.wheelNormalColor);
        Calendar current = Calendar.getInstance();
        if (b.currentMillis > 0) current.setTimeInMillis(b.currentMillis);
        current.set(Calendar.SECOND, 0);
        wheels.setValue(current);
        root.addView(wheels);
        cancel.setOnClickListener(v -> dismiss());
        sure.setOnClickListener(v -> {
            dismiss();
            if (b.callBack != null) b.callBack.onDateSet(this, wheels.getValue().getTimeInMillis());
        });
        dialog.setContentView(root);
        if (dialog.getWindow() != null) dialog.getWindow().setGravity(Gravity.BOTTOM);
        return dialog;
    }

    private TextView text(String s, int color) {
        TextView t = new TextView(getActivity());
        t.setText(s);
        t.setTextColor(color);
        t.setGravity(Gravity.CENTER);
        t.setPadding(16, 24, 16, 24);
        return t;
    }

    public static class Builder {
        OnDateSetListener callBack;
        String title = "", cancel = "Cancel", sure = "OK";
        String yearText = "", monthText = "", dayText = "", hourText = "", minuteText = "";
        boolean cyclic = true;
        long minMillis, currentMillis;
        Type type = Type.ALL;
        int toolBarTextColor = Color.BLACK, wheelNormalColor = Color.GRAY, wheelSelectorColor = Color.BLACK, wheelTextSize = 12;

        public Builder setCallBack(OnDateSetListener l) { callBack = l; return this; }
        public Builder setTitleStringId(String s) { title = s; return this; }
        public Builder setCancelStringId(String s) { cancel = s; return this; }
        public Builder setSureStringId(String s) { sure = s; return this; }
        public Builder setYearText(String s) { yearText = s; return this; }
        public Builder setMonthText(String s) { monthText = s; return this; }
        public Builder setDayText(String s) { dayText = s; return this; }
        public Builder setHourText(String s) { hourText = s; return this; }
        public Builder setMinuteText(String s) { minuteText = s; return this; }
        public Builder setCyclic(boolean c) { cyclic = c; return this; }
        public Builder setMinMillseconds(long ms) { minMillis = ms; return this; }
        public Builder setCurrentMillseconds(long ms) { currentMillis = ms; return this; }
        public Builder setType(Type t) { type = t; return this; }
        public Builder setToolBarTextColor(int c) { toolBarTextColor = c; return this; }
        public Builder setWheelItemTextNormalColor(int c) { wheelNormalColor = c; return this; }
        public Builder setWheelItemTextSelectorColor(int c) { wheelSelectorColor = c; return this; }
        public Builder setWheelItemTextSize(int s) { wheelTextSize = s; return this; }

        public TimePickerDialog build() {
            TimePickerDialog d = new TimePickerDialog();
            d.config = this;
            return d;
        }
    }
}
