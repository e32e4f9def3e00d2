/*
 * Loads the current group's materials for the choose-material screen and deletes one, posting each
 * outcome to LiveData that the screen observes. Both requests start from groupParams, which reads
 * class_type and group_id from GlobalVariable at call time. The global group must therefore be set
 * before either call. Replies come back through CommonHttpRequest's callback.
 */
package com.dortario.mvvm.materialpurchase.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dortario.constance.GlobalVariable;
import com.dortario.mvvm.materialpurchase.bean.MaterialDataBean;
import com.dortario.mvvm.signin.bean.ListWrapperBean;
import com.dortario.network.NetWorkRequest;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.torlanex.library.core.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The materials of the current project, page by page and by keyword, and deleting one; sent as
 * MaterialListPresenter sends the same two requests.
 */
public class ChooseMaterialViewModel extends BaseViewModel {
    private static final int PAGE_SIZE = 20;

    /** The list reply's values: the page's rows under "list". */
    static class MaterialPage extends ListWrapperBean<MaterialDataBean> {
    }

    /** one page; empty when the request failed */
    public MutableLiveData<List<MaterialDataBean>> materialListLD = new MutableLiveData<>();
    /**
     * Only deleteMaterial's onSuccess sets this, always to true. The delete request handles no
     * failure itself, so a failed delete posts nothing here.
     */
    public MutableLiveData<Boolean> deleteMaterialLD = new MutableLiveData<>();

    public ChooseMaterialViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Each call builds fresh RequestParams, so the list and delete requests never share
     * parameters.
     */
    private RequestParams groupParams() {
        RequestParams params = RequestParamsToken.getExpandRequestParams(getApplication());
        params.addBodyParameter("class_type", GlobalVariable.getClassType());
        params.addBodyParameter("group_id", GlobalVariable.getGroupId());
        return params;
    }

    /**
     * @param formType 1 when choosing materials for an early warning; the server then marks those
     *                 that already have one
     */
    public void getMaterialList(String keyWord, int formType, int page) {
        RequestParams params = groupParams();
        // The keyword is sent only when it is non-empty, so a null or empty search asks for the
        // unfiltered list.
        if (!TextUtils.isEmpty(keyWord)) {
            params.addBodyParameter("keyword", keyWord);
        }
        params.addBodyParameter("form_type", String.valueOf(formType));
        // The page is sent as given and is not checked here, so the caller owns the page
        // numbering.
        params.addBodyParameter("pg", String.valueOf(page));
        params.addBodyParameter("pagesize", String.valueOf(PAGE_SIZE));
        CommonHttpRequest.commonRequest(getApplication(), NetWorkRequest.MATERIAL_LIST, MaterialPage.class, CommonHttpRequest.OBJECT,
                params, false, new CommonHttpRequest.CommonRequestCallBack<MaterialPage>() {
                    @Override
                    public void onSuccess(MaterialPage result) {
                        // A null reply or a missing list becomes an empty list, so this request
                        // never posts null.
                        materialListLD.setValue(result == null || result.getList() == null ? new ArrayList<>() : result.getList());
                    }

                    @Override
                    public void onFailure(HttpException e, String msg) {
                        materialListLD.setValue(new ArrayList<>());
                    }
                });
    }

    public void deleteMaterial(int id) {
        RequestParams params = groupParams();
        // Only the material's id is added. The group and class type come from GlobalVariable, not
        // from the material.
        params.addBodyParameter("id", String.valueOf(id));
        CommonHttpRequest.commonRequest(getApplication(), NetWorkRequest.DELETE_MATERIAL, Object.class, CommonHttpRequest.OBJECT,
                params, false, new CommonHttpRequest.CommonRequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        deleteMaterialLD.setValue(true);
                    }
                });
    }
}
