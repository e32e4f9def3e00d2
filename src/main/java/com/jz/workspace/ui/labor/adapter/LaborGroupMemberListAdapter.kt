/*
 * Binds each worker row of a labor group's member list: the name, a role label when the worker's
 * uid equals laborGroupId, real-name and entry-status tags, age and pending/refused badges, and
 * action buttons. setPermission stores the edit and read flags and rebinds all rows. The edit flag
 * shows the action buttons, and the read flag gates row clicks. Taps go out through the realClick,
 * joinDelete and itemClick callbacks, which are read only at tap time, so a null callback makes
 * the tap do nothing.
 */
package com.jz.workspace.ui.labor.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.torlanex.scaffold.extension.setBackgroundColorRes
import com.torlanex.scaffold.extension.setLeftDrawable
import com.torlanex.scaffold.extension.setTextColorRes
import com.torlanex.scaffold.singleClick
import com.torlanex.scaffold.adapter.CommonViewBindingAdapter
import com.torlanex.workspaceimpl.R
import com.torlanex.workspaceimpl.databinding.WorkspaceLaborGroupMemberItemBinding
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.jz.workspace.bean.WorkerInformationBean
import com.jz.workspace.ui.labor.bean.LaborListBean

/**
 * desc 劳务公司旗下班组成员列表adapter
 */
class LaborGroupMemberListAdapter : CommonViewBindingAdapter<WorkerInformationBean, WorkspaceLaborGroupMemberItemBinding>() {

    var realClick: ((WorkerInformationBean) -> Unit)? = null
    /**
     * Receives an action code with the worker: 1 for delete, 2 for exit, 3 for enter.
     */
    var joinDelete: ((Int, WorkerInformationBean) -> Unit)? = null
    var itemClick: ((View, WorkerInformationBean) -> Unit)? = null
    /**
     * Only true shows the action buttons; null or false hides them.
     */
    var edit: Boolean? = null
    /**
     * Only true lets a row tap reach itemClick.
     */
    var read: Boolean? = null


    /**
     * Compared with each worker's uid to decide whether that row shows the role label.
     */
    var laborGroupId: Int? = null

