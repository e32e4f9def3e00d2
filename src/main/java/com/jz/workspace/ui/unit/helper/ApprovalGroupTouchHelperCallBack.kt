/*
 * Lets users drag-reorder items in a grid RecyclerView, where full-span rows act as group headers
 * that cannot be picked up themselves. Dragging works only after setDraggable(true). onMove checks
 * each proposed target, then asks ApprovalComplianceAdapter.move to reorder, and restores the
 * scroll position when a header with no items after it is the target. chooseDropTarget picks the
 * target by edge overshoot, and moving down past a header needs an extra header height. When the
 * drag ends, clearView refreshes the adapter and passes its data to the view model's
 * checkIfDataChanged.
 */
package com.jz.workspace.ui.unit.helper

import android.content.Context
import android.os.Vibrator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.jz.workspace.ui.unit.adapter.ApprovalComplianceAdapter
import com.jz.workspace.viewmodel.unit.ApprovalGroupSettingViewModel
import kotlin.math.abs

class ApprovalGroupTouchHelperCallBack(val mViewModel: ApprovalGroupSettingViewModel) :
    ItemTouchHelper.Callback() {

    /**
     * Starts false, so no item can be dragged until setDraggable(true) is called.
     */
    private var mDraggable: Boolean = false

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        val layoutManager = recyclerView.layoutManager as? GridLayoutManager ?: return makeMovementFlags(0, 0)
        val spanSizeLookup = layoutManager.spanSizeLookup
        // A full-span row (span size equals spanCount) is a group header and gets 0 flags;
        // non-grid layouts get no movement either.
        return if (mDraggable && spanSizeLookup.getSpanSize(viewHolder.bindingAdapterPosition) != layoutManager.spanCount) {
            // Support drag & drop
            val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            makeMovementFlags(dragFlags, 0)
        } else {
            // Ignore group item
            0
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val layoutManager = recyclerView.layoutManager as? GridLayoutManager ?: return false
        val spanSizeLookup = layoutManager.spanSizeLookup
        val count = recyclerView.adapter?.itemCount ?: 0

        val dragPosition = viewHolder.bindingAdapterPosition
        val targetPosition = target.bindingAdapterPosition
        // Position 0 is never accepted as a target, so nothing can be placed above the first row.
        return if (targetPosition != 0) {
            // Refuses moving down onto a header whose group still has items after it. Example:
            // spanCount 4, with header 0, items 1–2, header 3 and item 4; dragging 2 onto 3 is
            // refused because position 4 has span 1.
            if (spanSizeLookup.getSpanSize(targetPosition) == layoutManager.spanCount
                && dragPosition <= targetPosition
                && !checkIfGroupEmpty(targetPosition, count, layoutManager)
            ) return false

            // Remember the first visible position and its offset to restore them after the move
            val scrollToPosition = recyclerView.layoutManager?.let { layoutManager ->
                (layoutManager as? GridLayoutManager)?.let { gridLayoutManager ->
                    val position = gridLayoutManager.findFirstVisibleItemPosition()
                    val view = if (position >= 0) {
                        gridLayoutManager.findViewByPosition(position)
                    } else {
                        null
                    }
                    val offset = view?.let { v ->
                        gridLayoutManager.getDecoratedTop(v)
                    } ?: 0
                    // position is -1 when nothing is visible, and offset then falls back to 0.
                    Triple(position, offset, gridLayoutManager)
                }
            } ?: return false

            // Evaluated before move() shifts positions; it repeats checkIfGroupEmpty's test on the
            // target header.
            val isGroupDragged =
                spanSizeLookup.getSpanSize(targetPosition) == layoutManager.spanCount &&
                        (targetPosition == count - 1 ||
                                spanSizeLookup.getSpanSize(targetPosition + 1) == layoutManager.spanCount)
            (recyclerView.adapter as? ApprovalComplianceAdapter)?.move(
                dragPosition,
                targetPosition
            )

            recyclerView.invalidateItemDecorations()

            // Scroll to position
            if (isGroupDragged) {
                // Posted so the restore runs after the move's layout pass; an ongoing fling is
                // stopped first so it cannot override the restored offset.
                recyclerView.post {
                    if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) recyclerView.stopScroll()
                    scrollToPosition.let { (position, offset, gridLayoutManager) ->
                        gridLayoutManager.scrollToPositionWithOffset(position, offset)
                    }
                }
            }
            true
        } else {
            false
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun chooseDropTarget(
        selected: RecyclerView.ViewHolder,
        dropTargets: MutableList<RecyclerView.ViewHolder>,
        curX: Int,
        curY: Int
    ): RecyclerView.ViewHolder? {
        // Null when the parent is not a grid RecyclerView; moving down then uses only the plain
        // bottom-edge rule.
        val layoutManager = (selected.itemView.parent as? RecyclerView)?.layoutManager as? GridLayoutManager

        var target: RecyclerView.ViewHolder? = null
        // Any qualifying holder has an overshoot above 0, so the first one beats -1. Among
        // several, the largest overshoot wins, shared across all four direction checks.
        var distance = -1

        val right = curX + selected.itemView.width
        val bottom = curY + selected.itemView.height

        // The signs of dx and dy, measured from the item's laid-out position, choose which edges
        // are tested; a diagonal drag tests both axes.
        val dx = curX - selected.itemView.left
        val dy = curY - selected.itemView.top

        for (viewHolder in dropTargets) {
            // Intersect horizontally
            if (dx > 0) {
                // Moving right: the candidate's right edge lies past the selected item's original
                // right edge, and the dragged right edge has gone beyond it.
                var diff = viewHolder.itemView.right - right
                if (diff < 0 && viewHolder.itemView.right > selected.itemView.right) {
                    val absDiff = abs(diff)
                    if (absDiff > distance) {
                        target = viewHolder
                        distance = absDiff
                    }
                }
            }
            if (dx < 0) {
                var diff = viewHolder.itemView.left - curX
                if (diff > 0 && viewHolder.itemView.left < selected.itemView.left) {
                    val absDiff = abs(diff)
                    if (absDiff > distance) {
                        target = viewHolder
                        distance = absDiff
                    }
                }
            }
            // Intersect vertically
            if (dy < 0) {
                var diff = viewHolder.itemView.top - curY
                if (diff > 0 && viewHolder.itemView.top < selected.itemView.top) {
                    val absDiff = abs(diff)
                    if (absDiff > distance) {
                        target = viewHolder
                        distance = absDiff
                    }
                }
            }
            // Moving down: a group item must be passed by an extra item height
            if (dy > 0) {
                if (layoutManager != null && checkIfGroup(
                        viewHolder.bindingAdapterPosition,
                        layoutManager
                    )
                ) {
                    // Adding the header's height means the dragged bottom must pass the header's
                    // bottom by a full header height. Example: bottom 300, height 100, dragged
                    // bottom 350 gives diff 50 (rejected); dragged bottom 420 gives -20 (chosen,
                    // distance 20).
                    var diff =
                        viewHolder.itemView.bottom - bottom + viewHolder.itemView.height
                    if (diff < 0 && viewHolder.itemView.bottom > selected.itemView.bottom) {
                        val absDiff = abs(diff)
                        if (absDiff > distance) {
                            target = viewHolder
                            distance = absDiff
                        }
                    }
                } else {
                    var diff = viewHolder.itemView.bottom - bottom
                    if (diff < 0 && viewHolder.itemView.bottom > selected.itemView.bottom) {
                        val absDiff = abs(diff)
                        if (absDiff > distance) {
                            target = viewHolder
                            distance = absDiff
                        }
                    }
                }
            }
        }
        return target
    }

    private fun checkIfGroup(position: Int, layoutManager: GridLayoutManager): Boolean {
        val spanSizeLookup = layoutManager.spanSizeLookup
        return spanSizeLookup.getSpanSize(position) == layoutManager.spanCount
    }

    private fun checkIfGroupEmpty(
        position: Int,
        count: Int,
        layoutManager: GridLayoutManager
    ): Boolean {
        val spanSizeLookup = layoutManager.spanSizeLookup
        // A position at or past the last index, or one followed directly by another header, counts
        // as an empty group.
        return ((position >= (count - 1)) ||
                (spanSizeLookup.getSpanSize(position + 1) == layoutManager.spanCount))
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // Vibrates for 50 ms only when a drag starts; a null holder or missing service skips it.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            val vibrator = viewHolder?.itemView?.context?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            vibrator?.vibrate(50)
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Rebinds every row after the drop, then hands the adapter's list to the view model for
        // comparison.
        recyclerView.adapter?.notifyDataSetChanged()

        val dataList =
            (recyclerView.adapter as? ApprovalComplianceAdapter)?.data
        dataList?.let {
            mViewModel.checkIfDataChanged(it)
        }
    }

    /**
     * Read by getMovementFlags, so the change applies from the next touch.
     */
    fun setDraggable(draggable: Boolean) {
        this.mDraggable = draggable
    }
}
