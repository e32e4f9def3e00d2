/*
 * Shows a WorkspaceCompanyRoleListView inside a right-to-left dialog, and each chained setter
 * forwards to the view and returns the dialog. The view's close action cancels the dialog, and
 * dismiss destroys the view after the base dismissal.
 */
package com.jz.workspace.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View

import com.jz.workspace.ui.company.bean.RoleBean
import com.jz.workspace.ui.labor.widget.WorkspaceCompanyRoleListView

class CompanyRoleDialog(context: Context) : CompanyRightToLeftBaseDialog(context) {

    private var shitView: WorkspaceCompanyRoleListView? = null

    init {
        shitView = WorkspaceCompanyRoleListView(context)

        this.shitView?.setClose {
            cancel()
        }
    }

    fun setSelectData(select: List<RoleBean>): CompanyRoleDialog {
        shitView?.setSelectData(select)
        return this
    }

    fun initIntentData(bundle: Bundle): CompanyRoleDialog {
        shitView?.initIntentData(bundle)
        return this
    }

    fun setSureResult(sure: (List<RoleBean>) -> Unit): CompanyRoleDialog {
        shitView?.setSure(sure)
        return this
    }

    fun setSingleSelect(mode: Boolean): CompanyRoleDialog {
        shitView?.setSingleSelect(mode)
        return this
    }

    fun setEmptyText(str: String): CompanyRoleDialog {
        shitView?.setNoDataTxt(str)
        return this
    }

    override fun getContentView(): View? {
        // Falls back to an empty View when shitView is null.
        return shitView ?: View(context)
    }

    override fun dismiss() {
        super.dismiss()
        shitView?.destroy()
    }
}
