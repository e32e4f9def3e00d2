/*
 * Shows WorkspaceShitCompanyLaborBlackView in a right-side dialog and forwards setup calls to it.
 * Each setup call returns the dialog, so calls can be chained. The view's close action cancels the
 * dialog. Its confirm action hands the chosen filter to the caller and then dismisses.
 */
package com.jz.workspace.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.jz.workspace.ui.labor.bean.LaborBlackListShitBean
import com.jz.workspace.ui.labor.widget.WorkspaceShitCompanyLaborBlackView

/**
 * 企业黑名单的筛选弹窗：身份、评价标签
 */
class CompanyLaborBlackShitDialog(context: Context) : CompanyRightToLeftBaseDialog(context) {

    private val shitView = WorkspaceShitCompanyLaborBlackView(context)

    init {
        shitView.setClose { cancel() }
    }

    fun initIntentData(bundle: Bundle): CompanyLaborBlackShitDialog {
        shitView.initIntentData(bundle)
        return this
    }

    fun setSelectData(select: LaborBlackListShitBean?): CompanyLaborBlackShitDialog {
        shitView.setSelectData(select)
        return this
    }

    /**
     * 确定后回传筛选条件并关闭
     */
    fun setSure(sure: (LaborBlackListShitBean?) -> Unit): CompanyLaborBlackShitDialog {
        shitView.setSure {
            sure(it)
            dismiss()
        }
        return this
    }

    /** 加载评价标签 */
    fun loadData(): CompanyLaborBlackShitDialog {
        shitView.loadData()
        return this
    }

    override fun getContentView(): View = shitView

    /**
     * Runs on confirm and on cancel alike, since Dialog.cancel ends in dismiss, so the view is
     * destroyed either way.
     */
    override fun dismiss() {
        super.dismiss()
        shitView.destroy()
    }
}