    /**
     * The rebind is needed because edit and read are applied only while rows are bound, so rows
     * already on screen would keep their old buttons.
     */
    fun setPermission(edit: Boolean? = null, read: Boolean? = null) {
        this.edit = edit
        this.read = read
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun handleViewData(holder: ViewBindingHolder<WorkspaceLaborGroupMemberItemBinding>, itemData: WorkerInformationBean) {
        holder.viewBinding.apply {
            itemData?.apply {
                tvLaborMemberItemName.text = real_name ?: nick_name
                tvLaborMemberItemRole.isVisible = laborGroupId == uid
                //是否实名
                tvTagRealName.text = if (isVerified) "已实名" else "未实名"
                tvTagRealName.setTextColorRes(if (isVerified) R.color.scaffold_fifth else R.color.scaffold_table)
                tvTagRealName.setBackgroundColorRes(if (isVerified) R.color.scaffold_fifth_a10 else R.color.scaffold_table_a10)
                //进场状态标签
                tvTagJoin.text = when (enter_status) {
                    LaborListBean.ENTER_STATUS_YES -> "已进场"
                    LaborListBean.ENTER_STATUS_OUT -> "已退场"
                    // ENTER_STATUS_WAIT shows the same text as ENTER_STATUS_YES, but the colour
                    // checks below test only YES, so a waiting row gets the table colours.
                    LaborListBean.ENTER_STATUS_WAIT -> "已进场"
                    else -> ""
                }
                //是否显示已进场、已退场
                tvTagJoin.isVisible = enter_status in setOf(LaborListBean.ENTER_STATUS_YES, LaborListBean.ENTER_STATUS_OUT, LaborListBean.ENTER_STATUS_WAIT)
                tvTagJoin.setTextColorRes(if (enter_status == LaborListBean.ENTER_STATUS_YES) R.color.scaffold_secondary else R.color.scaffold_table)
                tvTagJoin.setBackgroundColorRes(if (enter_status == LaborListBean.ENTER_STATUS_YES) R.color.scaffold_secondary_a10 else R.color.scaffold_table_a10)
                //实名控制
                tvLaborMemberItemRealName.isVisible = !isVerified && edit == true
                //进退场控制、删除
                tvLaborMemberItemJoinOrExit.text =
                    if (join_company_status in setOf(LaborListBean.JOIN_COMPANY_STATUS_WAIT, LaborListBean.JOIN_COMPANY_STATUS_REFUSE)) "删除"
                    else if (enter_status in setOf(LaborListBean.ENTER_STATUS_YES, LaborListBean.ENTER_STATUS_WAIT)) "退场"
                    else "进场"
                // Shown whenever edit is true, whichever of the three labels it carries.
                tvLaborMemberItemJoinOrExit.isVisible = edit == true
                //分割线处理
                tvLaborMemberItemLine.isVisible =
                    tvLaborMemberItemJoinOrExit.isVisible && tvLaborMemberItemRealName.isVisible
                //年龄
                tvLaborGroupMemberAge.text = "${age}岁"
                // For example, birth 0 and age 0 hide the age, while birth above 0 with age 0
                // shows "0岁".
                tvLaborGroupMemberAge.isVisible = birth > 0 || age != 0
                //待确认/已拒绝
                tvLaborGroupMemberType.isVisible = join_company_status != LaborListBean.JOIN_COMPANY_STATUS_JOIN
                // Every status other than WAIT, including unknown values, gets the refused icon,
                // text and colour; the badge stays hidden only for JOIN.
                tvLaborGroupMemberType.setLeftDrawable(if (join_company_status == LaborListBean.JOIN_COMPANY_STATUS_WAIT) R.drawable.workspace_wait_sure_time_icon_14dp else R.drawable.workspace_refuse_icon_14dp)
                tvLaborGroupMemberType.text = if (join_company_status == LaborListBean.JOIN_COMPANY_STATUS_WAIT) "待确认" else "已拒绝"
                tvLaborGroupMemberType.setTextColorRes(if (join_company_status == LaborListBean.JOIN_COMPANY_STATUS_WAIT) R.color.scaffold_warning else R.color.scaffold_error)

                viewTagLine.isVisible =
                    tvLaborGroupMemberAge.isVisible || tvLaborGroupMemberType.isVisible
                // Hides the bottom divider on the last row. The test uses ==, so any earlier row
                // equal to the last item also loses its divider.
                viewLine.isInvisible = data.lastOrNull() == this@apply

                tvLaborMemberItemRealName.singleClick {
                    realClick?.invoke(this@apply)
                }
                tvLaborMemberItemJoinOrExit.singleClick {
                    joinDelete?.invoke(
                        if (join_company_status in setOf(LaborListBean.JOIN_COMPANY_STATUS_WAIT, LaborListBean.JOIN_COMPANY_STATUS_REFUSE)) {
                            1 /*删除*/
                        } else if (enter_status in setOf(LaborListBean.ENTER_STATUS_YES, LaborListBean.ENTER_STATUS_WAIT)) {
                            2 /*退场*/
                        } else {
                            3 /*进场*/
                        }, this@apply
                    )

                }

                root.singleClick {
                    // With read null or false, the tap is swallowed.
                    if (read != true) return@singleClick
                    itemClick?.invoke(it, this@apply)
                }
            }
        }
    }

    /**
     * The binding's static inflate method is found and called through reflection. It is passed
     * false for attachToRoot so that RecyclerView can attach the item view itself.
     */
    override fun onCreateViewBindingHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<WorkspaceLaborGroupMemberItemBinding> {
        // inflate the item binding through its generated static inflate method
        val binding = WorkspaceLaborGroupMemberItemBinding::class.java
            .getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(WorkspaceLaborGroupMemberItemBinding::class.java, LayoutInflater.from(parent.context), parent, false)
                as WorkspaceLaborGroupMemberItemBinding
        return ViewBindingHolder(binding)
    }
}
