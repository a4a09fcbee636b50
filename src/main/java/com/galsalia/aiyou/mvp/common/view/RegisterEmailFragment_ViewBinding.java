/*
 * Binds the email fragment's two inputs and two buttons from a source view, wiring the countdown
 * view to onSendCode and the next-step button to onNextStep. Each clickable view is found once,
 * cast into its typed field and also kept as a plain View, so unbind can remove its listener after
 * the fragment's fields are cleared. There is no one-argument constructor here, so the caller must
 * supply the source view.
 */
package com.galsalia.aiyou.mvp.common.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.aiyou.R;
import com.galsalia.go.common.widget.CountDownTextView;

public class RegisterEmailFragment_ViewBinding implements Unbinder {

    private RegisterEmailFragment target;

    private View cdtvCountDownView;
    private View btnNextStepView;

    public RegisterEmailFragment_ViewBinding(final RegisterEmailFragment target, View source) {
        this.target = target;
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.cdtv_count_down, "field 'cdtvCountDown' and method 'onSendCode'");
        // castView checks the view just found, throwing if it is not a CountDownTextView, so one
        // lookup serves both the field and the click.
        target.cdtvCountDown = Utils.castView(view, R.id.cdtv_count_down, "field 'cdtvCountDown'", CountDownTextView.class);
        cdtvCountDownView = view;
        // A tap that follows another debounced click before the main thread re-enables clicks is
        // dropped, so a quick double tap requests one code.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSendCode();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onNextStep'");
        target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
        btnNextStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextStep();
            }
        });
    }

    @Override
    public void unbind() {
        RegisterEmailFragment target = this.target;
        // Throws on a second call; target is cleared before the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etEmail = null;
        target.etCode = null;
        target.cdtvCountDown = null;
        target.btnNextStep = null;

        // The listeners are removed because each one holds the fragment.
        cdtvCountDownView.setOnClickListener(null);
        cdtvCountDownView = null;
        btnNextStepView.setOnClickListener(null);
        btnNextStepView = null;
    }
}
