/*
 * Shows a paged two-column grid of project types in a bottom sheet, where the user picks several
 * types or the "all" entry, which has id -1. The host gives refresh, load-more and confirm
 * callbacks through the Builder and passes each fetched page back through loadFinish. Two lists
 * hold the state: selectedIds is the last confirmed choice, and tempSelectedIds holds the edits in
 * progress. Item clicks, reset and loadFinish read or change tempSelectedIds, confirm copies it
 * into selectedIds, and close copies selectedIds back into it. setSelectedIds creates
 * tempSelectedIds; while it is null, the null-safe calls skip tracking.
 */
package com.jz.workspace.ui.dialog

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.util.Supplier
import androidx.recyclerview.widget.GridLayoutManager
import com.torlanex.scaffold.adapter.base.BaseAppAdapter
import com.torlanex.scaffold.getResourcesForAutoSize
import com.torlanex.scaffold.getScreenHeight
import com.torlanex.scaffold.popup.bottomsheet.CloseableTitleMarkTwoBottomSheetDialog
import com.torlanex.scaffold.setOnItemClickListener
import com.torlanex.scaffold.singleClick
import com.torlanex.scaffold.widget.decoration.SpaceDecoration
import com.torlanex.workspaceimpl.R
import com.torlanex.workspaceimpl.databinding.WorkspaceBottomSheetProjectTypeBinding
import com.jz.workspace.ui.dialog.adapter.ProjectTypeAdapter
import com.jz.workspace.ui.project.bean.ProjectTypeBean
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 项目类型选择BottomSheetDialog
 */
