/*
 * Shows one project's cost budget summary and its budget items as an expandable, paged grouped
 * list. The route extras identify two things: the screen that opened it (the page owner) and the
 * project itself. An owner of type company enables the add-budget button, and an owner of type
 * team shows the explanation view. A single LiveData value carries both the summary and a page of
 * items. showProjectSummaryToUi renders that value, using mPageNum to replace or append, and is
 * also called with null during setup to show placeholders. The list reloads from page 1 on
 * pull-to-refresh, when an item's detail sheet reports a change, and on return from the add
 * screen.
 */
package com.dortario.mvvm.costbudget.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.mvvm.costbudget.adapter.CostBudgetItemOfProjectAdapter;
import com.dortario.mvvm.costbudget.bean.dto.CostBudgetOfChildItemDto;
import com.dortario.mvvm.costbudget.bean.dto.CostBudgetOfProjectDto;
import com.dortario.mvvm.costbudget.dialog.BudgetDetailOfProjectBottomSheet;
import com.dortario.mvvm.costbudget.viewmodel.CostBudgetOfProjectViewModel;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ActivityCostBudgetOfProjectBinding;
import com.torlanex.library.core.base.BaseActivity;
import com.torlanex.scaffold.popup.popuowindow.BubblePopupWindowKt;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Objects;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * <p>
 * 描述：项目成本预算
 */
@Route(path = "/mvvm/cost_budget/cost_budget_of_project")
public class CostBudgetOfProjectActivity extends BaseActivity<ActivityCostBudgetOfProjectBinding, CostBudgetOfProjectViewModel> {
    /**
     * These four fields are injected by ARouter.inject in preActive. The page owner pair describes
     * the opener; the project pair is used for requests and for the detail sheet.
     */
    @Autowired(name = "key_class_type_of_page_owner")
    String mClassTypeOfPageOwner;
    @Autowired(name = "key_group_id_of_page_owner")
    String mGroupIdOfPageOwner;
    @Autowired(name = "key_class_type_of_project")
    String mClassTypeOfProject;
    @Autowired(name = "key_group_id_of_project")
    String mGroupIdOfProject;

    private CostBudgetItemOfProjectAdapter mCostBudgetItemOfProjectAdapter;
    /**
     * Page size for requests and the threshold that keeps load-more enabled.
     */
    private int pageSize = 20;
    /**
     * Next page to request; while it is 1, the next result replaces the items.
     */
    private int mPageNum = 1;

    /**
     * Request code for the add-budget screen; onActivityResult matches it to reload.
     */
    public static final int REQ_CODE_ADD_COST_BUdGET = 1000;

