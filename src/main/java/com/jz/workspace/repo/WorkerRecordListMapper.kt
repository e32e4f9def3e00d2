/*
 * Unwraps a record response. When data is null, it substitutes a LaborRecordBean built from nulls
 * and the value 3, so callers never receive null.
 */
package com.jz.workspace.repo

import com.torlanex.scaffold.keel.bean.RespRoot
import com.jz.workspace.ui.labor.bean.LaborRecordBean
import io.reactivex.functions.Function

internal object WorkerRecordListMapper : Function<RespRoot<LaborRecordBean>, LaborRecordBean> {
    override fun apply(it: RespRoot<LaborRecordBean>): LaborRecordBean {
        return it.data ?: LaborRecordBean(null, null, 3, null)
    }
}
