/*
 * Declares the Retrofit calls for an attendance group's sign-in photos, a list read and a delete.
 * Each call returns an RxJava Observable that emits the server's BaseResponse. The parameters are
 * supplied by the caller in a ParamHashMap.
 */
package com.dortario.mvvm.signin.viewmodel;

import com.dortario.mvvm.signin.bean.GroupPictureBean;
import com.dortario.mvvm.signin.bean.ListWrapperBean;
import com.dortario.network.NetWorkRequest;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.http.ParamHashMap;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 考勤组的签到照片：按天分组分页、批量删除
 */
public interface SignPictureApi {

    /**
     * The map's entries become URL query parameters of the GET request.
     */
    @GET(NetWorkRequest.GROUP_SIGN_IMAGE_LIST)
    Observable<BaseResponse<ListWrapperBean<GroupPictureBean>>> getGroupPictures(@QueryMap ParamHashMap params);

    /**
     * FieldMap only works under FormUrlEncoded, which sends the map as a form body of the POST.
     * The data type is left as Object.
     */
    @FormUrlEncoded
    @POST(NetWorkRequest.DELETE_SIGN_IMAGES)
    Observable<BaseResponse<Object>> deletePictures(@FieldMap ParamHashMap params);
}
