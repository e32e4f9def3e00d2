/*
 * Makes a LinearLayout square by giving its height the width's measure spec.
 */
package com.dortario.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A LinearLayout as tall as it is wide. */
public class SquareLinearLayout extends LinearLayout {

    public SquareLinearLayout(Context context) {
        super(context);
    }

    public SquareLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An EXACTLY 300px width also fixes the height at 300px; under AT_MOST each side fits its
        // content separately, so the two can differ.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
