/*
 * Unwraps a reward response. A null data payload is replaced by a LaborRewardBean built from nulls
 * and the value 3, so the result is never null.
 */
package com.jz.workspace.repo

import com.torlanex.scaffold.keel.bean.RespRoot
import com.jz.workspace.ui.labor.bean.LaborRewardBean
import io.reactivex.functions.Function

internal object WorkerRewardListMapper : Function<RespRoot<LaborRewardBean>, LaborRewardBean> {
    override fun apply(it: RespRoot<LaborRewardBean>): LaborRewardBean {
        return it.data ?: LaborRewardBean(null, null, 3, null)
    }
}
