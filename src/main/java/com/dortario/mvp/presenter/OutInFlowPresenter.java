/*
 * Asks the server for the stock flow of one material by class type, group and id, and hands the
 * parsed StockFlow to the view.
 */
package com.dortario.mvp.presenter;

import com.dortario.common.StockFlow;
import com.dortario.mvp.base.BasePresenter;
import com.dortario.mvp.contract.OutInFlowContract;
import com.dortario.network.NetWorkRequest;
import com.dortario.util.request.CommonHttpRequest;
import com.lidroid.xutils.http.RequestParams;

/** The stock flow of one material of a group: its totals and its in and out records. */
public class OutInFlowPresenter extends BasePresenter<OutInFlowContract.View> {

    public void getStockFlow(String class_type, String group_id, String id, boolean showLoading) {
        RequestParams params = params();
        params.addBodyParameter("class_type", class_type);
        params.addBodyParameter("group_id", group_id);
        params.addBodyParameter("id", id);
        request(NetWorkRequest.STOCK_FLOW, StockFlow.class, CommonHttpRequest.OBJECT, params, showLoading, true,
                new CommonHttpRequest.CommonRequestCallBack<StockFlow>() {
                    @Override
                    public void onSuccess(StockFlow flow) {
                        // A null body makes no call on the view, so the screen keeps what it
                        // already showed.
                        if (flow != null) {
                            mView.showFlow(flow);
                        }
                    }
                });
    }
}
