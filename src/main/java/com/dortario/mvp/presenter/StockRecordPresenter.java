/*
 * Runs three requests for a group's stock: its record categories, a paged stock list and a flow
 * export. getStockList stores its whole filter and page in fields before sending, so refresh and
 * loadMore repeat the last filter for page 1 or the next page. The page moves forward when a
 * request is sent and is stepped back if that page fails. The category and export requests keep no
 * state.
 */
package com.dortario.mvp.presenter;

import android.text.TextUtils;

import com.dortario.common.StockList;
import com.dortario.common.StockRecordType;
import com.dortario.mvp.base.BasePresenter;
import com.dortario.mvp.contract.StockRecordContract;
import com.dortario.mvp.model.ExportFile;
import com.dortario.network.NetWorkRequest;
import com.dortario.util.request.CommonHttpRequest;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;

/**
 * The stock of a group: its material categories, its materials in stock (20 a page, by category
 * and name keyword) and the export of its stock flow. The filter of the last list request serves
 * its next pages.
 */
public class StockRecordPresenter extends BasePresenter<StockRecordContract.View> {
    /**
     * Filter of the last getStockList call, reused for the next pages; a new filter must go
     * through getStockList with page 1.
     */
    private String class_type, group_id, cat_id, keyword;

    public void getStockRecordType(String class_type, String group_id, int type) {
        RequestParams params = params();
        params.addBodyParameter("class_type", class_type);
        params.addBodyParameter("group_id", group_id);
        params.addBodyParameter("type", String.valueOf(type));
        request(NetWorkRequest.STOCK_RECORD_TYPE, StockRecordType.class, CommonHttpRequest.OBJECT, params, false, true,
                new CommonHttpRequest.CommonRequestCallBack<StockRecordType>() {
                    @Override
                    public void onSuccess(StockRecordType bean) {
                        // A missing or empty category list makes no call on the view.
                        if (bean != null && bean.getList() != null && !bean.getList().isEmpty()) {
                            mView.showRecordType(bean);
                        }
                    }
                });
    }

    public void getStockList(String class_type, String group_id, String cat_id, String keyword, int page, boolean showLoading) {
        this.class_type = class_type;
        this.group_id = group_id;
        this.cat_id = cat_id;
        this.keyword = keyword;
        // The page is set before the reply arrives. Two quick loadMore calls from page 1 therefore
        // ask for pages 2 and 3, not page 2 twice.
        this.page = page;
        RequestParams params = params();
        params.addBodyParameter("class_type", class_type);
        params.addBodyParameter("group_id", group_id);
        // An empty or null category or keyword is left out of the request rather than sent blank.
        if (!TextUtils.isEmpty(cat_id)) {
            params.addBodyParameter("cat_id", cat_id);
        }
        if (!TextUtils.isEmpty(keyword)) {
            params.addBodyParameter("keyword", keyword);
        }
        params.addBodyParameter("pg", String.valueOf(page));
        params.addBodyParameter("pagesize", "20");
        request(NetWorkRequest.STOCK_LIST, StockList.class, CommonHttpRequest.OBJECT, params, showLoading, true,
                new CommonHttpRequest.CommonRequestCallBack<StockList>() {
                    @Override
                    public void onSuccess(StockList bean) {
                        if (bean == null) {
                            bean = new StockList();
                        }
                        if (bean.getList() == null) {
                            bean.setList(new ArrayList<>());
                        }
                        // An empty first page shows the empty view; an empty later page still goes
                        // to showStockList.
                        if (StockRecordPresenter.this.page == 1 && bean.getList().isEmpty()) {
                            mView.showEmptyView();
                        } else {
                            mView.showStockList(bean);
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String msg) {
                        // Steps the page back only if no later request has moved it. For example,
                        // page 3 failing while the page is still 3 sets it to 2, so the next
                        // loadMore asks for 3 again. A failed page 1 is left alone.
                        if (page > 1 && StockRecordPresenter.this.page == page) {
                            StockRecordPresenter.this.page = page - 1;
                        }
                        // complete is called after the page is restored, on every failure.
                        mView.complete();
                    }
                });
    }

    public void refresh() {
        getStockList(class_type, group_id, cat_id, keyword, 1, false);
    }

    public void loadMore() {
        getStockList(class_type, group_id, cat_id, keyword, page + 1, false);
    }

    /** Exports the stock flow of the group (of one category and keyword when given). */
    public void stockFlowDownload(String class_type, String group_id, String cat_id, String keyword, int type, int is_download) {
        RequestParams params = params();
        params.addBodyParameter("class_type", class_type);
        params.addBodyParameter("group_id", group_id);
        if (!TextUtils.isEmpty(cat_id)) {
            params.addBodyParameter("cat_id", cat_id);
        }
        if (!TextUtils.isEmpty(keyword)) {
            params.addBodyParameter("keyword", keyword);
        }
        // type and is_download are sent as their decimal text.
        params.addBodyParameter("type", String.valueOf(type));
        params.addBodyParameter("is_download", String.valueOf(is_download));
        request(NetWorkRequest.STOCK_INOUT_DOWNLOAD, ExportFile.class, CommonHttpRequest.OBJECT, params, true, true,
                new CommonHttpRequest.CommonRequestCallBack<ExportFile>() {
                    @Override
                    public void onSuccess(ExportFile file) {
                        // A reply without a url counts as a failure, the same as a failed request,
                        // so the view gets downloadFail in both cases.
                        if (file != null && !TextUtils.isEmpty(file.url)) {
                            mView.stockFlowDownloadSuccess(file.url, file.file_name);
                        } else {
                            mView.downloadFail();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String msg) {
                        mView.downloadFail();
                    }
                });
    }
}
