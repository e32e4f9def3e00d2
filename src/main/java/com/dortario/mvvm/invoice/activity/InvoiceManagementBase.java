package com.dortario.mvvm.invoice.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dortario.mvvm.invoice.bean.InvoiceManagementBean;
import com.dortario.mvvm.invoice.viewmodel.InvoiceModuleViewModel;
import com.dortario.mvvm.invoice.widget.InvoiceManagementFiltrateView;
import com.dortario.widget.MultipleStatusView;
import com.jz.common.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torlanex.library.core.base.BaseActivity;
import com.torlanex.library.core.http.ParamHashMap;

/**
 * Base of the invoice lists: the group of the intent, the side filter drawer, paging of the
 * invoice list and the request parameters. Subclasses supply the views.
 */
public abstract class InvoiceManagementBase<VB extends ViewBinding> extends BaseActivity<VB, InvoiceModuleViewModel> {

    public static final String ROUTER_MANAGEMENT = "/mvvm/invoice/invoice_management";

    /** Opens the invoice management screen with the group bundle. */
    public static void startBase(Bundle bundle) {
        ARouter.getInstance().build(ROUTER_MANAGEMENT).with(bundle).navigation();
    }

    /** Parameters confirmed in the filter drawer, added to every list request. */
    protected final ParamHashMap filtrateParam = new ParamHashMap();

    protected abstract SmartRefreshLayout bindSmartRefreshLayout();

    protected abstract RecyclerView bindRecyclerView();

    protected abstract MultipleStatusView bindMultipleStatusView();

    protected abstract InvoiceManagementFiltrateView bindFiltrateView();

    protected abstract DrawerLayout bindDrawerLayout();

    protected abstract View bindFilter();

    protected abstract void onClickConfirmFiltrate();

    @Override
    protected void preActive() {
        mViewModel.initGroupIdClassType(getIntent());
        // Locked closed so a swipe cannot open it; only the filter button opens it.
        bindDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        bindDrawerLayout().addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                onFiltrateViewClosed();
            }
        });
        bindSmartRefreshLayout().setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                loadInvoiceList(false, false);
            }

            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                loadInvoiceList(true, false);
            }
        });
        setOnClick(bindFilter());
        showFilter();
        // 确定 in the filter keeps its parameters for every list request and reloads the list
        bindFiltrateView().setOnConfirmListener(param -> {
            filtrateParam.clear();
            filtrateParam.putAll(param);
            bindDrawerLayout().closeDrawer(androidx.core.view.GravityCompat.END);
            showFilter();
            onClickConfirmFiltrate();
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeObserver() {
        mViewModel.projectInvoiceData.observe(this, projects -> bindFiltrateView().setProjects(projects));
        mViewModel.listData.observe(this, list -> {
            bindSmartRefreshLayout().finishRefresh();
            bindSmartRefreshLayout().finishLoadMore();
            // fewer than a full page means no more data to load
            bindSmartRefreshLayout().setEnableLoadMore(list != null && list.size() >= InvoiceModuleViewModel.PAGE_SIZE);
            // the list adapter, where the screen has one: page 1 replaces its rows, later pages append
            if (list != null && bindRecyclerView().getAdapter() instanceof BaseQuickAdapter) {
                BaseQuickAdapter<InvoiceManagementBean, ?> adapter = (BaseQuickAdapter<InvoiceManagementBean, ?>) bindRecyclerView().getAdapter();
                if (mViewModel.getCurrentPage() == 1) {
                    adapter.setNewData(list);
                } else {
                    adapter.addData(list);
                }
            }
        });
    }

    @Override
    protected void dataObserve() {
        loadInvoiceList(true, true);
    }

    /**
     * A refresh asks for page 1, a load-more for the next page.
     */
    protected void loadInvoiceList(boolean refresh, boolean showLoading) {
        mViewModel.setCurrentPage(refresh ? 1 : mViewModel.getCurrentPage() + 1);
        mViewModel.loadInvoiceList(getFiltrateParam(), showLoading);
    }

    /** class_type and group_id are always sent, then what the filter confirmed. */
    public ParamHashMap getFiltrateParam() {
        ParamHashMap hashMap = new ParamHashMap();
        hashMap.put("class_type", mViewModel.getClassType());
        hashMap.put("group_id", mViewModel.getGroupId());
        hashMap.putAll(filtrateParam);
        return hashMap;
    }

    public boolean isHasFilter() {
        return !filtrateParam.isEmpty();
    }

    public void showFilter() {
        // The filter label shows its selected state while a filter is active.
        bindFilter().setSelected(isHasFilter());
    }

    protected void initEmpty(View view) {
        ((TextView) view.findViewById(R.id.tv_top)).setText("暂无数据~");
        view.findViewById(com.torlanex.jgj.corporate.R.id.red_default_layouts).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == bindFilter()) {
            // the projects to filter by are asked for the first time the filter opens
            if (bindFiltrateView().isShowProject() && mViewModel.projectInvoiceData.getValue() == null) {
                mViewModel.loadProjectInvoiceList();
            }
            bindDrawerLayout().openDrawer(androidx.core.view.GravityCompat.END);
        }
    }

    protected void onFiltrateViewClosed() {
        showFilter();
    }
}
