/*
 * Shows an adapter's items as the children of a LinearLayout, which lays them out in a row because
 * that is LinearLayout's default orientation. Every item view is built once, at the moment the
 * adapter is set.
 */
package com.dortario.work.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

/**
 * 横向排列的标签：期望工作地、工种
 */
public class ExpectAddrTagView extends LinearLayout {
    private BaseAdapter adapter;

    public ExpectAddrTagView(Context context) {
        super(context);
    }

    public ExpectAddrTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        // Clears the views of any earlier adapter, so calling setAdapter again replaces the row
        // instead of adding to it.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, this));
        }
    }
}
