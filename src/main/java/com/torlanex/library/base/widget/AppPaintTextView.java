/*
 * A plain AppCompatTextView subclass with no behaviour of its own. Its code and layout
 * constructors pass straight to the parent.
 */
package com.torlanex.library.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view of the library's painted labels. */
public class AppPaintTextView extends AppCompatTextView {

    public AppPaintTextView(Context context) {
        super(context);
    }

    /**
     * Used when the view is inflated from a layout, with the attributes given there.
     */
    public AppPaintTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
