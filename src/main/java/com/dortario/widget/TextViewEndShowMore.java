package com.dortario.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view that, when its text runs past its line limit, shows a separate "more" view. */
public class TextViewEndShowMore extends AppCompatTextView {

    public TextViewEndShowMore(Context context) {
        super(context);
    }

    public TextViewEndShowMore(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the text with the given line spacing, with no "more" view. */
    public void setTextNoMore(String text, float lineSpacingMultiplier) {
        setLineSpacing(0, lineSpacingMultiplier);
        setText(text);
    }

    /** Sets the text; moreView shows once the laid-out text needs more lines than are allowed. */
    public void setText(String text, float lineSpacingMultiplier, TextView moreView) {
        setTextNoMore(text, lineSpacingMultiplier);
        if (moreView == null) {
            return;
        }
        post(() -> moreView.setVisibility(getLayout() != null && getLayout().getLineCount() > getMaxLines() ? View.VISIBLE : View.GONE));
    }
}
