/*
 * Loading dialog fragment whose message may be set at any time. setMessage stores the text, and
 * showMessage pushes it to the TextView only while that view exists. A message set before the
 * dialog is shown is applied when onCreateView runs.
 */
package com.galsalia.go.common.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galsalia.aiyou.R;

/**
 * Small spinner dialog with an optional message that can change while it is shown.
 */
public class JLoadingDialog extends DialogFragment {
    private String message;
    private TextView tvMessage;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, styled by the app's loading theme; this is set in onCreate so it applies
        // before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.go_LoadingDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.go_dialog_loading, container, false);
        tvMessage = view.findViewById(R.id.go_loading_message);
        // Applies any message stored before the view existed.
        showMessage();
        return view;
    }

    public void setMessage(String message) {
        this.message = message;
        showMessage();
    }

    private void showMessage() {
        if (tvMessage != null) {
            tvMessage.setText(message);
            // Null or empty text hides the line so the spinner stands alone.
            tvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        // Dropping the reference means later setMessage calls only store the text until a new view
        // is created.
        tvMessage = null;
        super.onDestroyView();
    }
}
