/*
 * Groups a project-status list item with the request types that send a new sort order. The list
 * item can appear both as a selectable type and as a unit entry, and it reads its name and status
 * from its own fields.
 */
package com.jz.workspace.bean.req

import com.torlanex.scaffold.popup.bottomsheet.selecttype.bean.SelectTypeBean
import com.jz.workspace.bean.vo.UnitVo

/**
 * 类名称：项目状态
 */

class ProjectStatus {

    class ListResp(
        var id: Int?,
        var sort: Int?,
        var name: String?,
        var status: Int?,
    ) : SelectTypeBean(), UnitVo {

        /**
         * A null name becomes an empty string here, while readUnitName passes the null through.
         */
        override fun getTag_type_name(): String {
            return name.orEmpty()
        }
        override fun readUnitName(): CharSequence? {
            return name
        }

        /**
         * Always returns 2, whatever the item holds. isPreset below does the same.
         */
        override fun isAllow(): Int? {
            return 2
        }

        override fun isPreset(): Int? {
            return 2
        }
        override fun readStatus(): Int? {
            return status
        }
        /**
         * Two items match when their names are equal. If other is null, this name is compared with
         * null, so an item with no name matches it.
         */
        override fun sameAs(other: UnitVo?): Boolean {
            return this.name == other?.readUnitName()
        }
    }

    class SortReq(
        var list: List<SortDto>
    )

    data class SortDto(
        var id: Int,
        var sort: Int
    )
}
