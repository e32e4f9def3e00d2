/*
 * Returns the data payload of a company worker-detail response, passing null through when the
 * response carries no data.
 */
package com.jz.workspace.repo

import com.torlanex.scaffold.keel.bean.RespRoot
import com.jz.workspace.ui.labor.bean.LaborListBean
import io.reactivex.functions.Function

internal object WorkerDetailCompanyMapper : Function<RespRoot<LaborListBean>, LaborListBean?> {
    override fun apply(it: RespRoot<LaborListBean>): LaborListBean? {
        return it.data
    }
}
