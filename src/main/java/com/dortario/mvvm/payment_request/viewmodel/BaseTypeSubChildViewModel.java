package com.dortario.mvvm.payment_request.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dortario.mvvm.BaseOssUploadViewModel;
import com.dortario.mvvm.costbudget.bean.dto.FeeItemInfoForAddedDto;
import com.dortario.mvvm.costbudget.bean.dto.ItemOfProjectDto;
import com.dortario.mvvm.payment_request.bean.SubOptionBean;
import com.dortario.mvvm.receive_payment.bean.GroupIdBean;
import com.dortario.network.ApiService;
import com.dortario.network.HttpFactory;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.common.Transformer;
import com.torlanex.library.core.http.ParamHashMap;
import com.torlanex.library.core.observer.DataObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The three linked pickers of a payment form: the payment types of the group (one list), its cost
 * sub-items (分项, parent 0) and the child items (子项) of a sub-item, both a page at a time, and
 * adding, renaming and deleting any of them. TypeListHelper drives the pickers from these values.
 */
public class BaseTypeSubChildViewModel extends BaseOssUploadViewModel {
    public static final int PAGE_SIZE = 20;

    public final MutableLiveData<List<FeeItemInfoForAddedDto>> typeListLiveData = new MutableLiveData<>();
    public final MutableLiveData<FeeItemInfoForAddedDto> typeSelectLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<SubOptionBean>> typeSubOptionListLiveData = new MutableLiveData<>();
    public final MutableLiveData<SubOptionBean> typeSubOptionSelectLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<SubOptionBean>> typeChildOptionListLiveData = new MutableLiveData<>();
    public final MutableLiveData<SubOptionBean> typeChildOptionSelectLiveData = new MutableLiveData<>();
    /** True after an add, rename or delete of any entry succeeded. */
    public final MutableLiveData<Boolean> isTagChangeSuccess = new MutableLiveData<>();
    /** True when the pickers are to close (the selected entry was deleted). */
    public final MutableLiveData<Boolean> isTagChangeSuccessClose = new MutableLiveData<>();
    /** Every payment type of the group as last loaded, before any search. */
    public final List<FeeItemInfoForAddedDto> tagAllList = new ArrayList<>();
    protected final GroupIdBean groupIdBean = new GroupIdBean();

    interface Api {
        @GET("jgb-payment-record/get-pay-type-list")
        Observable<BaseResponse<List<FeeItemInfoForAddedDto>>> getPayTypeList(@QueryMap ParamHashMap params);

        @FormUrlEncoded
        @POST("jgb-payment-record/edit-pay-type")
        Observable<BaseResponse<Object>> editPayType(@FieldMap ParamHashMap params);

        @FormUrlEncoded
        @POST("jgb-payment-record/del-pay-type")
        Observable<BaseResponse<Object>> deletePayType(@FieldMap ParamHashMap params);
    }

    public BaseTypeSubChildViewModel(@NonNull Application application) {
        super(application);
    }

    public void initIntentData(Intent intent) {
        groupIdBean.initIntentData(intent);
    }

    public String getGroupId() {
        return groupIdBean.getGroupId();
    }

    public String getClassType() {
        return groupIdBean.getClassType();
    }

    private Api api() {
        return HttpFactory.get().createApi(Api.class);
    }

    private ApiService costApi() {
        return HttpFactory.get().createApi(ApiService.class);
    }

    private ParamHashMap groupParams() {
        ParamHashMap params = new ParamHashMap().add("class_type", getClassType()).add("group_id", getGroupId());
        params.values().removeAll(Collections.singleton(null));
        return params;
    }

