/*
 * Connects the expenditure type calls of UnitManageRepo to SimpleUnitListActivity, which runs
 * paging, adding, renaming, toggling and deleting. Every call passes classType and groupId read
 * from the launching intent. A query response is unwrapped to data.list, and a missing data or
 * list counts as an empty page, which also turns off load-more.
 */
package com.jz.workspace.ui.unit.activity

import android.content.Context
import android.content.Intent
import com.jz.workspace.bean.dto.unit.IncomeExpenditureTypeUnitDto
import com.jz.workspace.repo.UnitManageRepo
import io.reactivex.Observable

/**
 * 支出类型设置；参数 arg_group_id、arg_class_type
 */
class ExpenditureTypeActivity : SimpleUnitListActivity<IncomeExpenditureTypeUnitDto>() {

    override fun getUnitTitle(): String = "支出类型"

    private val repository = UnitManageRepo()

    override fun query(page: Int, pageSize: Int): Observable<List<IncomeExpenditureTypeUnitDto>> =
        repository.queryExpenditureTypesUnits(classType, groupId, page, pageSize, null, null, null).map { it.data?.list ?: emptyList() }

    /**
     * New entries are created with status 1, the same value as UnitListAdapter.STATUS_ENABLE.
     */
    override fun add(name: String): Observable<*> = repository.addExpenditureTypeUnit(classType, groupId, name, 1)

    override fun update(item: IncomeExpenditureTypeUnitDto, name: String, status: Int): Observable<*> =
        repository.updateExpenditure(classType, groupId, item.id ?: 0L, name, status)

    override fun delete(item: IncomeExpenditureTypeUnitDto): Observable<*> = repository.deleteExpenditure(classType, groupId, item.id ?: 0L)

    companion object {
        @JvmStatic
        fun start(context: Context, groupId: String, classType: String) {
            context.startActivity(Intent(context, ExpenditureTypeActivity::class.java).apply {
                putExtra(UnitFragmentHostActivity.ARG_GROUP_ID, groupId)
                putExtra(UnitFragmentHostActivity.ARG_CLASS_TYPE, classType)
            })
        }
    }
}
