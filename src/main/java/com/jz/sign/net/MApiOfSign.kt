/*
 * Retrofit service for the face sign-in steps against the MAPI base URL. Both calls post a JSON
 * map and return an RxJava Observable wrapping FaceTokenBean, with the interceptors declared
 * through the annotation.
 */
package com.jz.sign.net

import com.torlanex.scaffold.keel.bean.RespRoot
import com.jz.basic.network.annotation.BaseUrlDec
import com.jz.basic.network.annotation.InterceptorDec
import com.jz.common.net.SchemeHost
import com.jz.common.net.interceptor.BaseResponseInterceptor
import com.jz.common.net.interceptor.RespSystemErrorInterceptor
import com.jz.common.net.interceptor.SystemParamsFillIntoJsonBodyInterceptor
import com.jz.common.net.interceptor.TimeoutInterceptor
import com.jz.common.net.interceptor.TokenFillInHeaderInterceptor
import com.jz.sign.ui.bean.FaceTokenBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 人脸签到的接口
 */
@BaseUrlDec(SchemeHost.BASEURL_MAPI)
@InterceptorDec(
    TokenFillInHeaderInterceptor::class,
    SystemParamsFillIntoJsonBodyInterceptor::class,
    RespSystemErrorInterceptor::class,
    BaseResponseInterceptor::class,
    TimeoutInterceptor::class
)
interface MApiOfSign {

    /**
     * 人脸签到初始化：返回 certify_id
     */
    @Headers("Content-Type: application/json")
    @POST("facesign/init")
    fun faceSignInit(@Body map: Map<String, @JvmSuppressWildcards Any>): Observable<RespRoot<FaceTokenBean>>

    /**
     * 人脸签到核验：返回 passed
     */
    @Headers("Content-Type: application/json")
    @POST("facesign/verify")
    fun faceSignVerify(@Body map: Map<String, @JvmSuppressWildcards Any>): Observable<RespRoot<FaceTokenBean>>
}
