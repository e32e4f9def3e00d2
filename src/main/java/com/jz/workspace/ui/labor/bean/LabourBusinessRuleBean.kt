/*
 * Holds the labour rule settings read from and written as JSON, with each rule split into an
 * on/off switch and a detail object. The outer class has no state of its own; it only groups the
 * DTOs and the factory for the built-in defaults.
 */
package com.jz.workspace.ui.labor.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 劳务业务规则：年龄限制、同时进场项目数限制、黑名单限制；limitLevel 1 仅提醒，2 提醒并限制
 */
class LabourBusinessRuleBean {

    /**
     * SerializedName ties each camelCase field to its snake_case JSON key, so a field can be
     * renamed without changing the JSON shape, but changing an annotation changes the key.
     */
    data class Dto(
        @SerializedName("age_limit_switch")
        var ageLimitSwitch: Boolean? = null,
        @SerializedName("age_limit_rule")
        var ageLimitRule: AgeLimitRuleDto? = null,
        @SerializedName("project_limit_switch")
        var projectLimitSwitch: Boolean? = null,
        @SerializedName("project_limit_rule")
        var projectLimitRule: ProjectLimitRuleDto? = null,
        @SerializedName("blocklist_switch")
        var blocklistSwitch: Boolean? = null,
        @SerializedName("blocklist_rule")
        var blocklistRule: BlocklistRuleDto? = null,
    ) : Serializable

    data class AgeLimitRuleDto(
        @SerializedName("min")
        var min: Int? = null,
        @SerializedName("max_of_male")
        var maxOfMale: Int? = null,
        @SerializedName("max_of_female")
        var maxOfFemale: Int? = null,
        @SerializedName("limit_level")
        var limitLevel: Int? = null,
    ) : Serializable

    data class ProjectLimitRuleDto(
        @SerializedName("max")
        var max: Int? = null,
        @SerializedName("limit_level")
        var limitLevel: Int? = null,
    ) : Serializable

    data class BlocklistRuleDto(
        @SerializedName("limit_level")
        var limitLevel: Int? = null,
    ) : Serializable

    /**
     * Each call builds new objects, so callers may edit the result freely; the project rule is
     * filled (max 1, level 1) even with its switch off, so turning it on starts from those values.
     */
    companion object {
        /**
         * 默认规则：年龄 16~60（男）/50（女）仅提醒；项目数限制关闭；黑名单提醒并限制
         */
        @JvmStatic
        fun createDefaultDto(): Dto = Dto(
            ageLimitSwitch = true,
            ageLimitRule = AgeLimitRuleDto(min = 16, maxOfMale = 60, maxOfFemale = 50, limitLevel = 1),
            projectLimitSwitch = false,
            projectLimitRule = ProjectLimitRuleDto(max = 1, limitLevel = 1),
            blocklistSwitch = true,
            blocklistRule = BlocklistRuleDto(limitLevel = 2),
        )
    }
}
