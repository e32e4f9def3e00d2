/*
 * Lists the company's projects with their total budgets and supports a selection mode. Selection
 * state lives on each item's selected flag. changeItemSelectedStatus sets that flag and redraws
 * one row, and getSelectedProject collects the flagged items. setSelectedModel only switches
 * whether the checkbox is shown and redraws every row, leaving the flags as they are.
 */
package com.dortario.mvvm.costbudget.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.mvvm.costbudget.bean.dto.CostBudgetOfProjectSummaryDto;
import com.torlanex.jgj.corporate.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The company's projects with their total budget. In selection mode each row shows whether it is
 * picked; the picks are kept on the items when the mode is left.
 */
public class CostBudgetOfProjectAdapter extends BaseQuickAdapter<CostBudgetOfProjectSummaryDto, BaseViewHolder> {
    /**
     * Whether rows show their checkbox; convert reads it on every bind, so a change needs the full
     * redraw done in setSelectedModel.
     */
    private boolean selectedModel;

    public CostBudgetOfProjectAdapter() {
        super(R.layout.item_cost_budget_of_project_summary);
    }

    public void setSelectedModel(boolean selectedModel) {
        this.selectedModel = selectedModel;
        notifyDataSetChanged();
    }

    public void changeItemSelectedStatus(int position, boolean selected) {
        CostBudgetOfProjectSummaryDto item = getItem(position);
        // A position with no item is ignored instead of failing.
        if (item != null) {
            item.selected = selected;
            notifyItemChanged(position);
        }
    }

    /** The picked projects, in list order. */
    public List<CostBudgetOfProjectSummaryDto> getSelectedProject() {
        List<CostBudgetOfProjectSummaryDto> selected = new ArrayList<>();
        for (CostBudgetOfProjectSummaryDto item : getData()) {
            if (item.selected) {
                selected.add(item);
            }
        }
        return selected;
    }

    @Override
    protected void convert(BaseViewHolder helper, CostBudgetOfProjectSummaryDto item) {
        helper.setText(R.id.tv_project_name, item.groupName);
        helper.setText(R.id.tv_project_total_budget, item.total);
        // Shows the checkbox only in selection mode. The checked state is set on every bind so
        // that a recycled row does not keep another project's tick.
        helper.setGone(R.id.cb_project_selected, selectedModel);
        ((CheckBox) helper.getView(R.id.cb_project_selected)).setChecked(item.selected);
    }
}
