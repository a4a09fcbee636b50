/*
 * Lets the user view and change a reading reminder: a time of day plus sound and vibration
 * switches. initData shows loading and fetches the current setting. getRemindSuccess fills the
 * switches and time and keeps the result, whose settingId save() later sends back. The time picker
 * writes the chosen time into readTimeRemined and the label. save() checks the inputs before
 * calling modifyRemind, and success closes the screen.
 */
package com.galsalia.aiyou.mvp.student.view;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import ch.ielse.view.SwitchView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.galsalia.aiyou.R;
import com.galsalia.aiyou.entity.student.SRemindResult;
import com.galsalia.aiyou.mvp.student.contract.ClassReminderContract;
import com.galsalia.aiyou.mvp.student.presenter.ClassReminderPresenter;
import com.galsalia.go.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.go.common.utils.Dimens;
import com.galsalia.go.common.utils.logs.Logger;
import com.galsalia.go.common.widget.Toolbar;

import java.util.Calendar;
import java.util.Date;

public class ClassReminderActivity extends BaseMvpActivity<ClassReminderPresenter>
        implements ClassReminderContract.View {
    SwitchView cbShock;
    SwitchView cbSounding;
    Toolbar tlToolbar;
    TextView tvReadTimeRemind;
    /**
     * Null until the setting has loaded; save() does nothing while it is null.
     */
    private SRemindResult sRemindResult;
    private ClassReminderActivity self = this;

    /**
     * Time as "HH:mm", coming from the server or the picker; empty means none is chosen, and
     * save() refuses to continue.
     */
    private String readTimeRemined = "";

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        showLoading();
        mPresenter.getRemind();
    }

    public void showReadTimeRemindDialog() {
        Calendar calendar = Calendar.getInstance();
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(self, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);

                // Both parts are zero-padded, so 9 hours 5 minutes becomes "09:05".
                readTimeRemined = String.format("%s:%s", fromat(hour + ""), fromat(minute + ""));
                tvReadTimeRemind.setText(readTimeRemined);
            }
        });

        // Flags follow the picker's year, month, day, hour, minute, second order, so only the hour
        // and minute columns are shown.
        boolean[] booleans = {false, false, false, true, true, false};
        timePickerBuilder.setType(booleans);
        timePickerBuilder.setCancelText(getResources().getString(R.string.cancel));
        timePickerBuilder.setSubmitText(getResources().getString(R.string.determine));

        timePickerBuilder.setContentTextSize(Dimens.getSp(self, R.dimen.sp_18));
        timePickerBuilder.setTitleSize(Dimens.getSp(self, R.dimen.sp_18));
        timePickerBuilder.setTitleText(getResources().getString(R.string.reminder_time));
        timePickerBuilder.setTitleColor(Color.BLACK);
        timePickerBuilder.setSubmitColor(getResources().getColor(R.color.color_primary));
        timePickerBuilder.setCancelColor(Color.BLACK);
        // There is no start bound, and the end bound is the last minute of the day the dialog was built.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        timePickerBuilder.setRangDate(null, calendar);
        TimePickerView timePickerView = timePickerBuilder.build();
        timePickerView.show();
    }

    /**
     * Left-pads a one-character string with "0": "7" becomes "07", and "12" stays "12".
     */
    private String fromat(String s) {
        return s.length() > 1 ? s : "0" + s;
    }

    public void save() {
        if (sRemindResult != null) {
            if (TextUtils.isEmpty(readTimeRemined)) {
                toast(getResources().getString(R.string.please_remind_reminder_time));
                return;
            }
            // At least one of sound or vibration must stay on.
            if (!cbSounding.isOpened() && !cbShock.isOpened()) {
                toast(getResources().getString(R.string.must_choose_reminder));
                return;
            }
            showLoading();
            Logger.get().d(readTimeRemined);
            // Each switch is sent as 1 for on and 2 for off; e.g. sound on, vibration off and time
            // 07:30 sends (settingId, 1, 2, "07:30").
            mPresenter.modifyRemind(sRemindResult.getSettingId() + "", cbSounding.isOpened() ? 1 : 2,
                    !cbShock.isOpened() ? 2 : 1, readTimeRemined);
        }
    }

    @Override
    public ClassReminderPresenter createPresenter() {
        return new ClassReminderPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_class_reminder;
    }

    @Override
    public void failure(String msg) {
        toast(msg);
        dismissLoading();
    }

    @Override
    public void getRemindSuccess(SRemindResult sRemindResult) {
        dismissLoading();
        if (sRemindResult != null) {
            // Seeding readTimeRemined lets the user save without opening the picker; a null or
            // empty server time leaves the prompt text, and save() still asks for a time.
            readTimeRemined = sRemindResult.getTime();
            this.sRemindResult = sRemindResult;
            cbSounding.setOpened(sRemindResult.getIsClock() == 1);
            cbShock.setOpened(sRemindResult.getIsVibra() == 1);
            tvReadTimeRemind.setText(TextUtils.isEmpty(sRemindResult.getTime()) ? getResources().getString(R.string.set_reading_reminder_time) :
                    sRemindResult.getTime());
        }
    }

    @Override
    public void modifyRemindSuccess() {
        dismissLoading();
        toast(getResources().getString(R.string.setting_remind_success));
        // Closes the screen once the change is stored.
        finish();
    }
}
