/*
 * Lists invoices for one team group, titled as project or non-project invoices by a flag given at
 * launch. startAction routes here with the group id and flag as extras. preActive copies them into
 * the shared InvoiceModuleViewModel, hides the project filter, prepares the empty view and
 * attaches a list adapter. The base class gets the drawer, filter, refresh, list and status views
 * through the bind methods. Confirming a filter scrolls to the top and starts a pull-to-refresh.
 */
package com.dortario.mvvm.invoice.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.mvvm.invoice.adapter.InvoiceManagementListAdapter;
import com.dortario.mvvm.invoice.bean.InvoiceManagementBean;
import com.dortario.mvvm.invoice.viewmodel.InvoiceModuleViewModel;
import com.dortario.mvvm.invoice.widget.InvoiceManagementFiltrateView;
import com.dortario.widget.MultipleStatusView;
import com.torlanex.jgj.corporate.databinding.ActivityInvoiceListBinding;
import com.torlanex.jgj.corporate.databinding.NavigationCenterTitleBinding;
import com.jz.common.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

@Route(path = "/mvvm/invoice/invoice_list")
public class InvoiceListActivity extends InvoiceManagementBase<ActivityInvoiceListBinding> {

    /**
     * 开一个新的activity
     */
    public static void startAction(Context context, Bundle bundle,String mGroupId,boolean isProInvoice) {
        // The path must equal the @Route value above; the id and flag go under "team_group_id" and
        // "BOOLEAN", the keys initData reads, added on top of whatever the given bundle carries.
        ARouter.getInstance().build("/mvvm/invoice/invoice_list")
                .with(bundle)
                .withString("team_group_id",mGroupId)
                .withBoolean("BOOLEAN",isProInvoice)
                .navigation(context);
    }

    @Override
    protected void preActive() {
        super.preActive();
        // initData runs before the views are prepared, so the view model already holds the group
        // id, flag and list mode by then.
        initData();
        initFiltrateView();
        initChildEmpty(mViewBinding.multipleView.getEmptyView());
        initRecycler();
    }

    /** The invoices, a row opening its detail, as on the management screen. */
    private void initRecycler() {
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        InvoiceManagementListAdapter adapter = new InvoiceManagementListAdapter(new ArrayList<>());
        // The lambda's own adapter argument is not used; the captured adapter is read, and a
        // position without an item is ignored.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            InvoiceManagementBean itemData = adapter.getItem(position);
            if (itemData == null) return;
            InvoiceManagementDetailActivity.startAction(this, mViewModel.groupIdBean.createBundleInner(), itemData.getId(), itemData.getOperateType());
        });
        mViewBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void subscribeObserver() {
        super.subscribeObserver();
        mViewModel.emptyUI.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isEmpty) {
                // A null value counts as empty, so only an explicit false shows the content.
                if (isEmpty != null && !isEmpty) {
                    bindMultipleStatusView().showContent();
                } else {
                    bindMultipleStatusView().showEmpty();
                }
            }
        });
    }

    private void initChildEmpty(View view) {
        TextView tvTop = view.findViewById(R.id.tv_top);
        tvTop.setText("暂无数据");
        view.findViewById(com.torlanex.jgj.corporate.R.id.red_default_layouts).setVisibility(View.GONE);
    }

    private void initData() {
        String groupId = getIntent().getStringExtra("team_group_id");
        // A missing flag defaults to false, which picks the non-project title below.
        boolean isProInvoice=getIntent().getBooleanExtra("BOOLEAN",false);
        mViewModel.setTeamGroupId(groupId);
        mViewModel.setProInvoice(isProInvoice);
        // Marks the shared view model as serving this list screen rather than the management
        // overview.
        mViewModel.isInvoiceList=true;
        NavigationCenterTitleBinding titleBinding = NavigationCenterTitleBinding.bind(mViewBinding.getRoot());
        titleBinding.title.setText(getString(isProInvoice?com.torlanex.jgj.corporate.R.string.project_invoice_list:com.torlanex.jgj.corporate.R.string.no_project_invoice));
    }

    private void initFiltrateView() {
        mViewBinding.filtrateView.hideProject();
    }

    private void autoRefresh() {
        // Jumping to the first row before autoRefresh means the refreshed list is seen from its
        // top; autoRefresh shows the refresh header and fires the layout's refresh listener.
        mViewBinding.recyclerView.scrollToPosition(0);
        mViewBinding.smartRefresh.autoRefresh();
    }

    /**
     * Each bind method hands the base class one view of this screen's binding to drive.
     */
    @Override
    protected InvoiceManagementFiltrateView bindFiltrateView() {
        return mViewBinding.filtrateView;
    }

    @Override
    protected DrawerLayout bindDrawerLayout() {
        return mViewBinding.drawerLayout;
    }

    @Override
    protected View bindFilter() {
        return mViewBinding.tvFilter;
    }

    @Override
    protected void onClickConfirmFiltrate() {
        autoRefresh();
    }

    @Override
    protected SmartRefreshLayout bindSmartRefreshLayout() {
        return mViewBinding.smartRefresh;
    }

    @Override
    protected RecyclerView bindRecyclerView() {
        return mViewBinding.recyclerView;
    }

    @Override
    protected MultipleStatusView bindMultipleStatusView() {
        return mViewBinding.multipleView;
    }

}
