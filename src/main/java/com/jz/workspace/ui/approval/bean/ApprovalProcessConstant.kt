/*
 * Defines the integer codes for approval process settings: who handles a node, when undo is
 * allowed, the sign mode, rejection and rollback targets, node kinds, node scope, the auto-approve
 * switch, and labor-group actions and operations. Each group starts again at 1, so a value only
 * has meaning together with the field it belongs to.
 */
package com.jz.workspace.ui.approval.bean

object ApprovalProcessConstant {
    // 审批执行人
    const val APPROVE_PROCESSOR_CROWDS_USER = 1
    // 角色
    const val APPROVE_PROCESSOR_CROWDS_ROLE = 2
    // 项目经理
    const val APPROVE_PROCESSOR_CROWDS_PROJECT_MANAGER = 3
    // 直接主管
    const val APPROVE_PROCESSOR_CROWDS_MANAGER_LEVEL_1 = 4
    // 第二级主管
    const val APPROVE_PROCESSOR_CROWDS_MANAGER_LEVEL_2 = 5
    // 第三级主管
    const val APPROVE_PROCESSOR_CROWDS_MANAGER_LEVEL_3 = 6
    // 审批流负责人
    const val APPROVE_PROCESSOR_CROWDS_MANAGER = 7
    // 第4级主管
    const val APPROVE_PROCESSOR_CROWDS_MANAGER_LEVEL_4 = 8
    // 第5级主管
    const val APPROVE_PROCESSOR_CROWDS_MANAGER_LEVEL_5 = 9
    // 各级主管：直接主管、第2级主管、第3级主管、第4级主管、第5级主管
    val MANAGER_SHOW = arrayOf(ApprovalProcessConstant.APPROVE_PROCESSOR_CROWDS_MANAGER_LEVEL_1,
        ApprovalProcessConstant.APPROVE_PROCESSOR_CROWDS_MANAGER_LEVEL_2,
        ApprovalProcessConstant.APPROVE_PROCESSOR_CROWDS_MANAGER_LEVEL_3,
        ApprovalProcessConstant.APPROVE_PROCESSOR_CROWDS_MANAGER_LEVEL_4,
        ApprovalProcessConstant.APPROVE_PROCESSOR_CROWDS_MANAGER_LEVEL_5)
    /**
     * MANAGER_SHOW above holds codes 4, 5, 6, 8 and 9 and skips 7, the flow owner. These seven
     * labels are approver, the five manager levels, then project manager, which is not the order
     * of the processor codes, so look them up by position rather than by code.
     */
    val DEFAULT_SHOW_NAME = arrayOf("审批人", "直接主管", "第2级主管", "第3级主管", "第4级主管", "第5级主管", "项目经理")

    // 不可撤销节点
    const val APPROVE_QUASH_NOT_START = 1 // 审批未开始
    const val APPROVE_QUASH_NOT_DONE = 2 // 审批未完成
    const val APPROVE_QUASH_ALL = 3 // 全部可撤销

    // 节点审批方式
    const val APPROVE_METHOD_SEQUENCE_TAB = 1 // 依次审批
    const val APPROVE_METHOD_JOINTLY_SIGN = 2 // 会签（所有人）
    const val APPROVE_METHOD_OR_SIGN = 3 // 或签（一人通过/拒绝）

    // 驳回规则
    const val APPROVE_REFERRAL_USER = 1 // 驳回上个节点具体成员
    const val APPROVE_REFERRAL_ROLE = 2 // 驳回上个节点的部门
    const val APPROVE_REFERRAL_DEPARTMENT = 3 // 驳回指定节点

    // 回退规则
    const val APPROVE_REGRESSION_TYPE_PRE = 1 // 上个节点
    const val APPROVE_REGRESSION_TYPE_FIRST = 2 // 第一个审批节点
    const val APPROVE_REGRESSION_TYPE_SELECT = 3 // 指定节点

    // 节点类型
    const val APPROVE_TYPE_APPROVAL = 1 // 审批节点
    const val APPROVE_TYPE_CC = 2 // 抄送节点
    const val APPROVE_TYPE_COUNTERSIGN = 3 // 加签节点
    const val APPROVE_TYPE_COMMENT = 4 // 知会节点
    const val APPROVE_TYPE_START_NODE = 5 // 开始节点
    const val APPROVE_TYPE_RECALL_NODE = 6 // 撤销节点
    const val APPROVE_TYPE_TRANSFEROR_NODE = 7 // 转交节点

    // 节点选取类型
    const val NODE_TYPE_ALL = 1 //所有节点
    /**
     * Scope 1 is the default for ProcessCallbackBean.type.
     */
    const val NODE_TYPE_CURRENT = 2 //当前节点

    // 节点开关 自动审批
    const val NODE_SWITCH_YES = 1 // 开启
    /**
     * Off is 2, not 0, so a zero or missing value matches neither switch state.
     */
    const val NODE_SWITCH_NO = 2 // 关闭

    // 劳务班组 模块设置弹窗选择操作类型 1进组通知，2进组审批，3退场评价，4清理劳务人员
    const val LABOR_GROUP_DETAIL_MORE_NOTIFY = 1 // 进组通知
    const val LABOR_GROUP_DETAIL_MORE_ADD = 2 // 进组审批
    const val LABOR_GROUP_DETAIL_MORE_EXIT = 3 // 退场评价
    const val LABOR_GROUP_DETAIL_MORE_DELETE = 4 // 清理劳务人员

    // 操作类型
    const val OPERATION_TYPE_WORKER_JOIN = 1  // 劳务人员进场
    /**
     * These operation codes use the same values as the labor-group action codes 1 to 4 but name
     * different actions, so keep the two sets apart.
     */
    const val OPERATION_TYPE_GROUP_JOIN = 2 // 班组组长进场
    const val OPERATION_TYPE_WORKER_EXIT = 3 // 退场
    const val OPERATION_TYPE_EVALUATE = 4 // 评价
}
