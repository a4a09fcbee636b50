/*
 * Connects RetrievedPhoneFragment to its layout by looking up four views by id in the given root
 * and assigning them to the fragment's fields. The count-down view's clicks call onSendCode and
 * the next button's clicks call onNextStep. unbind undoes every assignment and listener, and it
 * can run only once.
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

public class RetrievedPhoneFragment_ViewBinding implements Unbinder {
    private RetrievedPhoneFragment target;

    /**
     * These hold the clickable views so unbind can still detach their listeners after the
     * fragment's fields have been nulled.
     */
    private View cdtvCountDownView;
    private View btnNextStepView;

    public RetrievedPhoneFragment_ViewBinding(final RetrievedPhoneFragment target, View source) {
        this.target = target;

        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // The Butterknife Utils lookups throw if the id is missing from the layout or the view has
        // the wrong type, so a layout change fails here at bind time.
        View view = Utils.findRequiredView(source, R.id.cdtv_count_down, "field 'cdtvCountDown' and method 'onSendCode'");
        target.cdtvCountDown = Utils.castView(view, R.id.cdtv_count_down, "field 'cdtvCountDown'", CountDownTextView.class);
        cdtvCountDownView = view;
        // A debouncing listener ignores a rapid second tap, so one tap sends one code request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSendCode();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onNextStep'");
        target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
        btnNextStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextStep();
            }
        });
    }

    @Override
    public void unbind() {
        RetrievedPhoneFragment target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etCode = null;
        target.cdtvCountDown = null;
        target.btnNextStep = null;

        // Removing the listeners stops them from keeping a reference to the fragment through the
        // anonymous classes.
        cdtvCountDownView.setOnClickListener(null);
        cdtvCountDownView = null;
        btnNextStepView.setOnClickListener(null);
        btnNextStepView = null;
    }
}
