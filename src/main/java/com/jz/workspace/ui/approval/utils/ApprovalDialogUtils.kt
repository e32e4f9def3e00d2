/*
 * Builds and shows the bottom-sheet pickers for editing approval processes and worker management.
 * Every public function follows one pattern: it gives a ListCloseableTitleBottomSheetDialog
 * builder a list and a label function, attaches a click handler, builds the dialog, shows it, then
 * passes it to VdsAgent. Most handlers only pass the tapped position or item to the caller's
 * lambda. The manager-level and approval-method pickers first write the choice into the given
 * ProcessNodeBean and then call block, so the caller should read the result from the node.
 */
package com.jz.workspace.ui.approval.utils

import android.content.Context
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torlanex.scaffold.popup.bottomsheet.ListCloseableTitleBottomSheetDialog
import com.jz.workspace.ui.approval.bean.ApprovalProcessConstant
import com.jz.workspace.ui.approval.bean.ProcessCrowdsBean
import com.jz.workspace.ui.approval.bean.ProcessNodeBean
import com.jz.workspace.ui.approval.viewmodel.ApprovalProcessSetViewModel
import com.jz.workspace.ui.company.bean.RoleBean

/**
 * 审批相关弹框
 */
object ApprovalDialogUtils {

    /**
     * 创建节点弹框
     */
    fun addNodeDialog(context: Context, block: (type: Int) -> Unit) {
        // List order sets the positions in the click handler below: 0 is the approver node and 1
        // is the carbon-copy node.
        val list = listOf("审批人", "抄送人")
        val dialog = ListCloseableTitleBottomSheetDialog.Builder {
            ListCloseableTitleBottomSheetDialog<String>(context)
        }
            .setList(list)
            .setOnItemName { _, item -> item }
            .setOnClickItem { pos, item ->
                // 0：审批人节点(1)，1：抄送人节点(2)
                when (pos) {
                   // Any position other than 0 or 1 calls nothing, but only two items are offered.
                   0->block(ApprovalProcessConstant.APPROVE_TYPE_APPROVAL)
                    1->block(ApprovalProcessConstant.APPROVE_TYPE_CC)
                }
            }
            .setTitleText("选择节点类型")
            .build()
        dialog.show()
        // Every dialog here passes itself to the GrowingIO agent right after show().
        VdsAgent.showDialog(dialog)
    }

    /**
     * 更多弹框
     */
    fun moreLaborManageDialog(context: Context, list: List<String>, block: (pos: Int) -> Unit) {
        // No title is set, and the callback gets only the index, so the caller must map it back to
        // its own list.
        val dialog = ListCloseableTitleBottomSheetDialog.Builder {
            ListCloseableTitleBottomSheetDialog<String>(context)
        }
            .setList(list)
            .setOnItemName { _, item -> item }
            .setOnClickItem { pos, _ -> block(pos) }
            .build()
        dialog.show()
        VdsAgent.showDialog(dialog)
    }

    /**
     * 工人管理-更多弹框
     */
    fun moreLaborDetailMoreDialog(context: Context, block: (pos: Int) -> Unit) {
        // The callback gets an index into this fixed order, so reordering or inserting labels
        // changes what each caller branch means.
        val list = listOf("修改", "新增子班组", "工人退场", "删除/移除")
        val dialog = ListCloseableTitleBottomSheetDialog.Builder {
            ListCloseableTitleBottomSheetDialog<String>(context)
        }
            .setList(list)
            .setOnItemName { _, item -> item }
            .setOnClickItem { pos, _ -> block(pos) }
            .build()
        dialog.show()
        VdsAgent.showDialog(dialog)
    }

    /**
     * 选择处理人类型
     */
    fun selectProcessorTypeDialog(
        context: Context,
        node: ProcessNodeBean,
        list: List<Pair<String, Int>>,
        block: (pos: Int) -> Unit
    ) {

        // Approver and carbon-copy nodes get their own title, and any other node type gets an
        // empty title.
        val title = when (node.n_type)
        {
            ApprovalProcessConstant.APPROVE_TYPE_APPROVAL->"选择审批人"
            ApprovalProcessConstant.APPROVE_TYPE_CC->"选择抄送人"
            else->""
        }
        // Each pair's first value is the label, but block receives only the position, not the
        // pair's Int.
        val dialog = ListCloseableTitleBottomSheetDialog.Builder {
            ListCloseableTitleBottomSheetDialog<Pair<String, Int>>(context)
        }
            .setList(list)
            .setOnItemName { _, item -> item.first }
            .setOnClickItem { pos, _ ->
                block(pos)
            }
            .setTitleText(title)
            .build()
        dialog.show()
        VdsAgent.showDialog(dialog)
    }

    /**
     * 选择角色
     */
    fun selectRoleDialog(
        context: Context,
        node: ProcessNodeBean,
        roleList: List<RoleBean>,
        block: (role: RoleBean) -> Unit
    ) {
        // A role with a null name is listed with an empty label, and block receives roleList[pos],
        // which is the same object as the tapped item.
        val dialog = ListCloseableTitleBottomSheetDialog.Builder {
            ListCloseableTitleBottomSheetDialog<RoleBean>(context)
        }
            .setList(roleList)
            .setOnItemName { _, item -> item.name ?: "" }
            .setOnClickItem { pos, _ ->
                block(roleList[pos])
            }
            .setTitleText("选择角色")
            .build()
        dialog.show()
        VdsAgent.showDialog(dialog)
    }

