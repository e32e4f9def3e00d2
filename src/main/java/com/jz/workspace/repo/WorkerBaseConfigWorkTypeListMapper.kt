/*
 * Extracts the work_type list from a base-config response, returning an empty list when data or
 * work_type is null so the result is never null.
 */
package com.jz.workspace.repo

import com.torlanex.scaffold.keel.bean.RespRoot
import com.jz.workspace.ui.labor.bean.LaborListShitChildBean
import com.jz.workspace.ui.labor.bean.WorkerBaseConfigBean
import io.reactivex.functions.Function

object WorkerBaseConfigWorkTypeListMapper :
        Function<RespRoot<WorkerBaseConfigBean>, List<LaborListShitChildBean>> {

    override fun apply(result: RespRoot<WorkerBaseConfigBean>): List<LaborListShitChildBean> {
        return result.data?.work_type ?: emptyList()
    }

}
