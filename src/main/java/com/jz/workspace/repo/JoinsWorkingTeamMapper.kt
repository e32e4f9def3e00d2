/*
 * Converts a paged response of LaborManageListBean into LaborGroupListShitChildBean items, or null
 * when data or its list is null.
 */
package com.jz.workspace.repo

import com.torlanex.scaffold.keel.bean.PagedListResult
import com.torlanex.scaffold.keel.bean.RespRoot
import com.jz.workspace.ui.labor.bean.LaborGroupListShitChildBean
import com.jz.workspace.ui.labor.bean.LaborManageListBean
import io.reactivex.functions.Function

object JoinsWorkingTeamMapper :

    Function<RespRoot<PagedListResult<LaborManageListBean>>, List<LaborGroupListShitChildBean>?> {

    override fun apply(map: RespRoot<PagedListResult<LaborManageListBean>>): List<LaborGroupListShitChildBean>? {
        // Null name or leader name becomes an empty string; id and project_working_team_id are
        // copied as they are.
        return map.data?.list?.map {
            LaborGroupListShitChildBean(
                name = it.name ?: "",
                leaderName = it.leader?.name ?: "",
                id = it.id,
                projectWorkingTeamId = it.project_working_team_id
            )
        }
    }

}