    /**
     * 主管层级
     */
    fun selectManagerDialog(context: Context, node: ProcessNodeBean, block: () -> Unit) {
        // The same list both feeds the dialog and is indexed on click, so pos always matches the
        // label shown. Each pair holds a label and the crowd type stored for it.
        val listManagerStr = ApprovalProcessSetViewModel.getListManagerStr()

        // Tapping position pos makes that manager level the node's only crowd. block runs afterwards.
        val dialog = ListCloseableTitleBottomSheetDialog.Builder {
            ListCloseableTitleBottomSheetDialog<Pair<String, Int>>(context)
        }
            .setList(listManagerStr)
            .setOnItemName { _, item -> item.first }
            .setOnClickItem { pos, _ ->
                node.processor_crowds =
                    mutableListOf(ProcessCrowdsBean(type = listManagerStr[pos].second, target_name = listManagerStr[pos].first))
                // block runs after the node is updated, so the caller's refresh sees the new
                // crowd.
                block()
            }
            .setTitleText("选择主管层级")
            .build()
        dialog.show()
        VdsAgent.showDialog(dialog)
    }

    /**
     * 显示多人审批方式
     */
    fun showNodeApprovalMethod(context: Context, node: ProcessNodeBean, block: () -> Unit) {

        // Nodes whose processor type is the role-crowd type get the role-specific method list, and
        // all other nodes get the general list.
        val list =
            if (node.processor_type == ApprovalProcessConstant.APPROVE_PROCESSOR_CROWDS_ROLE) ApprovalProcessSetViewModel.getNodeApprovalRoleMethod() else ApprovalProcessSetViewModel.getNodeApprovalMethod()

        val dialog = ListCloseableTitleBottomSheetDialog.Builder {
            ListCloseableTitleBottomSheetDialog<Pair<String, Int>>(context)
        }
            .setList(list)
            .setOnItemName { _, item -> item.first }
            .setOnClickItem { pos, _ ->
                node.approve_method =
                    list[pos].second
                // For example, tapping the second entry stores list[1].second in approve_method
                // before block runs.
                block()
            }
            .setTitleText("选择多人审批类型")
            .build()
        dialog.show()
        VdsAgent.showDialog(dialog)
    }

    /**
     * Returns a new bean when newBean is true or crowds is empty. Otherwise it returns the first
     * element itself, not a copy, so edits to it change that list entry. For example, with newBean
     * false and crowds [a, b], it returns a.
     */
    private fun loadProcessCrowdsBean(
        newBean: Boolean = false,
        crowds: MutableList<ProcessCrowdsBean>
    ): ProcessCrowdsBean {
        val value: ProcessCrowdsBean = if (newBean) {
            ProcessCrowdsBean()
        } else {
            if (crowds.isNotEmpty()) {
                crowds[0]
            } else {
                ProcessCrowdsBean()
            }
        }
        return value
    }


    /**
     * 选择退回节点类型
     */
    fun selectRegressionType(
        context: Context,
        preList: List<ProcessNodeBean>? = null,
        block: (pair: Pair<Int, String>) -> Unit
    ) {
        // Three fixed options, each pairing a regression type constant with its label. block
        // receives the whole tapped pair.
        val list = mutableListOf<Pair<Int, String>>()
        list.add(Pair(ApprovalProcessConstant.APPROVE_REGRESSION_TYPE_PRE, "上一节点"))
        list.add(Pair(ApprovalProcessConstant.APPROVE_REGRESSION_TYPE_FIRST, "第一审批节点"))
        list.add(Pair(ApprovalProcessConstant.APPROVE_REGRESSION_TYPE_SELECT, "指定节点"))


        val dialog = ListCloseableTitleBottomSheetDialog.Builder {
            ListCloseableTitleBottomSheetDialog<Pair<Int, String>>(context)
        }
            .setList(list)
            .setOnItemName { _, item -> item.second }
            .setOnClickItem { _, item ->
                block(item)
            }
            .setTitleText("选择可退回的节点")
            .setCancelable(true)
            .setCancelableOnTouchOutside(true)
            .build()
        dialog.show()
        VdsAgent.showDialog(dialog)
    }

    /**
     * 选择退回节点选择
     */
    fun selectRegressionNode(
        context: Context,
        list: MutableList<ProcessNodeBean>? = null,
        block: (pair: ProcessNodeBean) -> Unit
    ) {
        // 只保留审批人节点
        val checkProcessNodes = list?.filter {
            // Nodes of any other type, such as carbon-copy nodes, are dropped.
            it.n_type == ApprovalProcessConstant.APPROVE_TYPE_APPROVAL
        }
        // A null list, or one with no approver nodes, returns without showing anything and never
        // calls block.
        if (checkProcessNodes.isNullOrEmpty()) return

        val dialog = ListCloseableTitleBottomSheetDialog.Builder {
            ListCloseableTitleBottomSheetDialog<ProcessNodeBean>(context)
        }
            .setList(checkProcessNodes)
            .setOnItemName { _, item -> item.name ?: "" }
            .setOnClickItem { _, item ->
                block(item)
            }
            .setTitleText("选择可退回的节点")
            .setCancelable(true)
            .setCancelableOnTouchOutside(true)
            .build()
        // Tapping outside the sheet dismisses it without calling block.
        dialog.show()
        VdsAgent.showDialog(dialog)
    }
}
