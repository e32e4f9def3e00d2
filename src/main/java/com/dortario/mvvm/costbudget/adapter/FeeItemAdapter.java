/*
 * Shows fee items as single-choice rows, each with its name, a check mark and a divider. One id,
 * mSelectedId, is compared with each item's typeId to decide which row is chosen. convert draws a
 * full row, while the payload bind re-applies only the mark. setSelectedId triggers no redraw, so
 * callers must follow it with notifyForSelectedChanged; getSelected reads the same id back as an
 * item.
 */
package com.dortario.mvvm.costbudget.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.mvvm.costbudget.bean.dto.FeeItemInfoForAddedDto;
import com.dortario.util.Utils;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ItemSimpleSelectionBinding;

import java.util.List;
import java.util.Objects;

public class FeeItemAdapter extends BaseQuickAdapter<FeeItemInfoForAddedDto, FeeItemAdapter.SimpleSelectionViewHolder> {

    private static final String PAYLOAD_SELECTED_CHANGE = "payload_selected_change";
    /**
     * Compared with Objects.equals, so a null id marks every item whose typeId is also null.
     */
    private String mSelectedId;
    /**
     * Passed to Utils.setFileterSpan with each item's name; changing it redraws nothing until the
     * list is notified.
     */
    private String filterValue;

    public FeeItemAdapter() {
        super(R.layout.item_simple_selection);
    }

    public FeeItemAdapter(String selectId) {
        super(R.layout.item_simple_selection);
        mSelectedId = selectId;
    }

    @Override
    protected void convert(SimpleSelectionViewHolder helper, FeeItemInfoForAddedDto item) {
        Utils.setFileterSpan(helper.binding.tvName,item.typeName,filterValue);
        helper.binding.ivFlagSelected.setVisibility(Objects.equals(mSelectedId, item.typeId) ? View.VISIBLE : View.GONE);
        // The divider is hidden only under the last row: with 3 items, positions 0 and 1 show it
        // and position 2 does not.
        helper.binding.itemDiver.setVisibility((helper.getLayoutPosition() != getItemCount() - 1)?View.VISIBLE:View.GONE);
    }

    @Override
    public void onBindViewHolder(SimpleSelectionViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        FeeItemInfoForAddedDto item = getItem(position);
        // Guards against a missing item at this position before reading its typeId.
        if (item == null) return;
        holder.binding.ivFlagSelected.setVisibility(Objects.equals(mSelectedId, item.typeId) ? View.VISIBLE : View.GONE);
    }

    public void setSelectedId(String selectedId) {
        mSelectedId = selectedId;
    }

    public FeeItemInfoForAddedDto getSelected() {
        List<FeeItemInfoForAddedDto> data = getData();
        // Linear scan: with duplicate typeIds the first match wins, and null is returned when
        // nothing matches.
        for (FeeItemInfoForAddedDto simpleSelectionDto : data) {
            if (Objects.equals(mSelectedId, simpleSelectionDto.typeId)) {
                return simpleSelectionDto;
            }
        }
        return null;
    }

    public void notifyForSelectedChanged() {
        notifyItemRangeChanged(0, getItemCount(), PAYLOAD_SELECTED_CHANGE);
    }

    static class SimpleSelectionViewHolder extends BaseViewHolder {

        ItemSimpleSelectionBinding binding;

        public SimpleSelectionViewHolder(View itemView) {
            super(itemView);
            binding = ItemSimpleSelectionBinding.bind(itemView);
        }
    }

    public void setFilterValue(String filterValue) {
        this.filterValue = filterValue;
    }

}
