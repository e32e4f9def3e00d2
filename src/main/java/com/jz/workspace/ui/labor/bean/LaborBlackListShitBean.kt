package com.jz.workspace.ui.labor.bean

import java.io.Serializable

/**
 * 企业黑名单的筛选条件：身份、评价标签（多选）
 */
class LaborBlackListShitBean : Serializable {
    val identity: MutableList<LaborListShitChildBean> = mutableListOf(LaborListShitChildBean.createDefault())
    val comment: MutableList<LaborListShitChildBean> = mutableListOf(LaborListShitChildBean.createDefault())
}

/**
 * 用 [other] 的筛选条件覆盖当前的
 */
fun LaborBlackListShitBean.copy(other: LaborBlackListShitBean) {
    identity.clear()
    identity.addAll(other.identity)
    comment.clear()
    comment.addAll(other.comment)
}
