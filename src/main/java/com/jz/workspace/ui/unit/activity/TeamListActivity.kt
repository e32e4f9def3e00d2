/*
 * Project unit settings built on SimpleUnitListActivity and backed by WorkSpaceRepository, which
 * takes groupId before classType. The query asks for sort 0. Ids are passed as Int, so the Long id
 * is converted with toInt. A response with no data or list becomes an empty page.
 */
package com.jz.workspace.ui.unit.activity

import android.content.Context
import android.content.Intent
import com.jz.workspace.bean.dto.unit.NumberUnitNewDto
import com.jz.workspace.repo.WorkSpaceRepository
import io.reactivex.Observable

/**
 * 项目单位设置；参数 arg_group_id、arg_class_type
 */
class TeamListActivity : SimpleUnitListActivity<NumberUnitNewDto>() {

    override fun getUnitTitle(): String = "项目单位"

    private val repository = WorkSpaceRepository()

    override fun query(page: Int, pageSize: Int): Observable<List<NumberUnitNewDto>> =
        repository.getProjectUnitNewList(groupId, classType, page, pageSize, sort = 0).map { it.data?.list ?: emptyList() }

    /**
     * Status 1 creates the unit enabled, matching UnitListAdapter.STATUS_ENABLE.
     */
    override fun add(name: String): Observable<*> = repository.addProjectUnit(groupId, classType, name, 1)

    override fun update(item: NumberUnitNewDto, name: String, status: Int): Observable<*> =
        repository.modifyProjectUnit(groupId, classType, item.id?.toInt() ?: 0, name, status)

    override fun delete(item: NumberUnitNewDto): Observable<*> = repository.deleteProjectUnit(groupId, classType, item.id?.toInt() ?: 0)

    companion object {
        @JvmStatic
        fun start(context: Context, groupId: String, classType: String) {
            context.startActivity(Intent(context, TeamListActivity::class.java).apply {
                putExtra(UnitFragmentHostActivity.ARG_GROUP_ID, groupId)
                putExtra(UnitFragmentHostActivity.ARG_CLASS_TYPE, classType)
            })
        }
    }
}
