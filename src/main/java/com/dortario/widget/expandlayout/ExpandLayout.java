package com.dortario.widget.expandlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A text block folded to a few lines; a tap unfolds it, another folds it again. */
public class ExpandLayout extends LinearLayout {

    private static final int FOLDED_LINES = 3;

    private final TextView textView;
    private boolean expanded;
    private OnExpandChangeListener onExpandChangeListener;

    /** Told after a tap has unfolded or folded the text. */
    public interface OnExpandChangeListener {
        void onExpandChange();
    }

    public ExpandLayout(Context context) {
        this(context, null);
    }

    public ExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        textView = new TextView(context);
        textView.setMaxLines(FOLDED_LINES);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        textView.setOnClickListener(v -> {
            expanded = !expanded;
            textView.setMaxLines(expanded ? Integer.MAX_VALUE : FOLDED_LINES);
            if (onExpandChangeListener != null) {
                onExpandChangeListener.onExpandChange();
            }
        });
    }

    public void setText(String text) {
        expanded = false;
        textView.setMaxLines(FOLDED_LINES);
        textView.setText(text);
    }

    /** Shows the text unfolded or folded as given; the listener (may be null) hears each tap. */
    public void setText(CharSequence text, boolean expanded, OnExpandChangeListener listener) {
        this.expanded = expanded;
        onExpandChangeListener = listener;
        textView.setMaxLines(expanded ? Integer.MAX_VALUE : FOLDED_LINES);
        textView.setText(text);
    }

    public CharSequence getText() {
        return textView.getText();
    }
}
