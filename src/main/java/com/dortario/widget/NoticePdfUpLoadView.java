/*
 * Subclasses PdfUpLoadView2 without changes. Both constructors forward to it, so titles, files and
 * uploads behave as there.
 */
package com.dortario.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The attachment block of a notice. */
public class NoticePdfUpLoadView extends PdfUpLoadView2 {

    public NoticePdfUpLoadView(Context context) {
        super(context);
    }

    public NoticePdfUpLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
