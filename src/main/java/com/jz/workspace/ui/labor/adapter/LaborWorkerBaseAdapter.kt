/*
 * Fills one worker row of the shared company labor list layout from a LaborListBean; subclasses
 * keep their own item type and binding, and call bindWorkerData from their own bind code with that
 * layout's binding. The search field is state shared by every row: it is read on each bind, so a
 * row that is already on screen keeps its old highlighting until it is bound again. Every tag,
 * icon and label below is set to shown or hidden on each bind, so a reused row never keeps a view
 * the previous item turned on.
 */
package com.jz.workspace.ui.labor.adapter

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.torlanex.scaffold.adapter.CommonViewBindingAdapter
import com.torlanex.scaffold.tintAllTarget
import com.torlanex.workspaceimpl.R
import com.torlanex.workspaceimpl.databinding.WorkspaceItemCompanyLaborListBinding
import com.jz.common.utils.CommonImageLoader
import com.jz.workspace.ui.labor.bean.LaborListBean
import com.jz.workspace.ui.labor.bean.getShowName
import com.jz.workspace.ui.labor.bean.getShowTel
import com.jz.workspace.ui.labor.bean.isAgeEmpty

/**
 * Description: 劳资相关工人适配器基类，抽取人员列表通用渲染逻辑
 */
abstract class LaborWorkerBaseAdapter<T, VB : ViewBinding>(
    list: List<T>
) :
    CommonViewBindingAdapter<T, VB>(list) {

    /**
     * An empty value turns highlighting off; any other value is tinted wherever it occurs in the
     * name and the UID line.
     */
    var search: String = ""

    protected fun bindWorkerData(
        viewBinding: WorkspaceItemCompanyLaborListBinding,
        itemData: LaborListBean
    ) {
        val context = viewBinding.root.context
        val showName = itemData.getShowName()
        viewBinding.avAvatar.loadSingleAvatar(CommonImageLoader.transformRes(itemData.head_pic), showName)
        viewBinding.tvItemName.text = showName
        // A null uid shows as "UID:-". The search is run over this whole string, so a keyword such
        // as "UID" also tints the prefix.
        viewBinding.tvUid.text = "UID:${itemData.uid ?: "-"}"

        if (!TextUtils.isEmpty(search)) {
            // The plain text is set first and then read back, trimmed, and replaced by the tinted
            // text, so name and UID are only recoloured when a keyword is present.
            viewBinding.tvItemName.text = viewBinding.tvItemName.text.trim().toString().tintAllTarget(
                search, ContextCompat.getColor(context, R.color.scaffold_primary)
            )
            viewBinding.tvUid.text = viewBinding.tvUid.text.trim().toString().tintAllTarget(
                search, ContextCompat.getColor(context, R.color.scaffold_primary)
            )
        }
        // 性别图标
        if (itemData.gender == LaborListBean.GENDER_WOMAN) {
            // Only the two known gender values show an icon; any other value, null included, hides
            // it.
            viewBinding.ivSex.visibility = View.VISIBLE
            viewBinding.ivSex.setImageResource(R.drawable.common_ic_female_14dp)
        } else if (itemData.gender == LaborListBean.GENDER_MAN) {
            viewBinding.ivSex.visibility = View.VISIBLE
            viewBinding.ivSex.setImageResource(R.drawable.common_ic_male_14dp)
        } else {
            viewBinding.ivSex.visibility = View.GONE
        }
        // 实名标签
        viewBinding.tvTagRealName.visibility =
            if (itemData.verified == LaborListBean.VERIFIED_YES || itemData.verified == LaborListBean.VERIFIED_YES_3) View.VISIBLE else View.GONE
        // The label text never changes; only its visibility depends on the two verified values.
        viewBinding.tvTagRealName.text = "已实名"

        // 年龄标签
        when (itemData.age_status) {
            // Only the below and over statuses show the age warning tag, each with its own text;
            // any other status hides it.
            LaborListBean.AGE_STATUS_BELOW -> {
                viewBinding.tvTagAgeMax.text = "未达标"
                viewBinding.tvTagAgeMax.visibility = View.VISIBLE
            }
            LaborListBean.AGE_STATUS_OVER -> {
                viewBinding.tvTagAgeMax.text = "已超龄"
                viewBinding.tvTagAgeMax.visibility = View.VISIBLE
            }
            else -> viewBinding.tvTagAgeMax.visibility = View.GONE
        }
        // The age is cleared as well as hidden when empty, so a reused row cannot show the
        // previous worker's age.
        if (itemData.isAgeEmpty()) {
            viewBinding.tvAge.text = ""
            viewBinding.tvAge.visibility = View.GONE
        } else {
            viewBinding.tvAge.text = "${itemData.age}岁"
            viewBinding.tvAge.visibility = View.VISIBLE
        }

        // This must come after both age views are set, because it reads their visibility. For
        // example, with no age status and an empty age, both views are gone and the divider is
        // hidden too.
        viewBinding.viewGapLine.visibility =
            if (viewBinding.tvTagAgeMax.isVisible || viewBinding.tvAge.isVisible) View.VISIBLE else View.GONE

        // 工种
        viewBinding.tvWorktype.text = "工种：${itemData.work_types_str ?: ""}"
        // The label prefix is always written, but the view is hidden when the work types are null
        // or empty, so a bare prefix is never shown.
        viewBinding.tvWorktype.visibility =
            if (!TextUtils.isEmpty(itemData.work_types_str)) View.VISIBLE else View.GONE
        // 状态标签
        when (itemData.join_company_status) {
            // Only the waiting and refused join states show the status tag, each with its own
            // colour and text; every other state hides it.
            LaborListBean.JOIN_COMPANY_STATUS_WAIT -> {
                viewBinding.flTagStatus.visibility = View.VISIBLE
                viewBinding.flTagStatus.setBackgroundResource(R.color.scaffold_fourth)
                viewBinding.tvTagStatus.text = "待确认"
            }
            LaborListBean.JOIN_COMPANY_STATUS_REFUSE -> {
                viewBinding.flTagStatus.visibility = View.VISIBLE
                viewBinding.flTagStatus.setBackgroundResource(R.color.scaffold_third)
                viewBinding.tvTagStatus.text = "已拒绝"
            }
            else -> viewBinding.flTagStatus.visibility = View.GONE
        }

        // With a display phone, the call button is enabled and drawn in the primary style; without
        // one, it is disabled and greyed. Click handling is not set here.
        if (!TextUtils.isEmpty(itemData.getShowTel())) {
            viewBinding.flCallPhone.isEnabled = true
            viewBinding.flCallPhone.setBackgroundResource(R.color.scaffold_primary_a10)
            viewBinding.ivCallPhone.setImageResource(R.drawable.scaffold_ic_phone_primary_16dp)
        } else {
            viewBinding.flCallPhone.isEnabled = false
            viewBinding.flCallPhone.setBackgroundResource(R.color.scaffold_color_f8f9fa)
            viewBinding.ivCallPhone.setImageResource(R.drawable.scaffold_ic_phone_medium_dark_16dp)
        }
    }
}
