/*
 * Accepts a work type only when its name has non-blank text and its level equals the given one; a
 * null level never matches.
 */
package com.torlanex.workerimpl.components

import com.torlanex.workerimpl.bean.dto.resp.WorkTypeResp
import java.io.Serializable

/**
 * 发布招工时的工种：名称不为空，且是所选层级的工种。
 */
class WorkTypeFilterForPublishRecruitment : Serializable {

    fun accept(workType: WorkTypeResp, selectableLevel: Int): Boolean {
        return !workType.name.isNullOrBlank() && workType.level == selectableLevel
    }
}
