/*
 * Declares Retrofit endpoints, each returned as an RxJava Observable of a RespRoot-wrapped
 * payload: phone, flash, WeChat and tourist login, plus user status, popover notices and the
 * pending new-friend count. The class annotations hand the base URL and the interceptor list to
 * whatever builds the service. LoginServiceRepository gets instances by class through ApiManager
 * and builds the login bodies.
 */
package com.jz.user.net

import com.torlanex.scaffold.keel.bean.RespRoot
import com.jz.basic.network.annotation.BaseUrlDec
import com.jz.basic.network.annotation.InterceptorDec
import com.jz.common.bean.CommonPopoverBean
import com.jz.common.bean.NewUserStatusBeanGo
import com.jz.common.net.interceptor.BaseResponseInterceptor
import com.jz.common.net.interceptor.RespSystemErrorInterceptor
import com.jz.common.net.interceptor.SystemParamsFillerForGoServiceInterceptor
import com.jz.common.net.interceptor.TimeoutInterceptor
import com.jz.user.i.bean.LoginStatusBean
import com.jz.user.ui.bean.LoginByTouristResp
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The three JSON login calls take a prebuilt RequestBody and set the JSON content type per method.
 * Tourist login posts with no body, and the GET calls take no parameters.
 */
@BaseUrlDec("https://hapi.buildapp.example/")
@InterceptorDec(
    SystemParamsFillerForGoServiceInterceptor::class,
    RespSystemErrorInterceptor::class,
    BaseResponseInterceptor::class,
    TimeoutInterceptor::class
)
interface HApiOfApi {
    companion object{
        /**
         * This prefix is joined into every path below. Its leading slash makes Retrofit resolve
         * from the host root, so "$SERVICE/user/login" requests /service/api/user/login.
         */
        const val SERVICE = "/service/api"
    }

    /**
     * 用户登录
     */
    @Headers("Content-Type: application/json")
    @POST("$SERVICE/user/login")
    fun userLogin(@Body requestBody: RequestBody): Observable<RespRoot<LoginStatusBean>>

    /**
     * 一键登录
     */
    @Headers("Content-Type: application/json")
    @POST("$SERVICE/user/flash-login")
    fun userFlashLogin(@Body requestBody: RequestBody): Observable<RespRoot<LoginStatusBean>>

    /**
     * 微信登录
     */
    @Headers("Content-Type: application/json")
    @POST("$SERVICE/user/wechat-login")
    fun userWechatLogin(@Body requestBody: RequestBody): Observable<RespRoot<LoginStatusBean>>

    /**
     * 游客登录
     */
    @POST("$SERVICE/user/tourist-login")
    fun loginByTourist(): Observable<RespRoot<LoginByTouristResp>>

    /**
     * “我的”页：用户信息、账户、其他信息
     */
    @GET("$SERVICE/user/status")
    fun getUserStatus(): Observable<RespRoot<NewUserStatusBeanGo>>

    /**
     * 要弹给用户的通知
     */
    @GET("$SERVICE/popover/list")
    fun getPopoverList(): Observable<RespRoot<List<CommonPopoverBean>>>

    /**
     * 待验证的新朋友数量
     */
    @GET("$SERVICE/friend/new-num")
    fun getNewFriendNum(): Observable<RespRoot<Int>>
}
