package com.jz.workspace.ui.labor.bean

import com.jz.workspace.ui.companystructure.bean.CompanyUserBean
import java.io.Serializable

/**
 * 进场限制校验的结果：触发了年龄、项目数、黑名单限制的工人，以及各自的限制设置
 */
data class LaborWarningDataBean(
    var age_limit: AgeLimitBean? = null,
    var age_max_limit_man_workers: List<CompanyUserBean>? = null,
    var age_max_limit_woman_workers: List<CompanyUserBean>? = null,
    var age_min_limit_workers: List<CompanyUserBean>? = null,
    var project_limit: ProjectLimitBean? = null,
    var project_limit_workers: List<CompanyUserBean>? = null,
    var blacklist_worker_enter_limit: LimitBean? = null,
    var blacklist_workers: List<CompanyUserBean>? = null,
) : Serializable {

    /** 年龄限制；notify_way 1 提醒，2 禁止 */
    data class AgeLimitBean(
        var notify_way: Int? = null,
        var man_max_age: Int? = null,
        var woman_max_age: Int? = null,
        var min_age: Int? = null,
    ) : Serializable

    /** 同时在场项目数限制 */
    data class ProjectLimitBean(
        var notify_way: Int? = null,
        var allow_enter_project_count: Int? = null,
    ) : Serializable

    /** 黑名单限制 */
    data class LimitBean(
        var notify_way: Int? = null,
    ) : Serializable
}

/**
 * 进场限制校验的返回
 */
data class LaborWarningBean(
    var warning: LaborWarningDataBean? = null,
) : Serializable
