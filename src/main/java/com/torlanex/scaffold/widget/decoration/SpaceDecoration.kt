/*
 * Spaces grid items so each column gets the same total horizontal inset and every row after the
 * first gets a top gap.
 */
package com.torlanex.scaffold.widget.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格条目间距：每列间、每行间都留[space]
 */
class SpaceDecoration(private val space: Int, private val spanCount: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // NO_POSITION (-1), as for a view not bound to an adapter position, and a non-positive
        // span count get no offsets.
        if (position < 0 || spanCount <= 0) return
        val column = position % spanCount
        // E.g. space 12, spanCount 3: columns get left/right of 0/8, 4/4 and 8/0, so each gap
        // between neighbours is 12 and every item loses 8.
        outRect.left = column * space / spanCount
        outRect.right = space - (column + 1) * space / spanCount
        if (position >= spanCount) {
            outRect.top = space
        }
    }
}
