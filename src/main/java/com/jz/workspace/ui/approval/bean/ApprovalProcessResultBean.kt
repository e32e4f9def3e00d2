/*
 * Holds an approval flow's nodes, settings and setup flags, with every field nullable.
 */
package com.jz.workspace.ui.approval.bean

import java.io.Serializable

/**
 * is_oa is an Int, unlike the two Boolean flags.
 */
data class ApprovalProcessResultBean(
    var nodes: MutableList<ProcessNodeBean>? = null, // 审批节点
    var setting: ProcessSettingBean? = null, // 流程设置
    var have_set: Boolean? = null, // 审批流是否已设置
    var is_multi_branch: Boolean? = null, // 是否多分支
    var is_oa: Int? = null // 是否oa审批
): Serializable
