/*
 * Draws a divider under each row of a vertical RecyclerView except the last. getItemOffsets
 * reserves lineHeight pixels below every other row, and onDraw paints that gap as a line flanked
 * by background-coloured strips paddingLeft and paddingRight wide. Both methods pick out the last
 * row the same way, by comparing the adapter position with state.getItemCount() - 1, so the
 * reserved space and the painted strips stay matched.
 */
package com.dortario.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 竖向列表行间的横线：线高 lineHeight，左右各留 paddingLeft / paddingRight（用背景色填充），最后一行下面没有线
 */
public class HorizontalSplitLineDecoration extends RecyclerView.ItemDecoration {
    private final int lineHeight;
    private final int paddingLeft;
    private final int paddingRight;
    private final Paint linePaint = new Paint();
    private final Paint backgroundPaint = new Paint();

    public HorizontalSplitLineDecoration(int lineHeight, int paddingLeft, int paddingRight, int lineColor, int backgroundColor) {
        this.lineHeight = lineHeight;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.linePaint.setColor(lineColor);
        this.backgroundPaint.setColor(backgroundColor);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        boolean last = position == state.getItemCount() - 1;
        outRect.set(0, 0, 0, last ? 0 : lineHeight);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) continue;
            int top = child.getBottom();
            int bottom = top + lineHeight;
            // Three strips fill the gap from left to right. For example, a child spanning 0 to 300
            // with paddings 16 and 16 gets background from 0 to 16, line from 16 to 284 and
            // background from 284 to 300, each lineHeight tall, starting at the child's bottom.
            c.drawRect(child.getLeft(), top, child.getLeft() + paddingLeft, bottom, backgroundPaint);
            c.drawRect(child.getLeft() + paddingLeft, top, child.getRight() - paddingRight, bottom, linePaint);
            c.drawRect(child.getRight() - paddingRight, top, child.getRight(), bottom, backgroundPaint);
        }
    }
}
