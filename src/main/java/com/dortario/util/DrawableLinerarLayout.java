/*
 * A plain LinearLayout subclass that adds no behaviour; its two constructors let it be built in
 * code or inflated from layout XML with attributes.
 */
package com.dortario.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A LinearLayout used as a drawable-backed row. */
public class DrawableLinerarLayout extends LinearLayout {

    public DrawableLinerarLayout(Context context) {
        super(context);
    }

    public DrawableLinerarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