    /** Loads every payment type; the list shown is then narrowed by searchKey. */
    public void getFeeItem(String searchKey) {
        api().getPayTypeList(groupParams())
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<List<FeeItemInfoForAddedDto>>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<List<FeeItemInfoForAddedDto>> response) {
                        tagAllList.clear();
                        if (response.getResult() != null) {
                            tagAllList.addAll(response.getResult());
                        }
                        searchFeeItemInfo(searchKey);
                    }
                });
    }

    /** The payment types whose name holds the key (all of them for an empty key). */
    public void searchFeeItemInfo(String searchKey) {
        List<FeeItemInfoForAddedDto> result = new ArrayList<>();
        for (FeeItemInfoForAddedDto dto : tagAllList) {
            if (TextUtils.isEmpty(searchKey) || (dto.getTag_type_name() != null && dto.getTag_type_name().contains(searchKey))) {
                result.add(dto);
            }
        }
        typeListLiveData.setValue(result);
    }

    /** Adds a payment type (id null) or renames the one with that id. */
    public void editAndAddAllType(String id, String name) {
        ParamHashMap params = groupParams().add("name", name);
        if (id != null) {
            params.add("id", id);
        }
        api().editPayType(params)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<Object>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<Object> response) {
                        isTagChangeSuccess.setValue(true);
                    }
                });
    }

    public void deleteAllType(String id) {
        api().deletePayType(groupParams().add("id", id))
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<Object>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<Object> response) {
                        FeeItemInfoForAddedDto selected = typeSelectLiveData.getValue();
                        if (selected != null && TextUtils.equals(selected.getTypeId(), id)) {
                            typeSelectLiveData.setValue(null);
                        }
                        isTagChangeSuccess.setValue(true);
                    }
                });
    }

    /**
     * One page of the sub-items (parent 0); with a key, page 1 brings every sub-item whose name
     * holds it and later pages none.
     */
    public void getSubOptionItem(int page, String searchKey, boolean showLoading) {
        loadItems(0, page, searchKey, showLoading, typeSubOptionListLiveData, null);
    }

    /** One page of the child items of the sub-item parentId, searched as sub-items are; none without a sub-item. */
    public void getChildOptionItem(int page, String searchKey, String parentId, boolean showLoading) {
        if (TextUtils.isEmpty(parentId)) {
            typeChildOptionListLiveData.setValue(new ArrayList<>());
            return;
        }
        loadItems(Integer.parseInt(parentId), page, searchKey, showLoading, typeChildOptionListLiveData, null);
    }

    /** found holds the matches of the pages a search has read so far (null on its first page). */
    private void loadItems(int pid, int page, String searchKey, boolean showLoading, MutableLiveData<List<SubOptionBean>> target, List<SubOptionBean> found) {
        if (found == null && page > 1 && !TextUtils.isEmpty(searchKey)) {
            target.setValue(new ArrayList<>());
            return;
        }
        costApi().getItemOfProject(getClassType(), getGroupId(), pid, 0, page, PAGE_SIZE)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<List<ItemOfProjectDto>>(this, showLoading) {
                    @Override
                    protected void onSuccess(BaseResponse<List<ItemOfProjectDto>> response) {
                        List<SubOptionBean> result = found == null ? new ArrayList<>() : found;
                        if (response.getResult() != null) {
                            for (ItemOfProjectDto dto : response.getResult()) {
                                if (TextUtils.isEmpty(searchKey) || (dto.name != null && dto.name.contains(searchKey))) {
                                    SubOptionBean bean = new SubOptionBean();
                                    bean.setTypeId(String.valueOf(dto.id));
                                    bean.setTag_type_name(dto.name);
                                    result.add(bean);
                                }
                            }
                            // The list is paged without the key, so a search reads on to the last page.
                            if (!TextUtils.isEmpty(searchKey) && response.getResult().size() >= PAGE_SIZE) {
                                loadItems(pid, page + 1, searchKey, false, target, result);
                                return;
                            }
                        }
                        target.setValue(result);
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        target.setValue(new ArrayList<>());
                    }
                });
    }

    /** Adds an item under parentId (0 for a sub-item) when id is null, or renames item id. */
    public void createOrModifyItem(String name, String id, int parentId) {
        costApi().createOrModifyItemOfProject(getClassType(), getGroupId(), parentId, id, name)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<com.dortario.mvvm.costbudget.bean.dto.RespCreateItemDto>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<com.dortario.mvvm.costbudget.bean.dto.RespCreateItemDto> response) {
                        isTagChangeSuccess.setValue(true);
                    }
                });
    }

    /**
     * Deletes a sub-item (kind 0) or a child item (kind 1). Deleting the selected one clears the
     * selection and closes the pickers.
     */
    public void deleteItem(String id, int kind) {
        costApi().deleteItemOfProject(getClassType(), getGroupId(), id)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<com.google.gson.JsonElement>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<com.google.gson.JsonElement> response) {
                        MutableLiveData<SubOptionBean> selection = kind == 0 ? typeSubOptionSelectLiveData : typeChildOptionSelectLiveData;
                        SubOptionBean selected = selection.getValue();
                        if (selected != null && TextUtils.equals(selected.getTypeId(), id)) {
                            selection.setValue(null);
                            isTagChangeSuccessClose.setValue(true);
                        }
                        isTagChangeSuccess.setValue(true);
                    }
                });
    }
}
