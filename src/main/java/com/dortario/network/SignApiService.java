package com.dortario.network;

import com.dortario.mvvm.statistics.bean.AttendanceFailMembersBean;
import com.dortario.mvvm.statistics.bean.AttendanceGroupInfoBean;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.http.ParamHashMap;

import java.util.HashMap;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The attendance-group requests of the sign-in statistics (HttpFactory builds it).
 */
public interface SignApiService {

    @GET("attendance/group-info")
    Observable<BaseResponse<AttendanceGroupInfoBean>> getAttendanceGroupInfo(@QueryMap ParamHashMap map);

    @FormUrlEncoded
    @POST("attendance/group-add")
    Observable<BaseResponse<AttendanceFailMembersBean>> addAttendanceGroup(@FieldMap HashMap<String, Object> param);

    @FormUrlEncoded
    @POST("attendance/group-edit")
    Observable<BaseResponse<AttendanceFailMembersBean>> editAttendanceGroup(@FieldMap HashMap<String, Object> param);

    @FormUrlEncoded
    @POST("attendance/group-delete")
    Observable<BaseResponse<Object>> delAttendanceGroup(@FieldMap ParamHashMap map);

    @FormUrlEncoded
    @POST("attendance/group-remove-user")
    Observable<BaseResponse<Object>> addAttendanceGroupRemoveUser(@FieldMap HashMap<String, Object> param);
}
