/*
 * Payload for saving an approval flow. The adjacency matrix stays a raw Gson JsonArray next to the
 * node list.
 */
package com.jz.workspace.ui.approval.bean

import com.google.gson.JsonArray

/**
 * 保存审批流程：节点、节点的邻接矩阵和高级设置
 */
class ApprovalProcessCommitBean {
    var model_type: String? = null
    var setting: ProcessSettingBean? = null
    /** 节点是否改动过 */
    var nodes_changed: Boolean = false
    /** 是否已配置流程 */
    var have_set: Boolean = false
    var nodes: List<ProcessNodeBean>? = null
    var adjacency_matrix: JsonArray? = null
}
