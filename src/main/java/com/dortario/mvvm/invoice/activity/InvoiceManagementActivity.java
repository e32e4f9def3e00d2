/*
 * Shows the invoice overview for a team group: a header of project and non-project totals, a
 * filterable record list, and entries to the two detailed invoice lists. The shared view model
 * drives the screen through three LiveData streams. emptyUI swaps the empty scroll view and the
 * list, listData switches the status view by page and filter state, and invoiceStatisticsLiveData
 * fills the header amounts. Add and delete events from the event bus only set a flag, which the
 * next onResume turns into a single reload. The event bus registration made in preActive is paired
 * with the unregistration in onDestroy.
 */
package com.dortario.mvvm.invoice.activity;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortario.application.UclientApplication;
import com.dortario.common.widget.ExplainTextLayout;
import com.dortario.mvvm.invoice.adapter.InvoiceManagementListAdapter;
import com.dortario.mvvm.invoice.bean.InvoiceManagementBean;
import com.dortario.mvvm.invoice.dialog.ChooseInvoiceModelDialog;
import com.dortario.mvvm.invoice.viewmodel.InvoiceModuleViewModel;
import com.dortario.mvvm.invoice.widget.InvoiceManagementFiltrateView;
import com.dortario.mvvm.receive_payment.bean.GroupIdBean;
import com.dortario.util.StrUtil;
import com.dortario.widget.MultipleStatusView;
import com.torlanex.jgj.corporate.databinding.ActivityInvoiceManagementBinding;
import com.torlanex.jgj.corporate.databinding.NavigationCenterTitleBinding;
import com.torlanex.library.base.utils.HelpCenterUtil;
import com.torlanex.scaffold.utils.MoneyTextFormatUtil;
import com.torlanex.signimpl.R;
import com.jz.common.bean.BaseEventBusBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@com.alibaba.android.arouter.facade.annotation.Route(path = InvoiceManagementBase.ROUTER_MANAGEMENT)
public class InvoiceManagementActivity extends InvoiceManagementBase<ActivityInvoiceManagementBinding> {


    /**
     * Backing list given to the adapter in initRecycler; the adapter is built on this same
     * instance.
     */
    private List<InvoiceManagementBean> invoiceList = new ArrayList<>();
    private InvoiceManagementListAdapter adapter;

    // 是否刷新
    private boolean isNeedRefresh;
    private NavigationCenterTitleBinding bindingNavigation;

    /**
     * 开一个新的activity
     */
    public static void startAction(String groupId, String extra) {
        // The group id and extra are packed into a bundle by GroupIdBean.createBundle and handed
        // to the base class's startBase.
        startBase(GroupIdBean.createBundle(groupId, extra));
    }

    @Override
    protected void preActive() {
        super.preActive();
        // From here dealEventBus receives events; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        initRecycler();
        // Groups that are not companies hide both totals entries and the non-project block,
        // leaving only the record list.
        if (!mViewModel.isCompany()) {
            mViewBinding.head.llProInvoiceHead.setVisibility(View.GONE);
            mViewBinding.head.llNoProInvoiceHead.setVisibility(View.GONE);
            mViewBinding.head.llNoProInvoice.setVisibility(View.GONE);
        }
    }

