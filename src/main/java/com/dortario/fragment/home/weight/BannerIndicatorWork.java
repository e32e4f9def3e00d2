/*
 * Rectangle indicator for the work page banner; the one-argument constructor passes null
 * attributes to the two-argument one, which defers to RectangleIndicator.
 */
package com.dortario.fragment.home.weight;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.indicator.RectangleIndicator;

/**
 * 工作台轮播图的指示器：一排小矩形，标出当前页。
 */
public class BannerIndicatorWork extends RectangleIndicator {

    public BannerIndicatorWork(Context context) {
        this(context, null);
    }

    public BannerIndicatorWork(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
