/*
 * Project type record shown in unit lists through UnitVo; its status is passed through unmapped.
 */
package com.jz.workspace.bean.dto.unit

import com.jz.workspace.bean.vo.UnitVo

data class ProjectTypeNewDto (
    var id: Int? = null,
    var type_name:String? = null,
    var sort:Int?=null,
    var status:Int? = null,
    var created_uid:Long? = null,
    var created_at:String?=null,
    var is_allow:Int?=null
    ):UnitVo{
    override fun readUnitName(): String? {
        return  type_name
    }

    override fun isAllow(): Int? {
       return 2
    }

    override fun isPreset(): Int? {
        return 2
    }

    override fun readStatus(): Int? {
        return  status
    }

    override fun sameAs(other: UnitVo): Boolean {
        // Data-class equality compares all seven fields, so an edited copy with the same id is a
        // different unit.
        return other == this
    }


}
