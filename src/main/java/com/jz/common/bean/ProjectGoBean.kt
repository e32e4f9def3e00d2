/*
 * Describes one project under a company, with its type and member count. marked starts false, and
 * the two annotated fields map snake_case JSON keys onto camelCase properties.
 */
package com.jz.common.bean

import com.google.gson.annotations.SerializedName

/**
 * 企业下的项目
 */
class ProjectGoBean {
    var id: Int? = null
    var name: String? = null

    /** 是否已收藏 */
    var marked: Boolean = false

    @SerializedName("type_info")
    var typeInfo: TypeInfo? = null

    @SerializedName("project_member_num")
    var projectMemberNum: Int? = null

    class TypeInfo {
        var id: Int? = null
        var name: String? = null
    }
}
