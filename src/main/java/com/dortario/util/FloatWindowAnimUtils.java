package com.dortario.util;

import android.widget.AbsListView;

/**
 * Slides the floating buttons half out to the side while the list scrolls and back when it stops.
 */
public class FloatWindowAnimUtils implements AbsListView.OnScrollListener {
    private final com.dortario.widget.FloatLayoutView floatView;

    public FloatWindowAnimUtils(com.dortario.widget.FloatLayoutView floatView, android.app.Activity activity) {
        this.floatView = floatView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (floatView == null) {
            return;
        }
        floatView.animate().translationX(scrollState == SCROLL_STATE_IDLE ? 0 : floatView.getWidth() / 2f).setDuration(200).start();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
