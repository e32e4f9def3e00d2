/*
 * Shows a full-screen filter panel for the labor library. It keeps the current filter in one
 * LaborListShitBean; each row opens a picker dialog or bottom sheet, and the picker writes its
 * choice back into that bean. After each change, changeViewStatus redraws every row from the bean.
 * The host seeds the panel with initIntentData and setSelectData, and wires the bottom buttons and
 * the back button through setSure and setClose. Until setSure is called, this class sets no
 * handlers on the bottom buttons.
 */
package com.jz.workspace.ui.labor.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.torlanex.scaffold.isSafeFastDoubleClick
import com.torlanex.scaffold.popup.bottomsheet.SelectShitTitleMarkBottomSheetDialog
import com.torlanex.scaffold.widget.row.ScaffoldTitleRowWithTextDelLayout
import com.torlanex.workspaceimpl.R
import com.torlanex.workspaceimpl.databinding.WorkspaceDialogShitCompanyLaborListBinding
import com.jz.common.toastCommon
import com.jz.workspace.bean.WorkSpaceGroupIdBean
import com.jz.workspace.ui.dialog.CompanyCommentDialog
import com.jz.workspace.ui.dialog.CompanyLaborListDialog
import com.jz.workspace.ui.dialog.CompanyProjectDialog
import com.jz.workspace.ui.dialog.CompanyWorkTypeDialog
import com.jz.workspace.ui.labor.bean.LaborGroupListShitChildBean
import com.jz.workspace.ui.labor.bean.LaborListShitBean
import com.jz.workspace.ui.labor.bean.copy
import com.jz.workspace.ui.labor.bean.LaborListShitChildBean
import com.jz.workspace.ui.labor.bean.ListShitBean

/**
 * 筛选 劳务库筛选
 */
class WorkspaceShitCompanyLaborLibView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs), View.OnClickListener {

    /**
     * 参数
     */
    val groupIdBean = WorkSpaceGroupIdBean()
    /**
     * Fills groupIdBean from the bundle. Every picker dialog opened later gets
     * groupIdBean.createBundleInner(), so call this before the user can tap a row.
     */
    fun initIntentData(bundle: Bundle) {
        groupIdBean.initIntentData(bundle)
    }

    /**
     * Holds the working filter state shared by all rows and pickers. The delete handlers keep each
     * multi-select list non-empty by putting back one default entry after clearing it.
     */
    private val laborListShitBean = LaborListShitBean()

