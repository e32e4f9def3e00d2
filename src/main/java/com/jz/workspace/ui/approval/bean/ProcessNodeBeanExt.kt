/*
 * Turns a flow node and its crowds into display values: name, icon, joined approver names and a
 * head picture. Names fall back to defaults: a CC node is 抄送人, any other node 审批人. Manager and
 * project-manager crowds without a name take an entry from DEFAULT_SHOW_NAME. Head pictures are
 * returned as Any: a String of text or an Int drawable id.
 */
package com.jz.workspace.ui.approval.bean

import com.torlanex.workspaceimpl.R

/**
 * 节点名称，为空时用默认名称：审核人节点“审批人”，抄送人节点“抄送人”
 */
fun ProcessNodeBean?.getNodeName(): String {
    val name = this?.name
    // Blank counts as missing, so a name made only of spaces also gets the default, and a null
    // node gets 审批人.
    return if (name.isNullOrBlank()) defaultNodeName() else name
}

private fun ProcessNodeBean?.defaultNodeName(): String = if (this?.n_type == ApprovalProcessConstant.APPROVE_TYPE_CC) "抄送人" else "审批人"

/**
 * 名称为空的节点填上默认名称
 */
fun ProcessNodeBean.initDefaultName() {
    if (name.isNullOrBlank()) {
        name = defaultNodeName()
    }
}

/**
 * 节点图标
 */
fun ProcessNodeBean.getNodeSrc(): Int {
    return if (n_type == ApprovalProcessConstant.APPROVE_TYPE_CC) R.drawable.workspace_approval_node_cc else R.drawable.workspace_approval_node_approve
}

/**
 * 节点的审核人/抄送人名称，用“、”连接
 */
fun ProcessNodeBean.getApproveUserNameStr(): String {
    return processor_crowds?.joinToString("、") { it.targetNameStr() } ?: ""
}

/**
 * 节点头像：第一个审核人/抄送人的头像（文字或本地图片）；人数多于一人时显示人数
 */
fun ProcessNodeBean.getApproveUserHeadPic(): Any {
    val crowds = processor_crowds.orEmpty()
    // Two or more crowds show their count instead; for example, three approvers give "3".
    if (crowds.size > 1) return crowds.size.toString()
    return crowds.firstOrNull()?.getProcessCrowdsBeanHeadPic() ?: ""
}

/**
 * 显示的名称；主管、项目经理等没有名称时用默认名称
 */
fun ProcessCrowdsBean.targetNameStr(): String {
    if (!target_name.isNullOrEmpty()) return target_name!!
    // Manager levels 1 to 5 map to indexes 1 to 5 and the project manager to index 6. Any other
    // type without a name shows as empty.
    return when (type) {
        ApprovalProcessConstant.APPROVE_PROCESSOR_CROWDS_MANAGER_LEVEL_1 -> ApprovalProcessConstant.DEFAULT_SHOW_NAME[1]
        ApprovalProcessConstant.APPROVE_PROCESSOR_CROWDS_MANAGER_LEVEL_2 -> ApprovalProcessConstant.DEFAULT_SHOW_NAME[2]
        ApprovalProcessConstant.APPROVE_PROCESSOR_CROWDS_MANAGER_LEVEL_3 -> ApprovalProcessConstant.DEFAULT_SHOW_NAME[3]
        ApprovalProcessConstant.APPROVE_PROCESSOR_CROWDS_MANAGER_LEVEL_4 -> ApprovalProcessConstant.DEFAULT_SHOW_NAME[4]
        ApprovalProcessConstant.APPROVE_PROCESSOR_CROWDS_MANAGER_LEVEL_5 -> ApprovalProcessConstant.DEFAULT_SHOW_NAME[5]
        ApprovalProcessConstant.APPROVE_PROCESSOR_CROWDS_PROJECT_MANAGER -> ApprovalProcessConstant.DEFAULT_SHOW_NAME[6]
        else -> ""
    }
}

/**
 * 头像：成员显示名字（String），其余（角色、主管等）显示本地图标（Int）
 */
fun ProcessCrowdsBean.getProcessCrowdsBeanHeadPic(): Any {
    return if (type == ApprovalProcessConstant.APPROVE_PROCESSOR_CROWDS_USER) targetNameStr()
    else R.drawable.workspace_approval_crowd_role
}