open class ProjectTypeBottomSheetDialog(context: Context) :
    CloseableTitleMarkTwoBottomSheetDialog(context) {
    private var mBinding: WorkspaceBottomSheetProjectTypeBinding
    private var typeAdapter = ProjectTypeAdapter()
    private var onRefresh: (() -> Unit)? = null
    private var onLordMore: (() -> Unit)? = null
    private var onConfirm: ((ids: ArrayList<Int>?, isAllSelected: Boolean) -> Unit)? = null

    // 当前选中的类型ID
    private var selectedIds: ArrayList<Int>? = null

    /**
     * 暂存的选中id，用于刷新时保留已选项
     */
    private var tempSelectedIds: ArrayList<Int>? = null

    init {
        mBinding = WorkspaceBottomSheetProjectTypeBinding
            .inflate(LayoutInflater.from(context), closeableTitleBinding.root as ViewGroup)
        // Sets the sheet to 70% of the screen height; the cast means the context must be an
        // Activity, or a ClassCastException is thrown.
        closeableTitleBinding.root.layoutParams.height = ((context as Activity).getScreenHeight() * 0.7f).toInt()
    }

    override fun applyUiAttrs() {
        super.applyUiAttrs()
        // Close throws away unconfirmed edits: tempSelectedIds is reset to selectedIds and every
        // item's selection is rebuilt from it, and an empty list selects only the "all" item.
        closeableTitleBinding.tvClose.setOnClickListener {
            selectedIds?.let {
                if (tempSelectedIds == null) tempSelectedIds = ArrayList()
                tempSelectedIds?.clear()
                tempSelectedIds?.addAll(it)

            }
            tempSelectedIds?.let {
                if (it.isNotEmpty()) {
                    typeAdapter.data.forEach { it2 ->
                        it2.isSelected = it.contains(it2.id)
                    }
                } else {
                    typeAdapter.data.forEach { it2 ->
                        it2.isSelected = it2.id == -1
                    }
                }
                typeAdapter.notifyDataSetChanged()
            }

            dismissPopup()
        }

        mBinding.rvProjectType.adapter = typeAdapter

        val layoutManager = GridLayoutManager(mBinding.rvProjectType.context, 2)
        // The empty placeholder spans both columns so it fills the width, while each type item
        // takes one column.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                //获取adapter指定item的类型
                val viewType = typeAdapter.getItemViewType(position)
                //该类型的布局占满所有列
                return if (viewType == BaseAppAdapter.EMPTY_VIEW) {
                    layoutManager.spanCount
                } else {
                    1
                }
            }
        }
        mBinding.rvProjectType.layoutManager = layoutManager
        // Converts 16dp to pixels with the auto-size resources; for example, density 3 gives 48px
        // of spacing.
        val itemOffset = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            16f,
            getResourcesForAutoSize().displayMetrics
        )
        mBinding.rvProjectType.addItemDecoration(SpaceDecoration(itemOffset.toInt(), 2))

        // Clicking "all" selects it, clears every other selected type and empties tempSelectedIds,
        // and clicking it again keeps it selected; clicking any other type toggles it and adds or
        // removes its id.
        mBinding.rvProjectType.setOnItemClickListener { _, position ->
            if (typeAdapter.data.isEmpty()) {
                return@setOnItemClickListener
            }
            val item = typeAdapter.data[position]
            if (item.id == -1) {
                if (!item.isSelected) {
                    item.isSelected = true
                    typeAdapter.data.forEachIndexed { index, it ->
                        if (it.id != -1 && it.isSelected) {
                            it.isSelected = false
                            typeAdapter.notifyItemChanged(index)
                        }
                    }
                    typeAdapter.notifyItemChanged(position)
                }
                tempSelectedIds?.clear()
            } else {
                item.isSelected = !item.isSelected

                if (item.isSelected) {
                    tempSelectedIds?.add(item.id)
                } else {
                    tempSelectedIds?.remove(item.id)
                }

                // Assumes index 0 is the "all" entry, which loadFinish inserts on refresh.
                // Example: with tempSelectedIds [3], unchecking 3 empties the list, so "all" is
                // selected again.
                val defItem = typeAdapter.data.first()
                if (defItem.isSelected && !tempSelectedIds.isNullOrEmpty()) {
                    defItem.isSelected = false
                    typeAdapter.notifyItemChanged(0)
                } else if (!defItem.isSelected && tempSelectedIds.isNullOrEmpty()) {
                    defItem.isSelected = true
                    typeAdapter.notifyItemChanged(0)
                }

                typeAdapter.notifyItemChanged(position)
            }
        }

        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                onRefresh?.invoke()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                onLordMore?.invoke()
            }
        })

        // Reset selects only "all" and empties tempSelectedIds, without calling onConfirm or
        // dismissing.
        mBinding.tvReset.singleClick {
            typeAdapter.data.forEachIndexed { index, item ->
                if (item.id == -1) {
                    if (!item.isSelected) {
                        item.isSelected = true
                        typeAdapter.notifyItemChanged(index)
                    }
                } else {
                    if (item.isSelected) {
                        item.isSelected = false
                        typeAdapter.notifyItemChanged(index)
                    }
                }
            }
            tempSelectedIds?.clear()
        }

        mBinding.tvConfirm.singleClick {
            // The flag is true only when at least one specific id is chosen. Example: [2,5] gives
            // ([2,5], true), and an empty list gives (null, false).
            val isAllSelected = !tempSelectedIds.isNullOrEmpty()
            tempSelectedIds?.let {
                if (selectedIds == null) {
                    selectedIds = ArrayList()
                }
                selectedIds?.clear()
                selectedIds?.addAll(it)
            }
            onConfirm?.invoke(if (isAllSelected) tempSelectedIds else null, isAllSelected)
            dismissPopup()
        }

        // Starts the first load, so setOnRefresh must have been called before the UI attributes
        // are applied.
        onRefresh?.invoke()
    }

    /**
     * Ends both loading indicators, and a null list changes nothing else. A non-empty page takes
     * its selection from tempSelectedIds. On refresh it replaces the data with "all" added first;
     * otherwise it is appended. An empty refresh clears the grid.
     */
    fun loadFinish(typeList: ArrayList<ProjectTypeBean>?, isRefresh: Boolean) {
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.finishLoadMore()
        if (typeList == null) {
            return
        }
        if (typeList.isNotEmpty()) {
            tempSelectedIds?.let {
                typeList.forEach { item ->
                    item.isSelected = it.contains(item.id)
                }
            }
            // 不足20条则没有更多数据
            mBinding.refreshLayout.setNoMoreData(typeList.size < 20)
            if (isRefresh) {
                val defItem = ProjectTypeBean(-1, "全部")
                defItem.isSelected = tempSelectedIds.isNullOrEmpty()

                typeList.add(0, defItem)
                typeAdapter.addNewDataList(typeList)
            } else {
                typeAdapter.addData(typeList)
            }
        } else {
            if (isRefresh) {
                typeAdapter.addNewDataList(emptyList())
            }
            mBinding.refreshLayout.setNoMoreData(true)
        }
        // 如果添加了一个数据了，那么就不会为空
        if (typeAdapter.data.isEmpty()) {
            typeAdapter
                .setEmptyView(context, R.layout.scaffold_empty_no_data)
        }
    }

    /**
     * Each setter writes straight into the dialog that the base Builder built from the supplier.
     */
    class Builder<D : ProjectTypeBottomSheetDialog> : CloseableTitleMarkTwoBottomSheetDialog.Builder<D> {
        constructor(supplier: Supplier<D>) : super(supplier)

        fun setOnRefresh(onRefresh: () -> Unit): Builder<D> {
            mDialog!!.onRefresh = onRefresh
            return this
        }

        fun setOnLordMore(onLordMore: () -> Unit): Builder<D> {
            mDialog!!.onLordMore = onLordMore
            return this
        }

        fun setOnConfirm(onConfirm: (ids: ArrayList<Int>?, isAllSelected: Boolean) -> Unit): Builder<D> {
            mDialog!!.onConfirm = onConfirm
            return this
        }

        /**
         * 设置已选中的ID
         */
        fun setSelectedIds(selectedIds: ArrayList<Int>?): Builder<D> {
            // Both lists are copies, so the dialog never changes the caller's list; null becomes
            // an empty list, which means "all".
            mDialog!!.selectedIds = selectedIds?.let { ArrayList(it) } ?: ArrayList()
            mDialog.tempSelectedIds = selectedIds?.let { ArrayList(it) } ?: ArrayList()
            return this
        }
    }
}
