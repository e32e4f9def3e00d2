/*
 * Holds a mutable list of recruitment posts. Each post has an id, title, description, review and
 * pinning codes, and full and expired flags, all of which stay null when absent.
 */
package com.torlanex.workerimpl.bean.dto.resp

/**
 * 我发布的招工列表。
 */
class SelfJobListData {

    var list: MutableList<Project>? = null

    /**
     * approval_status：0、5、6 审核中，1、3 正常，其他为审核未通过；operate_stick_status：0、4 可置顶，1、2 置顶中，3 已暂停。
     */
    class Project {
        var pid: Long? = null
        var pro_title: String? = null
        var pro_description: String? = null
        var approval_status: Int? = null
        var operate_stick_status: Int? = null
        var is_full: Boolean? = null
        var is_expired: Boolean? = null
    }
}