    @Override
    protected void preActive() {
        ARouter.getInstance().inject(this);

        mViewBinding.topBar.title.setText("项目成本预算");
        mViewBinding.topBar.title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        mViewBinding.flBottomAction.setVisibility(View.GONE);

        mCostBudgetItemOfProjectAdapter = new CostBudgetItemOfProjectAdapter();
        mViewBinding.elvItemOfBudget.setAdapter(mCostBudgetItemOfProjectAdapter);

        // The adapter is still empty at this point, so besides showing placeholders this call
        // shows the empty view and hides the list header.
        showProjectSummaryToUi(null);
        // Objects.equals also handles a null class type, which hides the view.
        mViewBinding.etl.setVisibility(Objects.equals(mClassTypeOfPageOwner, "team") ? View.VISIBLE : View.GONE);

        mViewBinding.elvItemOfBudget.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning false keeps the default expand and collapse behaviour.
                return false;
            }
        });
        mViewBinding.elvItemOfBudget.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // A tap on a child item opens its detail sheet with the project id, the item id,
                // the owner type and this screen's view model. Returning true consumes the click.
                // The sheet's callback reloads from page 1 only when it reports updated info.
                final Object item = mCostBudgetItemOfProjectAdapter.getChild(groupPosition, childPosition);
                if (item instanceof CostBudgetOfChildItemDto) {

                    CostBudgetOfChildItemDto costBudgetOfItem = (CostBudgetOfChildItemDto) item;
                    BudgetDetailOfProjectBottomSheet.create(mClassTypeOfProject, mGroupIdOfProject, costBudgetOfItem.id, mClassTypeOfPageOwner, mViewModel, infoIsUpdated -> {
                        if (infoIsUpdated) {
                            getCostBudgetListOfProject(true);
                        }
                    }).show(getSupportFragmentManager(), BudgetDetailOfProjectBottomSheet.class.toString());

                    return true;
                }
                return false;
            }
        });

        mViewBinding.srlItemOfBudget.setEnableRefresh(true);
        mViewBinding.srlItemOfBudget.setEnableLoadMore(false);
        mViewBinding.srlItemOfBudget.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getCostBudgetListOfProject(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getCostBudgetListOfProject(true);
            }
        });

        // Only a company owner gets the add-budget button; for any other owner the listener is
        // cleared and the button hidden.
        if ("company".equals(mClassTypeOfPageOwner)) {
            mViewBinding.flAddBudget.setOnClickListener(v -> {
                // Reads the latest project value from LiveData; if nothing has loaded yet, a null
                // project is sent.
                final CostBudgetOfProjectDto costBudgetOfProject = mViewModel.getCostBudgetOfProjectLive().getValue();
                ARouter.getInstance().build("/mvvm/cost_budget/add_cost_budget_item_for_project")
                        .withSerializable("key_project", costBudgetOfProject == null ? null : costBudgetOfProject.summary)
                        .withString("key_class_type_of_page_owner", mClassTypeOfPageOwner)
                        .withString("key_group_id_of_page_owner", mGroupIdOfPageOwner)
                        .navigation(this, REQ_CODE_ADD_COST_BUdGET);
            });
            mViewBinding.flAddBudget.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.flAddBudget.setOnClickListener(null);
            mViewBinding.flAddBudget.setVisibility(View.GONE);
        }
    }

    @Override
    protected void subscribeObserver() {
        mViewModel.getCostBudgetOfProjectLive().observe(this, costBudgetOfProject -> showProjectSummaryToUi(costBudgetOfProject));
    }

    @Override
    protected void dataObserve() {
        mViewBinding.etl.initExplainText(450);

        getCostBudgetListOfProject(true);
    }

    private void getCostBudgetListOfProject(boolean refresh) {
        // A refresh resets paging to page 1 and empties the items at once; the response arrives
        // through the observer in subscribeObserver.
        if (refresh) {
            mPageNum = 1;
            if (mCostBudgetItemOfProjectAdapter != null) {
                mCostBudgetItemOfProjectAdapter.getData().clear();
                mCostBudgetItemOfProjectAdapter.notifyDataSetChanged();
            }
        }
        mViewModel.requestCostBudgetOfProjectFromRemote(mClassTypeOfProject, mGroupIdOfProject, mPageNum, pageSize);
    }

    private void showProjectSummaryToUi(CostBudgetOfProjectDto costBudgetOfProjectDto) {
        if (costBudgetOfProjectDto == null) {
            mViewBinding.tvNameForCompany.setText(getString(R.string.placeholder_of_name));
            mViewBinding.tvTotalBudgetForProject.setText(getString(R.string.placeholder_of_number));
        } else {
            // A missing summary leaves the name and total texts as they were.
            if (costBudgetOfProjectDto.summary != null) {
                mViewBinding.tvNameForCompany.setRealText(costBudgetOfProjectDto.summary.groupName);
                BubblePopupWindowKt.attachFullInfo(mViewBinding.tvNameForCompany);
                mViewBinding.tvTotalBudgetForProject.setText(costBudgetOfProjectDto.summary.total);
            }

            // Page 1 replaces all items and ends the refresh animation; later pages append to the
            // existing data and end the load-more animation.
            if (mPageNum == 1) {
                mCostBudgetItemOfProjectAdapter.updateDataAll(costBudgetOfProjectDto.items);
                mViewBinding.srlItemOfBudget.finishRefresh();
            } else {
                mCostBudgetItemOfProjectAdapter.getData().addAll(costBudgetOfProjectDto.items);
                mCostBudgetItemOfProjectAdapter.notifyDataSetChanged();
                mViewBinding.srlItemOfBudget.finishLoadMore();
            }
            if (costBudgetOfProjectDto != null) {
                // A full page keeps load-more on, and each result moves to the next page. For
                // example, 20 items enable it and set mPageNum to 2, while 5 items disable it.
                mViewBinding.srlItemOfBudget.setEnableLoadMore(costBudgetOfProjectDto.items.size() >= pageSize);
                mPageNum++;
            }
        }

        // The empty view, background colour and list header all follow the adapter's group count
        // after the update, so they also apply to the null placeholder call.
        mViewBinding.llEmpty.setVisibility(mCostBudgetItemOfProjectAdapter.getGroupCount() > 0 ? View.GONE : View.VISIBLE);
        mViewBinding.getRoot().setBackgroundColor(ContextCompat.getColor(this, mCostBudgetItemOfProjectAdapter.getGroupCount() > 0 ? com.hcs.library_base.R.color.color_ebebeb : com.torlanex.workerimpl.R.color.color_ffffff));

        mViewBinding.llHeaderProject.setVisibility(mCostBudgetItemOfProjectAdapter.getGroupCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 whatever the result code, so a newly added budget item shows up.
        if (requestCode == REQ_CODE_ADD_COST_BUdGET) {
            getCostBudgetListOfProject(true);
        }
    }
}
