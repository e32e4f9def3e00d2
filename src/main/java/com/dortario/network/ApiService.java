/*
 * Declares the Retrofit endpoints the main app calls for user status, company and project
 * settings, authority and members, positions and cost items, attendance, tasks, quality and safety
 * checks, publishing, unit lists and data export. Each method returns a cold RxJava Observable, so
 * no request is made until a caller subscribes. Each path is either a NetWorkRequest constant or a
 * literal relative path. Parameters travel as @Query values on GET, as @Field values on
 * @FormUrlEncoded POST, and as parts on @Multipart POST.
 */
package com.dortario.network;

import com.dortario.common.BaseNetNewBean;
import com.dortario.common.GroupDiscussionInfo;
import com.dortario.common.GroupManager;
import com.dortario.common.GroupMemberInfo;
import com.dortario.common.MessageBean;
import com.dortario.common.MessageEntity;
import com.dortario.common.MineUserStatusBean;
import com.dortario.common.TaskBean;
import com.dortario.mvvm.costbudget.bean.dto.ItemOfProjectDto;
import com.dortario.mvvm.costbudget.bean.dto.RespCreateItemDto;
import com.dortario.mvvm.costbudget.bean.dto.RespPostItemDto;
import com.dortario.mvvm.personmanage.bean.PositionListBeanResult;
import com.dortario.mvvm.projectset.beans.ApproveBean;
import com.dortario.mvvm.projectset.beans.AuthorityGroupListResult;
import com.dortario.mvvm.projectset.beans.AuthorityListResult;
import com.dortario.mvvm.projectset.beans.CheckQualitySafetyTaskResult;
import com.dortario.mvvm.projectset.beans.GroupChargeDownloadInfoResult;
import com.dortario.mvvm.projectset.beans.InformBean;
import com.dortario.mvvm.projectset.beans.LabourEvaluationResult;
import com.dortario.mvvm.projectset.beans.LabourWorkerBean;
import com.dortario.mvvm.projectset.beans.PenaltyAwardResult;
import com.dortario.mvvm.projectset.beans.PhoneBookResult;
import com.dortario.mvvm.projectset.beans.VideoShareBean;
import com.dortario.mvvm.projectset.beans.WorkLogResult;
import com.dortario.mvvm.signin.bean.ListWrapperBean;
import com.dortario.mvvm.statistics.bean.AttendanceGroupListBean;
import com.dortario.mvvm.statistics.bean.StatisticsBean;
import com.dortario.mvvm.unitinfo.bean.UnitListBean;
import com.google.gson.JsonElement;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.base.BaseV2Response;
import com.torlanex.library.core.http.ParamHashMap;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The main app's Retrofit service (HttpFactory builds it on the new API host). Replies are
 * BaseResponse (result) or, for the work-log host, BaseV2Response (values).
 */
public interface ApiService {

    /**
     * Takes no parameters of its own.
     */
    @GET(NetWorkRequest.GET_USERSTATUS)
    Observable<BaseResponse<MineUserStatusBean>> getUserStatus();

    @GET(NetWorkRequest.VIDEO_SHARE)
    Observable<BaseResponse<VideoShareBean>> getShareUrl();

    // ---- company and project settings ----

    @GET(NetWorkRequest.GET_GROUP_INFO)
    Observable<BaseResponse<GroupManager>> companySettingIm(@Query("group_id") String groupId, @Query("class_type") String classType);

    /**
     * The company/ and group/ variants send the same three fields to different literal paths, with
     * the int flag in is_no_disturbed; the two stick calls below work the same way with
     * is_sticked.
     */
    @FormUrlEncoded
    @POST("company/update-disturbed")
    Observable<BaseResponse<BaseNetNewBean>> companyUpdateDisturbed(@Field("group_id") String groupId, @Field("class_type") String classType, @Field("is_no_disturbed") int isDisturbed);

    @FormUrlEncoded
    @POST("group/update-disturbed")
    Observable<BaseResponse<BaseNetNewBean>> groupUpdateDisturbed(@Field("group_id") String groupId, @Field("class_type") String classType, @Field("is_no_disturbed") int isDisturbed);

