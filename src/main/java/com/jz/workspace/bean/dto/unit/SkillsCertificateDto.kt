/*
 * Skill certificate adapted to UnitVo. The JSON field cert_status fills status, and isAllow and
 * isPreset are fixed at 2.
 */
package com.jz.workspace.bean.dto.unit

import com.google.gson.annotations.SerializedName
import com.jz.workspace.bean.vo.UnitVo

/**
 * 技能证书
 */
data class SkillsCertificateDto(
    var id: Long? = null,
    var name: String? = null,
    /** 状态（1-开启，2-关闭） */
    @SerializedName("cert_status")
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
    override fun sameAs(other: UnitVo?): Boolean = other is SkillsCertificateDto && other.id == this.id
}
