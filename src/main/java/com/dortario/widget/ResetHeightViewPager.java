package com.dortario.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/** A pager as tall as the grid of the page in view: each page registers its grid, and resetHeight fits it. */
public class ResetHeightViewPager extends ViewPager {

    private final Map<Integer, View> objects = new HashMap<>();

    public ResetHeightViewPager(Context context) {
        super(context);
    }

    public ResetHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setObjectForPosition(GridView view, int position) {
        objects.put(position, view);
    }

    /** Sets the pager's height to the measured height of the grid at position. */
    public void resetHeight(int position) {
        View view = objects.get(position);
        if (view == null) {
            return;
        }
        // AT_MOST, as a GridView given an unspecified height measures itself one row tall
        view.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, view.getMeasuredHeight());
        } else {
            params.height = view.getMeasuredHeight();
        }
        setLayoutParams(params);
    }
}
