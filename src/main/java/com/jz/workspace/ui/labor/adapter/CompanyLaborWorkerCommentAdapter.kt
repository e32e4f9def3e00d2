/*
 * Binds evaluation entries into timeline-style rows, each with time, names, expandable text, a
 * flow of tag views and a three-column picture grid. onCreateViewBindingHolder builds each row
 * once, with its own LaborPicAdapter and spacing decoration. handleViewData then refills that row
 * on every bind. Tag TextViews taken off a row go into one queue held by the adapter and are
 * reused by the next row that is bound. Picture taps open a viewer only once transferee has been
 * set from outside.
 */
package com.jz.workspace.ui.labor.adapter

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isGone
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hitomi.tilibrary.transfer.Transferee
import com.torlanex.scaffold.adapter.CommonViewBindingAdapter
import com.torlanex.scaffold.dp
import com.torlanex.workspaceimpl.databinding.WorkspaceItemCompanyLaborCommentViewBinding
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.jz.basic.tools.date.DateUtils
import com.jz.workspace.ui.labor.bean.LaborCommentListBean
import com.jz.workspace.ui.labor.bean.LaborListBean
import com.jz.workspace.utils.PicExpandUtil
import com.jz.workspace.utils.TagViewUtils
import java.util.LinkedList

/**
 * 劳务评价列表
 */
class CompanyLaborWorkerCommentAdapter(
        data:List<LaborCommentListBean>?=null,
        var detailBean:LaborListBean?= null):
        CommonViewBindingAdapter<LaborCommentListBean,WorkspaceItemCompanyLaborCommentViewBinding>(data){
    /**
     * Read at tap time, so it can be set after rows are bound; while it is null, a picture tap
     * does nothing.
     */
    var transferee: Transferee? = null


    override fun onCreateViewBindingHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<WorkspaceItemCompanyLaborCommentViewBinding> {
        val binding = WorkspaceItemCompanyLaborCommentViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = ViewBindingHolder(binding)
        // Each picture cell uses 60.dp, and the grid below lays them out three per row.
        viewHolder.viewBinding.recyclerViewInner.adapter=  LaborPicAdapter(60.dp)
        viewHolder.viewBinding.recyclerViewInner.layoutManager= GridLayoutManager(parent.context,3)

        viewHolder.viewBinding.recyclerViewInner.addItemDecoration(object : RecyclerView.ItemDecoration(){
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Spacing depends on the position in the whole list, not the column: with 5
                // pictures, positions 0 to 3 get 5.dp on the right and position 4 gets none.
                val position = parent.getChildLayoutPosition(view)
                if (position>= (parent.adapter?.itemCount ?: 0)-1)return
                outRect.right = 5.dp
            }


        })

        return viewHolder
    }

    override fun handleViewData(
        holder: ViewBindingHolder<WorkspaceItemCompanyLaborCommentViewBinding>,
        itemData: LaborCommentListBean
    ) {
        val layoutParams = holder.viewBinding.tvItemTime.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams){
            // Recycled rows keep old margins and visibility, so both branches set them: the first
            // entry gets a 24.dp top gap and no upper line, and others get 0 and show it.
            if (itemData.frist){
                layoutParams.topMargin= 24.dp
                holder.viewBinding.viewLineLeftTop.isGone = true
            }else{
                layoutParams.topMargin= 0.dp
                holder.viewBinding.viewLineLeftTop.isGone = false
            }

        }
        // The lower timeline line is hidden only on the final row of the whole list.
        holder.viewBinding.viewLineLeftBottom.isGone = holder.layoutPosition== itemCount-1
        holder.viewBinding.tvItemTime.layoutParams = layoutParams
        // create_time is in seconds and is multiplied to milliseconds; null is treated as 0.
        val format = DateUtils.getCurrentYearMonthDaySecondZh(((itemData.create_time?:0L) *1000L))
        holder.viewBinding.tvItemTime.text =format
        holder.viewBinding.tvItemName.text = itemData.c_user?.name
        holder.viewBinding.tvItemProject.text = itemData.project?.name
        holder.viewBinding.tvItemLabor.text = itemData.working_team?.name

        holder.viewBinding.expandableRemake.updateForRecyclerView(itemData.text,220.dp)
        val flowLayout = holder.viewBinding.flowItemComment
        // Old tags are cleared before new ones are added, so a recycled row never shows the
        // previous item's tags. Removed TextViews are queued for reuse.
        while (flowLayout.childCount>0){
            val view = flowLayout.getChildAt(0)
            flowLayout.removeView(view)
            if (view is TextView) {
                offerTagView(view)
            }
        }
        itemData.evaluate_tags?.forEach {
            val pollTagView = pollTagView(holder.itemView.context)
            pollTagView.text = it
            flowLayout.addView(pollTagView)
        }
        val viewAdapter = holder.viewBinding.recyclerViewInner.adapter
        val pics = itemData.images
        // images is one comma-separated string, so "a,b" gives two entries, and null or empty
        // gives an empty list.
        val list = if (TextUtils.isEmpty(pics)) mutableListOf<String>() else pics?.split(",") ?: mutableListOf<String>()
        // Normally the adapter from onCreateViewBindingHolder is reused and only gets new data.
        // The else branch runs only if it was replaced.
        if (viewAdapter is LaborPicAdapter){
            viewAdapter.addNewDataList(list)
        }else{
            val laborPicAdapter = LaborPicAdapter(60.dp,list.toMutableList())
            holder.viewBinding.recyclerViewInner.adapter = laborPicAdapter
        }
            (holder.viewBinding.recyclerViewInner.adapter as LaborPicAdapter).setClick { position: Int, view: View ->
                    val context = view.context
                    val transferee = transferee
                    if (transferee != null && context is FragmentActivity) {
                        PicExpandUtil.jumpPhotoShow(
                            context,
                            transferee,
                            list,
                            holder.viewBinding.recyclerViewInner,
                            position,
                            true
                        )
                    }
            }

    }
    /**
     * Tags are taken from the head of this queue. When it is empty, pollTagView creates a new view
     * through TagViewUtils.
     */
    private val cacheViews :LinkedList<TextView> = LinkedList()

    private fun pollTagView(context: Context):TextView{
        return cacheViews.poll()?:TagViewUtils.createTagView(context)
    }
    private fun offerTagView(textView: TextView):Boolean{
        return cacheViews.offer(textView)
    }

}
