/*
 * Unwraps a paged work-experience response into its list, returning an empty list rather than null
 * when data or list is missing.
 */
package com.jz.workspace.repo

import com.torlanex.scaffold.keel.bean.PagedListResult
import com.torlanex.scaffold.keel.bean.RespRoot
import com.jz.workspace.ui.labor.bean.LaborExperienceListBean
import io.reactivex.functions.Function

internal object WorkerExperienceListMapper : Function<RespRoot<PagedListResult<LaborExperienceListBean>>, List<LaborExperienceListBean>> {
    override fun apply(it: RespRoot<PagedListResult<LaborExperienceListBean>>): List<LaborExperienceListBean> {
        return it.data?.list ?: emptyList()
    }
}
