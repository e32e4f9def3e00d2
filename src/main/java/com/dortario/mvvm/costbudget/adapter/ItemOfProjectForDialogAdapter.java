/*
 * Lists project items in a dialog with two modes: pick mode shows a check mark on the selected
 * row, and edit mode shows modify and delete buttons instead. The mode and the selection are
 * adapter-wide state. setEditMode and setItemSelected change that state and push it to every row
 * as a payload, and onBindViewHolder answers by re-applying just that part of the row. Selection
 * is kept in each item's own selected flag, not in the adapter.
 */
package com.dortario.mvvm.costbudget.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.mvvm.costbudget.bean.dto.ItemOfProjectDto;
import com.dortario.util.Utils;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ItemOfProjectInDialogBinding;

import java.util.List;
import java.util.Objects;

public class ItemOfProjectForDialogAdapter extends BaseQuickAdapter<ItemOfProjectDto, ItemOfProjectForDialogAdapter.ItemOfProjectViewHolder> {

    private static final String PAYLOAD_MODE = "payload_mode";
    private static final String PAYLOAD_SELECTED = "payload_selected";
    /**
     * Shared by every row and read by convert and by the mode payload, so it must be changed
     * through setEditMode for rows to redraw.
     */
    private boolean mIsEditMode = false;
    private String filterValue;

    public ItemOfProjectForDialogAdapter() {
        super(R.layout.item_of_project_in_dialog);
    }

    @Override
    protected void convert(ItemOfProjectViewHolder helper, ItemOfProjectDto item) {
        Utils.setFileterSpan(helper.binding.tvNameOfItem,item.name,filterValue);
        setItemMode(helper, mIsEditMode);

        // Unselected rows get a transparent resource instead of the hook drawable; in edit mode
        // this view is hidden anyway by setItemMode.
        helper.binding.ivFlagSelected.setImageResource(item.isSelected() ? com.jz.common.R.drawable.scaffold_ic_hook_primary_20dp : android.R.color.transparent);

        helper.addOnClickListener(helper.binding.btModify.getId());
        helper.addOnClickListener(helper.binding.btDelete.getId());
        helper.binding.itemDiver.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBindViewHolder(ItemOfProjectViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        ItemOfProjectDto item = getItem(position);
        // Each payload re-applies only its own part of the row, and both can arrive together when
        // mode and selection change before the next layout.
        if (payloads.contains(PAYLOAD_MODE)) {
            setItemMode(holder, mIsEditMode);
        }
        if (payloads.contains(PAYLOAD_SELECTED) && item != null) {
            holder.binding.ivFlagSelected.setImageResource(item.isSelected() ? com.jz.common.R.drawable.scaffold_ic_hook_primary_20dp : android.R.color.transparent);
        }
    }

    /**
     * Edit mode hides the mark and shows both buttons, and pick mode does the reverse, so mark and
     * buttons never show at once.
     */
    private void setItemMode(ItemOfProjectViewHolder helper, boolean isEditMode) {
        if (isEditMode) {
            helper.binding.ivFlagSelected.setVisibility(View.GONE);
            helper.binding.btModify.setVisibility(View.VISIBLE);
            helper.binding.btDelete.setVisibility(View.VISIBLE);
        } else {
            helper.binding.ivFlagSelected.setVisibility(View.VISIBLE);
            helper.binding.btModify.setVisibility(View.GONE);
            helper.binding.btDelete.setVisibility(View.GONE);
        }
    }

    public void setEditMode(boolean isEditMode) {
        mIsEditMode = isEditMode;
        notifyItemRangeChanged(0, getItemCount(), PAYLOAD_MODE);
    }

    public boolean isEditModel() {
        return mIsEditMode;
    }

    public void setItemSelected(ItemOfProjectDto selectItem) {
        List<ItemOfProjectDto> feeItemDtoList = getData();
        for (ItemOfProjectDto feeItemDto : feeItemDtoList) {
            // Every item's flag is set, not just the match's, so the previous choice is cleared.
            // Passing null clears all, and items that are equal by equals() are all marked.
            feeItemDto.setSelected(Objects.equals(selectItem, feeItemDto));
        }
        notifyItemRangeChanged(0, getItemCount(), PAYLOAD_SELECTED);
    }

    public ItemOfProjectDto getItemSelected() {
        List<ItemOfProjectDto> data = getData();
        for (ItemOfProjectDto datum : data) {
            // Returns the first marked item, or null when none is marked.
            if (datum != null && datum.isSelected()) return datum;
        }
        return null;
    }

    static class ItemOfProjectViewHolder extends BaseViewHolder {

        ItemOfProjectInDialogBinding binding;

        public ItemOfProjectViewHolder(View itemView) {
            super(itemView);
            binding = ItemOfProjectInDialogBinding.bind(itemView);
        }
    }

    public void setFilterValue(String filterValue) {
        this.filterValue = filterValue;
    }
}
