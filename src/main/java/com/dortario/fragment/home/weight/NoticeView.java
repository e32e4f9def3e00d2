package com.dortario.fragment.home.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The notice bar of the work home page. */
public class NoticeView extends LinearLayout {

    public NoticeView(Context context) {
        this(context, null);
    }

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
