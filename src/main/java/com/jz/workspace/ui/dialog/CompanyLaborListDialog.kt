/*
 * Multi-select dialog of work teams, restricted to the projects given to setProject. setProject
 * must be called before show, because load reads projectIds when show subscribes.
 */
package com.jz.workspace.ui.dialog

import android.content.Context
import com.jz.workspace.repo.HrmRepository
import com.jz.workspace.ui.labor.bean.LaborGroupListShitChildBean
import com.jz.workspace.ui.labor.bean.LaborListShitChildBean
import io.reactivex.Observable

/**
 * 选择班组（多选），只列出所选项目下的班组
 */
class CompanyLaborListDialog(context: Context) : CompanyShitSelectDialog<LaborGroupListShitChildBean>(context) {

    private var projectIds: String? = null

    override val title: String = "选择班组"

    fun setProject(projects: List<LaborListShitChildBean>): CompanyLaborListDialog {
        // Drops the default entry and joins the remaining ids with commas, so ids 5 and 9 give
        // "5,9". If only the default was given, the empty string becomes null.
        projectIds = projects.filter { !it.isDefault }.joinToString(",") { it.id.toString() }.ifEmpty { null }
        return this
    }

    override fun load(): Observable<List<LaborGroupListShitChildBean>> =
        HrmRepository().workingTeamListSimple(groupIdBean.groupId, groupIdBean.classType, projectIds)

    override fun createDefault(): LaborGroupListShitChildBean = LaborGroupListShitChildBean.createDefault()

    override fun keyOf(item: LaborGroupListShitChildBean): Any? = item.id
}
