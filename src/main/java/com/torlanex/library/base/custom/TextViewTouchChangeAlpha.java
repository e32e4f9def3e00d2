/*
 * A TextView that fades to half opacity when pressed and returns to full opacity on release or
 * cancel, leaving the rest of touch handling to the normal TextView.
 */
package com.torlanex.library.base.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/** A text button that turns half transparent while pressed. */
public class TextViewTouchChangeAlpha extends AppCompatTextView {

    public TextViewTouchChangeAlpha(Context context) {
        super(context);
    }

    public TextViewTouchChangeAlpha(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            setAlpha(0.5f);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            setAlpha(1f);
        }
        // Passes every event on to the superclass, so click listeners still fire; only the alpha
        // changes here.
        return super.onTouchEvent(event);
    }
}
