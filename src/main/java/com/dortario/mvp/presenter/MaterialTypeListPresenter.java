/*
 * Sends the list, edit and delete requests for material categories and turns each reply into one
 * call on the view. getMaterialTypeList saves its filter in the fields, so refresh and loadMore
 * can ask for page 1 or the next page with the same class type, group and keyword. The current
 * page moves only when a list reply arrives. A failed next page therefore leaves the page where it
 * was, and loadMore asks for the same page again. Edit and delete keep no state; their callbacks
 * hand back the arguments they were called with.
 */
package com.dortario.mvp.presenter;

import android.text.TextUtils;

import com.dortario.common.MaterialTypeList;
import com.dortario.mvp.base.BasePresenter;
import com.dortario.mvp.contract.MaterialTypeListContract;
import com.dortario.network.NetWorkRequest;
import com.dortario.util.request.CommonHttpRequest;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;

/**
 * The material categories of a group, 20 a page, optionally those whose name holds a keyword;
 * adding, renaming and deleting one. A refused save or delete hands the server's reason to the
 * screen, which shows it in a dialog.
 */
public class MaterialTypeListPresenter extends BasePresenter<MaterialTypeListContract.View> {
    /**
     * Filter of the last list request, read again by refresh and loadMore; each is null until
     * getMaterialTypeList has run once.
     */
    private String class_type, group_id, keyword;

    public void getMaterialTypeList(String class_type, String group_id, String keyword, int page, boolean showLoading) {
        this.class_type = class_type;
        this.group_id = group_id;
        this.keyword = keyword;
        RequestParams params = params();
        params.addBodyParameter("class_type", class_type);
        params.addBodyParameter("group_id", group_id);
        // A null or empty keyword is left out, so the server gets no name filter rather than a
        // blank one.
        if (!TextUtils.isEmpty(keyword)) {
            params.addBodyParameter("keyword", keyword);
        }
        params.addBodyParameter("pg", String.valueOf(page));
        params.addBodyParameter("pagesize", "20");
        request(NetWorkRequest.MATERIAL_TYPE_LIST, MaterialTypeList.class, CommonHttpRequest.OBJECT, params, showLoading, true,
                new CommonHttpRequest.CommonRequestCallBack<MaterialTypeList>() {
                    @Override
                    public void onSuccess(MaterialTypeList result) {
                        // A null reply or a null list becomes an empty list, so the checks below
                        // never meet null.
                        if (result == null) {
                            result = new MaterialTypeList();
                        }
                        if (result.getList() == null) {
                            result.setList(new ArrayList<>());
                        }
                        // The page is taken only on success. For example, if loadMore asks for
                        // page 4 and it fails, the page stays 3 and the next loadMore asks for 4
                        // again.
                        MaterialTypeListPresenter.this.page = page;
                        // Only an empty first page leads to the empty view; an empty later page
                        // still goes to showTypeList.
                        if (MaterialTypeListPresenter.this.page == 1 && result.getList().isEmpty()) {
                            mView.showEmptyView();
                        } else {
                            mView.showTypeList(result);
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String msg) {
                        // A failed list request only calls complete; nothing else reaches the
                        // view.
                        mView.complete();
                    }
                });
    }

    public void refresh() {
        getMaterialTypeList(class_type, group_id, keyword, 1, false);
    }

    public void loadMore() {
        getMaterialTypeList(class_type, group_id, keyword, page + 1, false);
    }

    /** Adds the category (category_id 0) or renames the category of that id. */
    public void editMaterialType(String class_type, String group_id, String cat_name, int category_id) {
        RequestParams params = params();
        params.addBodyParameter("class_type", class_type);
        params.addBodyParameter("group_id", group_id);
        params.addBodyParameter("cat_name", cat_name);
        if (category_id != 0) {
            params.addBodyParameter("category_id", String.valueOf(category_id));
        }
        request(NetWorkRequest.MATERIAL_TYPE_EDIT, Object.class, CommonHttpRequest.OBJECT, params, false, false,
                new CommonHttpRequest.CommonRequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // The reply body is not read. The view gets back the id and name it sent,
                        // so an add returns id 0.
                        mView.editSuccess(category_id, cat_name);
                    }

                    @Override
                    public void onFailure(HttpException e, String msg) {
                        // Handing back the id lets the view tell a failed add (0) from a failed
                        // rename.
                        mView.addFail(category_id, msg);
                    }
                });
    }

    /** Deletes the category; position is the row it stands in, handed back on success. */
    public void deleteMaterialType(String class_type, String group_id, String category_id, int position) {
        RequestParams params = params();
        params.addBodyParameter("class_type", class_type);
        params.addBodyParameter("group_id", group_id);
        params.addBodyParameter("category_id", category_id);
        request(NetWorkRequest.MATERIAL_TYPE_DELETE, Object.class, CommonHttpRequest.OBJECT, params, false, false,
                new CommonHttpRequest.CommonRequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // position is returned unchanged, so it must still point at the deleted
                        // row when the reply comes.
                        mView.deleteSuccess(position);
                    }

                    @Override
                    public void onFailure(HttpException e, String msg) {
                        mView.deleteFail(msg);
                    }
                });
    }
}
