/*
 * Offers a fixed set of sixteen unit names as selectable rows and highlights the one equal to
 * mDefaultSelected. setDefaultSelected stores the value and notifies every row with a payload. The
 * payload bind then re-applies just the selected state of each row.
 */
package com.dortario.mvvm.costbudget.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ItemUnitSelectorBinding;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class UnitSelectorAdapter extends BaseQuickAdapter<String, UnitSelectorAdapter.UnitSelectorViewHolder> {

    private static final String PAYLOAD_SELECTED_CHANGED = "pay_selected_changed";
    private static final String[] OPTIONS = {"平方米", "立方米", "吨", "米", "寸", "个", "次", "天",
            "块", "组", "台", "捆", "宗", "项", "株", "根"};
    private String mDefaultSelected;

    public UnitSelectorAdapter() {
        super(R.layout.item_unit_selector);
        // The list from Arrays.asList is fixed-size and backed by OPTIONS.
        setNewData(Arrays.asList(OPTIONS));
    }

    @Override
    protected void convert(UnitSelectorViewHolder helper, String item) {
        helper.binding.tvUnit.setText(item);
        // A value not among the options, or null, leaves every row unselected.
        helper.binding.tvUnit.setSelected(Objects.equals(item, mDefaultSelected));
    }

    @Override
    public void onBindViewHolder(UnitSelectorViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        holder.binding.tvUnit.setSelected(Objects.equals(getItem(position), mDefaultSelected));
    }

    public void setDefaultSelected(String defaultSelected) {
        this.mDefaultSelected = defaultSelected;
        // Every row is notified because the previously selected row is not remembered and must be
        // cleared too.
        notifyItemRangeChanged(0, getData().size(), PAYLOAD_SELECTED_CHANGED);
    }

    static class UnitSelectorViewHolder extends BaseViewHolder {
        ItemUnitSelectorBinding binding;

        public UnitSelectorViewHolder(View itemView) {
            super(itemView);
            binding = ItemUnitSelectorBinding.bind(itemView);
        }
    }
}
