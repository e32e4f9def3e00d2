package com.dortario.mvvm.materialpurchase.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dortario.constance.GlobalVariable;
import com.dortario.mvvm.cooperator.bean.CooperatorDataBean;
import com.dortario.mvvm.signin.bean.ListWrapperBean;
import com.dortario.network.HttpFactory;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.base.BaseViewModel;
import com.torlanex.library.core.common.Transformer;
import com.torlanex.library.core.observer.DataObserver;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The material purchase list's filter data: the providers (units) of the current group.
 */
public class MaterialPurchaseListViewModel extends BaseViewModel {

    interface Api {
        @FormUrlEncoded
        @POST("jgb/get-cooperation-unit-list")
        Observable<BaseResponse<ListWrapperBean<CooperatorDataBean>>> getProviderList(
                @Field("class_type") String classType, @Field("group_id") String groupId,
                @Field("pg") int page, @Field("pagesize") int pageSize);
    }

    /** the providers; set on every successful reply */
    public MutableLiveData<List<CooperatorDataBean>> providerLD = new MutableLiveData<>();

    public MaterialPurchaseListViewModel(@NonNull Application application) {
        super(application);
    }

    public void getProviderList() {
        HttpFactory.get().createApi(Api.class)
                .getProviderList(GlobalVariable.getClassType(), GlobalVariable.getGroupId(), 1, Integer.MAX_VALUE)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<ListWrapperBean<CooperatorDataBean>>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<ListWrapperBean<CooperatorDataBean>> response) {
                        ListWrapperBean<CooperatorDataBean> result = response.getResult();
                        providerLD.setValue(result == null || result.getList() == null ? new ArrayList<>() : result.getList());
                    }
                });
    }
}
