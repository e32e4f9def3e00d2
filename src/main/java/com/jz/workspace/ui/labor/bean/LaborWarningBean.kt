/*
 * Extension checks on LaborWarningDataBean that decide whether the age, project and blacklist
 * warnings hold any data and which reminder level applies. Each category is tested on its own, and
 * the combined checks join them with AND or OR. A notify_way of 2 means a strong reminder and 1
 * means an ordinary one. A missing limit counts as 0, so it matches neither. A reminder fires only
 * when that category has at least one non-empty worker list.
 */
package com.jz.workspace.ui.labor.bean

//是否没有数据
fun LaborWarningDataBean?.isAgeNull() = if (this == null) true
else age_limit == null && age_max_limit_man_workers.isNullOrEmpty()
        && age_max_limit_woman_workers.isNullOrEmpty()
        && age_min_limit_workers.isNullOrEmpty()

/**
 * The project part counts as empty only when both the limit and the worker list are absent or
 * empty.
 */
fun LaborWarningDataBean?.isProjectNull() = if (this == null) true
else project_limit == null && project_limit_workers.isNullOrEmpty()

fun LaborWarningDataBean?.isBlackListNull() = if (this == null) true
else blacklist_workers.isNullOrEmpty() && blacklist_worker_enter_limit == null

/**
 * A null bean gives true, because each nullable-receiver check returns true on null.
 */
fun LaborWarningDataBean?.isNull() =
    isAgeNull() && isProjectNull() && isBlackListNull()

//是否有强提醒场景
fun LaborWarningDataBean.isAgeStrongNotice() =
    (age_limit?.notify_way ?: 0) == 2
            && !(age_max_limit_man_workers.isNullOrEmpty()
            && age_max_limit_woman_workers.isNullOrEmpty()
            && age_min_limit_workers.isNullOrEmpty())

/**
 * For example, notify_way 2 with workers [a] gives true, while notify_way 2 with an empty list
 * gives false.
 */
fun LaborWarningDataBean.isProjectStrongNotice() =
    (project_limit?.notify_way ?: 0) == 2
            && !project_limit_workers.isNullOrEmpty()

fun LaborWarningDataBean.isBlackListStrongNotice() =
    (blacklist_worker_enter_limit?.notify_way ?: 0) == 2
            && !blacklist_workers.isNullOrEmpty()

/**
 * True if any one category needs a strong reminder.
 */
fun LaborWarningDataBean.isHasNotifyWayStrong() =
    isAgeStrongNotice() || isProjectStrongNotice() || isBlackListStrongNotice()

//是否需要进行普通提醒
fun LaborWarningDataBean.isAgeNoticeWay() =
    (age_limit?.notify_way ?: 0) == 1
            && !(age_max_limit_man_workers.isNullOrEmpty()
            && age_max_limit_woman_workers.isNullOrEmpty()
            && age_min_limit_workers.isNullOrEmpty())

fun LaborWarningDataBean.isProjectNoticeWay() =
    (project_limit?.notify_way ?: 0) == 1
            && !project_limit_workers.isNullOrEmpty()

fun LaborWarningDataBean.isBlackListNoticeWay() =
    (blacklist_worker_enter_limit?.notify_way ?: 0) == 1
            && !blacklist_workers.isNullOrEmpty()

/**
 * This is checked apart from isHasNotifyWayStrong, because one category can be strong while
 * another is ordinary.
 */
fun LaborWarningDataBean.isHasNotifyWay() =
    isAgeNoticeWay() || isProjectNoticeWay() || isBlackListNoticeWay()
