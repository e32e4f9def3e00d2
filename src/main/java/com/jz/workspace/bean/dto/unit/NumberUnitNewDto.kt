/*
 * Project unit adapted to UnitVo. The JSON field unit_name fills name, and isAllow and isPreset
 * are fixed at 2.
 */
package com.jz.workspace.bean.dto.unit

import com.google.gson.annotations.SerializedName
import com.jz.workspace.bean.vo.UnitVo

/**
 * 项目单位
 */
data class NumberUnitNewDto(
    var id: Long? = null,
    @SerializedName("unit_name")
    var name: String? = null,
    /** 状态（1-开启，2-关闭） */
    var status: Int? = null,
    var sort: Int? = null,
) : UnitVo {
    override fun readUnitName(): CharSequence? = name

    override fun isAllow(): Int? = 2

    override fun isPreset(): Int? = 2

    override fun readStatus(): Int? = status

    /**
     * Matches only another instance of this class with an equal id, so two items whose ids are
     * both null count as the same.
     */
    override fun sameAs(other: UnitVo?): Boolean = other is NumberUnitNewDto && other.id == this.id
}
