/*
 * Declares Retrofit endpoints for account activation: reading the activation status, confirming
 * immediate use, and submitting an application as form fields, each returning an Observable of
 * RespRoot. The class annotations carry the base URL and an interceptor list. That list holds
 * token and system-parameter fillers for forms, JSON bodies, queries and headers, then response
 * and timeout handlers.
 */
package com.jz.user.net

import com.torlanex.scaffold.keel.bean.RespRoot
import com.jz.basic.network.annotation.BaseUrlDec
import com.jz.basic.network.annotation.InterceptorDec
import com.jz.common.net.interceptor.BaseResponseInterceptor
import com.jz.common.net.interceptor.RespSystemErrorInterceptor
import com.jz.common.net.interceptor.SystemParamsFillIntoFormInterceptor
import com.jz.common.net.interceptor.SystemParamsFillIntoGetQueryInterceptor
import com.jz.common.net.interceptor.SystemParamsFillIntoHeaderInterceptor
import com.jz.common.net.interceptor.SystemParamsFillIntoJsonBodyInterceptor
import com.jz.common.net.interceptor.TimeoutInterceptor
import com.jz.common.net.interceptor.TokenFillInHeaderInterceptor
import com.jz.user.i.bean.UserStatusBean
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

@BaseUrlDec("https://napi.buildapp.example/")
@InterceptorDec(
    TokenFillInHeaderInterceptor::class,
    SystemParamsFillIntoFormInterceptor::class,
    SystemParamsFillIntoJsonBodyInterceptor::class,
    SystemParamsFillIntoGetQueryInterceptor::class,
    SystemParamsFillIntoHeaderInterceptor::class,
    RespSystemErrorInterceptor::class,
    BaseResponseInterceptor::class,
    TimeoutInterceptor::class
)
interface NApiOfUser {

    /**
     * These paths have no leading slash, so Retrofit resolves them beneath the base URL's path.
     * This POST and the next one send no body.
     */
    @POST("company-activite/detail")
    fun getAccountActiveStatusInfo(): Observable<RespRoot<UserStatusBean>>

    @POST("company-activite/user-confirm")
    fun immediateUse(): Observable<RespRoot<Any>>

    @FormUrlEncoded
    @POST("company-activite/apply")
    fun applyAccountActivate(@FieldMap map:Map<String,String>): Observable<RespRoot<Any>>
}
