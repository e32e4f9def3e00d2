/*
 * Adds fixed pixel offsets to each item of a vertical list. getItemOffsets runs for every item on
 * layout, reads the item's adapter position and the adapter's item count, and writes the left,
 * top, right and bottom offsets. The shorter constructors pass zero for the spacings they omit.
 */
package com.torlanex.library.base.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 竖向列表条目的间隔（px）：左右留horizontalSpace，条目之间留verticalSpace，第一项上方、最后一项下方留edgeSpace
 */
public class SimpleSpaceDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpace;
    private final int verticalSpace;
    private final int edgeSpace;

    public SimpleSpaceDecoration(int verticalSpace) {
        this(0, verticalSpace, 0);
    }
    public SimpleSpaceDecoration(int horizontalSpace, int verticalSpace) {
        this(horizontalSpace, verticalSpace, 0);
    }
    public SimpleSpaceDecoration(int horizontalSpace, int verticalSpace, int edgeSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.edgeSpace = edgeSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With no adapter the count is 0, so the item falls through to edgeSpace below.
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        int top = position == 0 ? edgeSpace : 0;
        // Every item except the last gets verticalSpace below it. With 3 items, positions 0 and 1
        // get verticalSpace and position 2 gets edgeSpace.
        int bottom = position < count - 1 ? verticalSpace : edgeSpace;
        outRect.set(horizontalSpace, top, horizontalSpace, bottom);
    }
}
