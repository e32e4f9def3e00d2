/*
 * Entry variant of the shared worker enter/leave form. It only fixes isEnter to true and offers a
 * router start that can preselect a worker and a group.
 */
package com.jz.workspace.ui.labor.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jz.workspace.ui.companystructure.bean.CompanyUserBean
import com.jz.workspace.ui.labor.bean.LaborGroupListShitChildBean

/**
 * 工人进场
 */
@Route(path = "/workspace_impl/company_labor/worker_enter")
class CompanyLaborWorkerEnterActivity : CompanyLaborWorkerJoinLeaveActivity() {

    override val isEnter: Boolean = true

    companion object {
        @JvmStatic
        @JvmOverloads
        fun start(bundle: Bundle?, worker: CompanyUserBean? = null, labor: LaborGroupListShitChildBean? = null) {
            // A null bundle is replaced by an empty one, which createBundle then copies and
            // extends with the optional worker and group.
            ARouter.getInstance().build("/workspace_impl/company_labor/worker_enter")
                .with(createBundle(bundle ?: Bundle(), worker, labor))
                .navigation()
        }
    }
}
