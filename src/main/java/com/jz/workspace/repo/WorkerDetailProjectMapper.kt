/*
 * Returns the response's data as is, possibly null, for the project-scoped worker-detail lookup
 * made by WorkerDetailRequest.
 */
package com.jz.workspace.repo

import com.torlanex.scaffold.keel.bean.RespRoot
import com.jz.workspace.ui.labor.bean.LaborListBean
import io.reactivex.functions.Function

internal object WorkerDetailProjectMapper : Function<RespRoot<LaborListBean>, LaborListBean?> {
    override fun apply(it: RespRoot<LaborListBean>): LaborListBean? {
        return it.data
    }
}
