/*
 * Renders the flow's nodes and routes edits through ApprovalProcessSetViewModel; bindViewModel
 * must come first, as it stores the view model, registers the result launcher and observes
 * nodeListLiveData. Tapping a node or its add icon stores a temp node in the view model and opens
 * the node editor. onNodeResult then applies the returned bean to the list. In sort mode taps are
 * ignored and rows are dragged instead, and the final order is copied into the live list when a
 * drag ends.
 */
package com.jz.workspace.ui.approval.weight

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torlanex.scaffold.attachOnItemClickListener
import com.torlanex.workspaceimpl.R
import com.jz.common.di.gson
import com.jz.common.toastCommon
import com.jz.workspace.ui.approval.activity.ApprovalProcessSetNodeOaActivity
import com.jz.workspace.ui.approval.adapter.ApprovalProcessSetListAdapter
import com.jz.workspace.ui.approval.bean.ApprovalProcessConstant
import com.jz.workspace.ui.approval.bean.ProcessNodeBean
import com.jz.workspace.ui.approval.utils.ApprovalDialogUtils
import com.jz.workspace.ui.approval.viewmodel.ApprovalProcessSetViewModel

/**
 * 流程设计：按顺序列出审批流程的节点。点击节点进入节点设置，点击节点下的“+”在它后面新增审批人/抄送人节点；
 * 排序模式下拖动节点调整顺序，页面确定时写回（[ApprovalProcessSetViewModel.saveSortList]），取消时恢复
 */
class ApprovalProcessSetListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val adapter = ApprovalProcessSetListAdapter()

    private val recyclerView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        adapter = this@ApprovalProcessSetListView.adapter
    }

    var viewModel: ApprovalProcessSetViewModel? = null

    /**
     * Called after each list update and on entering sort mode, so the host can refresh its
     * controls.
     */
    private var changeSortList: (() -> Unit)? = null

    private var nodeLauncher: ActivityResultLauncher<Intent>? = null

    /** 是否处于排序模式 */
    var isSortShow: Boolean = false
        set(value) {
            field = value
            // Also gates the touch helper: drag flags and long-press drag are only on while this
            // is true.
            adapter.sortBoolean = value
        }

    private val touchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
            makeMovementFlags(if (isSortShow) ItemTouchHelper.UP or ItemTouchHelper.DOWN else 0, 0)

        override fun isLongPressDragEnabled(): Boolean = isSortShow

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            val from = viewHolder.bindingAdapterPosition
            val to = target.bindingAdapterPosition
            // A holder that is being removed reports NO_POSITION, so the move is refused rather
            // than indexing with -1.
            if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) return false
            // Moves one element: dragging from 0 to 2 in [A,B,C] removes A and reinserts it at 2,
            // giving [B,C,A].
            adapter.data.add(to, adapter.data.removeAt(from))
            adapter.notifyItemMoved(from, to)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            // At drag start, dragFlag tells the adapter a drag is under way, and the connector
            // lines of the lifted row are hidden.
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                adapter.dragFlag = true
                viewHolder?.itemView?.findViewById<View>(R.id.view_line_bottom)?.visibility = View.GONE
                viewHolder?.itemView?.findViewById<View>(R.id.view_line_top)?.visibility = View.INVISIBLE
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            adapter.dragFlag = false
            // 排序中的列表是副本（sortListChange），按拖动后的顺序改写它
            (viewModel?.nodeListLiveData?.value as? MutableList<ProcessNodeBean>)?.apply {
                // The live list is rewritten in place from the adapter's order. If the value is
                // not a MutableList, nothing is written.
                clear()
                addAll(adapter.data)
            }
            adapter.notifyDataSetChanged()
        }
    })

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        touchHelper.attachToRecyclerView(recyclerView)
        recyclerView.attachOnItemClickListener(R.id.iv_show_add_note) { _, position, view ->
            if (isSortShow) return@attachOnItemClickListener false
            // Taps do nothing in sort mode. A tap on the add icon inserts after that row (position
            // + 1); any other tap edits the row.
            if (view.id == R.id.iv_show_add_note) addNode(position + 1) else editNode(position)
            true
        }
        // 排序模式下按住拖动图标即可拖动
        recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            @SuppressLint("ClickableViewAccessibility")
            override fun onChildViewAttachedToWindow(view: View) {
                // In sort mode, touch-down on the drag handle starts the drag at once. Returning
                // false leaves the event unconsumed.
                view.findViewById<View>(R.id.iv_drag_right)?.setOnTouchListener { v, event ->
                    if (isSortShow && event.actionMasked == MotionEvent.ACTION_DOWN) {
                        recyclerView.findContainingViewHolder(v)?.let { touchHelper.startDrag(it) }
                    }
                    false
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        })
    }

    fun bindViewModel(owner: LifecycleOwner, viewModel: ApprovalProcessSetViewModel) {
        this.viewModel = viewModel
        // hashCode keeps the key distinct for each list view. If the context is not a
        // ComponentActivity, the launcher stays null and openNode falls back to startActivity,
        // which delivers no result.
        nodeLauncher = (context as? ComponentActivity)?.activityResultRegistry?.register(
            "approval_process_set_node_${hashCode()}", owner, ActivityResultContracts.StartActivityForResult()
        ) { onNodeResult(it) }
        viewModel.nodeListLiveData.observe(owner) { list ->
            adapter.nodeAddHideBoolean = !viewModel.checkNodeSize()
            adapter.addNewDataList(list)
            // The scroll request is one-shot: it is cleared before scrolling, so only this update
            // jumps to the last node.
            if (viewModel.recyclerViewScrollBottom) {
                viewModel.recyclerViewScrollBottom = false
                if (adapter.itemCount > 0) recyclerView.scrollToPosition(adapter.itemCount - 1)
            }
            changeSortList?.invoke()
        }
    }

    /** 排序模式或节点数变化后回调（页面据此更新右上角文字） */
    fun setChangeSortList(block: () -> Unit) {
        changeSortList = block
    }

    /** 进入排序模式 */
    fun changeSortClick() {
        val viewModel = viewModel ?: return
        viewModel.sortListChange()
        isSortShow = true
        changeSortList?.invoke()
    }

    private fun editNode(position: Int) {
        val viewModel = viewModel ?: return
        val node = adapter.getItem(position) ?: return
        // Stores this exact object; onNodeResult later finds it in the list by identity.
        viewModel.saveTempProcessNodeBean(node)
        viewModel.tempProcessNodeNewBean = false
        openNode(node, position)
    }

    /** 在[index]处新增节点 */
    private fun addNode(index: Int) {
        val viewModel = viewModel ?: return
        // Checked before the type dialog opens, so a full flow never starts the editor for a new
        // node.
        if (!viewModel.checkNodeSize()) {
            context.toastCommon("节点上限${ApprovalProcessSetViewModel.MAX_NODE_MUN}个", false)
            return
        }
        ApprovalDialogUtils.addNodeDialog(context) { type ->
            val node = viewModel.createNode(index, type)
            // Marks the pending edit as new, so onNodeResult adds the returned bean instead of
            // replacing an existing one.
            viewModel.tempProcessNodeNewBean = true
            openNode(node, index)
        }
    }

    private fun openNode(node: ProcessNodeBean, index: Int) {
        val viewModel = viewModel ?: return
        val intent = Intent(context, ApprovalProcessSetNodeOaActivity::class.java)
        intent.putExtras(viewModel.groupIdBean.createBundleInner())
        // The node is sent serialized, and the nodes before index go as JSON: opening index 2
        // sends nodes 0 and 1.
        intent.putExtra("BEAN_SERIALIZABLE", node)
        // 节点之前的节点，供选择退回的节点
        intent.putExtra("PRE_NODE_KEY", gson.toJson(adapter.data.take(index)))
        nodeLauncher?.launch(intent) ?: context.startActivity(intent)
    }

    private fun onNodeResult(result: ActivityResult) {
        val viewModel = viewModel ?: return
        val data = result.data
        val temp = viewModel.tempProcessNodeBean
        // The new-node flag is read and then cleared, so a stale true cannot carry into the next
        // result.
        val isNew = viewModel.tempProcessNodeNewBean == true
        viewModel.tempProcessNodeNewBean = null
        // Cancelling or returning no data only drops the temp node and leaves the list untouched.
        if (result.resultCode != Activity.RESULT_OK || data == null) {
            viewModel.saveTempProcessNodeBean(null)
            return
        }
        val deleted = data.getBooleanExtra("BEAN_BOOLEAN", false)
        val bean = data.getSerializableExtra("BEAN_SERIALIZABLE") as? ProcessNodeBean
        if (isNew) {
            // A new node that was deleted in the editor only triggers a refresh; otherwise the
            // returned bean is added.
            if (deleted) viewModel.refreshNode() else viewModel.addNodeToList(bean, true)
        } else {
            // 就地修改当前列表（与已加载的节点是同一个列表），切换页签恢复时也保留
            val list = viewModel.nodeListLiveData.value as? MutableList<ProcessNodeBean>
            // Matching uses ===, so only the object stored in editNode is found. If the list no
            // longer holds that object, the index is -1 and nothing changes.
            val index = list?.indexOfFirst { it === temp } ?: -1
            if (list != null && index >= 0) {
                if (deleted) {
                    list.removeAt(index)
                } else if (bean != null) {
                    list[index] = bean
                    if (bean.n_type == ApprovalProcessConstant.APPROVE_TYPE_APPROVAL) viewModel.copyToOtherNode(bean, list)
                }
                // Marks the flow as changed and re-posts the same list so observers repaint.
                viewModel.changeData = true
                viewModel.nodeListLiveData.value = list
            }
        }
        // Also cleared on the success paths, so a later result cannot match an old node.
        viewModel.saveTempProcessNodeBean(null)
    }

    fun destroy() {
        // After this, every handler returns early on the null viewModel.
        nodeLauncher?.unregister()
        viewModel = null
    }

    fun onHide() {

    }

    fun onShow() {

    }
}
