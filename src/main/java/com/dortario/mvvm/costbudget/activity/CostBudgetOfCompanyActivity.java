/*
 * Shows a company's cost budget summary above a paged list of its project budgets, and lets the
 * user pick projects to carry over to another screen. preActive sets up the pull-to-refresh
 * layout, the list and the click handlers, and dataObserve asks the view model for page 1. The
 * view model's results come back through the LiveData observers registered in subscribeObserver,
 * which render them. mPageNum is shared by the loader and the list observer: a refresh resets it
 * to 1, and each non-null page result moves it on by one, so the observer can tell whether to
 * replace the list or append to it. Tapping a project either toggles its selection in selection
 * mode, or opens that project's budget screen; returning from that screen reloads the list.
 */
package com.dortario.mvvm.costbudget.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bin.david.form.utils.DensityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dortario.mvvm.costbudget.adapter.CostBudgetOfProjectAdapter;
import com.dortario.mvvm.costbudget.bean.dto.CostBudgetOfCompanyAndProjectPackedDto;
import com.dortario.mvvm.costbudget.bean.dto.CostBudgetOfCompanyDto;
import com.dortario.mvvm.costbudget.bean.dto.CostBudgetOfProjectSummaryDto;
import com.dortario.mvvm.costbudget.viewmodel.CostBudgetOfCompanyViewModel;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ActivityCostBudgetOfCompanyBinding;
import com.torlanex.library.base.recyclerview.SimpleSpaceDecoration;
import com.torlanex.library.core.base.BaseActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * <p>
 * 描述：公司成本预算总览
 */
@Route(path = "/mvvm/cost_budget/cost_budget_of_company")
public class CostBudgetOfCompanyActivity extends BaseActivity<ActivityCostBudgetOfCompanyBinding, CostBudgetOfCompanyViewModel> {
    /**
     * Filled by ARouter.inject from the route extras. It is sent with every list request and
     * passed on to the project screen as the page owner.
     */
    @Autowired(name = "key_class_type")
    String mClassType;
    @Autowired(name = "key_group_id")
    String mGroupId;

    /**
     * Evaluates to 1001; onActivityResult matches it to reload after the project screen closes.
     */
    private static final int REQ_START_BUDGET_COST_OF_PROJECT = 0x0001 + 1000;
    private CostBudgetOfProjectAdapter mCostBudgetOfProjectAdapter;

    /**
     * Page size for each request and the threshold for paging: a page with fewer items than this
     * turns load-more off.
     */
    private int pageSize = 20;
    /**
     * Number of the next page to request; while it is 1, the next result replaces the list instead
     * of being appended.
     */
    private int mPageNum = 1;