    @FormUrlEncoded
    @POST("company/update-stick")
    Observable<BaseResponse<BaseNetNewBean>> companyUpdateStick(@Field("group_id") String groupId, @Field("class_type") String classType, @Field("is_sticked") int isStick);

    @FormUrlEncoded
    @POST("group/update-stick")
    Observable<BaseResponse<BaseNetNewBean>> groupUpdateStick(@Field("group_id") String groupId, @Field("class_type") String classType, @Field("is_sticked") int isStick);

    @FormUrlEncoded
    @POST("company/update-nickname")
    Observable<BaseResponse<BaseNetNewBean>> companyUpdateNickName(@Field("unit_id") String unitId, @Field("nickname") String nickname, @Field("group_id") String groupId);

    /**
     * All four values are primitive ints, so they can never be null and are always sent.
     */
    @GET(NetWorkRequest.GET_GROUP_AUTH_LIST)
    Observable<BaseResponse<List<GroupDiscussionInfo>>> getProListOfAuth(@Query("class_type") String classType, @Query("just_select") int justSelect,
                                                                       @Query("mf_id") int mfId, @Query("with_company") int withCompany);

    @GET(NetWorkRequest.SUB_PERSON)
    Observable<BaseResponse<List<GroupMemberInfo>>> getProMemberList(@Query("group_id") String groupId, @Query("class_type") String classType);

    // ---- authority and members ----

    @GET(NetWorkRequest.GET_AUTHORITY_GROUP_LIST)
    Observable<BaseResponse<AuthorityGroupListResult>> getAuthoritOfGroupList(@Query("company_id") String companyId, @Query("group_id") String groupId);

    /**
     * Takes the same query as getAuthoritOfGroupList but uses a different path and decodes into
     * AuthorityListResult.
     */
    @GET(NetWorkRequest.GET_AUTHORITY_ALL_GROUP_LIST)
    Observable<BaseResponse<AuthorityListResult>> getAuthorityAllGroupList(@Query("company_id") String companyId, @Query("group_id") String groupId);

    /**
     * member is a single string field holding JSON that the caller builds; any of the string
     * fields that is null is left out of the form body.
     */
    @FormUrlEncoded
    @POST(NetWorkRequest.ADD_GROUP_PERSON)
    Observable<BaseResponse<Object>> addGroupPerson(@Field("company_id") String companyId, @Field("project_id") String projectId,
                                                   @Field("member") String memberJson, @Field("type") String type, @Field("remark") String remark,
                                                   @Field("user_role_name") String userRoleName, @Field("name") String name,
                                                   @Field("is_demand") String isDemand, @Field("post_id") String postId,
                                                   @Field("contractor_type") String contractorType);

    // ---- positions and cost items ----

    @GET(NetWorkRequest.GET_COMPANY_POSITION)
    Observable<BaseResponse<PositionListBeanResult>> getItemOfPosition(@Query("class_type") String classType, @Query("group_id") String groupId,
                                                                      @Query("page") int page, @Query("pagesize") int pageSize);

    /**
     * id is an Integer so that it can be null, and a null id is left out of the form body; name
     * and both group fields are sent as given.
     */
    @FormUrlEncoded
    @POST(NetWorkRequest.CREATE_OR_MODIFY_COMPANY_POSITION)
    Observable<BaseResponse<RespPostItemDto>> createOrModifyPosition(@Field("class_type") String classType, @Field("group_id") String groupId,
                                                                    @Field("id") Integer id, @Field("name") String name);

    /**
     * The reply is decoded as a raw Gson JsonElement, so any result shape is accepted.
     */
    @FormUrlEncoded
    @POST(NetWorkRequest.DELETE_COMPANY_POSITION)
    Observable<BaseResponse<JsonElement>> deleteCompanyPosition(@Field("class_type") String classType, @Field("group_id") String groupId, @Field("id") int id);

    /**
     * pid and return_son are primitive ints, so they are always sent alongside page and pagesize.
     */
    @GET("cost/item-list")
    Observable<BaseResponse<List<ItemOfProjectDto>>> getItemOfProject(@Query("class_type") String classType, @Query("group_id") String groupId,
                                                                     @Query("pid") int pid, @Query("return_son") int returnSon,
                                                                     @Query("page") int page, @Query("pagesize") int pageSize);

