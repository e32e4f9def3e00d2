/*
 * Binds black-list rows of company workers. Each row reuses the shared worker layout through
 * bindWorkerData, hides the max-age and status tags, and shows the remove controls only when
 * editPermission is set. Each row's tags sit in a ScaffoldFlowLayout whose depth is remembered per
 * item in depthArray: a missing entry means the default of one line, and -1 means expanded. An
 * expand or collapse view is appended after the tags. Clicking it writes the new depth and re-runs
 * changeFlowLayoutDepth on the same holder. Tag TextViews taken out of any row go into one pool
 * that every row draws from.
 */
package com.jz.workspace.ui.labor.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.torlanex.scaffold.dp
import com.torlanex.scaffold.widget.ScaffoldFlowLayout
import com.torlanex.workspaceimpl.R
import com.torlanex.workspaceimpl.databinding.WorkspaceItemCompanyLaborBlackListBinding
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.jz.workspace.ui.labor.bean.LaborListBean
import com.jz.workspace.utils.TagViewUtils
import java.util.HashMap
import java.util.LinkedList

class CompanyLaborBlackListAdapter(context: Context, list: List<LaborListBean>) :
    LaborWorkerBaseAdapter<LaborListBean, WorkspaceItemCompanyLaborBlackListBinding>(list) {

    /**
     * This is the number of tag lines shown while a row is collapsed, and it is the depth used for
     * any item without an entry in depthArray.
     */
    private val defaultTagShowLine: Int = 1
    /**
     * Tag views are shared across all rows. Because LinkedList has no capacity limit, every
     * offered view is kept.
     */
    private val cacheViews = LinkedList<TextView>()
    /**
     * Maps an item key from getDepthTag to its flow-layout depth. Items with both uid and id null
     * share key 0, so they expand and collapse together.
     */
    private val depthArray = HashMap<Int, Int>()
    /**
     * This is read only during binding, so a change shows up on rows as they are next bound.
     */
    var editPermission = false

    /**
     * After this, every row falls back to defaultTagShowLine when it is next bound.
     */
    fun clearDepth() {
        depthArray.clear()
    }

    private fun getDepthTag(itemData: LaborListBean): Int {
        // The key prefers uid, then id, then 0.
        return (itemData.uid ?: itemData.id ?: 0)
    }

    override fun onCreateViewBindingHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<WorkspaceItemCompanyLaborBlackListBinding> {
        return ViewBindingHolder(
            WorkspaceItemCompanyLaborBlackListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun handleViewData(
        holder: ViewBindingHolder<WorkspaceItemCompanyLaborBlackListBinding>,
        itemData: LaborListBean
    ) {
        // The tags are rebuilt before the worker data is bound.
        changeFlowLayoutDepth(holder, itemData)

        bindWorkerData(holder.viewBinding.topLayout, itemData)
        holder.viewBinding.topLayout.tvTagAgeMax.visibility = View.GONE
        // tvTagAgeMax was just hidden, so the gap line ends up following only the visibility that
        // bindWorkerData gave tvAge.
        holder.viewBinding.topLayout.viewGapLine.visibility =
            if (holder.viewBinding.topLayout.tvTagAgeMax.visibility == View.VISIBLE ||
                holder.viewBinding.topLayout.tvAge.visibility == View.VISIBLE
            ) View.VISIBLE else View.GONE
        holder.viewBinding.topLayout.flTagStatus.visibility = View.GONE
        holder.viewBinding.topLayout.root.isClickable = false

        holder.viewBinding.viewLineRemove.visibility = if (editPermission) View.VISIBLE else View.GONE
        holder.viewBinding.tvRemoveBlack.visibility = if (editPermission) View.VISIBLE else View.GONE
    }

    private fun pollTagView(context: Context): TextView {
        // A pooled view is reused when one is available, otherwise a new tag view is created.
        return cacheViews.poll() ?: TagViewUtils.createTagView(context)
    }

    /**
     * 等待下次重复利用, 如果入队失败, 丢弃该view, 等待后续被回收
     */
    private fun offerTagView(textView: TextView): Boolean {
        return cacheViews.offer(textView)
    }

    private fun changeFlowLayoutDepth(
        holder: ViewBindingHolder<WorkspaceItemCompanyLaborBlackListBinding>,
        itemData: LaborListBean
    ) {
        val depthTag = getDepthTag(itemData)
        // The depth is set before the children are rebuilt, so the new tags are laid out with it.
        holder.viewBinding.flowLayout.depth = depthArray[depthTag] ?: defaultTagShowLine

        val layout = holder.viewBinding.flowLayout
        // All children are cleared, including the old expand view. Only TextViews go back to the
        // pool, and the expand view, being a LinearLayout, is dropped.
        while (layout.childCount > 0) {
            val firstView = layout.getChildAt(0)
            layout.removeView(firstView)
            if (firstView is TextView) {
                offerTagView(firstView)
            }
        }

        val tagSize = itemData.tags?.size ?: 0
        itemData.tags?.forEach { item ->
            val tv = pollTagView(holder.itemView.context)
            tv.text = item.name
            holder.viewBinding.flowLayout.addView(tv)
        }
        // With no tags, no expand view is added and the whole flow layout is hidden.
        val expand: View? = if (tagSize <= 0) {
            null
        } else {

            val context = holder.viewBinding.flowLayout.context
            // A negative depth means the row is expanded, so it shows the collapse label with the
            // arrow turned 180 degrees. Clicking it restores the default depth.
            if (holder.viewBinding.flowLayout.depth < 0) {
                // 已经展开
                createExpandView(context, "收起", 180f) {
                    depthArray[depthTag] = defaultTagShowLine
                    changeFlowLayoutDepth(holder, itemData)
                }
            } else {
                // The label includes the tag count, for example 5 tags gives "等5个标签". Clicking
                // sets the depth to -1 so every line is shown.
                createExpandView(context, "等${tagSize}个标签", 0f) {
                    depthArray[depthTag] = -1
                    changeFlowLayoutDepth(holder, itemData)
                }.also {
                    it.layoutParams = ScaffoldFlowLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).also {
                        // This flags the label for ScaffoldFlowLayout's ellipsis handling.
                        it.ellipsis = true
                    }
                }
            }
        }
        expand?.let {
            holder.viewBinding.flowLayout.addView(expand)
        }
        holder.viewBinding.flowLayout.visibility =
            if (tagSize <= 0) View.GONE else View.VISIBLE
    }

    /**
     * Builds a centred horizontal row holding the label and a down arrow. The click listener is on
     * the whole row, and a null rotation is treated as 0.
     */
    private fun createExpandView(
        context: Context,
        str: String,
        rotation: Float?,
        click: View.OnClickListener
    ): View {
        val layout = LinearLayout(context).also {
            it.gravity = Gravity.CENTER
            it.setOnClickListener(click)
            it.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        val tv = AppCompatTextView(context, null, R.style.ScaffoldTextView_Content).apply {
            layoutParams =
                ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            setTextColor(ContextCompat.getColor(context, R.color.scaffold_primary))
            text = str
        }
        layout.addView(tv)
        val icon = AppCompatImageView(context).apply {
            setImageResource(R.drawable.common_ic_all_down_arrow_primary_10dp)
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).also { p ->
                p.marginStart = 4.dp
            }
            this.rotation = rotation ?: 0f
        }
        layout.addView(icon)
        return layout
    }

}
