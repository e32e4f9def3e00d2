/*
 * Holds the blacklist filter lists, each starting with one default item, and copies one filter
 * into another.
 */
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
 * 用 [source] 的筛选条件覆盖 [target]
 */
fun copy(target: LaborBlackListShitBean, source: LaborBlackListShitBean) {
    // Only the lists' contents are replaced; the item objects themselves are shared by both beans.
    target.identity.clear()
    target.identity.addAll(source.identity)
    target.comment.clear()
    target.comment.addAll(source.comment)
}