    /**
     * Here the item id is a String, so a null id drops the id field while pid is always sent.
     */
    @FormUrlEncoded
    @POST("cost/item-save")
    Observable<BaseResponse<RespCreateItemDto>> createOrModifyItemOfProject(@Field("class_type") String classType, @Field("group_id") String groupId,
                                                                           @Field("pid") int pid, @Field("id") String id, @Field("name") String name);

    @FormUrlEncoded
    @POST("cost/item-delete")
    Observable<BaseResponse<JsonElement>> deleteItemOfProject(@Field("class_type") String classType, @Field("group_id") String groupId, @Field("id") String id);

    // ---- attendance ----

    @GET(NetWorkRequest.GET_ATTENDANCE_GROUP_LIST)
    Observable<BaseResponse<AttendanceGroupListBean>> loadAttendanceGroupList(@QueryMap ParamHashMap map);

    /**
     * A literal path; a null group_id or class_type is left out of the query.
     */
    @GET("attendance/statistics")
    Observable<BaseResponse<StatisticsBean>> getAttendanceStatistics(@Query("group_id") String groupId, @Query("class_type") String classType);

    // ---- tasks and logs ----

    @GET(NetWorkRequest.TASK_DETAIL)
    Observable<BaseResponse<TaskBean>> getTaskDetail(@Query("class_type") String classType, @Query("group_id") String groupId, @Query("id") String taskId);

    /**
     * Deletes a task by id; like every form POST here, the fields are URL-encoded into the request
     * body.
     */
    @FormUrlEncoded
    @POST(NetWorkRequest.DELETE_TASK)
    Observable<BaseResponse<Object>> deleteTask(@Field("class_type") String classType, @Field("group_id") String groupId, @Field("id") String taskId);

    @GET(NetWorkRequest.QUALITY_SAFE_CHECK_DETAIL)
    Observable<BaseResponse<MessageEntity>> getQualitySafeCheckDetail(@QueryMap ParamHashMap params);

    /**
     * The three publish calls share one shape, a list of file parts plus named text parts, and
     * each returns the published MessageBean.
     */
    @Multipart
    @POST(NetWorkRequest.PUB_NOTICE)
    Observable<BaseResponse<MessageBean>> publishNotice(@Part List<MultipartBody.Part> files, @PartMap Map<String, RequestBody> params);

    @Multipart
    @POST(NetWorkRequest.PUB_QUALITY_OR_SAFE)
    Observable<BaseResponse<MessageBean>> publishQuality(@Part List<MultipartBody.Part> files, @PartMap Map<String, RequestBody> params);

    @Multipart
    @POST(NetWorkRequest.PUBLISH_TASK)
    Observable<BaseResponse<MessageBean>> publishTask(@Part List<MultipartBody.Part> files, @PartMap Map<String, RequestBody> params);

    /**
     * Uses the same multipart shape as the publish calls, on a literal path, with an untyped
     * Object result.
     */
    @Multipart
    @POST("quality-safe/rectification-confirm")
    Observable<BaseResponse<Object>> rectificationConfirm(@Part List<MultipartBody.Part> files, @PartMap Map<String, RequestBody> params);

    @FormUrlEncoded
    @POST(NetWorkRequest.GET_COOPERATOR_LIST)
    Observable<com.torlanex.scaffold.keel.bean.RespRoot<ListWrapperBean<UnitListBean>>> getUnitList(@retrofit2.http.FieldMap ParamHashMap params);

    /**
     * Both work-log calls post to PUBLOG and return BaseV2Response; this one adds file parts,
     * while publishWorkLogNew sends only the text part map.
     */
    @Multipart
    @POST(NetWorkRequest.PUBLOG)
    Observable<BaseV2Response<MessageBean>> publishWorkLog(@Part List<MultipartBody.Part> files, @PartMap Map<String, RequestBody> params);

    @Multipart
    @POST(NetWorkRequest.PUBLOG)
    Observable<BaseV2Response<MessageBean>> publishWorkLogNew(@PartMap Map<String, RequestBody> params);

    // ---- data export ----

    @GET(NetWorkRequest.GET_CHARGE_DOWNLOAD_INFO)
    Observable<BaseResponse<GroupChargeDownloadInfoResult>> getGroupChargeDownloadInfo(@Query("group_id") int groupId, @Query("class_type") String classType,
                                                                                      @Query("is_download") Integer isDownload);

