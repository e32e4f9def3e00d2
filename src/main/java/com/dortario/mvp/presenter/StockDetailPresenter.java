/*
 * Requests one stock record by class type, group, id and type, and passes the parsed StockDetail
 * to the view.
 */
package com.dortario.mvp.presenter;

import com.dortario.common.StockDetail;
import com.dortario.mvp.base.BasePresenter;
import com.dortario.mvp.contract.StockDetailContract;
import com.dortario.network.NetWorkRequest;
import com.dortario.util.request.CommonHttpRequest;
import com.lidroid.xutils.http.RequestParams;

/** One stock-in or stock-out record of a group, with its images and change log. */
public class StockDetailPresenter extends BasePresenter<StockDetailContract.View> {

    public void stockDetail(String class_type, String group_id, String id, int type) {
        RequestParams params = params();
        params.addBodyParameter("class_type", class_type);
        params.addBodyParameter("group_id", group_id);
        params.addBodyParameter("id", id);
        // type is sent as its decimal text, so 2 goes as "2".
        params.addBodyParameter("type", String.valueOf(type));
        request(NetWorkRequest.STOCK_LIST_DETAIL, StockDetail.class, CommonHttpRequest.OBJECT, params, true, true,
                new CommonHttpRequest.CommonRequestCallBack<StockDetail>() {
                    @Override
                    public void onSuccess(StockDetail detail) {
                        // A null body leaves the view untouched, with no message shown.
                        if (detail != null) {
                            mView.showDetail(detail);
                        }
                    }
                });
    }
}
