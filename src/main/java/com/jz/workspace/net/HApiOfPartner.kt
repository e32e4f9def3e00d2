/*
 * Retrofit interface for the partner service. It requests a verification code for a mobile number,
 * saves and loads collection account details, and fetches the partner detail. Every path is built
 * from SERVICE, and each call returns an RxJava Observable of the shared RespRoot wrapper.
 */
package com.jz.workspace.net

import com.torlanex.scaffold.keel.bean.RespListPack
import com.torlanex.scaffold.keel.bean.RespRoot
import com.jz.basic.network.annotation.BaseUrlDec
import com.jz.basic.network.annotation.InterceptorDec
import com.jz.common.net.interceptor.BaseResponseInterceptor
import com.jz.common.net.interceptor.RespSystemErrorInterceptor
import com.jz.common.net.interceptor.SystemParamsFillerForGoAutoInterceptor
import com.jz.common.net.interceptor.TimeoutInterceptor
import com.jz.workspace.bean.CollectionAccount
import com.jz.workspace.bean.PartnerDetailBean
import com.jz.workspace.bean.ResponseExtendDto
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 合伙人服务
 */
@BaseUrlDec("https://hapi.app.example/")
@InterceptorDec(
    SystemParamsFillerForGoAutoInterceptor::class,
    RespSystemErrorInterceptor::class,
    BaseResponseInterceptor::class,
    TimeoutInterceptor::class
)
/**
 * saveCollectionInfo takes a prebuilt RequestBody, so the caller serializes the account data
 * itself. Its result type is Any, so only whether it succeeds matters. loadCollectionAccount
 * returns the accounts inside a RespListPack, and getVerifyCode returns a captcha_id.
 */
interface HApiOfPartner {

    /** 获取验证码 */
    @GET("$SERVICE/captcha")
    fun getVerifyCode(@Query("mobile") mobile: String): Observable<RespRoot<ResponseExtendDto>>

    /** 保存认证信息 */
    @Headers("Content-Type: application/json")
    @POST("$SERVICE/collection/account")
    fun saveCollectionInfo(@Body body: RequestBody): Observable<RespRoot<Any>>

    /** 获取认证信息 */
    @GET("$SERVICE/collection/accounts")
    fun loadCollectionAccount(): Observable<RespRoot<RespListPack<CollectionAccount>>>

    /** 合伙人详情 */
    @GET("$SERVICE/detail")
    fun getPartnerDetail(): Observable<RespRoot<PartnerDetailBean>>

    companion object {
        // Starts with a slash, so Retrofit resolves these paths from the host root under
        // /service/partner.
        const val SERVICE = "/service/partner"
    }
}
