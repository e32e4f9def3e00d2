package com.torlanex.library.base.custom;

import android.content.Context;
import android.util.AttributeSet;

/** The library's name for the app's round head picture. */
public class RoundeImageHashCodeTextLayout extends com.dortario.widget.RoundeImageHashCodeTextLayout {

    public RoundeImageHashCodeTextLayout(Context context) {
        super(context);
    }

    public RoundeImageHashCodeTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
