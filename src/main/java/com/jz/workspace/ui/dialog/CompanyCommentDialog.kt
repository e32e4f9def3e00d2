/*
 * Multi-select dialog of evaluation tags, loaded from the repository with tag type EVALUATE_TYPE
 * and matched by id. CompanyShitSelectDialog supplies the list, the leading default entry and the
 * selection handling.
 */
package com.jz.workspace.ui.dialog

import android.content.Context
import com.jz.workspace.repo.WorkSpaceRepository
import com.jz.workspace.ui.labor.bean.LaborListShitChildBean
import io.reactivex.Observable

/**
 * 选择评价标签（多选）
 */
class CompanyCommentDialog(context: Context) : CompanyShitSelectDialog<LaborListShitChildBean>(context) {

    override val title: String = "选择评价"

    override fun load(): Observable<List<LaborListShitChildBean>> = WorkSpaceRepository().getEvaluateTag(EVALUATE_TYPE)

    override fun createDefault(): LaborListShitChildBean = LaborListShitChildBean.createDefault()

    override fun keyOf(item: LaborListShitChildBean): Any = item.id

    companion object {
        /** 评价工人的标签 */
        const val EVALUATE_TYPE = 1
    }
}
