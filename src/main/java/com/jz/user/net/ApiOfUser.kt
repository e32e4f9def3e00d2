/*
 * Declares the login-related HTTP calls as a Retrofit interface returning RxJava Observables of
 * RespRoot. The three login calls take every form field from the caller's map, getVerifyCode sends
 * exactly telephone and type, and logout posts with no body.
 */
package com.jz.user.net

import com.dortario.network.NetWorkRequest
import com.torlanex.scaffold.keel.bean.RespRoot
import com.jz.basic.network.annotation.BaseUrlDec
import com.jz.basic.network.annotation.InterceptorDec
import com.jz.common.net.SchemeHost
import com.jz.common.net.interceptor.BaseResponseInterceptor
import com.jz.common.net.interceptor.RespSystemErrorInterceptor
import com.jz.common.net.interceptor.SystemParamsFillIntoFormInterceptor
import com.jz.common.net.interceptor.TimeoutInterceptor
import com.jz.common.net.interceptor.TokenFillInHeaderInterceptor
import com.jz.user.i.bean.LoginStatusBean
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 登录相关的表单接口
 */
@BaseUrlDec(SchemeHost.BASEURL_API)
@InterceptorDec(
    TokenFillInHeaderInterceptor::class,
    SystemParamsFillIntoFormInterceptor::class,
    RespSystemErrorInterceptor::class,
    BaseResponseInterceptor::class,
    TimeoutInterceptor::class
)
interface ApiOfUser {

    /**
     * 手机号自动登录
     */
    @FormUrlEncoded
    @POST(NetWorkRequest.FLASH_LOGIN)
    fun phoneAutoLogin(@FieldMap map: MutableMap<String, String>): Observable<RespRoot<LoginStatusBean>>

    /**
     * 其他微信登录
     */
    @FormUrlEncoded
    @POST(NetWorkRequest.WX_LOGIN)
    fun otherWxLogin(@FieldMap map: MutableMap<String, String>): Observable<RespRoot<LoginStatusBean>>

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST(NetWorkRequest.GET_CODE)
    fun getVerifyCode(@Field("telephone") phone: String, @Field("type") type: Int): Observable<RespRoot<Any>>

    /**
     * 新老用户登录并绑定微信
     */
    @FormUrlEncoded
    @POST(NetWorkRequest.BINDWECHATID)
    fun loginOrBindWx(@FieldMap map: MutableMap<String, String>): Observable<RespRoot<LoginStatusBean>>

    /**
     * 退出登录
     */
    @POST(NetWorkRequest.LOGOUT)
    fun logout(): Observable<RespRoot<Any>>
}
