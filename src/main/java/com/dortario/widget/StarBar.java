/*
 * Shows a read-only five-star mark that steps by whole stars, or by half stars once
 * setIntegerMark(false) is called.
 */
package com.dortario.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/** Five stars showing a mark; with integer marks off, half stars show too. */
public class StarBar extends RatingBar {

    private boolean integerMark = true;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
        setNumStars(5);
        setIsIndicator(true);
    }

    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
        setStepSize(integerMark ? 1f : 0.5f);
    }

    public void setStarMark(float mark) {
        // While whole steps are on, marks round up, so 3.2 shows as 4 stars; with them off, the
        // raw mark goes to RatingBar.
        setRating(integerMark ? (float) Math.ceil(mark) : mark);
    }
}
