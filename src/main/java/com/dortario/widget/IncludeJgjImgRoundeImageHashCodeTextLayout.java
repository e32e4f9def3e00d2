package com.dortario.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The round head picture as included in the job lists. */
public class IncludeJgjImgRoundeImageHashCodeTextLayout extends RoundeImageHashCodeTextLayout {

    public IncludeJgjImgRoundeImageHashCodeTextLayout(Context context) {
        super(context);
    }

    public IncludeJgjImgRoundeImageHashCodeTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
