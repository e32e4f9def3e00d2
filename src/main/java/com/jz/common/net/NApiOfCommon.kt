/*
 * Retrofit endpoints of the common service at the NAPI base URL: user and system config, file
 * upload, the upload token and two ad calls. Paths have no leading slash, so they are appended to
 * the base URL's path, and every call goes through the interceptor list declared on the interface.
 * Responses are wrapped in RespRoot, and the ad calls allow null at both levels.
 */
package com.jz.common.net

import com.google.gson.JsonElement
import com.torlanex.scaffold.keel.bean.RespRoot
import com.jz.basic.network.annotation.BaseUrlDec
import com.jz.basic.network.annotation.InterceptorDec
import com.jz.common.bean.BaiduAdBean
import com.jz.common.bean.BaseSysConfigBean
import com.jz.common.bean.BaseUserConfigBean
import com.jz.common.net.interceptor.BaseResponseInterceptor
import com.jz.common.net.interceptor.RespSystemErrorInterceptor
import com.jz.common.net.interceptor.SystemParamsFillIntoFormInterceptor
import com.jz.common.net.interceptor.SystemParamsFillIntoGetQueryInterceptor
import com.jz.common.net.interceptor.SystemParamsFillIntoHeaderInterceptor
import com.jz.common.net.interceptor.SystemParamsFillIntoJsonBodyInterceptor
import com.jz.common.net.interceptor.TimeoutInterceptor
import com.jz.common.net.interceptor.TokenFillInHeaderInterceptor

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

@BaseUrlDec(SchemeHost.BASEURL_NAPI)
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
/**
 * For the multipart uploads, Retrofit skips null entries in the files list and adds no parts for a
 * null list, while a null params map makes Retrofit fail the call; each map key becomes a part
 * name.
 */
interface NApiOfCommon {

    /**
     * 配置文件
     */
    @POST("user/get-user-configs")
    fun getUserBaseConfig(): Observable<RespRoot<BaseUserConfigBean>>

    /**
     * 公共配置文件
     */
    @GET("sys/get-base-config")
    fun getSysBaseConfig(): Observable<RespRoot<BaseSysConfigBean>>

    /**
     * 上传图片
     */
    @Multipart
    @POST("file/upload")
    fun uploadImage(@Part files: List<MultipartBody.Part?>?): Observable<RespRoot<List<String>>>

    /**
     * 上传图片 附带额外表单参数
     */
    @Multipart
    @POST("file/jgb-upload")
    fun uploadImageFoGolang(
        @Part files: List<MultipartBody.Part?>?,
        @PartMap params: Map<String, RequestBody>?,
    ): Observable<RespRoot<List<JsonElement>>>


    /**
     * 获取jgbtoken
     * @param classType 存储桶文件夹名称
     * @param groupId 后台返回的group_id
     */
    @FormUrlEncoded
    @POST("jgb/get-jgb-token-for-golang")
    fun getJgbTokenForGo(
        @Field("group_id") groupId: String,
        @Field("class_type") classType: String,
    ): Observable<RespRoot<JsonElement>>


    /**
     * Form-encoded: oaid and ad_platform go in the body as URL-encoded fields.
     */
    @FormUrlEncoded
    @POST("index/get-ad-index")
    fun getAdIndex(@Field("oaid") oaid: String, @Field("ad_platform") adPlatform: String): Observable<RespRoot<BaiduAdBean?>?>

    /**
     * Same form encoding, sending oaid with the channel string.
     */
    @FormUrlEncoded
    @POST("index/ads-active")
    fun getAdActive(@Field("oaid") oaid: String, @Field("channel") channel: String): Observable<RespRoot<Any?>?>


}
