package com.dortario.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** A GridView that is as tall as all its rows, for use inside a scrolling page. */
public class WrapGridview extends GridView {

    public WrapGridview(Context context) {
        super(context);
    }

    public WrapGridview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapGridview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
