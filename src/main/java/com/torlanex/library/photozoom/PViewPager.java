/*
 * A ViewPager with no added behavior. It has the two constructors needed to create it in code and
 * from XML.
 */
package com.torlanex.library.photozoom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The pager of the photo viewer. */
public class PViewPager extends ViewPager {

    public PViewPager(Context context) {
        super(context);
    }

    public PViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
