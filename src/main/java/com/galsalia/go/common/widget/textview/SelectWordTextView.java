/*
 * Displays text in which every word is its own clickable span. Both setters copy the text into a
 * SpannableString. linkWords scans it for runs of word characters and attaches a span that sends
 * the word to the listener. LinkMovementMethod then routes taps to those spans.
 */
package com.galsalia.go.common.widget.textview;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

/**
 * Text whose every word (a run of letters, digits or apostrophes) can be tapped; the tapped word
 * goes to the {@link OnClickWordListener}. {@link #setHtmlStr(Spanned)} keeps the styling of the
 * given text (e.g. per-word colours) under the word links.
 */
public class SelectWordTextView extends AppCompatTextView {
    private OnClickWordListener onClickWordListener;

    public SelectWordTextView(Context context) {
        super(context);
    }

    public SelectWordTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectWordTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * An overload taking String; text set through setText(CharSequence) or from XML gets no word
     * links. Null shows as empty.
     */
    public void setText(String text) {
        setText(linkWords(new SpannableString(text == null ? "" : text)), BufferType.SPANNABLE);
        // Without LinkMovementMethod, ClickableSpan never receives taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setHtmlStr(Spanned html) {
        // SpannableString copies the spans of the given text, so its styling survives.
        setText(linkWords(new SpannableString(html)), BufferType.SPANNABLE);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setOnClickWordListener(OnClickWordListener listener) {
        this.onClickWordListener = listener;
    }

    private SpannableString linkWords(SpannableString text) {
        int length = text.length();
        int i = 0;
        // For "don't stop!" this marks "don't" at 0–5 and "stop" at 6–10. A hyphen splits
        // "well-known" into two words, and Chinese characters count as letters, so unspaced
        // Chinese becomes one word.
        while (i < length) {
            if (!isWordChar(text.charAt(i))) {
                i++;
                continue;
            }
            int start = i;
            while (i < length && isWordChar(text.charAt(i))) {
                i++;
            }
            // Each span captures its own word, so a tap reports exactly that run.
            final String word = text.subSequence(start, i).toString();
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (onClickWordListener != null) {
                        onClickWordListener.onClickWord(word);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // keep the text's own colour, no underline
                }
            }, start, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    private static boolean isWordChar(char c) {
        return Character.isLetterOrDigit(c) || c == '\'';
    }

    public interface OnClickWordListener {
        void onClickWord(String word);
    }
}
