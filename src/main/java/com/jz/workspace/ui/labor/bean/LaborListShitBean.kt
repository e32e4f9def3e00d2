/*
 * Holds every filter of the labor list: four multi-choice lists and five single choices, all
 * starting at the default item, plus an extension that overwrites one set of filters with another.
 */
package com.jz.workspace.ui.labor.bean

import java.io.Serializable

/**
 * 企业劳务库的筛选条件；多选项默认只有“全部”
 */
class LaborListShitBean : Serializable {
    /** 项目 */
    val projectData: MutableList<LaborListShitChildBean> = mutableListOf(LaborListShitChildBean.createDefault())

    /** 班组 */
    val laborData: MutableList<LaborGroupListShitChildBean> = mutableListOf(LaborGroupListShitChildBean.createDefault())

    /** 工种 */
    val workType: MutableList<LaborListShitChildBean> = mutableListOf(LaborListShitChildBean.createDefault())

    /** 评价 */
    val comment: MutableList<LaborListShitChildBean> = mutableListOf(LaborListShitChildBean.createDefault())

    /** 身份 */
    var identity: LaborListShitChildBean = LaborListShitChildBean.createDefault()

    /** 进场情况 */
    var entrySituation: LaborListShitChildBean = LaborListShitChildBean.createDefault()

    /** 性别 */
    var sex: LaborListShitChildBean = LaborListShitChildBean.createDefault()

    /** 年龄 */
    var age: LaborListShitChildBean = LaborListShitChildBean.createDefault()

    /** 是否确认加入企业 */
    var companyStatus: LaborListShitChildBean = LaborListShitChildBean.createDefault()
}

/**
 * 用 [other] 的筛选条件覆盖当前的
 */
fun LaborListShitBean.copy(other: LaborListShitBean) {
    // The lists receive the other bean's items, so each list entry is the same object in both
    // beans.
    projectData.clear()
    projectData.addAll(other.projectData)
    laborData.clear()
    laborData.addAll(other.laborData)
    workType.clear()
    workType.addAll(other.workType)
    comment.clear()
    comment.addAll(other.comment)
    // Single choices are rebuilt from name and id alone, so later changes to one bean's
    // single-choice objects do not reach the other bean.
    identity = LaborListShitChildBean(other.identity.name, other.identity.id)
    entrySituation = LaborListShitChildBean(other.entrySituation.name, other.entrySituation.id)
    sex = LaborListShitChildBean(other.sex.name, other.sex.id)
    age = LaborListShitChildBean(other.age.name, other.age.id)
    companyStatus = LaborListShitChildBean(other.companyStatus.name, other.companyStatus.id)
}
