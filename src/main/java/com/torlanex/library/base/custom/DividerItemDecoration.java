/*
 * Leaves a gap after each list item and paints it in one colour. getItemOffsets and onDraw must
 * agree on the side: below each item for LinearLayoutManager.VERTICAL, otherwise to its right.
 */
package com.torlanex.library.base.custom;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线：orientation 为 LinearLayoutManager 的方向，每项之后留 dividerHeight 像素，用 dividerColor 填充
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int dividerHeight;
    private final Paint paint = new Paint();

    /**
     * Any orientation other than LinearLayoutManager.VERTICAL is treated as horizontal.
     */
    public DividerItemDecoration(android.app.Activity activity, int orientation, int dividerColor, int dividerHeight) {
        this.orientation = orientation;
        this.paint.setColor(dividerColor);
        this.dividerHeight = dividerHeight;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Draws only for attached children, at their current layout bounds. Example: a vertical
        // item spanning left 0 to right 300, with bottom 120 and dividerHeight 2, gets the
        // rectangle 0,120 to 300,122, the same gap getItemOffsets reserved. The last visible item
        // gets one too.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + dividerHeight, paint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + dividerHeight, child.getBottom(), paint);
            }
        }
    }
}
