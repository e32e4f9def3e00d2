/*
 * Pairs a node scope with a node type, both kept under server field names.
 */
package com.jz.workspace.ui.approval.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * When unset, scope is 1 (all nodes) and type is 3 (countersign).
 */
data class ProcessCallbackBean(
    @SerializedName("is_global")
    var type: Int? = ApprovalProcessConstant.NODE_TYPE_ALL,
    @SerializedName("select_node_type")
    var nodeType: Int? = ApprovalProcessConstant.APPROVE_TYPE_COUNTERSIGN,
) : Serializable