    @Override
    protected void preActive() {
        // Must run before mClassType and mGroupId are read, because the requests and navigation
        // below depend on them.
        ARouter.getInstance().inject(this);

        mViewBinding.topBar.title.setText("成本预算");
        mViewBinding.topBar.rightTitle.setText("选择");
        mViewBinding.topBar.rightTitle.setSelected(false);
        // The select toggle stays hidden until a first page with items arrives.
        mViewBinding.topBar.rightTitle.setVisibility(View.GONE);
        mViewBinding.btConfirm.setVisibility(View.GONE);

        mViewBinding.srl.setEnableRefresh(true);
        // Load-more stays off until a full page has been received.
        mViewBinding.srl.setEnableLoadMore(false);
        mViewBinding.srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getCostBudgetListOfCompany(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getCostBudgetListOfCompany(true);
            }
        });

        mCostBudgetOfProjectAdapter = new CostBudgetOfProjectAdapter();
        mViewBinding.rvProject.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mViewBinding.rvProject.addItemDecoration(new SimpleSpaceDecoration(DensityUtils.dp2px(this, 10)));
        mViewBinding.rvProject.setAdapter(mCostBudgetOfProjectAdapter);
        mCostBudgetOfProjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The selected state of the right title doubles as the selection-mode flag. In
                // that mode, a tap flips the item's selected flag and refreshes the confirm button
                // count instead of navigating.
                if (mViewBinding.topBar.rightTitle.isSelected()) {
                    CostBudgetOfProjectSummaryDto itemData = mCostBudgetOfProjectAdapter.getItem(position);
                    if (itemData != null) {
                        mCostBudgetOfProjectAdapter.changeItemSelectedStatus(position, !itemData.selected);
                        updateConfirmButton(mCostBudgetOfProjectAdapter.getSelectedProject());
                    }
                    return;
                }

                // The instanceof check also rejects a null item.
                final Object item = adapter.getItem(position);
                if (!(item instanceof CostBudgetOfProjectSummaryDto)) {
                    return;
                }

                // Passes both the page owner's and the project's class type and group id. It is
                // started for a result so that coming back triggers a reload from page 1.
                ARouter.getInstance().build("/mvvm/cost_budget/cost_budget_of_project")
                        .withString("key_class_type_of_page_owner", mClassType)
                        .withString("key_group_id_of_page_owner", mGroupId)
                        .withString("key_class_type_of_project", ((CostBudgetOfProjectSummaryDto) item).classType)
                        .withString("key_group_id_of_project", ((CostBudgetOfProjectSummaryDto) item).groupId)
                        .navigation(CostBudgetOfCompanyActivity.this, REQ_START_BUDGET_COST_OF_PROJECT);
            }
        });
        setOnClick(mViewBinding.topBar.rightTitle, mViewBinding.btConfirm);
    }

    @Override
    protected void subscribeObserver() {
        mViewModel.getFunctionDescriptionLive().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
            }
        });
        mViewModel.getCostBudgetOfCompanyLive().observe(this, (Observer<CostBudgetOfCompanyDto>) costBudgetOfCompanyDto -> {
            // A null company summary shows placeholder name and number texts.
            if (costBudgetOfCompanyDto == null) {
                mViewBinding.tvNameForCompany.setText(getString(R.string.placeholder_of_name));
                mViewBinding.tvTotalBudgetForCompany.setText(getString(R.string.placeholder_of_number));
                mViewBinding.tvProjectsActive.setText(String.format("公司项目总预算(以下%s个项目)", getString(R.string.placeholder_of_number)));
            } else {
                mViewBinding.tvNameForCompany.setText(costBudgetOfCompanyDto.groupName);
                mViewBinding.tvTotalBudgetForCompany.setText(costBudgetOfCompanyDto.total);
                mViewBinding.tvProjectsActive.setText(String.format("公司项目总预算(以下%s个项目)", costBudgetOfCompanyDto.groupCount));
            }
        });
        mViewModel.getCostBudgetOfProjectsLive().observe(this, new Observer<List<CostBudgetOfProjectSummaryDto>>() {
            @Override
            public void onChanged(List<CostBudgetOfProjectSummaryDto> costBudgetOfProjects) {
                // Visibility is decided only on page 1, so an empty later page cannot hide a list
                // that already has items.
                if (mPageNum == 1) {
                    mViewBinding.topBar.rightTitle.setVisibility(costBudgetOfProjects == null || costBudgetOfProjects.isEmpty() ? View.GONE : View.VISIBLE);
                    mViewBinding.llCompanyInfo.setVisibility(costBudgetOfProjects == null || costBudgetOfProjects.isEmpty() ? View.GONE : View.VISIBLE);
                    mViewBinding.layoutEmpty.getRoot().setVisibility(costBudgetOfProjects == null || costBudgetOfProjects.isEmpty() ? View.VISIBLE : View.GONE);
                }
                if (mPageNum == 1) {
                    // Page 1 replaces the adapter data and ends the refresh animation; later pages
                    // append to the existing data and end the load-more animation.
                    mCostBudgetOfProjectAdapter.setNewData(costBudgetOfProjects);
                    mViewBinding.srl.finishRefresh();
                } else {
                    if (costBudgetOfProjects != null) {
                        mCostBudgetOfProjectAdapter.getData().addAll(costBudgetOfProjects);
                    }
                    mCostBudgetOfProjectAdapter.notifyDataSetChanged();
                    mViewBinding.srl.finishLoadMore();
                }
                // Load-more stays on only after a full page. For example, 20 items enable it and
                // set mPageNum to 2, while 7 items disable it. A null result leaves mPageNum
                // unchanged, so the next try asks for the same page.
                if (costBudgetOfProjects != null) {
                    mViewBinding.srl.setEnableLoadMore(costBudgetOfProjects.size() >= pageSize);
                    mPageNum++;
                }
            }
        });
    }

    @Override
    protected void dataObserve() {
        mViewBinding.etl.initExplainText(450);

        getCostBudgetListOfCompany(true);

        mViewModel.requestFunctionDescriptionTextFromRemote();
    }

    /**
     * A refresh resets paging to page 1 and empties the list at once, before the response arrives.
     * The null check skips the clearing when no adapter exists yet.
     */
    private void getCostBudgetListOfCompany(boolean refresh) {
        if (refresh) {
            mPageNum = 1;
            if (mCostBudgetOfProjectAdapter != null) {
                mCostBudgetOfProjectAdapter.getData().clear();
                mCostBudgetOfProjectAdapter.notifyDataSetChanged();
            }

        }
        // The result is not returned here; it arrives through the LiveData observers in
        // subscribeObserver.
        mViewModel.requestCostBudgetOfCompanyFromRemote(mClassType, mGroupId, mPageNum, pageSize);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        final int id = v.getId();
        // The right title acts as a toggle that enters or leaves selection mode.
        if (id == mViewBinding.topBar.rightTitle.getId()) {
            setModelSelected(!mViewBinding.topBar.rightTitle.isSelected());
        } else if (id == mViewBinding.btConfirm.getId()) {
            // Bundles the latest company summary from LiveData, which may be null, with the
            // selected projects. Selection mode is left after navigating.
            CostBudgetOfCompanyAndProjectPackedDto packedDto = new CostBudgetOfCompanyAndProjectPackedDto();
            packedDto.company = mViewModel.getCostBudgetOfCompanyLive().getValue();
            packedDto.projects = mCostBudgetOfProjectAdapter.getSelectedProject();
            ARouter.getInstance().build("/mvvm/cost_budget/cost_budget_of_company_sub")
                    .withSerializable("key_cost_budget_of_company_and_project_packed", packedDto)
                    .navigation();
            setModelSelected(false);
        }
    }

    /**
     * With 3 projects selected, the button reads 确定(3) and is enabled. With none selected, or a
     * null list, it shows plain 确定 and is disabled.
     */
    private void updateConfirmButton(List<CostBudgetOfProjectSummaryDto> selectedProject) {
        if (selectedProject != null && selectedProject.size() > 0) {
            mViewBinding.btConfirm.setText(String.format("确定(%s)", mCostBudgetOfProjectAdapter.getSelectedProject().size()));
            mViewBinding.btConfirm.setEnabled(true);
        } else {
            mViewBinding.btConfirm.setText("确定");
            mViewBinding.btConfirm.setEnabled(false);
        }
    }

    /**
     * Keeps four things in step: the selection flag on the right title, the title text, the
     * adapter's selection mode and the confirm button's visibility. The confirm button text is
     * refreshed only when entering the mode.
     */
    private void setModelSelected(boolean modelSelected) {
        if (modelSelected) {
            mViewBinding.topBar.rightTitle.setSelected(true);
            mViewBinding.topBar.rightTitle.setText("取消");
            mCostBudgetOfProjectAdapter.setSelectedModel(true);
            mViewBinding.btConfirm.setVisibility(View.VISIBLE);
            updateConfirmButton(mCostBudgetOfProjectAdapter.getSelectedProject());
        } else {
            mViewBinding.topBar.rightTitle.setSelected(false);
            mViewBinding.topBar.rightTitle.setText("选择");
            mCostBudgetOfProjectAdapter.setSelectedModel(false);
            mViewBinding.btConfirm.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 whatever the result code, so changes made on the project screen show
        // up here.
        if (requestCode == REQ_START_BUDGET_COST_OF_PROJECT) {
            getCostBudgetListOfCompany(true);
        }
    }
}