    /**
     * The approval export is the only export here that replies with BaseV2Response; the export
     * calls take group_id as an int, not the String the settings calls use.
     */
    @GET(NetWorkRequest.EXPORT_APPROVAL)
    Observable<BaseV2Response<List<ApproveBean>>> exportApprove(@Query("group_id") int groupId, @Query("class_type") String classType,
                                                               @Query("page") int page, @Query("pagesize") int pageSize,
                                                               @Query("start_time") String startTime, @Query("end_time") String endTime);

    /**
     * msg_type is an extra string parameter, and CheckQualitySafetyTaskResult is the reply type
     * exportTask also uses.
     */
    @GET(NetWorkRequest.EXPORT_CHECK_QUALITY_SAFETY)
    Observable<BaseResponse<CheckQualitySafetyTaskResult>> exportCheckQualitySafety(@Query("group_id") int groupId, @Query("class_type") String classType,
                                                                                   @Query("msg_type") String msgType, @Query("page") int page,
                                                                                   @Query("pagesize") int pageSize, @Query("start_time") String startTime,
                                                                                   @Query("end_time") String endTime);

    @GET(NetWorkRequest.EXPORT_TASK)
    Observable<BaseResponse<CheckQualitySafetyTaskResult>> exportTask(@Query("group_id") int groupId, @Query("class_type") String classType,
                                                                     @Query("page") int page, @Query("pagesize") int pageSize,
                                                                     @Query("start_time") String startTime, @Query("end_time") String endTime);

    /**
     * Takes no paging or time range, only the group, the class type and a type string, and decodes
     * the list as untyped objects.
     */
    @GET(NetWorkRequest.EXPORT_COMPLETE)
    Observable<BaseResponse<List<Object>>> exportComplete(@Query("group_id") int groupId, @Query("class_type") String classType, @Query("type") String type);

    /**
     * Adds an is_export int to the usual paging and time-range parameters.
     */
    @GET(NetWorkRequest.EXPORT_INFORM)
    Observable<BaseResponse<List<InformBean>>> exportInform(@Query("group_id") int groupId, @Query("class_type") String classType,
                                                           @Query("page") int page, @Query("pagesize") int pageSize,
                                                           @Query("start_time") String startTime, @Query("end_time") String endTime,
                                                           @Query("is_export") int isExport);

    /**
     * The labour exports key on pro_id instead of group_id.
     */
    @GET(NetWorkRequest.EXPORT_LABOUR_EVALUATION)
    Observable<BaseResponse<LabourEvaluationResult>> exportLabourEvaluation(@Query("pro_id") int proId, @Query("page") int page, @Query("pagesize") int pageSize,
                                                                           @Query("start_time") String startTime, @Query("end_time") String endTime);

    @GET(NetWorkRequest.EXPORT_LABOUR_WORKER)
    Observable<BaseResponse<List<LabourWorkerBean>>> exportLabourWorker(@Query("pro_id") int proId, @Query("class_type") String classType);

    @GET(NetWorkRequest.EXPORT_PENALTY_AWARD)
    Observable<BaseResponse<PenaltyAwardResult>> exportPenaltyAward(@Query("pro_id") int proId, @Query("page") int page, @Query("pagesize") int pageSize,
                                                                   @Query("start_time") String startTime, @Query("end_time") String endTime);

    /**
     * Has no time range, only paging and the is_export flag.
     */
    @GET(NetWorkRequest.EXPORT_PHONE_BOOK)
    Observable<BaseResponse<PhoneBookResult>> exportPhoneBook(@Query("group_id") int groupId, @Query("class_type") String classType,
                                                             @Query("page") int page, @Query("pagesize") int pageSize, @Query("is_export") int isExport);

    /**
     * start_time and end_time are ints in this call, while the other exports send them as strings.
     */
    @GET(NetWorkRequest.EXPORT_WORK_LOG)
    Observable<BaseResponse<WorkLogResult>> exportWorkLog(@Query("group_id") int groupId, @Query("class_type") String classType,
                                                         @Query("start_time") int startTime, @Query("end_time") int endTime,
                                                         @Query("is_export") int isExport, @Query("page") int page, @Query("pagesize") int pageSize);
}
