/*
 * Converts a paged list of managed teams into LaborGroupListShitChildBean items. It returns null,
 * not an empty list, when data or list is missing.
 */
package com.jz.workspace.repo

import com.torlanex.scaffold.keel.bean.PagedListResult
import com.torlanex.scaffold.keel.bean.RespRoot
import com.jz.workspace.ui.labor.bean.LaborGroupListShitChildBean
import com.jz.workspace.ui.labor.bean.LaborManageListBean
import io.reactivex.functions.Function

internal object WorkingTeamListSimpleMapper : Function<RespRoot<PagedListResult<LaborManageListBean>>, List<LaborGroupListShitChildBean>?> {
    override fun apply(it: RespRoot<PagedListResult<LaborManageListBean>>): List<LaborGroupListShitChildBean>? {
        // Null team and leader names become empty strings. Each item gets false as its fourth
        // argument, while id and project_working_team_id are copied over unchanged.
        return it.data?.list?.map { laborManageListBean ->
            LaborGroupListShitChildBean(
                laborManageListBean.name ?: "",
                laborManageListBean.leader?.name ?: "",
                laborManageListBean.id,
                false,
                laborManageListBean.project_working_team_id
            )
        }
    }
}
