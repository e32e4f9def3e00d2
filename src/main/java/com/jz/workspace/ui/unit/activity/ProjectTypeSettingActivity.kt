/*
 * Project type settings on SimpleUnitListActivity, backed by WorkSpaceRepository. That repository
 * takes groupId before classType, the reverse order of the unit repositories on the sibling
 * screens. Paging, the add dialog and the row actions come from the base class, and a missing data
 * or list in a response becomes an empty page.
 */
package com.jz.workspace.ui.unit.activity

import android.content.Context
import android.content.Intent
import com.jz.workspace.bean.dto.unit.ProjectTypeNewDto
import com.jz.workspace.repo.WorkSpaceRepository
import io.reactivex.Observable

/**
 * 项目类型设置；参数 arg_group_id、arg_class_type
 */
class ProjectTypeSettingActivity : SimpleUnitListActivity<ProjectTypeNewDto>() {

    override fun getUnitTitle(): String = "项目类型"

    private val repository = WorkSpaceRepository()

    override fun query(page: Int, pageSize: Int): Observable<List<ProjectTypeNewDto>> =
        repository.getProjectTypeNewList(groupId, classType, page, pageSize).map { it.data?.list ?: emptyList() }

    /**
     * Status 1 creates the type enabled, the same value as UnitListAdapter.STATUS_ENABLE.
     */
    override fun add(name: String): Observable<*> = repository.addProjectType(groupId, classType, name, 1)

    override fun update(item: ProjectTypeNewDto, name: String, status: Int): Observable<*> =
        repository.modifyProjectType(groupId, classType, item.id ?: 0, name, status)

    override fun delete(item: ProjectTypeNewDto): Observable<*> = repository.deleteProjectType(groupId, classType, item.id ?: 0)

    companion object {
        @JvmStatic
        fun start(context: Context, groupId: String, classType: String) {
            context.startActivity(Intent(context, ProjectTypeSettingActivity::class.java).apply {
                putExtra(UnitFragmentHostActivity.ARG_GROUP_ID, groupId)
                putExtra(UnitFragmentHostActivity.ARG_CLASS_TYPE, classType)
            })
        }
    }
}
