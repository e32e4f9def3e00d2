/*
 * Income type settings built on SimpleUnitListActivity, which handles paging, the add button and
 * the per-row action sheet. This class only routes the four operations to UnitManageRepo's income
 * endpoints, passing classType and groupId from the intent. A response whose data or list is
 * missing becomes an empty page.
 */
package com.jz.workspace.ui.unit.activity

import android.content.Context
import android.content.Intent
import com.jz.workspace.bean.dto.unit.IncomeExpenditureTypeUnitDto
import com.jz.workspace.repo.UnitManageRepo
import io.reactivex.Observable

/**
 * 收入类型设置；参数 arg_group_id、arg_class_type
 */
class IncomeTypeActivity : SimpleUnitListActivity<IncomeExpenditureTypeUnitDto>() {

    override fun getUnitTitle(): String = "收入类型"

    private val repository = UnitManageRepo()

    override fun query(page: Int, pageSize: Int): Observable<List<IncomeExpenditureTypeUnitDto>> =
        repository.queryIncomeTypesUnits(classType, groupId, page, pageSize, null, null, null).map { it.data?.list ?: emptyList() }

    /**
     * The final 1 creates the entry enabled, matching UnitListAdapter.STATUS_ENABLE.
     */
    override fun add(name: String): Observable<*> = repository.addIncomeTypeUnit(classType, groupId, name, 1)

    override fun update(item: IncomeExpenditureTypeUnitDto, name: String, status: Int): Observable<*> =
        repository.updateIncomeUnit(classType, groupId, item.id ?: 0L, name, status)

    override fun delete(item: IncomeExpenditureTypeUnitDto): Observable<*> = repository.deleteIncomeUnit(classType, groupId, item.id ?: 0L)

    companion object {
        @JvmStatic
        fun start(context: Context, groupId: String, classType: String) {
            context.startActivity(Intent(context, IncomeTypeActivity::class.java).apply {
                putExtra(UnitFragmentHostActivity.ARG_GROUP_ID, groupId)
                putExtra(UnitFragmentHostActivity.ARG_CLASS_TYPE, classType)
            })
        }
    }
}
