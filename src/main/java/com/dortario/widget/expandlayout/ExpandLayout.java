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
        });
    }

    public void setText(String text) {
        expanded = false;
        textView.setMaxLines(FOLDED_LINES);
        textView.setText(text);
    }

    public CharSequence getText() {
        return textView.getText();
    }
}
