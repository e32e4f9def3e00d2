/*
 * Shows project statuses through AbsInfoFastListFragment and adds drag-to-reorder. While the user
 * drags, an ItemTouchHelper attached in onViewCreated swaps entries in the list held by the
 * activity-scoped view model. When the drag ends, it sends the new order to the view model as
 * 1-based sort values and resubmits the list to the adapter. setDragEnable turns dragging on or
 * off by changing the callback's drag directions.
 */
package com.jz.workspace.ui.unit.fragment

import android.graphics.Canvas
import android.os.Bundle
import android.view.View

import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.torlanex.scaffold.getDp
import com.jz.workspace.bean.req.ProjectStatus
import com.jz.workspace.ui.unit.adapter.UnitListAdapter
import com.jz.workspace.viewmodel.unit.AbsUnitMultiStatusViewModel
import com.jz.workspace.viewmodel.unit.ProjectStatusNewViewModel

import java.util.Collections

import kotlin.LazyThreadSafetyMode

internal class ProjectStatusNewListFragment : AbsInfoFastListFragment<ProjectStatus.ListResp>() {

    /**
     * LazyThreadSafetyMode.NONE does no locking, so first access is expected on one thread.
     * setDragEnable and the ItemTouchHelper share this one callback.
     */
    private val itemTouchCallBack by lazy(LazyThreadSafetyMode.NONE) {
        return@lazy StatusItemTouchHelperCallBack()
    }

    private val mViewModel: ProjectStatusNewViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ProjectStatusNewViewModel::class.java)
    }

    override fun getMViewModel(): AbsUnitMultiStatusViewModel<ProjectStatus.ListResp> {
        return mViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback starts with UP and DOWN drag directions, so dragging is on as soon as it is
        // attached; load-more paging is turned off.
        ItemTouchHelper(itemTouchCallBack).attachToRecyclerView(getMViewBinding().rvUnits)
        getMViewBinding().srlRefresh.setEnableLoadMore(false)
    }

    override fun getFullUnitName(): String {
        return "项目状态"
    }

    override fun getShortUnitName(): String {
        return "项目状态"
    }

    override fun modify(
        item: ProjectStatus.ListResp,
        title: String,
        status: Int
    ): ProjectStatus.ListResp {
        // Keeps id and sort from the original item and replaces title and status.
        return ProjectStatus.ListResp(
            item.id,
            item.sort, title, status
        )
    }

    fun setDragEnable(enable: Boolean) {
        // A value of 0 means ItemTouchHelper starts no drags; true restores UP and DOWN.
        itemTouchCallBack.setDefaultDragDirs(if (enable) ItemTouchHelper.UP or ItemTouchHelper.DOWN else 0)
    }

    companion object {

        fun newInstance(classType: String, groupId: String, @AbsUnitListFragment.Status status: Int) =
            ProjectStatusNewListFragment().apply {
                arguments = Bundle().apply {
                    putString("arg_class_type", classType)
                    putString("arg_group_id", groupId)
                    putInt("arg_unit_status", status)
                }
            }
    }

    /**
     * Swipe directions are 0, so onSwiped is never triggered.
     */
    inner class StatusItemTouchHelperCallBack :
        ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {

        /**
         * Swaps the two entries in place inside the list that unitsLive holds, without posting a
         * new value, then notifies the adapter of the move. Returns true even when the adapter or
         * the list is missing.
         */
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            (getMViewBinding().rvUnits.adapter as? UnitListAdapter<*>)?.let { adapter ->
                mViewModel.fullUnitClip.unitsLive.value?.let { units ->
                    Collections.swap(
                        units,
                        viewHolder.bindingAdapterPosition,
                        target.bindingAdapterPosition
                    )
                    adapter.notifyItemMoved(
                        viewHolder.bindingAdapterPosition,
                        target.bindingAdapterPosition
                    )
                }
            }

            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

        }

        /**
         * Does not call the default implementation. It applies the translation itself, and raises
         * the actively dragged row by 1dp of elevation.
         */
        override fun onChildDraw(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
        ) {
            val dupItemView = viewHolder.itemView
            if (isCurrentlyActive) {
                ViewCompat.setElevation(dupItemView, 1.getDp().toFloat())
            }
            dupItemView.translationX = dX
            dupItemView.translationY = dY
        }

        /**
         * Runs when a drag ends. It restores elevation and translation, then sends every item's
         * position as its sort value, even if nothing moved. Example: ids 7 and 3 in that order
         * give SortDto(7, 1) and SortDto(3, 2); a null id becomes 0.
         */
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            val itemView = viewHolder.itemView
            ViewCompat.setElevation(itemView, 0f)
            itemView.translationX = 0f
            itemView.translationY = 0f
            val units =
                mViewModel.fullUnitClip.unitsLive.value ?: return
            val sorts = units.mapIndexed { index, sort -> ProjectStatus.SortDto(sort.id?:0, index + 1) }
            val req = ProjectStatus.SortReq(sorts)
            (mViewModel as? ProjectStatusNewViewModel)?.sortStatus(getClassType(),getGroupId(),req)
            // Resubmits the reordered list to the adapter.
            mUnitListAdapter.submitList(units)

        }

    }

}
