/*
 * Bundles a worker's list entry with group ids, a Transferee instance and an origin code, all
 * optional.
 */
package com.jz.workspace.ui.labor.bean

import com.hitomi.tilibrary.transfer.Transferee
import com.jz.workspace.bean.WorkSpaceGroupIdBean

data class LaborWorkerInfoBean(
    var groupIdBean: WorkSpaceGroupIdBean? = null,
    var transferee: Transferee? = null,
    var detailBean: LaborListBean? = null,
    var from: Int? = null
)
