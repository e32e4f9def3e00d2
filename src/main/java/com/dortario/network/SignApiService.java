/*
 * Declares five attendance-group calls: one GET whose map becomes query parameters and four
 * form-encoded POSTs whose maps become form fields. Each path is a NetWorkRequest constant.
 */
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

    /**
     * Retrofit turns each map entry into a query parameter and rejects a null key or value.
     */
    @GET(NetWorkRequest.ATTENDANCE_GROUP_INFO)
    Observable<BaseResponse<AttendanceGroupInfoBean>> getAttendanceGroupInfo(@QueryMap ParamHashMap map);

    @FormUrlEncoded
    @POST(NetWorkRequest.ATTENDANCE_GROUP_CREATE)
    Observable<BaseResponse<AttendanceFailMembersBean>> addAttendanceGroup(@FieldMap HashMap<String, Object> param);

    @FormUrlEncoded
    @POST(NetWorkRequest.ATTENDANCE_GROUP_EDIT)
    Observable<BaseResponse<AttendanceFailMembersBean>> editAttendanceGroup(@FieldMap HashMap<String, Object> param);

    /**
     * The response data is typed Object, so callers can only read the BaseResponse envelope in a
     * typed way.
     */
    @FormUrlEncoded
    @POST(NetWorkRequest.ATTENDANCE_GROUP_DEL)
    Observable<BaseResponse<Object>> delAttendanceGroup(@FieldMap ParamHashMap map);

    /**
     * Posts the map to ATTENDANCE_GROUP_MEMBER_REMOVE.
     */
    @FormUrlEncoded
    @POST(NetWorkRequest.ATTENDANCE_GROUP_MEMBER_REMOVE)
    Observable<BaseResponse<Object>> addAttendanceGroupRemoveUser(@FieldMap HashMap<String, Object> param);
}
