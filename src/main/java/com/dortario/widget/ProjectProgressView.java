/*
 * Parses a percentage string into the bar's fixed 0–100 range.
 */
package com.dortario.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** A horizontal bar showing a percentage given as text ("45", "45.5" or "45%"). */
public class ProjectProgressView extends ProgressBar {

    public ProjectProgressView(Context context) {
        this(context, null);
    }

    public ProjectProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }

    public void setProgress(String percent) {
        float value = 0;
        if (!TextUtils.isEmpty(percent)) {
            try {
                // Strips every '%' and trims, so " 45% " gives 45. Text that still fails to parse
                // leaves 0.
                value = Float.parseFloat(percent.replace("%", "").trim());
            } catch (NumberFormatException ignored) {
            }
        }
        // Clamps before rounding: "45.5" shows 46, "130" shows 100 and "-5" shows 0.
        setProgress(Math.round(Math.max(0, Math.min(100, value))));
    }
}
