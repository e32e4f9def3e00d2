/*
 * Endpoints that skip the app's own interceptors, keeping only the timeout one: a streamed file
 * download, an ad action upload and the WeChat OAuth2 pair. Each returns a raw JsonElement or
 * ResponseBody, so callers parse the payload themselves.
 */
package com.jz.common.net

import com.google.gson.JsonElement
import com.jz.basic.network.annotation.BaseUrlDec
import com.jz.basic.network.annotation.InterceptorDec
import com.jz.common.net.interceptor.TimeoutInterceptor

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * 此接口直接请求接口 不要通过拦截器
 */
@BaseUrlDec("https://ppscrowd-drcn.op.hicloud.com")
@InterceptorDec(
    TimeoutInterceptor::class
)
interface NotInterceptorOfCommon {

    @GET()
    @Streaming
    fun download(@Url url: String): Observable<ResponseBody>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("https://ppscrowd-drcn.op.hicloud.com/action-lib-track/hiad/v2/actionupload")
    fun upHuaWeiInfo(@Header("Authorization") Authorization: String, @Body postBodyJson: Map<String, String>): Observable<JsonElement>

    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    fun getWXAccessToken(
        @Query("appid") appid: String,
        @Query("secret") secret: String,
        @Query("code") code: String,
        @Query("grant_type") grant_type: String,
        ): Observable<JsonElement>

    /**
     * Takes the access_token and openid from the getWXAccessToken response, so it must run after
     * that call.
     */
    @GET("https://api.weixin.qq.com/sns/userinfo")
    fun getWXInfo(
        @Query("access_token") access_token: String,
        @Query("openid") openid: String
    ): Observable<JsonElement>

}
