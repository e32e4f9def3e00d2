/*
 * Shared by the invoice screens. Each screen first gives it the group (class_type, group_id) from
 * its extras through initGroupIdClassType. loadInvoiceList merges the caller's filter with paging
 * keys, adds is_pro and team_group_id only on the one-kind list, and on page 1 of the management
 * screen also reloads the totals. Each request posts to its LiveData on success and on failure, so
 * observers such as InvoiceManagementBase's refresh handling always get an answer. The current
 * page lives in the base class and is set by the caller before loading.
 */
package com.dortario.mvvm.invoice.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dortario.mvvm.BaseOssUploadViewModel;
import com.dortario.mvvm.invoice.bean.InvoiceManagementBean;
import com.dortario.mvvm.invoice.bean.ProjectInvoiceBean;
import com.dortario.mvvm.receive_payment.bean.GroupIdBean;
import com.dortario.network.HttpFactory;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.common.Transformer;
import com.torlanex.library.core.http.ParamHashMap;
import com.torlanex.library.core.observer.DataObserver;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Invoice management (发票管理) of one group: the group read from the screen's extras, the
 * invoices a page at a time under the drawer's filter, and the totals of the header. On the
 * invoice list screen (isInvoiceList) only project or only non-project invoices are listed.
 */
public class InvoiceModuleViewModel extends BaseOssUploadViewModel {
    /**
     * Sent as pagesize. InvoiceManagementBase compares each page's size with it, so a page of
     * exactly 20 keeps load-more enabled and 19 disables it.
     */
    public static final int PAGE_SIZE = 20;

    /** One page of invoices; an empty list when the request failed. */
    public final MutableLiveData<List<InvoiceManagementBean>> listData = new MutableLiveData<>();
    /** The header totals of project and non-project invoices. */
    public final MutableLiveData<InvoiceManagementBean.StatisticsBean> invoiceStatisticsLiveData = new MutableLiveData<>();
    /**
     * Filled by initGroupIdClassType; getGroupId, getClassType and isCompany read from it.
     */
    public final GroupIdBean groupIdBean = new GroupIdBean();
    /** One invoice's detail; null when the request failed. */
    public final MutableLiveData<InvoiceManagementBean> invoiceDetailData = new MutableLiveData<>();
    /** The invoice totals of each project; an empty list when the request failed. */
    public final MutableLiveData<List<ProjectInvoiceBean>> projectInvoiceData = new MutableLiveData<>();
    /** True on the list of one kind of invoice, opened from the management screen's header. */
    public boolean isInvoiceList;
    /**
     * Sent only when isInvoiceList is true and the filter has no team_group_id of its own.
     */
    private String teamGroupId;
    /**
     * Sent as is_pro, 1 or 0, and only on the one-kind list.
     */
    private boolean proInvoice;

    public InvoiceModuleViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Activities pass their intent here; the overload below takes a bundle instead.
     */
    public void initGroupIdClassType(Intent intent) {
        groupIdBean.initIntentData(intent);
    }

    public void initGroupIdClassType(Bundle bundle) {
        groupIdBean.initIntentData(bundle);
    }

    public String getGroupId() {
        return groupIdBean.getGroupId();
    }

    public String getClassType() {
        return groupIdBean.getClassType();
    }

    public boolean isCompany() {
        return groupIdBean.isCompany();
    }

    public String getTeamGroupId() {
        return teamGroupId;
    }

    public void setTeamGroupId(String teamGroupId) {
        this.teamGroupId = teamGroupId;
    }

    public boolean isProInvoice() {
        return proInvoice;
    }

    public void setProInvoice(boolean proInvoice) {
        this.proInvoice = proInvoice;
    }

