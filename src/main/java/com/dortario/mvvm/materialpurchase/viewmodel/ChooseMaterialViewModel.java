package com.dortario.mvvm.materialpurchase.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dortario.constance.GlobalVariable;
import com.dortario.mvvm.materialpurchase.bean.MaterialDataBean;
import com.dortario.mvvm.signin.bean.ListWrapperBean;
import com.dortario.network.HttpFactory;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.base.BaseViewModel;
import com.torlanex.library.core.common.Transformer;
import com.torlanex.library.core.http.ParamHashMap;
import com.torlanex.library.core.observer.DataObserver;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The materials of the current project, page by page and by keyword, and deleting one.
 */
public class ChooseMaterialViewModel extends BaseViewModel {
    private static final int PAGE_SIZE = 20;

    interface Api {
        @GET("jgb-material/get-material-list")
        Observable<BaseResponse<ListWrapperBean<MaterialDataBean>>> getMaterialList(@QueryMap ParamHashMap params);

        @FormUrlEncoded
        @POST("jgb-material/del-material")
        Observable<BaseResponse<Object>> deleteMaterial(@FieldMap ParamHashMap params);
    }

    /** one page; empty when the request failed */
    public MutableLiveData<List<MaterialDataBean>> materialListLD = new MutableLiveData<>();
    public MutableLiveData<Boolean> deleteMaterialLD = new MutableLiveData<>();

    public ChooseMaterialViewModel(@NonNull Application application) {
        super(application);
    }

    private Api api() {
        return HttpFactory.get().createApi(Api.class);
    }

    private static ParamHashMap groupParams() {
        return new ParamHashMap().add("group_id", GlobalVariable.getGroupId()).add("class_type", GlobalVariable.getClassType());
    }

    /**
     * @param formType 1 when choosing materials for an early warning; the server then marks those
     *                 that already have one
     */
    public void getMaterialList(String keyWord, int formType, int page) {
        api().getMaterialList(present(groupParams()
                        .add("material_name", keyWord == null ? "" : keyWord)
                        .add("form_type", formType)
                        .add("page", page)
                        .add("pagesize", PAGE_SIZE)))
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<ListWrapperBean<MaterialDataBean>>(this, page == 1) {
                    @Override
                    protected void onSuccess(BaseResponse<ListWrapperBean<MaterialDataBean>> response) {
                        ListWrapperBean<MaterialDataBean> result = response.getResult();
                        materialListLD.setValue(result == null || result.getList() == null ? new ArrayList<>() : result.getList());
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        materialListLD.setValue(new ArrayList<>());
                    }
                });
    }

    public void deleteMaterial(int id) {
        api().deleteMaterial(present(groupParams().add("id", id)))
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<Object>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<Object> response) {
                        deleteMaterialLD.setValue(true);
                    }
                });
    }

    /** Retrofit refuses null map values; a value not known is left out. */
    private static ParamHashMap present(ParamHashMap params) {
        params.values().removeAll(java.util.Collections.singleton(null));
        return params;
    }
}
