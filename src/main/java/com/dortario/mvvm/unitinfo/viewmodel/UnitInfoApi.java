/*
 * Declares the Retrofit endpoints for cooperating units: listing unit types, loading, deleting and
 * saving a unit, and listing, saving and deleting unit labels. Each method returns an RxJava
 * Observable of BaseResponse, and no request is made until a caller subscribes; UnitInfoViewModel,
 * for example, adds schedulers and a DataObserver. GET calls send a ParamHashMap as query
 * parameters, form POSTs send it as fields, and saveUnit sends a multipart body.
 */
package com.dortario.mvvm.unitinfo.viewmodel;

import com.dortario.mvvm.unitinfo.bean.DetailInfoBean;
import com.dortario.mvvm.unitinfo.bean.SelectTypeDataBean;
import com.dortario.mvvm.unitinfo.bean.UnitLabelTypeBean;
import com.dortario.mvvm.unitinfo.bean.UnitTypeBean;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.http.ParamHashMap;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

/**
 * 单位信息：单位的类型，单位详情、删除、保存，以及单位类型（标签）的列表、增改、删除
 */
public interface UnitInfoApi {

    @GET(com.dortario.network.NetWorkRequest.GET_UNIT_TYPE)
    Observable<BaseResponse<List<UnitTypeBean>>> getUnitType(@QueryMap ParamHashMap params);

    @GET(com.dortario.network.NetWorkRequest.COMPANY_ALL_DETAIL)
    Observable<BaseResponse<DetailInfoBean>> getUnitDetail(@QueryMap ParamHashMap params);

    @FormUrlEncoded
    @POST(com.dortario.network.NetWorkRequest.COMPANY_ALL_DETAIL_DETAIL)
    Observable<BaseResponse<Object>> deleteUnit(@FieldMap ParamHashMap params);

    /**
     * Each file goes in the list as its own part, and the text fields go as a map of named
     * RequestBody parts; both travel in one multipart request.
     */
    @Multipart
    @POST(com.dortario.network.NetWorkRequest.COMPANY_ALL_EDIT_AND_ADD)
    Observable<BaseResponse<Object>> saveUnit(@Part List<MultipartBody.Part> files, @PartMap Map<String, RequestBody> params);

    @GET(com.dortario.network.NetWorkRequest.GET_UNIT_LABEL_TYPE)
    Observable<BaseResponse<List<SelectTypeDataBean>>> getUnitTagList(@QueryMap ParamHashMap params);

    /**
     * Calls the same path as getUnitTagList but decodes the list as UnitLabelTypeBean instead of
     * SelectTypeDataBean; UnitInfoViewModel uses this one.
     */
    @GET(com.dortario.network.NetWorkRequest.GET_UNIT_LABEL_TYPE)
    Observable<BaseResponse<List<UnitLabelTypeBean>>> getUnitLabelList(@QueryMap ParamHashMap params);

    @FormUrlEncoded
    @POST(com.dortario.network.NetWorkRequest.COMPANY_ALL_TAG_NEW_EDIT)
    Observable<BaseResponse<Object>> saveUnitTag(@FieldMap ParamHashMap params);

    @FormUrlEncoded
    @POST(com.dortario.network.NetWorkRequest.COMPANY_ALL_TAG_NEW_DELETE)
    Observable<BaseResponse<Object>> deleteUnitTag(@FieldMap ParamHashMap params);
}
