/*
 * Describes one approver or CC recipient of a flow node. Every field is nullable, and strJson
 * turns the whole bean into JSON with a new Gson.
 */
package com.jz.workspace.ui.approval.bean

import com.google.gson.Gson
import java.io.Serializable

/**
 * 节点的审核人/抄送人：[type] 见 ApprovalProcessConstant.APPROVE_PROCESSOR_CROWDS_*，
 * 成员或角色时 [target_id] 为其 id
 */
data class ProcessCrowdsBean(
    var type: Int? = null,
    var target_id: Long? = null,
    var target_name: String? = null,
    var avatar: String? = null,
    /** 成员/角色已被删除 */
    var deleted: Boolean? = null,
) : Serializable {
    fun strJson(): String = Gson().toJson(this)
}
