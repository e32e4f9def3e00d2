package com.jz.workspace.ui.approval.bean

import java.io.Serializable

/**
 * 流程设置节点配置
 */
data class ProcessSettingBean(
    //跳过重复审批人
    var skip_duplicate_user: Int? = 0,

    //审批人遇申请人自动审批
    var creator_is_approver_auto_pass: Boolean? = false,

    //开启审批人加签功能
    var allow_add_approver: Boolean? = false,

    // 找不到审批人时的处理方式
    var not_found_approver: Int? = 1,

    // 电子签章配置
    var use_sign_url: Int =0,

    //审批发起通知
    var creator_approve_notice: Boolean? = false,

    // 可撤回申请
    var allow_withdraw: List<Int>? = null
) : Serializable
