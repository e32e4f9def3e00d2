/*
 * Multi-select dialog of projects that requests page 1 with Int.MAX_VALUE as the page size, so the
 * whole list arrives in one response. Each entry becomes a LaborListShitChildBean, and options are
 * matched by id.
 */
package com.jz.workspace.ui.dialog

import android.content.Context
import com.jz.workspace.repo.ProjectRepository
import com.jz.workspace.ui.labor.bean.LaborListShitChildBean
import io.reactivex.Observable

/**
 * 选择项目（多选）
 */
class CompanyProjectDialog(context: Context) : CompanyShitSelectDialog<LaborListShitChildBean>(context) {

    override val title: String = "选择项目"

    /**
     * A null data or list yields no options; a null name becomes "" and a null id becomes 0.
     */
    override fun load(): Observable<List<LaborListShitChildBean>> =
        ProjectRepository(groupIdBean.groupId, groupIdBean.classType).getGroupList(1, Int.MAX_VALUE)
            .map { resp -> resp.data?.list.orEmpty().map { LaborListShitChildBean(it.name ?: "", it.id ?: 0) } }

    override fun createDefault(): LaborListShitChildBean = LaborListShitChildBean.createDefault()

    override fun keyOf(item: LaborListShitChildBean): Any = item.id
}
