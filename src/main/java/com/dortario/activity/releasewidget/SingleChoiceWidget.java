package com.dortario.activity.releasewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A one-of-several choice row of the publish-task form (the project choice). */
public class SingleChoiceWidget extends LinearLayout {

    public SingleChoiceWidget(Context context) {
        this(context, null);
    }

    public SingleChoiceWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