    /**
     * Loads the current page under the filter's parameters. Page 1 also reloads the header totals
     * on the management screen.
     */
    public void loadInvoiceList(ParamHashMap filter, boolean showLoading) {
        // A new map, so adding page keys never changes the caller's filter map.
        ParamHashMap params = new ParamHashMap();
        params.putAll(filter);
        // getCurrentPage comes from the base view model; InvoiceManagementBase sets it to 1 on
        // refresh and to one more on load-more before calling.
        params.put("page", getCurrentPage());
        params.put("pagesize", PAGE_SIZE);
        if (isInvoiceList) {
            // 1: invoices of projects, 0: invoices of no project.
            params.put("is_pro", proInvoice ? 1 : 0);
            // The filter's own team_group_id wins: a filter with team_group_id=7 and teamGroupId 3
            // sends 7, and a filter without the key sends 3.
            if (!TextUtils.isEmpty(teamGroupId) && !params.containsKey("team_group_id")) {
                params.put("team_group_id", teamGroupId);
            }
        }
        HttpFactory.get().createApi(Api.class)
                .getInvoiceList(params)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<List<InvoiceManagementBean>>(this, showLoading) {
                    @Override
                    protected void onSuccess(BaseResponse<List<InvoiceManagementBean>> response) {
                        List<InvoiceManagementBean> list = response.getResult() == null
                                ? new java.util.ArrayList<>() : response.getResult();
                        // Only page 1 decides the empty state; an empty later page just makes the
                        // observer turn load-more off.
                        if (getCurrentPage() == 1) {
                            emptyUI.setValue(list.isEmpty());
                        }
                        listData.setValue(list);
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        // An empty list rather than null, so observers still finish refreshing and
                        // turn load-more off.
                        listData.setValue(new java.util.ArrayList<>());
                    }
                });
        // Started alongside the list request, not after it. The totals get the bare filter,
        // without page, pagesize or is_pro.
        if (!isInvoiceList && getCurrentPage() == 1) {
            loadStatistics(filter);
        }
    }

    private void loadStatistics(ParamHashMap filter) {
        HttpFactory.get().createApi(Api.class)
                .getInvoiceStatistics(filter)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<InvoiceManagementBean.StatisticsBean>(this, false) {
                    @Override
                    protected void onSuccess(BaseResponse<InvoiceManagementBean.StatisticsBean> response) {
                        // Posts the result as is, null included.
                        invoiceStatisticsLiveData.setValue(response.getResult());
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        // Observers get null on failure too.
                        invoiceStatisticsLiveData.setValue(null);
                    }
                });
    }

    /**
     * Only the group keys; the detail and project-list requests send no filter.
     */
    private ParamHashMap groupParams() {
        ParamHashMap params = new ParamHashMap();
        params.put("class_type", getClassType());
        params.put("group_id", getGroupId());
        return params;
    }

    public void loadInvoiceDetail(String id) {
        ParamHashMap params = groupParams();
        params.put("id", id);
        HttpFactory.get().createApi(Api.class)
                .getInvoiceDetail(params)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<InvoiceManagementBean>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<InvoiceManagementBean> response) {
                        // May be null when the response has no result; the detail screen ignores
                        // null.
                        invoiceDetailData.setValue(response.getResult());
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        invoiceDetailData.setValue(null);
                    }
                });
    }

    public void loadProjectInvoiceList() {
        HttpFactory.get().createApi(Api.class)
                .getProjectInvoiceList(groupParams())
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<List<ProjectInvoiceBean>>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<List<ProjectInvoiceBean>> response) {
                        // A null result becomes an empty list. InvoiceManagementBase asks for
                        // projects only while this LiveData holds no value, so any posted list,
                        // even an empty one, stops further requests.
                        projectInvoiceData.setValue(response.getResult() == null
                                ? new java.util.ArrayList<>() : response.getResult());
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        projectInvoiceData.setValue(new java.util.ArrayList<>());
                    }
                });
    }

    /**
     * Each call is a GET that sends every key of the given map as a query parameter.
     */
    interface Api {
        @GET(com.dortario.network.NetWorkRequest.GET_INVOICE_DETAIL)
        Observable<BaseResponse<InvoiceManagementBean>> getInvoiceDetail(@QueryMap Map<String, Object> params);

        @GET(com.dortario.network.NetWorkRequest.GET_PROJECT_INVOICE_LIST)
        Observable<BaseResponse<List<ProjectInvoiceBean>>> getProjectInvoiceList(@QueryMap Map<String, Object> params);

        @GET(com.dortario.network.NetWorkRequest.GET_INVOICE_LIST)
        Observable<BaseResponse<List<InvoiceManagementBean>>> getInvoiceList(@QueryMap Map<String, Object> params);

        /**
         * The only path written inline rather than taken from NetWorkRequest.
         */
        @GET("invoice/statistics")
        Observable<BaseResponse<InvoiceManagementBean.StatisticsBean>> getInvoiceStatistics(@QueryMap Map<String, Object> params);
    }
}
