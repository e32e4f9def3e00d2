/*
 * Declares endpoints on a second host for workspace data: labor companies, project lists,
 * evaluation tags, approval rules, role lists, image upload, member remarks, starred groups,
 * department members, adding members, wage standards and user lookup by phone. Most calls are
 * form-encoded POSTs, many of them keyed by group_id and class_type. One call takes a raw JSON
 * RequestBody and one sends multipart file parts. Every call returns an RxJava Observable of
 * RespRoot. The listed interceptors are named for filling a token and system parameters into
 * headers, forms, JSON bodies and GET queries.
 */
package com.jz.workspace.net

import com.google.gson.JsonElement
import com.torlanex.scaffold.keel.bean.RespRoot
import com.jz.basic.network.annotation.BaseUrlDec
import com.jz.basic.network.annotation.InterceptorDec
import com.jz.common.bean.ResultListBean
import com.jz.common.net.interceptor.BaseResponseInterceptor
import com.jz.common.net.interceptor.RespSystemErrorInterceptor
import com.jz.common.net.interceptor.SystemParamsFillIntoFormInterceptor
import com.jz.common.net.interceptor.SystemParamsFillIntoGetQueryInterceptor
import com.jz.common.net.interceptor.SystemParamsFillIntoHeaderInterceptor
import com.jz.common.net.interceptor.SystemParamsFillIntoJsonBodyInterceptor
import com.jz.common.net.interceptor.TimeoutInterceptor
import com.jz.common.net.interceptor.TokenFillInHeaderInterceptor
import com.jz.workspace.ui.approval.bean.ProcessSettingBean
import com.jz.workspace.ui.companystructure.bean.CompanyStructureBean
import com.jz.workspace.ui.labor.bean.BelongLaborCompanyBean
import com.jz.workspace.ui.labor.bean.WageStandardListBean
import com.jz.workspace.ui.organizationalstructure.bean.ApprovalRoleBean
import com.jz.workspace.ui.organizationalstructure.bean.CompanyMemberBean
import com.jz.workspace.ui.organizationalstructure.bean.UserBean
import com.jz.workspace.ui.project.bean.ProjectListBean
import io.reactivex.Observable
import java.util.HashMap
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * NET API接口
 */
@BaseUrlDec("https://napi.app.example/")
@InterceptorDec(
    TokenFillInHeaderInterceptor::class,    //Header参数
    SystemParamsFillIntoFormInterceptor::class,
    SystemParamsFillIntoJsonBodyInterceptor::class,
    SystemParamsFillIntoGetQueryInterceptor::class,
    SystemParamsFillIntoHeaderInterceptor::class,
    RespSystemErrorInterceptor::class,
    BaseResponseInterceptor::class,
    TimeoutInterceptor::class
)
/**
 * When a Kotlin caller omits them, getLaborCompanyData sets use_pro_visible to 1, new_unit_type to
 * 2 and pagesize to 20. A null keyword, or a null passed explicitly for either nullable flag,
 * leaves that field out of the form. personManage and personManageTemp post to the same
 * department-users path and differ only in the type the response is parsed into, CompanyMemberBean
 * or CompanyStructureBean. addMember sends each map entry as a form field, and Retrofit rejects
 * the call if any value in the map is null, so leave a key out rather than mapping it to null.
 * uploadImage adds every part in the list unchanged and returns a list of strings.
 */
interface NApiOfWorkSpace {


    /**
     * 获取详情页公司列表
     */
    @FormUrlEncoded
    @POST("jgb/get-cooperation-unit-list")
    fun getLaborCompanyData(
            @Field("class_type") classType: String,
            @Field("group_id") groupId: String,
            @Field("use_pro_visible") use_pro_visible: Int? = 1,
            @Field("new_unit_type") unitType: Int? = 2,
            @Field("keyword") keyword: String?,
            @Field("pg") page: Int,
            @Field("pagesize") pagesize: Int = 20
    ): Observable<RespRoot<ResultListBean<BelongLaborCompanyBean>>>

    /**
     * 获取项目身份、多项目获取项目列表
     */
    @Headers("Content-Type: application/json")
    @POST("/jgb/get-pro-list-by-company")
    fun getCompanyGroupList(@Body body: RequestBody): Observable<RespRoot<ProjectListBean>>


    /**
     * 获取评价标签
     */
    @POST("jigsaw-activity/get-evaluate-tag-list")
    @FormUrlEncoded
    fun getEvaluateTag(@Field("type") type: Int): Observable<RespRoot<List<JsonElement>>>

    /**
     * 获取审批规则
     */
    @FormUrlEncoded
    @POST("jgb-payment-record/get-approval-advanced-config")
    fun getApprovalAdvancedConfig(@Field("group_id") group_id: String, @Field("class_type") class_type: String): Observable<RespRoot<ProcessSettingBean>>

    /**
     * 获取权限角色列表
     */
    @FormUrlEncoded
    @POST("jgb-company/get-role-user")
    fun getRoleList(@Field("group_id") group_id: String?,
                    @Field("class_type")class_type : String?): Observable<RespRoot<ApprovalRoleBean>>

    /**
     * 上传图片到默认服务器
     */
    @Multipart
    @POST("file/upload")
    fun uploadImage(@Part files: List<MultipartBody.Part>): Observable<RespRoot<List<String>>>

    /**
     * 修改内部备注
     */
    @FormUrlEncoded
    @POST("user/modify-comment-name")
    fun setCommentName(@Field("group_id") groupId:String,
                       @Field("class_type") classType:String,
                       @Field("uid") uid:String,
                       @Field("comment_name") commentName:String):Observable<RespRoot<Any>>

    /**
     * 加入星标组织
     */
    @FormUrlEncoded
    @POST("group/set-group-star")
    fun setGroupStar(@Field("group_id") group_id:String,
                     @Field("class_type") class_type:String):Observable<RespRoot<Any>>


    /***
     * 获取公司架构
     */
    @FormUrlEncoded
    @POST("jgb-department/department-users")
    fun personManage(@FieldMap map: Map<String, String>): Observable<RespRoot<CompanyMemberBean>>

    /***
     * 获取公司架构
     */
    @FormUrlEncoded
    @POST("jgb-department/department-users")
    fun personManageTemp(@FieldMap map: Map<String, String>): Observable<RespRoot<CompanyStructureBean>>


    /**
     * 设置添加or设置权限
     */
    @FormUrlEncoded
    @POST("group/add-members")
    fun addMember(@FieldMap map : HashMap<String, Any?>):Observable<RespRoot<Any>>



    /**
     *获取工资标准列表
     */
    @FormUrlEncoded
    @POST("jgbWorkday/get-user-wage-tpl-list")
    fun getWageStandardList(@Field("pro_id") project_id:String?,
                            @Field("beuid") filterType:String?,
                            @Field("page")pg:Int,
                            @Field("pagesize")pagesize:Int):Observable<RespRoot<WageStandardListBean>>

    @FormUrlEncoded
    @POST("jgb/get-index-list-new")
    fun test(@Field("group_id") group_id:String?,
                    @Field("class_type")class_type : String?): Observable<RespRoot<Any>>

    /**
     * A form POST that looks up a user by telephone, sending is_from exactly as given and parsing
     * the result into UserBean. Both parameters are non-null, so every request carries both
     * fields.
     */
    @FormUrlEncoded
    @POST("user/useTelGetUserInfo")
    fun useTelGetUserInfo(@Field("telephone")telephone : String,
             @Field("is_from")is_from: Int
    ):Observable<RespRoot<UserBean>>

}
