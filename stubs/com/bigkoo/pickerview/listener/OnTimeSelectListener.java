// Stand-in for the bigkoo Android-PickerView library (not obtainable here): picked-time callback.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
