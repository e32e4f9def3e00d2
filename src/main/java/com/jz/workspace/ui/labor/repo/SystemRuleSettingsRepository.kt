/*
 * Reads and writes two kinds of workspace rule settings: approval notice settings and fund rules.
 * Each of the four calls first turns groupId and classType into an eid with
 * CommonCallServiceRepository.getEidForApi, then flatMaps that eid into the matching
 * HApiOfRuleSetting request. Both subscribeOn and observeOn use Schedulers.io(), so responses
 * reach subscribers on an io thread, and UI callers must move to the main thread themselves.
 */
package com.jz.workspace.ui.labor.repo

import com.torlanex.scaffold.keel.bean.RespRoot
import com.jz.basic.network.ApiManager
import com.jz.common.repo.CommonCallServiceRepository
import com.jz.workspace.net.HApiOfRuleSetting
import com.jz.workspace.ui.labor.bean.FundSetting
import com.jz.workspace.ui.labor.bean.SystemSetting
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * Has no fields, so one instance can serve any number of callers.
 */
class SystemRuleSettingsRepository() {

    /**
     * 获取通知设置配置
     */
    fun getNoticeSetting(
        groupId: String,
        classType: String
    ): Observable<RespRoot<SystemSetting.ResultData>> {
        /*
         * 1.获取eid
         * 2.transaction
         * */
        return CommonCallServiceRepository.getEidForApi(groupId, classType).flatMap {
            // The eid emitted upstream becomes the first argument of the request. flatMap sends
            // one request for each eid emitted and merges the responses. An error from the eid
            // lookup ends the stream before any request is made.
            ApiManager.getAnnotationApiService(HApiOfRuleSetting::class.java)
                .getApprovalNoticeSetting(it)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
        }
    }


    /**
     * 提交通知设置
     */
    fun putNoticeSetting(
        groupId: String,
        classType: String,
        data: SystemSetting.ResultData
    ): Observable<RespRoot<Any>> {
        /*
         * 1.获取eid
         * 2.transaction
         * */
        return CommonCallServiceRepository.getEidForApi(groupId, classType).flatMap {
            // The whole ResultData goes as the request body, so the caller must fill every field
            // it wants kept.
            ApiManager.getAnnotationApiService(HApiOfRuleSetting::class.java)
                .putApprovalNoticeSetting(it, body = data)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
        }
    }

    /**
     * 查询基金规则
     */
    fun getFundRuleSetting(
        groupId: String,
        classType: String
    ): Observable<RespRoot<FundSetting.ResultData>> {
        /*
         * 1.获取eid
         * 2.transaction
         * */
        return CommonCallServiceRepository.getEidForApi(groupId, classType).flatMap {
            // Same eid-then-request chain as the notice read, typed to FundSetting.ResultData.
            ApiManager.getAnnotationApiService(HApiOfRuleSetting::class.java)
                .getSettingFundRule(it)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
        }
    }


    /**
     * 提交基金设置
     */
    fun putFundRuleSetting(
        groupId: String,
        classType: String,
        data: FundSetting.ResultData
    ): Observable<RespRoot<Any>> {
        /*
         * 1.获取eid
         * 2.transaction
         * */
        return CommonCallServiceRepository.getEidForApi(groupId, classType).flatMap {
            // The request body is the caller's FundSetting.ResultData, and the response carries no
            // typed payload.
            ApiManager.getAnnotationApiService(HApiOfRuleSetting::class.java)
                .putFundRuleSetting(it, body = data)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
        }
    }
}
