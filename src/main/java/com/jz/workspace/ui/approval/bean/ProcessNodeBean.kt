package com.jz.workspace.ui.approval.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * [n_type] 节点类别 0 审核人节点 1 抄送人节点
 * [name] 节点名称
 * [num] 节点序号
 * [processor_type] 节点审核人类型 0 成员 1 角色
 * [approve_method] 节点审核方式 1 或签 2 会签 3 依次审核
 * [no_check] 审核人为自己,是否跳过, true 跳过 false 不跳过
 * [processor_crowds] 审核人/抄送人
 * [is_open_rollback] 是否开启审批回退 1 开启 2 不开启
 * [is_open_transfer] 是否开启审核转交 1 开启 2 不开启
 * [rollback_rule] 回退规则
 * [transfer_rule] 转交规则
 */
data class ProcessNodeBean(
    var n_type : Int? = 0,
    var name:String? = null,
    var num:Int? = 0,
    var processor_type : Int? = 0,
    var approve_method: Int? = 0,
    var no_check: Boolean? = false,
    var processor_crowds : MutableList<ProcessCrowdsBean>? = null,
    @SerializedName("is_open_rollback") var isOpenRollback : Int? = if (n_type == null || n_type != ApprovalProcessConstant.APPROVE_TYPE_APPROVAL){2}else{1},
    @SerializedName("is_open_transfer") var isOpenTransfer : Int? = 2,
    @SerializedName("rollback_rule") var callback: ProcessCallbackBean? = if (n_type == null || n_type != ApprovalProcessConstant.APPROVE_TYPE_APPROVAL){null}else{ProcessCallbackBean()},
    @SerializedName("transfer_rule") var referral: ProcessReferralBean? = null,
): Serializable
