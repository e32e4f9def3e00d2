/*
 * Dims the block to alpha 0.5 on ACTION_DOWN and returns it to 1 on ACTION_UP or ACTION_CANCEL,
 * with every event still passed to RelativeLayout.
 */
package com.dortario.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/** A clickable block that turns half transparent while pressed. */
public class RelativeLayoutChangeAlpha extends RelativeLayout {

    public RelativeLayoutChangeAlpha(Context context) {
        super(context);
    }

    public RelativeLayoutChangeAlpha(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            setAlpha(0.5f);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            setAlpha(1f);
        }
        // Returning super's result keeps click handling intact. When the layout is not clickable,
        // super returns false on DOWN, and the rest of that gesture is not delivered here.
        return super.onTouchEvent(event);
    }
}
