/*
 * Serves the material purchase list screen with two Retrofit calls made through HttpFactory: the
 * providers for the filter, and one page of purchase requests. Both read class_type and group_id
 * from GlobalVariable when called. Both switch to the main thread through
 * Transformer.schedulersMain and post their rows to LiveData the screen observes. A reply without
 * a list is posted as an empty list.
 */
package com.dortario.mvvm.materialpurchase.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dortario.constance.GlobalVariable;
import com.dortario.mvvm.cooperator.bean.CooperatorDataBean;
import com.dortario.mvvm.materialpurchase.bean.MaterialPurchaseBean;
import com.dortario.mvvm.materialpurchase.widget.MaterialPurchaseFiltrateView;
import com.dortario.mvvm.signin.bean.ListWrapperBean;
import com.dortario.network.HttpFactory;
import com.dortario.network.NetWorkRequest;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.base.BaseViewModel;
import com.torlanex.library.core.common.Transformer;
import com.torlanex.library.core.http.ParamHashMap;
import com.torlanex.library.core.observer.DataObserver;
import com.torlanex.scaffold.keel.bean.RespRoot;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The material purchase list: the group's purchase requests, page by page as the filter narrows
 * them, and the filter's data, the providers (units) of the current group.
 */
public class MaterialPurchaseListViewModel extends BaseViewModel {

    /**
     * Retrofit implements this interface. Both calls post URL-encoded forms: the provider call
     * sends fixed fields, and the purchase call sends whatever map the caller built.
     */
    interface Api {
        @FormUrlEncoded
        @POST("jgb/get-cooperation-unit-list")
        Observable<RespRoot<ListWrapperBean<CooperatorDataBean>>> getProviderList(
                @Field("class_type") String classType, @Field("group_id") String groupId,
                @Field("pg") int page, @Field("pagesize") int pageSize);

        /**
         * This call already yields BaseResponse. getProviderList yields RespRoot, which is mapped
         * with BaseResponse::of before it reaches DataObserver.
         */
        @FormUrlEncoded
        @POST(NetWorkRequest.GET_MATERIAL_PURCHASE_LIST)
        Observable<BaseResponse<ListWrapperBean<MaterialPurchaseBean>>> getPurchaseList(@FieldMap ParamHashMap params);
    }

    /** the providers; set on every successful reply */
    public MutableLiveData<List<CooperatorDataBean>> providerLD = new MutableLiveData<>();
    /** one page of purchase requests; empty when the request failed */
    public MutableLiveData<List<MaterialPurchaseBean>> purchaseListLD = new MutableLiveData<>();

    public MaterialPurchaseListViewModel(@NonNull Application application) {
        super(application);
    }

    public void getProviderList() {
        // Asks for page 1 with Integer.MAX_VALUE as the page size, so the whole provider list
        // comes back in one reply.
        HttpFactory.get().createApi(Api.class)
                .getProviderList(GlobalVariable.getClassType(), GlobalVariable.getGroupId(), 1, Integer.MAX_VALUE)
                .map(BaseResponse::of)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<ListWrapperBean<CooperatorDataBean>>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<ListWrapperBean<CooperatorDataBean>> response) {
                        ListWrapperBean<CooperatorDataBean> result = response.getResult();
                        // This observer posts to providerLD only on success; it overrides no
                        // failure handler.
                        providerLD.setValue(result == null || result.getList() == null ? new ArrayList<>() : result.getList());
                    }
                });
    }

    /**
     * The group's purchase requests on the given page (20 a page); a pick left empty in the filter
     * is not sent.
     */
    public void getPurchaseList(MaterialPurchaseFiltrateView.SelectedData data, int page) {
        // The form is built anew on each call. Every filter field below is added only when picked,
        // so an unfiltered request sends just these four fields.
        ParamHashMap params = new ParamHashMap()
                .add("class_type", GlobalVariable.getClassType())
                .add("group_id", GlobalVariable.getGroupId())
                .add("pg", page)
                .add("pagesize", 20);
        if (data.getProjectData() != null) {
            // The picked project, provider or status adds only its id. The provider's cooperator
            // id goes under unit_id.
            params.add("pro_id", data.getProjectData().getPro_id());
        }
        if (data.getProviderData() != null) {
            params.add("unit_id", data.getProviderData().getCooperator_id());
        }
        if (data.getStatusData() != null) {
            params.add("status", data.getStatusData().getStatus());
        }
        // Dates are checked for emptiness only, not for format, and each is sent as the string the
        // filter holds.
        if (!TextUtils.isEmpty(data.getStartTime())) {
            params.add("start_time", data.getStartTime());
        }
        if (!TextUtils.isEmpty(data.getEndTime())) {
            params.add("end_time", data.getEndTime());
        }
        // Retrofit refuses null map values; a value not known is left out.
        params.values().removeAll(java.util.Collections.singleton(null));
        HttpFactory.get().createApi(Api.class)
                .getPurchaseList(params)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<ListWrapperBean<MaterialPurchaseBean>>(this, page == 1) {
                    @Override
                    protected void onSuccess(BaseResponse<ListWrapperBean<MaterialPurchaseBean>> response) {
                        ListWrapperBean<MaterialPurchaseBean> result = response.getResult();
                        purchaseListLD.setValue(result == null || result.getList() == null ? new ArrayList<>() : result.getList());
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        // A failed page posts an empty list, the same as a page with no rows, so
                        // an observer cannot tell failure from an empty result by this value.
                        purchaseListLD.setValue(new ArrayList<>());
                    }
                });
    }
}
