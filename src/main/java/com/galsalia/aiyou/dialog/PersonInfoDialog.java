/*
 * Shows a dialog whose personal-info protocol text carries two tappable ranges, one opening the
 * user agreement page and one opening the privacy agreement page in WebViewActivity. The Activity
 * passed to the constructor is used to start those pages, while getContext() supplies strings and
 * colours. onCreate builds the text and links, then wires the confirm button. Pressing it
 * dismisses the dialog and then calls the optional OnOkClickListener.
 */
package com.galsalia.aiyou.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galsalia.aiyou.R;
import com.galsalia.aiyou.mvp.common.view.WebViewActivity;
import com.galsalia.go.common.app.BaseApi;
import com.galsalia.go.common.utils.languagelib.MultiLanguageUtil;

public class PersonInfoDialog extends AlertDialog {
    private Button btnOk;
    private TextView tvContent;
    private OnOkClickListener onOkClickListener;
    /**
     * The Activity that launches WebViewActivity when a link is tapped.
     */
    private Activity activity;

    public PersonInfoDialog(Context context, Activity activity) {
        super(context, R.style.TransparentDialog);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.dialog_person_info);
        btnOk = findViewById(R.id.btn_i_know);
        tvContent = findViewById(R.id.tv_content);
        // the link positions inside the protocol text depend on the language in use
        boolean languageTypeOne = MultiLanguageUtil.getInstance().getLanguageType() == 1;
        // Both branches use the same string resource and the same link targets. Only the span
        // offsets differ.
        if (languageTypeOne) {
            SpannableString ss = new SpannableString(getContext().getResources().getString(R.string.personal_info_protocol));
            ClickableSpan clickableSpan1 = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // The page URL is BaseApi.BASE_API with the article path appended. The page
                    // title comes from the user_agreement string.
                    WebViewActivity.toThisActivityByUrl(activity, getContext().getResources().getString(R.string.user_agreement), BaseApi.BASE_API + "common/article/1.jhtml");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Links are drawn in the primary colour with no underline. The other paint
                    // settings come from the super call.
                    ds.setColor(getContext().getResources().getColor(R.color.color_primary));
                    ds.setUnderlineText(false);
                }
            };
            ClickableSpan clickableSpan2 = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    WebViewActivity.toThisActivityByUrl(activity, getContext().getResources().getString(R.string.privacy_agreement), BaseApi.BASE_API + "common/article/10.jhtml");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getContext().getResources().getColor(R.color.color_primary));
                    ds.setUnderlineText(false);
                }
            };
            // Offsets are character indices into the resolved string, with the end excluded, so
            // 144..160 covers 16 characters. SpannableString throws IndexOutOfBoundsException if
            // an end is past the text length, so these values must track the translated string.
            ss.setSpan(clickableSpan1, 144, 160, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ss.setSpan(clickableSpan2, 163, 179, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // ClickableSpan only receives taps when the TextView uses LinkMovementMethod. The
            // transparent highlight stops a tinted block appearing on press.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            tvContent.setHighlightColor(Color.TRANSPARENT);
            tvContent.setText(ss);
        } else {
            SpannableString ss = new SpannableString(getContext().getResources().getString(R.string.personal_info_protocol));
            ClickableSpan clickableSpan1 = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    WebViewActivity.toThisActivityByUrl(activity, getContext().getResources().getString(R.string.user_agreement), BaseApi.BASE_API + "common/article/1.jhtml");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getContext().getResources().getColor(R.color.color_primary));
                    ds.setUnderlineText(false);
                }
            };
            ClickableSpan clickableSpan2 = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    WebViewActivity.toThisActivityByUrl(activity, getContext().getResources().getString(R.string.privacy_agreement), BaseApi.BASE_API + "common/article/10.jhtml");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getContext().getResources().getColor(R.color.color_primary));
                    ds.setUnderlineText(false);
                }
            };
            // Here the first link covers 38..44, which is 6 characters, and the second covers
            // 45..179, which is 134 characters.
            ss.setSpan(clickableSpan1, 38, 44, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ss.setSpan(clickableSpan2, 45, 179, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            tvContent.setHighlightColor(Color.TRANSPARENT);
            tvContent.setText(ss);
        }
        initListener();
    }

    private void initListener() {
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the listener runs, so the listener sees it
                // already closing.
                dismiss();
                if (onOkClickListener != null)
                    onOkClickListener.onOkClick();
            }
        });
    }

    /**
     * The listener may be null; the click handler checks it each time.
     */
    public void setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
    }

    public interface OnOkClickListener {
        void onOkClick();
    }
}
