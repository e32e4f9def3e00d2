/*
 * Right-side dialog around WorkspaceShitCompanyLaborLibView that passes bundle data, the current
 * filter and the confirm callback straight to that view; the view's close action cancels the
 * dialog. These setters return nothing, and this class itself does not dismiss on confirm.
 */
package com.jz.workspace.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.jz.workspace.ui.labor.bean.LaborListShitBean
import com.jz.workspace.ui.labor.widget.WorkspaceShitCompanyLaborLibView

/**
 * 企业劳务库的筛选弹窗
 */
class CompanyLaborLibShitDialog(context: Context) : CompanyRightToLeftBaseDialog(context) {

    private val shitView = WorkspaceShitCompanyLaborLibView(context)

    init {
        shitView.setClose { cancel() }
    }

    fun initIntentData(bundle: Bundle) {
        shitView.initIntentData(bundle)
    }

    fun setSelectData(select: LaborListShitBean?) {
        shitView.setSelectData(select)
    }

    /** 确定时回传筛选条件（副本） */
    fun setSure(sure: (LaborListShitBean) -> Unit) {
        shitView.setSure(sure)
    }

    override fun getContentView(): View = shitView
}