    /**
     * Passing this as the root attaches the inflated layout straight into this LinearLayout.
     */
    val binding = WorkspaceDialogShitCompanyLaborListBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Sets the view's own params to fill its parent. A parent that adds the view with other
        // params replaces these.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        setBackgroundResource(R.color.scaffold_surface_bottom_light)
        orientation = VERTICAL
        initView()
    }

    private fun initView() {
        binding.rowProject.setOnClickListener(this@WorkspaceShitCompanyLaborLibView)
        // Clearing projects also resets the labor groups, since the group picker is only offered
        // once a non-default project is chosen. Each list is refilled with one default entry
        // rather than left empty. The row then shows the default's name instead of the empty-list
        // text.
        binding.rowProject.setDelClickListener {
            laborListShitBean.projectData.clear()
            laborListShitBean.projectData.add(LaborListShitChildBean.createDefault())
            //劳务群需要重置
            laborListShitBean.laborData.clear()
            laborListShitBean.laborData.add(LaborGroupListShitChildBean.createDefault())

            changeViewStatus()
        }
        binding.rowLabor.setOnClickListener(this@WorkspaceShitCompanyLaborLibView)
        binding.rowLabor.setDelClickListener {
            laborListShitBean.laborData.clear()
            laborListShitBean.laborData.add(LaborGroupListShitChildBean.createDefault())
            changeViewStatus()
        }
        binding.rowWorkType.setOnClickListener(this@WorkspaceShitCompanyLaborLibView)
        binding.rowWorkType.setDelClickListener {
            laborListShitBean.workType.clear()
            laborListShitBean.workType.add(LaborListShitChildBean.createDefault())
            changeViewStatus()
        }
        binding.rowComment.setOnClickListener(this@WorkspaceShitCompanyLaborLibView)
        binding.rowComment.setDelClickListener {
            laborListShitBean.comment.clear()
            laborListShitBean.comment.add(LaborListShitChildBean.createDefault())
            changeViewStatus()
        }
        binding.rowIdentity.setOnClickListener(this@WorkspaceShitCompanyLaborLibView)
        binding.rowEntrySituation.setOnClickListener(this@WorkspaceShitCompanyLaborLibView)
        binding.rowSex.setOnClickListener(this@WorkspaceShitCompanyLaborLibView)
        binding.rowAge.setOnClickListener(this@WorkspaceShitCompanyLaborLibView)
        binding.rowCompany.setOnClickListener(this@WorkspaceShitCompanyLaborLibView)
    }

    /**
     * Wires the bottom bar. The left button clears the filter and the right button hands the
     * caller a filled-in result bean.
     */
    fun setSure(sure: ((LaborListShitBean) -> Unit)) {
        binding.bottomLayout.setLeftOnClickListener {
            //清空筛选
            laborListShitBean.copy(LaborListShitBean())
            changeViewStatus()
        }
        binding.bottomLayout.setRightOnClickListener {
            //确定，回传筛选数据的副本
            val result = LaborListShitBean()
            // The callback gets a new LaborListShitBean filled through copy, not the
            // laborListShitBean field object itself.
            result.copy(laborListShitBean)
            sure.invoke(result)
        }
    }

    override fun onClick(v: View?) {
        v ?: return
        // Each row's handler runs inside the isSafeFastDoubleClick block. The when matches the
        // clicked view against the binding's rows by identity.
        v.isSafeFastDoubleClick {
            when (v) {
                binding.rowProject -> {
                    //项目
                    val dialog = CompanyProjectDialog(context)
                    dialog.setSelectData(laborListShitBean.projectData)
                        .initIntentData(groupIdBean.createBundleInner())
                        .setSureResult {
                            laborListShitBean.projectData.clear()
                            laborListShitBean.projectData.addAll(it)
                            changeViewStatus()
                            dialog.dismiss()
                        }
                        .show()
                }

                binding.rowLabor -> {
                    //劳务群，需要判断项目
                    if (laborListShitBean.projectData.size > 1 || laborListShitBean.projectData.getOrNull(0)?.isDefault() == false) {
                        val dialog = CompanyLaborListDialog(context)
                        // The picker gets the selected projects as well as the current group
                        // selection, so its choices can depend on the project filter.
                        dialog.setProject(laborListShitBean.projectData)
                            .setSelectData(laborListShitBean.laborData)
                            .initIntentData(groupIdBean.createBundleInner())
                            .setSureResult {
                                laborListShitBean.laborData.clear()
                                laborListShitBean.laborData.addAll(it)
                                changeViewStatus()
                                dialog.dismiss()
                            }
                            .show()
                    } else {
                        context.toastCommon("需要先选项目再选班组", false)
                    }
                }

                binding.rowWorkType -> {
                    //工种
                    val dialog = CompanyWorkTypeDialog(context)
                    dialog.setSelectData(laborListShitBean.workType)
                        .initIntentData(groupIdBean.createBundleInner())
                        .setSureResult {
                            laborListShitBean.workType.clear()
                            laborListShitBean.workType.addAll(it)
                            changeViewStatus()
                            dialog.dismiss()
                        }
                        .show()
                }

                binding.rowComment -> {
                    //评价
                    val dialog = CompanyCommentDialog(context)
                    dialog.setSelectData(laborListShitBean.comment)
                        .initIntentData(groupIdBean.createBundleInner())
                        .setSureResult {
                            laborListShitBean.comment.clear()
                            laborListShitBean.comment.addAll(it)
                            changeViewStatus()
                            dialog.dismiss()
                        }
                        .show()
                }

                // The single-choice rows (identity, entry status, sex, age, company status) each
                // build a fresh option list per click. Each option pairs a label with a fixed id,
                // and the default entry comes last.
                binding.rowIdentity -> {
                    //身份
                    commonShowDialog(
                        laborListShitBean.identity, "身份", listOf(
                            LaborListShitChildBean("工人", 1), LaborListShitChildBean("班组长", 2), LaborListShitChildBean.createDefault()
                        )
                    )
                }

                binding.rowEntrySituation -> {
                    //进场情况
                    commonShowDialog(
                        laborListShitBean.entrySituation, "进场情况", listOf(
                            LaborListShitChildBean("已进场", 2), LaborListShitChildBean("未进场", 1), LaborListShitChildBean.createDefault()
                        )
                    )
                }

                binding.rowSex -> {
                    //性别
                    commonShowDialog(
                        laborListShitBean.sex, "性别", listOf(
                            LaborListShitChildBean("男", 1), LaborListShitChildBean("女", 2), LaborListShitChildBean.createDefault()
                        )
                    )
                }

                binding.rowAge -> {
                    //年龄
                    commonShowDialog(
                        laborListShitBean.age, "年龄", listOf(
                            LaborListShitChildBean("已超龄", 2), LaborListShitChildBean("年龄正常", 1), LaborListShitChildBean("未达标", 3), LaborListShitChildBean.createDefault()
                        )
                    )
                }

                binding.rowCompany -> {
                    //公司
                    commonShowDialog(
                        laborListShitBean.companyStatus, "是否确认加入企业", listOf(
                            LaborListShitChildBean("已拒绝", 3),
                            LaborListShitChildBean("已确认", 2),
                            LaborListShitChildBean("待确认", 1),
                            LaborListShitChildBean.createDefault()
                        )
                    )
                }
            }
        }
    }

    /**
     * Marks as selected the option whose id matches the current value. It then writes the picked
     * id and name into select in place. Because select is a field object of laborListShitBean, the
     * change shows up in the shared state without reassigning anything. Mutating the options is
     * harmless, since callers create a new list on every click.
     */
    private fun commonShowDialog(
        select: LaborListShitChildBean, title: String, list: List<LaborListShitChildBean>
    ) {
        //重置选中
        list.forEach {
            it.setSelect(select.id == it.id)
        }

        showBottomSelectDialog(list, title = title) { _, item ->
            select.id = item.id
            select.name = item.name
            changeViewStatus()
        }
    }

    private fun <T : ListShitBean> showBottomSelectDialog(
        list: List<T>,
        title: String,
        clickItem: (clickId: Int, item: T) -> Unit,
    ) {
        // Builds the bottom-sheet picker. Each item shows its itemName and is marked and coloured
        // primary when isSelect() is true, and other items use the dark text colour. An item click
        // forwards its position and item to clickItem. Any click on the dialog's own view
        // dismisses it, and the dialog can also be cancelled by back press or an outside touch.
        SelectShitTitleMarkBottomSheetDialog.Builder<T>({ SelectShitTitleMarkBottomSheetDialog(context) })
            .setList(list)
            .setOnItemName { _, item -> item.itemName }
            .setOnItemSelect { _, item -> item.isSelect() }
            .setOnItemTextColor { pos, item ->
                ContextCompat.getColor(context, if (item.isSelect()) R.color.scaffold_primary else R.color.scaffold_text_high_dark)
            }.setOnClickItem { pos, item -> clickItem(pos, item) }.setTitleText(title).setCancelable(true).setCancelableOnTouchOutside(true)
            .setOnDialogViewClickListener { popUpView, view ->
                popUpView.dismissPopup()
            }.build()
            .show()
    }

    /**
     * Only the back button in the nav bar triggers close. This view does not dismiss or hide
     * itself.
     */
    fun setClose(close: (() -> Unit)) {
        binding.titleLayout.setOnNavbarLeftClickListener {
            //关闭
            close.invoke()
        }
    }

    /**
     * 传入数据选中
     */
    fun setSelectData(outer: LaborListShitBean? = null) {
        // A null argument is ignored and the current state is kept. Otherwise the given bean is
        // copied into the existing state object rather than replacing it.
        outer ?: return
        laborListShitBean.copy(outer)
        changeViewStatus()
    }

    /**
     * Redraws every row from laborListShitBean. Call it after any change to the state, or the rows
     * keep showing stale text and delete icons. Multi-select rows get a count suffix;
     * single-choice rows show just the chosen name.
     */
    private fun changeViewStatus() {
        setViewListData(laborListShitBean.projectData, binding.rowProject, "项目")
        setViewListData(laborListShitBean.laborData, binding.rowLabor, "班组")
        setViewListData(laborListShitBean.workType, binding.rowWorkType, "工种")

        setViewListData(laborListShitBean.identity, binding.rowIdentity)
        setViewListData(laborListShitBean.entrySituation, binding.rowEntrySituation)
        setViewListData(laborListShitBean.sex, binding.rowSex)
        setViewListData(laborListShitBean.age, binding.rowAge)
        setViewListData(laborListShitBean.companyStatus, binding.rowCompany)

        setViewListData(laborListShitBean.comment, binding.rowComment, "评价")
    }

    private fun setViewListData(
        list: List<ListShitBean>, view: ScaffoldTitleRowWithTextDelLayout, suffix: String = ""
    ) {
        val showDelIcon: Boolean
        // For example, an empty list shows "全部" with no delete icon. A single default entry shows
        // the default's name with no icon, and a single real entry shows its name with the icon.
        // Three projects give "已选3个项目" with the icon.
        val txt = if (list.size <= 1) {
            showDelIcon = !(list.getOrNull(0)?.isDefault() ?: true)
            list.getOrNull(0)?.itemName ?: "全部"
        } else {
            showDelIcon = true
            "已选" + list.size + "个" + suffix
        }

        view.setContentTxt(txt)
        view.setShowDelIcon(showDelIcon)
    }

    /**
     * The single-choice overload only updates the row text. It never calls setShowDelIcon, so
     * those rows keep whatever delete-icon state their layout gives them.
     */
    private fun setViewListData(
        data: ListShitBean, view: ScaffoldTitleRowWithTextDelLayout
    ) {
        view.setContentTxt(data.itemName)
    }
}
