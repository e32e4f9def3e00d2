/*
 * Wraps the finance and approval endpoints for income units, expenditure units and reimbursement
 * categories as Rx Observables. Every method first resolves an id through
 * CommonCallServiceRepository.getEidForApi, passing groupId before classType. It then flatMaps
 * that value into the first argument of the service call. So no request is sent until the lookup
 * emits, and a lookup error ends the chain without any service call. Income and expenditure
 * variants differ only in the type code, 1 or 2, that goes to the finance service. The finance
 * service is built once per repository, while the approval service is fetched inside each flatMap.
 */
package com.jz.workspace.repo

import com.google.gson.JsonElement
import com.torlanex.scaffold.keel.bean.IdObj
import com.torlanex.scaffold.keel.bean.PagedListResult
import com.torlanex.scaffold.keel.bean.RespRoot
import com.jz.basic.network.ApiManager
import com.jz.common.repo.CommonCallServiceRepository
import com.jz.workspace.bean.dto.unit.ApprovalReimbursementCategoryDto
import com.jz.workspace.bean.dto.unit.IncomeExpenditureTypeUnitDto
import com.jz.workspace.bean.dto.unit.IncomeExpenditureUnitAddDto
import com.jz.workspace.bean.dto.unit.IncomeExpenditureUnitUpdateDto
import com.jz.workspace.net.HApiOfApproval
import com.jz.workspace.net.HApiOfFinance
import io.reactivex.Observable

class UnitManageRepo {

    /**
     * Created once when the repository is constructed and shared by all the income and expenditure
     * methods below.
     */
    private val financeService: HApiOfFinance = ApiManager.getAnnotationApiService(HApiOfFinance::class.java)

    /**
     * Lists one page of income units; the literal 1 in the fifth argument selects income, and
     * status, search and sort pass through as null when the caller gives none.
     */
    fun queryIncomeTypesUnits(
        classType: String,
        groupId: String,
        page: Int,
        pageSize: Int,
        status: Int?,
        search: String?,
        sort: String?
    ): Observable<RespRoot<PagedListResult<IncomeExpenditureTypeUnitDto>>> {
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap {
                financeService.getIncomeOrExpenditureUnits(it, page, pageSize, 1, status, search, sort)
            }
    }

    /**
     * 新增收入单位
     */
    fun addIncomeTypeUnit(classType: String, groupId: String, name: String, status: Int): Observable<RespRoot<IdObj>> {
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap {
                financeService.addIncomeOrExpenditureUnits(it, IncomeExpenditureUnitAddDto(1, name, status))
            }
    }

    /**
     * Sends only the resolved id and unitId, with no type code, so it issues the same request as
     * deleteExpenditure.
     */
    fun deleteIncomeUnit(classType: String, groupId: String, unitId: Long): Observable<RespRoot<JsonElement>> {
        return CommonCallServiceRepository.getEidForApi(groupId, classType).flatMap {
            financeService.deleteIncomeOrExpenditureUnit(it, unitId)
        }
    }

    /**
     * Name and status go in the update body, and the unit is identified only by unitId, so the
     * same call serves updateExpenditure.
     */
    fun updateIncomeUnit(classType: String, groupId: String, unitId: Long, name: String, status: Int): Observable<RespRoot<JsonElement>> {
        return CommonCallServiceRepository.getEidForApi(groupId, classType).flatMap {
            financeService.updateIncomeOrExpenditureUnit(it, unitId, IncomeExpenditureUnitUpdateDto(name, status))
        }
    }

    /**
     * Same as queryIncomeTypesUnits except for type code 2, which selects expenditure units from
     * the shared endpoint.
     */
    fun queryExpenditureTypesUnits(
        classType: String,
        groupId: String,
        page: Int,
        pageSize: Int,
        status: Int?,
        search: String?,
        sort: String?
    ): Observable<RespRoot<PagedListResult<IncomeExpenditureTypeUnitDto>>> {
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap {
                financeService.getIncomeOrExpenditureUnits(it, page, pageSize, 2, status, search, sort)
            }
    }

    /**
     * The 2 given to IncomeExpenditureUnitAddDto marks the new unit as expenditure, matching the
     * code queryExpenditureTypesUnits filters on.
     */
    fun addExpenditureTypeUnit(classType: String, groupId: String, name: String, status: Int): Observable<RespRoot<IdObj>> {
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap {
                financeService.addIncomeOrExpenditureUnits(it, IncomeExpenditureUnitAddDto(2, name, status))
            }
    }

    fun deleteExpenditure(classType: String, groupId: String, unitId: Long): Observable<RespRoot<JsonElement>> {
        return CommonCallServiceRepository.getEidForApi(groupId, classType).flatMap {
            financeService.deleteIncomeOrExpenditureUnit(it, unitId)
        }
    }

    fun updateExpenditure(classType: String, groupId: String, unitId: Long, name: String, status: Int): Observable<RespRoot<JsonElement>> {
        return CommonCallServiceRepository.getEidForApi(groupId, classType).flatMap {
            financeService.updateIncomeOrExpenditureUnit(it, unitId, IncomeExpenditureUnitUpdateDto(name, status))
        }
    }

    /**
     * The approval endpoint takes searchKey before status, unlike the finance query, so the
     * argument order in the call below differs from this method's parameter order.
     */
    fun queryApprovalReimbursementCategories(
        classType: String,
        groupId: String,
        pageIndex: Int,
        pageSize: Int,
        status: Int?,
        searchKey: String?,
        orderBy: String?
    ): Observable<RespRoot<PagedListResult<ApprovalReimbursementCategoryDto>>> {
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap {
                // Looked up on each emission rather than kept in a field like financeService.
                val approvalService =
                    ApiManager.getAnnotationApiService(HApiOfApproval::class.java)
                approvalService.getApprovalReimbursementCategory(
                    it,
                    pageIndex,
                    pageSize,
                    searchKey,
                    status,
                    orderBy,
                )
            }
    }

    /**
     * The id slot of the body is left null, and the response is typed as IdObj.
     */
    fun addApprovalReimbursementCategory(classType: String, groupId: String, name: String, status: Int): Observable<RespRoot<IdObj>> {
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap {
                val approvalService =
                    ApiManager.getAnnotationApiService(HApiOfApproval::class.java)
                approvalService.postApprovalReimbursementCategory(
                    it,
                    ApprovalReimbursementCategoryDto(null, name, status),
                )
            }
    }

    /**
     * The category is identified by the separate id argument; the body again carries a null id
     * with only the new name and status.
     */
    fun updateApprovalReimbursementCategory(classType: String, groupId: String, id: Long, name: String, status: Int): Observable<RespRoot<JsonElement>> {
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap {
                val approvalService =
                    ApiManager.getAnnotationApiService(HApiOfApproval::class.java)
                approvalService.putApprovalReimbursementCategory(
                    it,
                    id,
                    ApprovalReimbursementCategoryDto(null, name, status),
                )
            }
    }

    /**
     * Resolves the same id as the other calls, then deletes the category by id alone.
     */
    fun deleteApprovalReimbursementCategory(classType: String, groupId: String, id: Long): Observable<RespRoot<JsonElement>> {
        return CommonCallServiceRepository.getEidForApi(groupId, classType)
            .flatMap {
                val approvalService =
                    ApiManager.getAnnotationApiService(HApiOfApproval::class.java)
                approvalService.deleteApprovalReimbursementCategory(it, id)
            }
    }

}
