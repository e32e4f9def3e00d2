/*
 * Shows the current group's purchase list in a RecyclerView and pages it only through load-more,
 * since refresh is switched off. The page number lives in refreshLayout: load-more requests its
 * current page, and confirming the filter drawer first resets it to 1. Rows come back through the
 * view model's purchaseListLD and are handed to refreshLayout.loadDataFinish. The drawer's filter
 * view supplies the filter picks and is given the same view model.
 */
package com.dortario.mvvm.materialpurchase.activity;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dortario.mvvm.materialpurchase.adapter.AdapterMaterialPurchase;
import com.dortario.mvvm.materialpurchase.viewmodel.MaterialPurchaseListViewModel;
import com.dortario.mvvm.materialpurchase.widget.MaterialPurchaseFiltrateView;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ActivityMaterialPurchaseListBinding;
import com.torlanex.jgj.corporate.databinding.NavigationRightTitleBinding;
import com.torlanex.library.core.base.BaseActivity;

import java.util.ArrayList;

/**
 * 材料采购：the current group's purchase requests, 20 a page through load-more, narrowed by the
 * side filter drawer (project, provider, status, time).
 */
public class MaterialPurchaseListActivity extends BaseActivity<ActivityMaterialPurchaseListBinding, MaterialPurchaseListViewModel> {
    private final AdapterMaterialPurchase adapter = new AdapterMaterialPurchase();
    private NavigationRightTitleBinding bindingNavigation;

    @Override
    protected void preActive() {
        // The title bar binds against this activity's root view, and rightTitle clicks land in
        // onClick below.
        bindingNavigation = NavigationRightTitleBinding.bind(mViewBinding.getRoot());
        bindingNavigation.title.setText("材料采购");
        bindingNavigation.rightTitle.setText(R.string.labor_filter);
        bindingNavigation.rightTitle.setOnClickListener(this);

        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.recyclerView.setAdapter(adapter);
        mViewBinding.refreshLayout.setBaseQuickAdapter(adapter);
        // With refresh off, going back to page 1 happens only on filter confirm.
        mViewBinding.refreshLayout.setEnableRefresh(false);
        mViewBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> getPurchaseList());

        // The drawer opens only from the title's filter button.
        mViewBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mViewBinding.filtrateView.setViewModel(mViewModel);
        mViewBinding.filtrateView.setDrawerLayout(mViewBinding.drawerLayout);
        mViewBinding.filtrateView.setOnClickListener(new MaterialPurchaseFiltrateView.OnClickListener() {
            @Override
            public void onClickBack() {
                mViewBinding.drawerLayout.closeDrawers();
            }

            @Override
            public void onClickConfirm() {
                // The list is rebuilt from page 1 with the new picks.
                mViewBinding.refreshLayout.setPageNum(1);
                getPurchaseList();
                mViewBinding.drawerLayout.closeDrawers();
            }

            @Override
            public void onClickReset() {

            }
        });
    }

    @Override
    protected void subscribeObserver() {
        mViewModel.purchaseListLD.observe(this, list -> {
            // Page 1 replaces the rows shown; later pages are added below them.
            if (mViewBinding.refreshLayout.getPageNum() == 1) {
                adapter.setNewData(new ArrayList<>());
            }
            // loadDataFinish gets the page's rows, including page 1 after the clear above.
            mViewBinding.refreshLayout.loadDataFinish(list);
        });
    }

    @Override
    protected void dataObserve() {
        // The first load uses refreshLayout's starting page and the filter view's current picks.
        getPurchaseList();
    }

    private void getPurchaseList() {
        // Both inputs are read at call time, so a load-more after a confirm keeps the new filter.
        mViewModel.getPurchaseList(mViewBinding.filtrateView.getSelectedData(), mViewBinding.refreshLayout.getPageNum());
    }

    @Override
    public void onClick(View v) {
        // Only the filter title is handled here.
        if (v == bindingNavigation.rightTitle) {
            mViewBinding.filtrateView.openDrawerLayout();
        }
    }
}
