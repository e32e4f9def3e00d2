/*
 * Company management calls fall into two kinds. Creating a company and listing companies call
 * HApiOfOffice directly, with no eid lookup and no scheduler. Every other method first gets an eid
 * from groupId and classType, then flatMaps it into the office request. Most of these are
 * subscribed and observed on Schedulers.io. Name and logo changes build their ParamsBuilder when
 * the method is called, not when it is subscribed.
 */
package com.jz.workspace.repo

import com.torlanex.scaffold.keel.bean.RespListPack
import com.torlanex.scaffold.keel.bean.RespRoot
import com.jz.basic.network.ApiManager
import com.jz.common.net.ParamsBuilder
import com.jz.common.repo.CommonCallServiceRepository
import com.jz.workspace.bean.req.CompanyGenerateReq
import com.jz.workspace.bean.resp.CompanyGenerateResp
import com.jz.workspace.bean.resp.CompanySummaryResp
import com.jz.workspace.bean.resp.PublicityBean
import com.jz.workspace.net.HApiOfOffice

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 *Desc：公司仓库类
 */
class CompanyRepository {
    fun createCompany(name: String): Observable<RespRoot<CompanyGenerateResp>> {
        // No eid lookup and no scheduler are applied, so the request runs on whichever thread
        // subscribes.
        return ApiManager.getAnnotationApiService(HApiOfOffice::class.java).createCompany(CompanyGenerateReq(name = name))
    }

    /**
     * The page, pageSize and key values go straight to the service. A null key is passed through
     * as null.
     */
    fun queryCompanyList(page: Int,pageSize: Int,key:String?):Observable<RespRoot<RespListPack<CompanySummaryResp.Company>>>{
        return ApiManager.getAnnotationApiService(HApiOfOffice::class.java).queryCompanyList(page,pageSize,key)
    }

    /**
     * 修改公司名
     *
     * @param groupId  公司id
     * @param classType  类型(company，team..)
     * @param newCompanyName  新的公司名
     */
    fun modifyCompanyName(groupId: String ,classType: String,newCompanyName: String): Observable<RespRoot<Any>> {
        // The builder holds the single company_name field and is created once, at call time. Each
        // subscription reuses that same builder and calls toBody again inside the flatMap.
        return ParamsBuilder().apply { add("company_name", newCompanyName) }.let { paramsBuilder ->
            CommonCallServiceRepository.getEidForApi(groupId, classType)
                .flatMap {
                    ApiManager.getAnnotationApiService(HApiOfOffice::class.java)
                        .modifyCompanyName(it,paramsBuilder.toBody())
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                }
        }
    }

    /**
     * 保存公司logo
     *
     * @param groupId  公司id
     * @param classType  类型(company，team..)
     * @param logoUrl  logo
     */
    fun modifyCompanyLogo(groupId: String ,classType: String,logoUrl: String):  Observable<RespRoot<Any>> {
        // The same pattern as the name change applies here, with logo_url as the only field.
        return ParamsBuilder().apply { add("logo_url", logoUrl) }.let { paramsBuilder ->
            CommonCallServiceRepository.getEidForApi(groupId, classType)
                .flatMap {
                    ApiManager.getAnnotationApiService(HApiOfOffice::class.java)
                        .modifyCompanyLogo(it,paramsBuilder.toBody())
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                }
        }
    }

    /**
     * 公示信息
     */
    fun getCompanyPublicity(groupId :String,classType:String):Observable<RespRoot<PublicityBean>> {
        return CommonCallServiceRepository.getEidForApi(groupId,classType).flatMap {
            ApiManager.getAnnotationApiService(HApiOfOffice::class.java).getCompanyPublicity(it)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
        }
    }

    /**
     * The PublicityBean is sent as given, and the response is typed as the same bean.
     */
    fun putCompanyPublicity(
        groupId: String,classType: String,
        value: PublicityBean
    ): Observable<RespRoot<PublicityBean>> {
        return CommonCallServiceRepository.getEidForApi(groupId,classType).flatMap {
            ApiManager.getAnnotationApiService(HApiOfOffice::class.java).putCompanyPublicity(it,value)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
        }
    }

    /**
     * 离开公司
     */
    fun leaveCompany(groupId: String,classType: String): Observable<RespRoot<Any>> {
         // Only subscribeOn is applied, so downstream operators run on the thread that delivers
         // the response rather than being moved to io.
         return CommonCallServiceRepository.getEidForApi(groupId,classType).flatMap {
             ApiManager.getAnnotationApiService(HApiOfOffice::class.java).leaveCompany(it)
                 .subscribeOn(Schedulers.io())
         }
    }

    /**
     * 删除公司
     */
    fun deleteCompany(groupId: String,classType: String): Observable<RespRoot<Any>> {
         // This works like leaveCompany, with only subscribeOn applied.
         return CommonCallServiceRepository.getEidForApi(groupId,classType).flatMap {
             ApiManager.getAnnotationApiService(HApiOfOffice::class.java).deleteCompany(it)
                 .subscribeOn(Schedulers.io())
         }
    }

    /**
     * 创建并切换到该项目
     */
    fun createAndChangeProject(groupId :String, classType: String, params:ParamsBuilder): Observable<RespRoot<CompanyGenerateResp>> {

         // Because params.toBody runs inside the flatMap, any changes the caller makes to params
         // after this call but before the eid emits are included. A team classType modifies the
         // project identified by groupId. Any other classType creates a new project under the eid.
         return CommonCallServiceRepository.getEidForApi(groupId,classType).flatMap {
             if (classType == "team") {
                 ApiManager.getAnnotationApiService(HApiOfOffice::class.java).modifyProject(it,groupId,params.toBody())
                     .subscribeOn(Schedulers.io())
                     .observeOn(Schedulers.io())
             } else {
                 ApiManager.getAnnotationApiService(HApiOfOffice::class.java).createProject(it,params.toBody())
                     .subscribeOn(Schedulers.io())
                     .observeOn(Schedulers.io())
             }
         }
    }
}