    @Override
    protected void subscribeObserver() {
        super.subscribeObserver();
        mViewModel.emptyUI.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isEmpty) {
                // A null or true value shows the empty layout; only an explicit false shows the
                // list.
                if (isEmpty != null && !isEmpty) {
                    showContent();
                } else {
                    showEmpty();
                }
            }
        });
        // Every statistics update rewrites the header through showStatisticsInfo, including a null
        // update.
        mViewModel.invoiceStatisticsLiveData.observe(this, invoiceStatistics -> showStatisticsInfo(invoiceStatistics));

        mViewModel.listData.observe(this, list -> {
            if (list != null && !list.isEmpty()) {
                bindMultipleStatusView().showContent();
                return;
            }
            // An empty result on a page after the first, as from a load-more that found nothing,
            // leaves the status view as it is.
            if (mViewModel.getCurrentPage() == 1) {
                if (isHasFilter()) {
                    // 有筛选条件时保留内容区
                    bindMultipleStatusView().showContent();
                } else {
                    bindMultipleStatusView().showEmpty();
                }
            }
        });
    }


    /**
     * Swaps the empty scroll view and the list, independently of the MultipleStatusView that
     * listData drives; the defaultLayout child is changed only when it is found.
     */
    private void showEmpty() {
        View viewChild = mViewBinding.scrollViewEmpty.findViewById(R.id.defaultLayout);
        if (viewChild != null) {
            viewChild.setVisibility(View.VISIBLE);
        }
        mViewBinding.scrollViewEmpty.setVisibility(View.VISIBLE);
        bindRecyclerView().setVisibility(View.GONE);
    }

    private void showContent() {
        View viewChild = mViewBinding.scrollViewEmpty.findViewById(R.id.defaultLayout);
        if (viewChild != null) {
            viewChild.setVisibility(View.GONE);
        }
        mViewBinding.scrollViewEmpty.setVisibility(View.GONE);
        bindRecyclerView().setVisibility(View.VISIBLE);
    }

    /**
     * Each of the eight header values is written from the bean when that field is non-null, Expend
     * amounts prefixed "+" and Income amounts "-", taxes after a label. With the bean or field
     * missing, page 1 writes a zero placeholder and later pages keep the old text. Example: a null
     * bean on page 1 gives "+0.00", "-0.00" and zero taxes; on page 2 nothing changes.
     */
    private void showStatisticsInfo(InvoiceManagementBean.StatisticsBean bean) {
        if (bean != null && bean.getProExpendAmount() != null) {
            mViewBinding.head.tvExportAmount.setText(String.format("+%s", MoneyTextFormatUtil.formatAmount(bean.getProExpendAmount())));
        } else if (mViewModel.getCurrentPage() == 1) {
            mViewBinding.head.tvExportAmount.setText("+0.00");
        }
        if (bean != null && bean.getProIncomeAmount() != null) {
            mViewBinding.head.tvReceiveAmount.setText(String.format("-%s", MoneyTextFormatUtil.formatAmount(bean.getProIncomeAmount())));
        } else if (mViewModel.getCurrentPage() == 1) {
            mViewBinding.head.tvReceiveAmount.setText("-0.00");
        }
        if (bean != null && bean.getProExportTax() != null) {
            mViewBinding.head.tvExportTax.setText(String.format("税额: %s", MoneyTextFormatUtil.formatAmount(bean.getProExportTax())));
        } else if (mViewModel.getCurrentPage() == 1) {
            mViewBinding.head.tvExportTax.setText("税额：0.00");
        }
        if (bean != null && bean.getProIncomeTax() != null) {
            mViewBinding.head.tvReceiveTax.setText(String.format("税额:  %s", MoneyTextFormatUtil.formatAmount(bean.getProIncomeTax())));
        } else if (mViewModel.getCurrentPage() == 1) {
            mViewBinding.head.tvReceiveTax.setText("税额：0.00");
        }

        // The non-project half follows the same rules with the NotPro fields.
        if (bean != null && bean.getNotProExpendAmount() != null) {
            mViewBinding.head.tvNoProExportAmount.setText(String.format("+%s", MoneyTextFormatUtil.formatAmount(bean.getNotProExpendAmount())));
        } else if (mViewModel.getCurrentPage() == 1) {
            mViewBinding.head.tvNoProExportAmount.setText("+0.00");
        }
        if (bean != null && bean.getNotProIncomeAmount() != null) {
            mViewBinding.head.tvNoProReceiveAmount.setText(String.format("-%s", MoneyTextFormatUtil.formatAmount(bean.getNotProIncomeAmount())));
        } else if (mViewModel.getCurrentPage() == 1) {
            mViewBinding.head.tvNoProReceiveAmount.setText("-0.00");
        }
        if (bean != null && bean.getNotProExpandTax() != null) {
            mViewBinding.head.tvNoProExportTax.setText(String.format("税额: %s", MoneyTextFormatUtil.formatAmount(bean.getNotProExpandTax())));
        } else if (mViewModel.getCurrentPage() == 1) {
            mViewBinding.head.tvNoProExportTax.setText("税额：0.00");
        }
        if (bean != null && bean.getNotProIncomeTax() != null) {
            mViewBinding.head.tvNoProReceiveTax.setText(String.format("税额: %s", MoneyTextFormatUtil.formatAmount(bean.getNotProIncomeTax())));
        } else if (mViewModel.getCurrentPage() == 1) {
            mViewBinding.head.tvNoProReceiveTax.setText("税额：0.00");
        }
    }

    @Override
    protected void dataObserve() {
        super.dataObserve();
        // Runs after the base wiring, so the screen starts on the empty layout until emptyUI
        // reports data.
        mViewModel.emptyUI.setValue(true);
    }


    private void initView() {
        // The button starts hidden; its listener below drops taps that StrUtil.isFastDoubleClick
        // reports as repeats before opening the sheet.
        mViewBinding.btnAdd.setVisibility(View.GONE);
        bindingNavigation = NavigationCenterTitleBinding.bind(mViewBinding.getRoot());
        bindingNavigation.title.setText(getString(com.torlanex.jgj.corporate.R.string.invoice_management));
        mViewBinding.headFilter.tvSubTitle.setText(getString(com.torlanex.jgj.corporate.R.string.invoice_record));
        initChildEmpty(mViewBinding.multipleView.getEmptyView());
        // Both totals rows are routed to onClick, which opens the matching list.
        setOnClick(mViewBinding.head.llProInvoiceHead, mViewBinding.head.llNoProInvoiceHead);
        mViewBinding.btnAdd.setOnClickListener(v -> {
            if (
                    StrUtil.isFastDoubleClick()
            )
                return;
            gotoAddInvoiceRecord();
        });
        // The four amount texts use the application's money typeface; tax texts keep the default.
        mViewBinding.head.tvExportAmount.setTypeface(UclientApplication.getInstance().getMoneyTypeFace());
        mViewBinding.head.tvReceiveAmount.setTypeface(UclientApplication.getInstance().getMoneyTypeFace());
        mViewBinding.head.tvNoProExportAmount.setTypeface(UclientApplication.getInstance().getMoneyTypeFace());
        mViewBinding.head.tvNoProReceiveAmount.setTypeface(UclientApplication.getInstance().getMoneyTypeFace());
    }

    private void gotoAddInvoiceRecord() {
        // No add-invoice screen is part of this app, so the sheet only offers the two record kinds.
        new ChooseInvoiceModelDialog(null).show(getSupportFragmentManager(), ChooseInvoiceModelDialog.class.getSimpleName());
    }

    private void initChildEmpty(View view) {
        // The base class's initEmpty runs first, then the explain text is tied to the
        // project-invoice help entry.
        initEmpty(view);
        ExplainTextLayout textLayout = view.findViewById(com.torlanex.jgj.corporate.R.id.explain_text_layout);
        textLayout.initExplainText(HelpCenterUtil.PROJECT_INVOICE);
    }

    private void initRecycler() {
        bindRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        adapter = new InvoiceManagementListAdapter(invoiceList);
        // The lambda parameter named adapter shadows the field, hence this.adapter below; a
        // position without an item is ignored.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            InvoiceManagementBean itemData = this.adapter.getItem(position);
            if (itemData == null) return;
            InvoiceManagementDetailActivity.startAction(this, mViewModel.groupIdBean.createBundleInner(), itemData.getId(), itemData.getOperateType());
        });
        bindRecyclerView().setAdapter(adapter);
    }

    private void initSmartRefresh() {
        bindSmartRefreshLayout().setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadInvoiceList(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadInvoiceList(true, false);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first; this method then checks only the two totals
        // rows.
        super.onClick(view);
        if (view == mViewBinding.head.llProInvoiceHead) {
            ProInvoiceListActivity.startAction(this, mViewModel.groupIdBean.createBundleInner());
        } else if (view == mViewBinding.head.llNoProInvoiceHead) {
            // No group id and a false flag are passed, so that list opens under the non-project
            // title.
            InvoiceListActivity.startAction(this, mViewModel.groupIdBean.createBundleInner(), null, false);
        }
    }

    private void autoRefresh() {
        // Asks loadInvoiceList for a refresh (true), the value the pull-to-refresh path passes,
        // without scrolling or animating the refresh header.
        loadInvoiceList(true, false);
    }

    /**
     * Delivered on the main thread; only the add and delete success types set the flag, others are
     * ignored, and several events before the next resume collapse into one reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealEventBus(BaseEventBusBean bean) {
        if ("add_invoice_success".equals(bean.getType()) || "delete_invoice_success".equals(bean.getType())) {
            isNeedRefresh = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isNeedRefresh) {
            autoRefresh();
            // Clearing the flag after the reload keeps a later resume without new events from
            // reloading again.
            isNeedRefresh = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The binding is released after super.onDestroy, then the registration from preActive is
        // removed so no further events reach this instance.
        mViewBinding = null;
        EventBus.getDefault().unregister(this);
    }


    /**
     * Each bind method hands the base class one view of this screen's binding to drive.
     */
    @Override
    protected SmartRefreshLayout bindSmartRefreshLayout() {
        return mViewBinding.refreshLayout;
    }

    @Override
    protected RecyclerView bindRecyclerView() {
        return mViewBinding.recyclerView;
    }

    @Override
    protected MultipleStatusView bindMultipleStatusView() {
        return mViewBinding.multipleView;
    }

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
        // The filter trigger lives in the header row, not at the top level of the layout as on the
        // list screen.
        return mViewBinding.headFilter.tvFilter;
    }

    @Override
    protected void onClickConfirmFiltrate() {
        autoRefresh();
    }

    @Override
    protected void onFiltrateViewClosed() {
        super.onFiltrateViewClosed();
    }
}
