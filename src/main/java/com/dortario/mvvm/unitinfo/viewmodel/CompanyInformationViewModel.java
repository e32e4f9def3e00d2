/*
 * Each request builds its parameters from groupParams or from a field map that carries the class
 * type and group id when these are set. Null values are dropped before sending, and the outcome is
 * posted to a LiveData. Unit detail, delete and save report through detailInfoLiveData and
 * isSuccess. Unit type pages report through typeListLiveData. Adding, renaming and deleting a type
 * all share tagChange, which posts an error text before the failure flag.
 */
package com.dortario.mvvm.unitinfo.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dortario.mvvm.unitinfo.bean.DetailInfoBean;
import com.dortario.mvvm.unitinfo.bean.PersonBean;
import com.dortario.mvvm.unitinfo.bean.SelectTypeDataBean;
import com.dortario.mvvm.unitinfo.bean.UnitBankBean;
import com.dortario.mvvm.unitinfo.bean.UnitInvoiceInfoBean;
import com.dortario.network.HttpFactory;
import com.google.gson.Gson;
import com.torlanex.library.core.base.BaseResponse;
import com.dortario.mvvm.BaseOssUploadViewModel;
import com.torlanex.library.core.common.Transformer;
import com.torlanex.library.core.http.ParamHashMap;
import com.torlanex.library.core.observer.DataObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 单位信息的详情、删除、添加与修改，以及单位类型的列表、增改、删除
 */
public class CompanyInformationViewModel extends BaseOssUploadViewModel {
    /**
     * Sent as pagesize on every type page request.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Set from the fragment's arguments. When null, the parameter is left out of every request.
     */
    public String classType;
    public String groupId;

    /** 详情；请求失败或单位已不存在时为 null */
    public MutableLiveData<DetailInfoBean> detailInfoLiveData = new MutableLiveData<>();
    /** 删除或保存的结果 */
    public MutableLiveData<Boolean> isSuccess = new MutableLiveData<>();
    /** 一页单位类型 */
    public MutableLiveData<List<SelectTypeDataBean>> typeListLiveData = new MutableLiveData<>();
    /** 选中的单位类型 */
    public MutableLiveData<SelectTypeDataBean> typeSelectLiveData = new MutableLiveData<>();
    /** 单位类型增改删的结果 */
    public MutableLiveData<Boolean> isTagChangeSuccess = new MutableLiveData<>();
    /** 单位类型增改删失败时的提示 */
    public MutableLiveData<String> toastTagUI = new MutableLiveData<>();

