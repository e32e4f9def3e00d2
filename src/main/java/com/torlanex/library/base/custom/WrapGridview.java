package com.torlanex.library.base.custom;

import android.content.Context;
import android.util.AttributeSet;

/** The library's name for the app's full-height grid. */
public class WrapGridview extends com.dortario.widget.WrapGridview {

    public WrapGridview(Context context) {
        super(context);
    }

    public WrapGridview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
