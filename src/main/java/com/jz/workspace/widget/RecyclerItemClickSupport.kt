/*
 * Reports single taps on RecyclerView items as adapter positions. A GestureDetector inside an item
 * touch listener tells taps apart from scrolls and flings.
 */
package com.jz.workspace.widget

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表项的点击：点中哪一项就回调它的位置
 */
object RecyclerItemClickSupport {

    fun attach(recyclerView: RecyclerView, onClick: (position: Int) -> Unit) {
        val detector = GestureDetector(recyclerView.context, object : GestureDetector.SimpleOnGestureListener() {
            // Only a completed single tap returns true; every other gesture falls through to the
            // base listener, which returns false. So detector.onTouchEvent is true only for a
            // tap's release.
            override fun onSingleTapUp(e: MotionEvent): Boolean = true
        })
        recyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                if (detector.onTouchEvent(e)) {
                    val child = rv.findChildViewUnder(e.x, e.y) ?: return false
                    val position = rv.getChildAdapterPosition(child)
                    // NO_POSITION comes back for a child whose adapter position is not known, for
                    // example while it is being removed; such taps are ignored.
                    if (position != RecyclerView.NO_POSITION) {
                        onClick(position)
                        // Returning true intercepts the release, so the tap is not also handled as
                        // an ordinary touch.
                        return true
                    }
                }
                return false
            }
        })
    }
}
