/*
 * Loads a group's materials page by page and deletes single materials. getMaterialList stores the
 * group, keyword and page it asks for, so refresh (page 1) and loadMore (the next page) repeat the
 * last filter. On failure the page goes back to its earlier value, so the next loadMore asks for
 * the same page again. An empty first page goes to showEmptyView and any other page to showList.
 */
package com.dortario.mvp.presenter;

import android.text.TextUtils;

import com.dortario.common.MaterialList;
import com.dortario.mvp.base.BasePresenter;
import com.dortario.mvp.contract.MaterialListContract;
import com.dortario.network.NetWorkRequest;
import com.dortario.util.request.CommonHttpRequest;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;

/**
 * The materials of a group, 20 a page, optionally those whose name holds a keyword; and the
 * deletion of one material. The group and keyword of the last list request serve its next pages.
 */
public class MaterialListPresenter extends BasePresenter<MaterialListContract.View> {
    private String class_type, group_id, keyword;

    public void getMaterialList(String class_type, String group_id, String keyword, int page, boolean showLoading) {
        // Kept so that a failed request can undo the page change: with page 2 loaded, loadMore
        // asks for 3, and if that fails, page goes back to 2.
        final int lastPage = this.page;
        this.class_type = class_type;
        this.group_id = group_id;
        this.keyword = keyword;
        this.page = page;
        RequestParams params = params();
        params.addBodyParameter("class_type", class_type);
        params.addBodyParameter("group_id", group_id);
        // A null or empty keyword sends no keyword at all, so every material of the group is
        // listed.
        if (!TextUtils.isEmpty(keyword)) {
            params.addBodyParameter("keyword", keyword);
        }
        params.addBodyParameter("pg", String.valueOf(page));
        params.addBodyParameter("pagesize", "20");
        request(NetWorkRequest.MATERIAL_LIST, MaterialList.class, CommonHttpRequest.OBJECT, params, showLoading, true,
                new CommonHttpRequest.CommonRequestCallBack<MaterialList>() {
                    @Override
                    public void onSuccess(MaterialList list) {
                        if (list == null) {
                            list = new MaterialList();
                        }
                        if (list.getList() == null) {
                            list.setList(new ArrayList<>());
                        }
                        // Only an empty first page counts as empty; an empty later page still goes
                        // to showList with its empty list.
                        if (MaterialListPresenter.this.page == 1 && list.getList().isEmpty()) {
                            mView.showEmptyView();
                        } else {
                            mView.showList(list);
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String msg) {
                        // Rolls back only if no newer request has changed the page since this one,
                        // so a late failure cannot undo a later request's page.
                        if (MaterialListPresenter.this.page == page) {
                            MaterialListPresenter.this.page = lastPage;
                        }
                        mView.complete();
                    }
                });
    }

    public void refresh() {
        getMaterialList(class_type, group_id, keyword, 1, false);
    }

    public void loadMore() {
        getMaterialList(class_type, group_id, keyword, page + 1, false);
    }

    /** Deletes the material; position is the row it stands in, handed back on success. */
    public void deleteMaterial(String class_type, String group_id, String id, int position) {
        RequestParams params = params();
        params.addBodyParameter("class_type", class_type);
        params.addBodyParameter("group_id", group_id);
        params.addBodyParameter("id", id);
        // The position is not sent to the server; it is only carried through to deleteSuccess so
        // the screen can remove that row.
        request(NetWorkRequest.DELETE_MATERIAL, Object.class, CommonHttpRequest.OBJECT, params, true, true,
                new CommonHttpRequest.CommonRequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        mView.deleteSuccess(position);
                    }
                });
    }
}
