/*
 * Switches between the layout's own children and a single empty-state view. getEmptyView creates
 * that view on first use and adds it as the last child. Both show methods call it first and then
 * walk every child, so only one side is visible afterwards.
 */
package com.dortario.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.torlanex.jgj.corporate.R;

/**
 * Shows either its content (the children of its layout) or an empty view in their place.
 * The empty view is the include_empty_layout_view layout, inflated on first use.
 */
public class MultipleStatusView extends RelativeLayout {

    private View emptyView;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public View getEmptyView() {
        if (emptyView == null) {
            // Inflated without attaching, so addView below can add it with match-parent params. It
            // starts GONE, so creating it alone changes nothing on screen.
            emptyView = LayoutInflater.from(getContext()).inflate(R.layout.include_empty_layout_view, this, false);
            emptyView.setVisibility(GONE);
            addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return emptyView;
    }

    public void showEmpty() {
        View empty = getEmptyView();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == empty ? VISIBLE : GONE);
        }
    }

    public void showContent() {
        View empty = getEmptyView();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every other child becomes VISIBLE, including children the layout had hidden by
            // itself.
            child.setVisibility(child == empty ? GONE : VISIBLE);
        }
    }
}
