/*
 * Sends one material's fields to the server and, once they are saved, hands the same values back
 * to the screen, so it can update its row without reloading the list.
 */
package com.dortario.mvp.presenter;

import com.dortario.mvp.base.BasePresenter;
import com.dortario.mvp.contract.EditMaterialContract;
import com.dortario.network.NetWorkRequest;
import com.dortario.util.request.CommonHttpRequest;
import com.lidroid.xutils.http.RequestParams;

/**
 * Adding (id 0) or editing one material of a group: its name, standard, model and unit.
 */
public class EditMaterialPresenter extends BasePresenter<EditMaterialContract.View> {

    public void editMaterial(String class_type, String group_id, int id, String material_name, String standard, String model, String unit) {
        RequestParams params = params();
        params.addBodyParameter("class_type", class_type);
        params.addBodyParameter("group_id", group_id);
        // The id is left out when it is 0, which makes the request an add rather than an edit; the
        // same 0 then reaches editSuccess, so the screen can tell the two cases apart.
        if (id != 0) {
            params.addBodyParameter("id", String.valueOf(id));
        }
        params.addBodyParameter("material_name", material_name);
        params.addBodyParameter("standard", standard);
        params.addBodyParameter("model", model);
        params.addBodyParameter("unit", unit);
        // Only success is handled here, and it reaches the view only while the screen is still
        // attached.
        request(NetWorkRequest.MATERIAL_EDIT, Object.class, CommonHttpRequest.OBJECT, params, true, true,
                new CommonHttpRequest.CommonRequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        mView.editSuccess(id, material_name, standard, model, unit);
                    }
                });
    }
}
