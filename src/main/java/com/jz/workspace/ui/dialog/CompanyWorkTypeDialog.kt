/*
 * Multi-select dialog of work types fetched for the group in groupIdBean, matched by id. A default
 * "all" entry leads the list, and CompanyShitSelectDialog supplies selection and confirm.
 */
package com.jz.workspace.ui.dialog

import android.content.Context
import com.jz.workspace.repo.HrmRepository
import com.jz.workspace.ui.labor.bean.LaborListShitChildBean
import io.reactivex.Observable

/**
 * 选择工种（多选）
 */
class CompanyWorkTypeDialog(context: Context) : CompanyShitSelectDialog<LaborListShitChildBean>(context) {

    override val title: String = "选择工种"

    override fun load(): Observable<List<LaborListShitChildBean>> =
        HrmRepository().workerBaseConfigWorkTypeList(groupIdBean.groupId, groupIdBean.classType)

    override fun createDefault(): LaborListShitChildBean = LaborListShitChildBean.createDefault()

    override fun keyOf(item: LaborListShitChildBean): Any = item.id
}