    public CompanyInformationViewModel(@NonNull Application application) {
        super(application);
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Asks HttpFactory for the API on each request instead of keeping it.
     */
    private UnitInfoApi api() {
        return HttpFactory.get().createApi(UnitInfoApi.class);
    }

    /**
     * A fresh map each time because callers add to it; null values are removed later, by present
     * or by the null check in saveAndModify.
     */
    private ParamHashMap groupParams() {
        return new ParamHashMap().add("class_type", classType).add("group_id", groupId);
    }

    public void unitAllDetail(int id) {
        api().getUnitDetail(present(groupParams().add("id", id)))
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<DetailInfoBean>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<DetailInfoBean> response) {
                        // A null result also reaches observers as null, exactly as a failure does.
                        detailInfoLiveData.setValue(response.getResult());
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        detailInfoLiveData.setValue(null);
                    }
                });
    }

    public void deleteUnitAllDetail(int id) {
        api().deleteUnit(present(groupParams().add("id", id)))
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<Object>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<Object> response) {
                        isSuccess.setValue(true);
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        isSuccess.setValue(false);
                    }
                });
    }

    /**
     * Adds a unit when id is 0, else saves the unit of that id. New images go up as files, the
     * images kept from before as old_image.
     */
    public void saveAndModify(int type, int id, int idType, String unitName, List<String> newFilePathList,
                              String oldImages, String workAddress, String remark, List<PersonBean> listPersonBean,
                              String idPeoples, List<UnitBankBean> listUnitBankBean, UnitInvoiceInfoBean invoiceInfoBean,
                              String visibleWhere) {
        // Fields are collected as strings first, so that one null check decides which of them
        // become multipart parts.
        Gson gson = new Gson();
        Map<String, String> fields = new HashMap<>();
        fields.put("class_type", classType);
        fields.put("group_id", groupId);
        fields.put("type", String.valueOf(type));
        // Example: id 0 sends no id field at all, while id 12 sends id=12.
        if (id != 0) {
            fields.put("id", String.valueOf(id));
        }
        // Always sent, so an idType of 0 goes out as "0".
        fields.put("unit_tag_type_id", String.valueOf(idType));
        fields.put("unit_name", unitName);
        fields.put("old_image", oldImages);
        fields.put("work_address", workAddress);
        fields.put("remark", remark);
        fields.put("linkman_uids", idPeoples);
        fields.put("visible_pro", visibleWhere);
        // Lists and the invoice are sent as JSON text keyed by their field names. A null list
        // leaves the field out, while an empty list sends [].
        if (listPersonBean != null) {
            fields.put("linkman_list", gson.toJson(listPersonBean));
        }
        if (listUnitBankBean != null) {
            fields.put("bank_account_list", gson.toJson(listUnitBankBean));
        }
        if (invoiceInfoBean != null) {
            fields.put("invoice_info", gson.toJson(invoiceInfoBean));
        }
        Map<String, RequestBody> params = new HashMap<>();
        for (Map.Entry<String, String> entry : fields.entrySet()) {
            // Null values are skipped, just as present skips them, so an unset classType or a null
            // remark is simply not sent.
            if (entry.getValue() != null) {
                params.put(entry.getKey(), RequestBody.create(MediaType.parse("text/plain"), entry.getValue()));
            }
        }
        List<MultipartBody.Part> files = new ArrayList<>();
        if (newFilePathList != null) {
            for (String path : newFilePathList) {
                File file = new File(path);
                files.add(MultipartBody.Part.createFormData("image[]", file.getName(),
                        RequestBody.create(MediaType.parse("image/*"), file)));
            }
        }
        // Files and text fields go out together in one multipart request.
        api().saveUnit(files, params)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<Object>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<Object> response) {
                        isSuccess.setValue(true);
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        isSuccess.setValue(false);
                    }
                });
    }

    /**
     * One page of the unit types of this unit type, PAGE_SIZE per page.
     */
    public void getUnitAllType(int type, int page, boolean showLoading) {
        // Example: type 1 and page 2 send type=1, page=2 and pagesize=20, together with the group
        // keys.
        api().getUnitTagList(present(groupParams().add("type", type).add("page", page).add("pagesize", PAGE_SIZE)))
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<List<SelectTypeDataBean>>(this, showLoading) {
                    @Override
                    protected void onSuccess(BaseResponse<List<SelectTypeDataBean>> response) {
                        List<SelectTypeDataBean> list = response.getResult();
                        // A null page becomes an empty list, so observers always receive a
                        // non-null list.
                        typeListLiveData.setValue(list == null ? new ArrayList<>() : list);
                    }

                    // A failed page posts nothing, so observers keep the last list they had.
                    @Override
                    protected void onFailure(Throwable t) {
                    }
                });
    }

    /**
     * Adds a unit type when id is 0, else renames the type of that id.
     */
    public void editAndAddUnitAllType(int type, int id, String name) {
        ParamHashMap params = groupParams().add("type", type).add("tag_type_name", name);
        // Example: id 0 with the name X sends no id, while id 7 sends id=7 with the new name.
        if (id != 0) {
            params.add("id", id);
        }
        tagChange(api().saveUnitTag(present(params)));
    }

    public void deleteUnitAllType(int type, int id) {
        tagChange(api().deleteUnitTag(present(groupParams().add("type", type).add("id", id))));
    }

    /**
     * Adding, renaming and deleting a type all report through this one pair of LiveData.
     */
    private void tagChange(io.reactivex.Observable<BaseResponse<Object>> request) {
        request.compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<Object>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<Object> response) {
                        isTagChangeSuccess.setValue(true);
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        // Posted before the false flag, so an observer of isTagChangeSuccess can
                        // already read the message; the message may be null.
                        toastTagUI.setValue(t.getMessage());
                        isTagChangeSuccess.setValue(false);
                    }
                });
    }

    /** Retrofit refuses null map values; a value not known is left out. */
    private static ParamHashMap present(ParamHashMap params) {
        // values().removeAll drops every entry whose value is null, changing the same map and
        // returning it.
        params.values().removeAll(java.util.Collections.singleton(null));
        return params;
    }
}
